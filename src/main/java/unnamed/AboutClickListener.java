/*
 * Routes clicks on the about screen to one of three actions chosen by kind, each working on the
 * AboutActivity held in target: opening a store listing, sending feedback, or sharing a fixed link
 * through a chooser. Every branch casts target, so it must be an AboutActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import com.brasanix.view.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener performs
    public final int kind;
    public final Object target;

    public AboutClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            AboutActivity aboutActivity = (AboutActivity) this.target;
            aboutActivity.openPlayStore(aboutActivity, "com.brasanix");
        } else if (i == 1) {
            AboutActivity.sendFeedbackTo((AboutActivity) this.target, new String[]{"support@mail.example"});
        } else if (i == 2) {
            // The share intent is built only when the fixed string passes URLUtil.isValidUrl;
            // otherwise the click does nothing.
            if (URLUtil.isValidUrl("https://share.example/link")) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "https://share.example/link");
                ((AboutActivity) this.target).startActivity(Intent.createChooser(intent, "Share via"));
            }
        } else {
            // Any kind other than 0, 1 or 2 ends in a NullPointerException.
            throw null;
        }
    }
}
