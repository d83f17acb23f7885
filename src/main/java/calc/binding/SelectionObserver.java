package calc.binding;

import app.calculator.InputViewModel;
import app.calculator.Statement;

import h.l.i_2;
import h.l.l_2;

/**
 * Pushes the edit text's selection state back into the model's selection field whenever the
 * selection moves.
 */
public class SelectionObserver implements i_2 {
    public final ResultBindingImpl binding;

    public SelectionObserver(ResultBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void a() {
        Statement statement = binding.inputEditText.getSelectionState();
        InputViewModel model = binding.model;
        // Nothing is written while no model or no selection field is bound.
        if (model != null) {
            l_2<Statement> observable = model.selection;
            if (observable != null) {
                observable.a(statement);
            }
        }
    }
}
