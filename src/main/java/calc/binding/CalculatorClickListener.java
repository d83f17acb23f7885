/*
 * Forwards each click on a view to CalculatorViewModel.input; viewModel must be set before any
 * click arrives.
 */
package calc.binding;

import android.view.View;

import com.brasanix.view.hmscal.CalculatorViewModel;

public class CalculatorClickListener implements android.view.View.OnClickListener {
    public CalculatorViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.input(view);
    }
}
