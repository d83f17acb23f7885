package app.calculator;

import h.p.b0;
import h.p.d0;

public class CalcViewModelFactory implements d0.a {

    public final CalcEngine calcState;

    public CalcViewModelFactory(CalcEngine state) {
        this.calcState = state;
    }

    // Always builds an InputViewModel, whatever class is requested.
    @Override
    public <T extends b0> T create(Class<T> handleClass) {
        // Unchecked cast: asking for any other view model class gives a ClassCastException at the
        // caller.
        return (T) new InputViewModel(calcState);
    }
}
