/*
 * Copies the calculator input field's current text into the view model's editable input field, the
 * reverse of executeBindings pushing that field to the view. CalculatorBindingImpl triggers it
 * through a text change listener. It does nothing when there is no view model or no field.
 */
package calc.binding;

import android.text.Editable;

import com.brasanix.view.hmscal.CalculatorViewModel;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

public class EditableListener implements InverseBindingListener {
    public final CalculatorBindingImpl binding;

    public EditableListener(CalculatorBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        Editable editable = binding.inputEditText.getText();
        CalculatorViewModel model = binding.viewModel;
        if (model != null) {
            ObservableField<Editable> observable = model.getMEditableInput();
            if (observable != null) {
                observable.set(editable);
            }
        }
    }
}
