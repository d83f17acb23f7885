/*
 * Declares the typed base for the keypad layout's binding: twenty-three key views, the table that
 * holds them, and the InputViewModel that the subclass wires their clicks to. The key and table
 * fields are final and assigned once in the constructor, so KeypadBindingImpl must pass every view
 * at construction. model stays mutable and is set through KeypadBindingImpl.setModel.
 */
package calc.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.calculator.InputViewModel;

public abstract class KeypadBinding extends ViewDataBinding {

    public final Button keyButton2;

    /**
     * The only key typed as an image button; the subclass's cast of its slot must match this type.
     */
    public final AppCompatImageButton keyButton13;

    public final Button keyButton16;

    public final Button keyButton12;

    public final Button keyButton11;

    public final Button keyButton14;

    public final Button keyButton7;

    public final Button keyButton8;

    public final Button keyButton9;

    public final Button keyButton4;

    public final Button keyButton5;

    public final Button keyButton6;

    public final Button keyButton1;

    public final Button keyButton10;

    public final Button keyButton3;

    public final Button keyButton21;

    public final Button keyButton22;

    public final Button keyButton23;

    public final Button keyButton15;

    public final Button keyButton18;

    public final Button keyButton17;

    public final Button keyButton19;

    public final Button keyButton20;

    public final TableLayout keypadTable;

    /**
     * Written by setModel in the subclass. The four forwarded keys read it when clicked, while the
     * other keys get it copied into their shared listener on rebind.
     */
    public InputViewModel model;

    /**
     * Parameters run in key order, except that msButton sits between keyButton19 and keyButton20.
     * Every field here is assigned from the parameter of the same name.
     */
    public KeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         Button keyButton1, Button keyButton2, Button keyButton3,
                         Button keyButton4, Button keyButton5, Button keyButton6,
                         Button keyButton7, Button keyButton8, Button keyButton9,
                         Button keyButton10, Button keyButton11, Button keyButton12,
                         AppCompatImageButton keyButton13, Button keyButton14, Button keyButton15,
                         Button keyButton16,
                         Button keyButton17, Button keyButton18, Button keyButton19,
                         Button msButton, Button keyButton20, Button keyButton21,
                         Button keyButton22, Button keyButton23, TableLayout keypadTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyButton1 = keyButton1;
        this.keyButton21 = keyButton21;
        this.keyButton4 = keyButton4;
        this.keyButton13 = keyButton13;
        this.keyButton8 = keyButton8;
        this.keyButton10 = keyButton10;
        this.keyButton7 = keyButton7;
        this.keyButton9 = keyButton9;
        this.keyButton6 = keyButton6;
        this.keyButton12 = keyButton12;
        this.keyButton2 = keyButton2;
        this.keyButton11 = keyButton11;
        this.keyButton16 = keyButton16;
        this.keyButton23 = keyButton23;
        this.keyButton14 = keyButton14;
        this.keyButton17 = keyButton17;
        this.keyButton22 = keyButton22;
        this.keyButton5 = keyButton5;
        this.keyButton15 = keyButton15;
        this.keyButton19 = keyButton19;
        this.keyButton3 = keyButton3;
        this.keyButton20 = keyButton20;
        this.keyButton18 = keyButton18;
        this.keypadTable = keypadTable;
    }
}
