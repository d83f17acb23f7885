/*
 * Copies each value delivered to this observer into the year, month or second text field of an
 * AddYMDActivity, chosen by kind 0, 1 or 2.
 */
package unnamed;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.menu.ViewIds;
import com.brasanix.view.AddYMDActivity;

public final class DateFieldObserver<T> implements Observer {
    // Selects which input field receives the observed value
    public final int kind;
    public final Object activity;

    public DateFieldObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // The delivered value is cast to String, so the observed source must carry strings; any
        // other kind throws a NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                ((EditText) ((AddYMDActivity) this.activity).findViewById(ViewIds.secondEt)).setText((String) obj);
            } else {
                ((EditText) ((AddYMDActivity) this.activity).findViewById(ViewIds.monthEt)).setText((String) obj);
            }
        } else {
            ((EditText) ((AddYMDActivity) this.activity).findViewById(ViewIds.yearEt)).setText((String) obj);
        }
    }
}
