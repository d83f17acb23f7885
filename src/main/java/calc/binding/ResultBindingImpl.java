/*
 * Binds the result screen to three observable fields of InputViewModel: text and selection flow
 * into the input field, and result flows into the result switcher. Field changes arrive through
 * onFieldChange, each setting one bit in dirtyFlags, while setModel and initializeFlags set wider
 * bits. executeBindings snapshots the flags, re-reads the matching fields and pushes them to the
 * views. On a full pass it also loads the switcher's slide animations and attaches
 * EditableObserver and SelectionObserver, which copy user edits and selection back into the model.
 */
package calc.binding;

import android.text.Editable;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.view.TextChangeListener;
import app.calculator.InputViewModel;
import app.calculator.Statement;

import com.brasanix.R;
import com.brasanix.view.CustomEditText;
import com.brasanix.view.calc.ResultTextSwitcher;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

public class ResultBindingImpl extends ResultBinding {
    public InverseBindingListener editableListener = new EditableObserver(this);
    public InverseBindingListener selectionListener = new SelectionObserver(this);


    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    /**
     * Bit layout: 0x1 text, 0x2 result, 0x4 selection, 0x10 model replaced, 0x20 full rebind.
     * After construction every update takes the lock on this.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Only the scroll view and the bottom view are mapped by id, into slots 3 and 4. Slots 0
        // to 2 are the root, the input field and the switcher.
        viewIds.put(R.id.scroll_textView, 3);
        viewIds.put(R.id.bottomView, 4);
    }

    public ResultBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }

    // receives the views mapped once from the layout
    private ResultBindingImpl(View root, Object[] bindings) {
        // 3 observable slots, one each for text, result and selection. Arguments follow the
        // superclass parameter order: bottomView is slot 4, the switcher slot 2, the scroll view
        // slot 3 and the input field slot 1.
        super(null, root, 3,
                (FrameLayout) bindings[4],
                (ResultTextSwitcher) bindings[2],
                (HorizontalScrollView) bindings[3],
                (CustomEditText) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.resultSwitcher.setTag((Object) null);
        this.inputEditText.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.initializeFlags();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        // Variable id 2 is the model and id 3 is accepted; any other id returns false.
        if (3 == index) {
            InputType type = (InputType) data;
        } else {
            if (2 != index)
                return false;

            this.setModel((InputViewModel) data);
        }

        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InputViewModel model = this.model;
        String resultValue = null;
        Editable editable = null;
        Statement statement = null;
        ObservableField<Statement> observableStatement = null;
        // 0x37 is every field bit plus 0x10 and 0x20. Example: a change to result sets 0x2, which
        // matches only 0x32, so text and selection are neither re-read nor re-pushed.
        if ((0x37L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Editable> value = null;
                if (model != null) {
                    value = model.text;
                }
                updateRegistration(0, value);
                if (value != null) {
                    editable = value.get();
                }

            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> observableField = null;
                if (model != null) {
                    observableField = model.result;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    resultValue = observableField.get();
                }

            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    observableStatement = model.selection;
                }
                updateRegistration(2, observableStatement);
                if (observableStatement != null) {
                    statement = observableStatement.get();
                }

            }
        }

        // Uses the same mask as the read, so the text pushed is always the value just read.
        if ((0x32L & dirtyFlags) != 0) {
            this.resultSwitcher.setText(resultValue);
        }

        // Full rebind only. The animations are loaded from the root's context each time this block
        // runs.
        if ((0x20L & dirtyFlags) != 0) {
            this.resultSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.getRoot().getContext(), R.anim.slide_in_right));
            this.resultSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.getRoot().getContext(), R.anim.slide_out_left));

            EditText edittext = this.inputEditText;

            if (this.editableListener != null) {
                edittext.addTextChangedListener(new TextChangeListener(editableListener));
            }

            this.inputEditText.setSelectionChangeListener(selectionListener::onChange);

            if (getBuildSdkInt() >= 3) {
                this.inputEditText.setRawInputType(1);
            }
            if (getBuildSdkInt() >= 11) {
                this.inputEditText.setTextIsSelectable(true);
            }

        }

        if ((0x31L & dirtyFlags) != 0) {
            this.inputEditText.setEditable(editable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.inputEditText.setSelectionState(statement);
        }
    }

    /**
     * Handler for slot 0, marking text (0x1). Only fieldId 0 counts; any other property id returns
     * false and triggers no rebind.
     */
    public final boolean onEditableChanged(int editableIndex) {
        if (editableIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public final boolean onSelectionChanged(int selectionIndex) {
        if (selectionIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        initializeFlags();
    }

    public void initializeFlags() {
        synchronized (this) {
            // Assigns rather than ORs. Because 0x20 is in every field mask, the pass it schedules
            // refreshes everything it overwrote.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setModel(InputViewModel model) {
        // Sets 0x10 so all three fields are re-read and re-registered against the new model,
        // announces variable id 2, then schedules a rebind.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Handles slot 1, which executeBindings registers to model.result, so it marks the result bit
     * 0x2 rather than text.
     */
    public final boolean onTextChanged(int textIndex) {
        if (textIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must match the updateRegistration slots in executeBindings: 0 text, 1
        // result, 2 selection.
        switch (localFieldId) {
            case 0:
                ObservableField editableField = (ObservableField) object;
                return onEditableChanged(fieldId);
            case 1:
                ObservableField resultField = (ObservableField) object;
                return onTextChanged(fieldId);
            case 2:
                ObservableField selectionField = (ObservableField) object;
                return onSelectionChanged(fieldId);
            default:
                return false;
        }
    }
}
