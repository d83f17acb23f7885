/*
 * Data-binding class for a keypad laid out in a TableLayout, connecting its buttons to a
 * CalculatorViewModel. Digit and operator buttons share one CalculatorClickListener that carries
 * the view model, while the clear and equal buttons use ClickForwarders that call back into
 * handleClick, which runs clearNew or calculate. dirtyFlags records what must be rebound, with bit
 * 1 for a new view model and bit 2 for a full rebind. setViewModel and markAllDirty set bits and
 * request a rebind, and executeBindings takes and clears them under the object's lock before
 * touching any button.
 */
package calc.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import com.brasanix.view.hmscal.CalculatorViewModel;

import ui.listener.ClickForwarder;
import ui.listener.ClickHandler;

public class HhmmKeypadBindingImpl extends HhmmKeypadBinding implements ClickHandler {
  /**
   * Null: the layout includes no other bindings.
   */
  public static final SparseIntArray sIncludes;
  /**
   * Created on the first bind that has a view model and reused afterwards; only its viewModel is
   * updated.
   */
  public CalculatorClickListener clickDispatcher;

  static {
    sIncludes = null;
  }

  /**
   * All bits are set until the constructor's markAllDirty replaces the value with 2.
   */
  public long dirtyFlags = -1L;

  public HhmmKeypadBindingImpl(View view) {
    // the 17 tagged views are looked up once and passed on
    this(view, ViewDataBinding.mapBindings(null, view, 17, null, sIncludes));
  }

  private HhmmKeypadBindingImpl(View view, Object[] bindings) {
    // The views found by mapBindings are handed to the base class by array index; index 0 is the
    // root TableLayout.
    super(null, view, 0, (Button) bindings[14],
        (Button) bindings[9],
        (Button) bindings[10],
        (Button) bindings[11],
        (Button) bindings[5],
        (Button) bindings[6],
        (Button) bindings[7],
        (Button) bindings[1],
        (Button) bindings[2],
        (Button) bindings[3],
        (Button) bindings[13],
        (Button) bindings[4],
        (Button) bindings[15],
        (Button) bindings[12],
        (Button) bindings[8],
        (Button) bindings[16],
        (TableLayout) bindings[0]);
    // Clears each view's tag now that the views have been found.
    this.btn0.setTag(null);
    this.btn1.setTag(null);
    this.btn2.setTag(null);
    this.btn3.setTag(null);
    this.btn4.setTag(null);
    this.btn5.setTag(null);
    this.btn6.setTag(null);
    this.btn7.setTag(null);
    this.btn8.setTag(null);
    this.btn9.setTag(null);
    this.btnClear.setTag(null);
    this.btnDivide.setTag(null);
    this.btnEqual.setTag(null);
    this.btnMinus.setTag(null);
    this.btnMultiply.setTag(null);
    this.btnPlus.setTag(null);
    this.tableLayout.setTag(null);

    // Registers this binding on the root view so it can be looked up from the view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    
    // The ids 1 and 2 must match the cases in handleClick.
    this.clearClickListener = new ClickForwarder(this, 1);
    this.calculateClickListener = new ClickForwarder(this, 2);
    // Queues the first bind, which attaches the clear and equal listeners even before a view model
    // is set.
    markAllDirty();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    // Only variable id 5 is handled, as the view model; any other id returns false.
    if (5 == variableId) {
      setViewModel((CalculatorViewModel) variable);
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public void executeBindings() {
    long dirtyFlag;
    // Flags are copied and reset under the same lock that setViewModel and markAllDirty use, so a
    // change that arrives mid-bind is kept for the next pass.
    synchronized (this) {
      dirtyFlag = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CalculatorClickListener calculatorViewModelOnClickAndroidViewViewOnClickListener = null;
    CalculatorViewModel viewModel = this.mViewModel;
    // Nonzero when the view model was set or everything is dirty.
    long viewModelDirtyFlag = dirtyFlag & 3;
    if (viewModelDirtyFlag != 0) {

      // With no view model the local stays null, so the shared buttons below lose their listener:
      // the constructor's pass with flags 2 clears them, and a later setViewModel with flags 1
      // attaches the listener.
      if (viewModel != null) {
        calculatorViewModelOnClickAndroidViewViewOnClickListener = this.clickDispatcher;
        // The field is checked rather than the local, so an existing listener is reused and only
        // its viewModel changes.
        if (clickDispatcher == null) {
          this.clickDispatcher = calculatorViewModelOnClickAndroidViewViewOnClickListener = new CalculatorClickListener();
        }
        calculatorViewModelOnClickAndroidViewViewOnClickListener.viewModel = viewModel;
      }
    }
    if (viewModelDirtyFlag != 0) {

      this.btn0.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn1.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn2.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn3.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn4.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn5.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn6.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn7.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn8.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btn9.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btnDivide.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btnMinus.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btnMultiply.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
      this.btnPlus.setOnClickListener(calculatorViewModelOnClickAndroidViewViewOnClickListener);
    }
    // Only a full rebind reattaches clear and equal; their forwarders never change, so
    // setViewModel alone (flags 1) skips them.
    if ((dirtyFlag & 2) != 0) {

      this.btnClear.setOnClickListener(clearClickListener);
      this.btnEqual.setOnClickListener(calculateClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    markAllDirty();
  }

  /**
   * Assigns 2 rather than adding it, which drops a pending bit 1; executeBindings still rebinds
   * the view model because 2 & 3 is nonzero.
   */
  public void markAllDirty() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores the model, marks bit 1, reports the property change under id 5, then asks for a rebind.
   */
  public void setViewModel(CalculatorViewModel payload) {
    this.mViewModel = payload;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public final View.OnClickListener clearClickListener;
  public final View.OnClickListener calculateClickListener;

  /**
   * Receives clicks from the two ClickForwarders; a missing view model makes the click do nothing,
   * and ids other than 1 and 2 are ignored.
   */
  @Override
  public final void handleClick(int id, View view) {
    switch (id) {
    case 1: {

      CalculatorViewModel viewModel = mViewModel;

      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModel.clearNew();
      }
      break;
    }
    case 2: {

      CalculatorViewModel viewModel = mViewModel;

      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModel.calculate();
      }
      break;
    }
    }
  }
}
