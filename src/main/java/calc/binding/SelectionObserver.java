/*
 * Copies the result screen input field's selection state into InputViewModel.selection, the
 * reverse of ResultBindingImpl applying it with setSelectionState. It is hooked to the field's
 * selection change listener and does nothing when the model or its field is null.
 */
package calc.binding;

import app.calculator.InputViewModel;
import app.calculator.Statement;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

public class SelectionObserver implements InverseBindingListener {
    public final ResultBindingImpl binding;

    public SelectionObserver(ResultBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        Statement statement = binding.inputEditText.getSelectionState();
        InputViewModel model = binding.model;
        if (model != null) {
            ObservableField<Statement> observable = model.selection;
            if (observable != null) {
                observable.set(statement);
            }
        }
    }
}
