/*
 * Copies the result screen's input text into InputViewModel.text, the reverse of ResultBindingImpl
 * pushing that field to the view. It runs on text changes in the input field and does nothing when
 * the model or its field is null.
 */
package calc.binding;

import android.text.Editable;

import app.calculator.InputViewModel;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

public class EditableObserver implements InverseBindingListener {
    public final ResultBindingImpl binding;

    public EditableObserver(ResultBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        Editable editable = binding.inputEditText.getText();
        InputViewModel model = binding.model;
        if (model != null) {
            ObservableField<Editable> v = model.text;
            if (v != null) {
                v.set(editable);
            }
        }
    }
}
