/*
 * Declares the typed base for the calculator screen's binding. It exposes the input field, the
 * operator label and the result label as final fields, plus a view model that can be replaced.
 * CalculatorBindingImpl fills these fields from the mapped layout and decides when the views are
 * refreshed. Setting the view model through setViewModel, rather than writing the field directly,
 * is what schedules a refresh.
 */
package calc.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.brasanix.view.CustomEditText;
import com.brasanix.view.hmscal.CalculatorViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CalculatorBinding extends ViewDataBinding {


    public final CustomEditText inputEditText;
    public final TextView operatorTextView;
    public final TextView resultTextView;
    /**
     * Read by executeBindings and by the inverse listeners. Null is allowed; the bound views then
     * receive null values on the next pass.
     */
    public CalculatorViewModel viewModel;


    public CalculatorBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, Toolbar baseToolbar,
                             TextView baseToolbarTitle,
                             CustomEditText inputEditText,
                             FrameLayout fragmentContainer,
                             ImageView homeButtonView,
                             RelativeLayout homePageActionBarView,
                             LinearLayout linearLayout,
                             TextView operatorTextView,
                             TextView resultTextView,
                             AppBarLayout toolbarLayout
    ) {
        // _localFieldCount is the number of observable slots the subclass registers with
        // updateRegistration. CalculatorBindingImpl passes 5, one per view model field.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.operatorTextView = operatorTextView;
        this.resultTextView = resultTextView;

    }

    public abstract void setViewModel(CalculatorViewModel viewModel);
}
