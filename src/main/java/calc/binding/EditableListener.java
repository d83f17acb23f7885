package calc.binding;

import android.text.Editable;

import com.brasanix.view.hmscal.CalculatorViewModel;

import h.l.i_2;
import h.l.l_2;

/**
 * Copies the input's current text into the view model's editable field on every text change.
 */
public class EditableListener implements i_2 {
    public final CalculatorBindingImpl binding;

    public EditableListener(CalculatorBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void a() {
        Editable editable = binding.inputEditText.getText();
        CalculatorViewModel model = binding.viewModel;
        // Drops the update while no view model or no editable field is bound.
        if (model != null) {
            l_2<Editable> observable = model.getMEditableInput();
            if (observable != null) {
                observable.a(editable);
            }
        }
    }
}
