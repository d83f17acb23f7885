/*
 * Copies the calculator input field's selection state into the view model's selection state field,
 * the reverse of executeBindings applying it with setSelectionState. CalculatorBindingImpl hooks
 * it to the field's selection change listener. It does nothing without a view model or field.
 */
package calc.binding;

import com.brasanix.view.hmscal.CalculatorViewModel;

import app.calculator.Statement;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

public class SelectionListener implements InverseBindingListener {
    public final CalculatorBindingImpl binding;

    public SelectionListener(CalculatorBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        Statement statement = binding.inputEditText.getSelectionState();
        CalculatorViewModel model = binding.viewModel;
        if (model != null) {
            ObservableField<Statement> value = model.getMSelectionState();
            if (value != null) {
                value.set(statement);
            }
        }
    }
}
