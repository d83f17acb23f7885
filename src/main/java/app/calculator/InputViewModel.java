package app.calculator;

import android.text.Editable;
import android.view.View;
import android.widget.Button;

import com.brasanix.R;

import h.p.b0;

/**
 * Holds the calculator input state. The selection starts at 0,0 and input starts disabled.
 */
public class InputViewModel extends b0 {

    public final CalcEngine calc;
    public final h.l.l_2<Editable> text;
    public final h.l.l_2<Statement> selection;
    public final StringHolder expressions;
    public final h.l.l_2<String> result;
    public final h.l.k_2 inputEnabled;
    public final h.l.l_2<Expression> resultState;

    public InputViewModel(CalcEngine calculator) {
        this.calc = calculator;
        this.text = new h.l.l_2<>();
        this.selection = new h.l.l_2<>(new SelectionState(0, 0));
        this.expressions = new StringHolder();
        this.result = new h.l.l_2<>();
        this.inputEnabled = new h.l.k_2(false);
        this.resultState = new h.l.l_2<>();
    }

    @Override
    public void clear() {
        calc.clear(text, selection);
        result.a("");
        inputEnabled.a(false);
    }

    public void input(View view) {
        Button button = (Button) view;

        // Divide and multiply are ignored here. Every other button inserts its label text.
        switch (button.getId()) {
            case R.id.btn_divide:
            case R.id.btn_multiply:
                break;
            default:
                CharSequence key = button.getText();
                calc.insertInput(key, text, selection);
        }
    }
}
