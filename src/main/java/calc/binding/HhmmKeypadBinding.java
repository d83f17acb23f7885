/*
 * Exposes the keypad layout's views as final public fields, so callers reach each key without
 * lookups. The constructor only stores the views it is given and hands the binding component, root
 * and observed-field count to ViewDataBinding; whatever builds the binding decides which views go
 * in. mViewModel is a plain public field, null until assigned.
 */
package calc.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import com.brasanix.view.hmscal.CalculatorViewModel;

/**
 * Holds the hour and minute keypad: the digit keys, the four operators, clear, equals and their
 * table, in the order the implementation's constructor passes them.
 */
public abstract class HhmmKeypadBinding extends ViewDataBinding {

    public final Button btn0;
    public final Button btn1;
    public final Button btn2;
    public final Button btn3;
    public final Button btn4;
    public final Button btn5;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn9;
    public final Button btnClear;
    public final Button btnDivide;
    public final Button btnEqual;
    public final Button btnMinus;
    public final Button btnMultiply;
    public final Button btnPlus;
    public final TableLayout tableLayout;

    public CalculatorViewModel mViewModel;

    /**
     * Arguments must come in this exact order: the ten digits, then clear, divide, equal, minus,
     * multiply and plus, then the table. Swapping two buttons still compiles, since they share a
     * type.
     */
    public HhmmKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Button btn0, Button btn1, Button btn2, Button btn3, Button btn4,
                             Button btn5, Button btn6, Button btn7, Button btn8, Button btn9,
                             Button btnClear, Button btnDivide, Button btnEqual, Button btnMinus,
                             Button btnMultiply, Button btnPlus, TableLayout tableLayout) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnClear = btnClear;
        this.btnDivide = btnDivide;
        this.btnEqual = btnEqual;
        this.btnMinus = btnMinus;
        this.btnMultiply = btnMultiply;
        this.btnPlus = btnPlus;
        this.tableLayout = tableLayout;
    }
}
