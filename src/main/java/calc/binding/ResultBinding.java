/*
 * Declares the typed base for the result screen's binding, keeping the result switcher, the input
 * field and a replaceable InputViewModel that ResultBindingImpl binds. setModel is abstract so
 * that replacing the model goes through the subclass, which marks the bindings dirty and schedules
 * a refresh.
 */
package calc.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import app.calculator.InputViewModel;

import com.brasanix.view.CustomEditText;
import com.brasanix.view.calc.ResultTextSwitcher;

public abstract class ResultBinding extends ViewDataBinding {

    public final ResultTextSwitcher resultSwitcher;

    public final CustomEditText inputEditText;

    public InputViewModel model;

    public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         FrameLayout bottomView,
                         ResultTextSwitcher resultSwitcher,
                         HorizontalScrollView scrollTextView,
                         CustomEditText inputEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultSwitcher = resultSwitcher;
        this.inputEditText = inputEditText;


    }

    public abstract void setModel(InputViewModel model);
}
