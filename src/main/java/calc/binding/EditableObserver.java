package calc.binding;

import android.text.Editable;

import app.calculator.InputViewModel;

import h.l.i_2;
import h.l.l_2;

/**
 * Pushes the edit text's current content back into the model's text field, so user typing flows
 * view to model.
 */
public class EditableObserver implements i_2 {
    public final ResultBindingImpl binding;

    public EditableObserver(ResultBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void a() {
        Editable editable = binding.inputEditText.getText();
        InputViewModel model = binding.model;
        // With no model bound yet, the edit is simply dropped.
        if (model != null) {
            l_2<Editable> v = model.text;
            if (v != null) {
                v.a(editable);
            }
        }
    }
}
