/*
 * Lifecycle ViewModel factory that passes the one CalcEngine given at construction to every
 * InputViewModel it creates.
 */
package app.calculator;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CalcViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Shared by all view models this factory builds.
     */
    public final CalcEngine calcState;

    public CalcViewModelFactory(CalcEngine state) {
        this.calcState = state;
    }

    // Always builds an InputViewModel, whatever class is requested.
    @Override
    public <T extends ViewModel> T create(Class<T> handleClass) {
        return (T) new InputViewModel(calcState);
    }
}
