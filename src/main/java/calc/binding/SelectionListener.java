package calc.binding;

import com.brasanix.view.hmscal.CalculatorViewModel;

import app.calculator.Statement;

import h.l.i_2;
import h.l.l_2;

/**
 * Copies the input's selection state into the view model's selection field whenever the selection
 * moves.
 */
public class SelectionListener implements i_2 {
    public final CalculatorBindingImpl binding;

    public SelectionListener(CalculatorBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void a() {
        Statement statement = binding.inputEditText.getSelectionState();
        CalculatorViewModel model = binding.viewModel;
        // Drops the update while no view model or no selection field is bound.
        if (model != null) {
            l_2<Statement> value = model.getMSelectionState();
            if (value != null) {
                value.a(statement);
            }
        }
    }
}
