/*
 * Wires the keypad's buttons to an InputViewModel. Nineteen keys share one KeypadClickListener
 * that hands the clicked view to model.input. That listener is created or re-pointed whenever
 * setModel marks bit 0x1. Four other keys get ClickForwarder objects built in the constructor with
 * this class as their handler and a fixed index, which handleClick switches on using the model
 * read at click time. No observable fields are registered, so only setModel and the full-rebind
 * bit from initializeFlags lead to executeBindings doing work.
 */
package calc.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import ui.listener.ClickForwarder;
import ui.listener.ClickHandler;
import app.calculator.InputViewModel;

import com.brasanix.R;

public class KeypadBindingImpl extends KeypadBinding  implements ClickHandler {

    public static final SparseIntArray viewIds;

    /**
     * Created lazily in executeBindings and reused across models; it stays null until a non-null
     * model is bound.
     */
    public KeypadClickListener clickListener;

    public final View.OnClickListener textCallback;
    public final View.OnClickListener clearCallback;
    public final View.OnClickListener operatorCallback;
    public final View.OnClickListener inputCallback;


    /**
     * Bit 0x1 means the model was replaced; bit 0x2 means a full rebind. Starts at -1 until
     * initializeFlags sets it to 2.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Only the ms button is mapped by id, into the last of the 25 slots. Slots 0 to 23 are the
        // table and the keys located through layout tags.
        viewIds.put(R.id.btn_ms, 24);
    }

    public KeypadBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 25, null, viewIds));
    }

    // receives the views mapped once from the layout
    private KeypadBindingImpl(View root, Object[] bindings) {
        // 0 observable slots, matching onFieldChange always returning false. Arguments follow the
        // superclass parameter order, so the slots are not sequential: keyButton1 is slot 17,
        // keyButton13 slot 21, msButton slot 24 and the table slot 0.
        super(null, root, 0,
                (Button) bindings[17],
                (Button) bindings[12],
                (Button) bindings[13],
                (Button) bindings[14],
                (Button) bindings[8],
                (Button) bindings[9],
                (Button) bindings[10],
                (Button) bindings[4],
                (Button) bindings[5],
                (Button) bindings[6],
                (Button) bindings[20],
                (Button) bindings[16],
                (AppCompatImageButton) bindings[21],
                (Button) bindings[11],
                (Button) bindings[18],
                (Button) bindings[22],
                (Button) bindings[1],
                (Button) bindings[2],
                (Button) bindings[19],
                (Button) bindings[24],
                (Button) bindings[15],
                (Button) bindings[7],
                (Button) bindings[23],
                (Button) bindings[3],
                (TableLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.keyButton12.setTag((Object) null);
        this.keyButton11.setTag((Object) null);
        this.keyButton6.setTag((Object) null);
        this.keyButton17.setTag((Object) null);
        this.keyButton18.setTag((Object) null);
        this.keyButton19.setTag((Object) null);
        this.keyButton5.setTag((Object) null);
        this.keyButton20.setTag((Object) null);
        this.keyButton22.setTag((Object) null);
        this.keyButton15.setTag((Object) null);
        this.keyButton21.setTag((Object) null);
        this.keyButton2.setTag((Object) null);
        this.keyButton3.setTag((Object) null);
        this.keyButton23.setTag((Object) null);
        this.keyButton16.setTag((Object) null);
        this.keyButton7.setTag((Object) null);
        this.keyButton8.setTag((Object) null);
        this.keyButton9.setTag((Object) null);
        this.keyButton4.setTag((Object) null);
        this.keyButton13.setTag((Object) null);
        this.keyButton14.setTag((Object) null);
        this.keyButton1.setTag((Object) null);
        this.keyButton10.setTag((Object) null);
        this.keypadTable.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These indices must match the cases in handleClick: 4 copies the text into expressions, 3
        // backspaces, 2 clears, and 1 wraps the selection in parentheses.
        this.textCallback = new ClickForwarder(this, 4);
        this.clearCallback = new ClickForwarder(this, 2);
        this.operatorCallback = new ClickForwarder(this, 3);
        this.inputCallback = new ClickForwarder(this, 1);
        // Last step: schedules the first pass only once the callbacks exist, because that pass
        // attaches them.
        this.initializeFlags();
    }

    @Override
    public boolean setVariable(int index, Object data) {

        boolean isUpdated;
        // Variable id 4 is the model; any other id is reported as unhandled.
        if (4 == index) {
            isUpdated = true;
            this.setModel((InputViewModel) data);
        } else {
            isUpdated = false;
        }
        return isUpdated;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }


        InputViewModel model = this.model;
        KeypadClickListener listener = null;

        // Mask 3 matches either bit. With a null model the listener stays null, so the block below
        // sets null listeners and the nineteen keys stop reacting. Example: setModel(null) sets
        // 0x1 and detaches them.
        if ((3L & flags) != 0 && model != null) {
            listener = this.clickListener;

            if (listener == null) {
                listener = new KeypadClickListener();
                this.clickListener = listener;
            }

            // Re-pointing the shared listener means a model swap creates no new listener object.
            listener.model = model;
        }


        if ((3L & flags) != 0) {

            this.keyButton1.setOnClickListener(listener);
            this.keyButton2.setOnClickListener(listener);
            this.keyButton3.setOnClickListener(listener);
            this.keyButton4.setOnClickListener(listener);
            this.keyButton5.setOnClickListener(listener);
            this.keyButton6.setOnClickListener(listener);
            this.keyButton7.setOnClickListener(listener);
            this.keyButton8.setOnClickListener(listener);
            this.keyButton9.setOnClickListener(listener);
            this.keyButton10.setOnClickListener(listener);
            this.keyButton12.setOnClickListener(listener);

            this.keyButton14.setOnClickListener(listener);
            this.keyButton15.setOnClickListener(listener);
            this.keyButton17.setOnClickListener(listener);
            this.keyButton18.setOnClickListener(listener);
            this.keyButton19.setOnClickListener(listener);
            this.keyButton20.setOnClickListener(listener);
            this.keyButton22.setOnClickListener(listener);
            this.keyButton23.setOnClickListener(listener);
        }

        // Runs only on a full rebind. These callbacks never need replacing, because handleClick
        // reads this.model at click time.
        if ((flags & 2L) != 0) {
            this.keyButton11.setOnClickListener(this.clearCallback);
            this.keyButton13.setOnClickListener(this.operatorCallback);
            this.keyButton16.setOnClickListener(this.textCallback);
            this.keyButton21.setOnClickListener(this.inputCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        initializeFlags();
    }

    /**
     * Overwrites the flags with 2 rather than ORing. Since 2 is inside mask 3, the full pass also
     * reassigns the shared listener.
     */
    public void initializeFlags() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    /**
     * Sets bit 0x1, announces variable id 4, then schedules a rebind that refreshes the shared
     * listener.
     */
    public void setModel(InputViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int buttonIndex, View v) {
        InputViewModel model = null;

        switch (buttonIndex) {
            case 4:
                model = this.model;

                if (model != null) {
                    // Sends the text field's current content to expressions as a String.
                    model.expressions.setValue(model.text.get().toString());
                }
                return;
            case 3:
                model = this.model;

                if (model != null) {
                    model.calc.backspace(model.text, model.selection);
                }
                return;
            case 2:
                model = this.model;

                if (model != null) {
                    model.clear();
                }
                return;
            case 1:
                model = this.model;

                if (model != null) {
                    model.calc.wrapSelectionInParens(model.text, model.selection);
                }
                return;
        }
    }
}
