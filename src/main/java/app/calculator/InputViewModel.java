/*
 * View model for the calculator input: it owns the observable text, cursor and result fields, and
 * it forwards button presses and clears to a shared CalcEngine, which edits text and selection in
 * place.
 */
package app.calculator;

import android.text.Editable;
import android.view.View;
import android.widget.Button;

import com.brasanix.R;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class InputViewModel extends ViewModel {

    public final CalcEngine calc;
    /**
     * Starts holding null, so it must be given an Editable before clear or input runs, since the
     * engine uses the value directly.
     */
    public final ObservableField<Editable> text;
    public final ObservableField<Statement> selection;
    public final StringHolder expressions;
    public final ObservableField<String> result;
    public final ObservableBoolean inputEnabled;
    public final ObservableField<Expression> resultState;

    public InputViewModel(CalcEngine calculator) {
        this.calc = calculator;
        this.text = new ObservableField<>();
        // The cursor starts collapsed at 0.
        this.selection = new ObservableField<>(new SelectionState(0, 0));
        this.expressions = new StringHolder();
        this.result = new ObservableField<>();
        // Starts false and is set back to false by clear.
        this.inputEnabled = new ObservableBoolean(false);
        this.resultState = new ObservableField<>();
    }

    /**
     * Resets text and cursor through the engine, then blanks the result and disables input.
     */
    public void clear() {
        calc.clear(text, selection);
        result.set("");
        inputEnabled.set(false);
    }

    public void input(View view) {
        Button button = (Button) view;

        // Divide and multiply insert the operators that InputLoader reads. Every other button
        // inserts its label text.
        switch (button.getId()) {
            case R.id.btn_divide:
                calc.insertInput("/", text, selection);
                break;
            case R.id.btn_multiply:
                calc.insertInput("*", text, selection);
                break;
            default:
                CharSequence key = button.getText();
                calc.insertInput(key, text, selection);
        }
    }
}
