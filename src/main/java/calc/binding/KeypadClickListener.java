/*
 * Forwards each click to InputViewModel.input; KeypadBindingImpl sets model before attaching this
 * listener to any key.
 */
package calc.binding;

import android.view.View;

import app.calculator.InputViewModel;

public class KeypadClickListener implements android.view.View.OnClickListener {
    public InputViewModel model;

    @Override
    public void onClick(View view) {
        this.model.input(view);
    }
}
