// Stand-in for the AndroidX data-binding runtime: the text setter used by bound TextViews.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text only when it differs from the current one (compared as strings, null as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        String oldString = old == null ? "" : old.toString();
        String newString = text == null ? "" : text.toString();
        if (!oldString.equals(newString)) {
            view.setText(text);
        }
    }
}
