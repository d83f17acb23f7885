/*
 * TextWatcher that reports each text change to a data-binding InverseBindingListener, so bound
 * fields can read the new text back.
 */
package app.view;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeListener implements TextWatcher {

    public final androidx.databinding.InverseBindingListener listener;

    public TextChangeListener(androidx.databinding.InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires during the change, once per edit; the before and after callbacks stay empty.
        listener.onChange();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
