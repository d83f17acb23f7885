/*
 * Keeps the calculator screen's views in step with five observable fields of CalculatorViewModel,
 * in both directions. Field changes reach onFieldChange, which routes each registered slot to a
 * handler that sets one bit in dirtyFlags. setViewModel and invalidateAll set wider bits, and
 * every one of these paths ends by requesting a rebind. executeBindings then snapshots and clears
 * the flags, re-reads and re-registers only the fields whose masks match, and pushes the values
 * into the edit text and the two labels. Edits made in the input field travel back through
 * EditableListener and SelectionListener, which write into the same view model fields.
 */
package calc.binding;

import android.text.Editable;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.view.TextChangeListener;
import app.calculator.Statement;

import com.brasanix.R;
import com.brasanix.view.CustomEditText;
import com.brasanix.view.hmscal.CalculatorViewModel;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

public class CalculatorBindingImpl extends CalculatorBinding {
    /**
     * Both inverse listeners are built with this before the constructor body runs. They are
     * attached to the edit text only during passes that carry the full-rebind bit 0x80.
     */
    public InverseBindingListener editableListener = new EditableListener(this);
    public InverseBindingListener selectionListener = new SelectionListener(this);
    /**
     * Maps layout ids to slots of the array built by mapBindings, covering slots 4 to 10. Slots 0
     * to 3 are the root and the three views that carry binding expressions.
     */
    public static final SparseIntArray viewIds;
    public final CoordinatorLayout rootLayout;
    /**
     * Bit layout: 0x1 result2, 0x2 result, 0x4 selection state, 0x8 operator, 0x10 editable input,
     * 0x40 view model replaced, 0x80 full rebind. After construction every update takes the lock
     * on this, so a bit set by a callback cannot be lost between the snapshot and the reset in
     * executeBindings.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar_layout, 4);
        viewIds.put(R.id.base_toolbar, 5);
        viewIds.put(R.id.base_toolbar_title, 6);
        viewIds.put(R.id.homePageActionBarView, 7);
        viewIds.put(R.id.homeButtonView, 8);
        viewIds.put(R.id.linearLayout, 9);
        viewIds.put(R.id.fragment_container, 10);
    }

    public CalculatorBindingImpl(View root) {
        // The array has 11 slots, one per view index used below; the root view is slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, CalculatorBindingImpl.viewIds));
    }

    // receives the views mapped once from the layout
    private CalculatorBindingImpl(View root, Object[] bindings) {
        // 5 is the number of observable slots registered in executeBindings (0 to 4). Arguments
        // follow the superclass parameter order, so the slot numbers jump: the input field is slot
        // 3, the operator label slot 2 and the result label slot 1.
        super(null, root, 5,
                (Toolbar) bindings[5],
                (TextView) bindings[6],
                (CustomEditText) bindings[3],
                (FrameLayout) bindings[10],
                (ImageView) bindings[8],
                (RelativeLayout) bindings[7],
                (LinearLayout) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (AppBarLayout) bindings[4]);
        // -1 marks every bit dirty until initializeFlags below narrows it to the full-rebind bit.
        this.dirtyFlags = -1L;

        // Clears the layout tags that mapBindings used to locate these views.
        this.inputEditText.setTag((Object) null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.operatorTextView.setTag((Object) null);
        this.resultTextView.setTag((Object) null);
        // Registers this binding on the root view so the library can find it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come last: it requests the first rebind, which needs every field above to be
        // assigned.
        this.initializeFlags();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        boolean isUpdated = true;
        // Variable id 1 is the view model, and id 3 is accepted and returns true. Any other id
        // returns false, which tells the caller it was not handled.
        if (3 == index) {
            InputType type = (InputType) data;
        } else if (1 == index) {

            this.setViewModel((CalculatorViewModel) data);
        } else {
            isUpdated = false;
        }

        return isUpdated;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot, then reset under the lock, so bits set by callbacks during this pass remain
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String result2Value = null;
        String resultValue = null;
        Statement selectionState = null;
        String operatorValue = null;
        Editable editableInput = null;
        CalculatorViewModel viewModel = this.viewModel;
        // 0xdf covers every field bit plus 0x40 and 0x80, so values are read only when at least
        // one of them is pending.
        if ((0xdfL & dirtyFlags) != 0) {
            // Each field mask is that field's own bit plus 0x40 and 0x80. Example: setViewModel
            // sets 0x40, and 0x40 & 0xc1 is nonzero, so all five fields are re-read and
            // re-registered against the new model. A lone result change (0x2) matches only 0xc2.
            if ((dirtyFlags & 0xc1L) != 0) {

                String object = null;
                ObservableField<String> data = null;

                if (viewModel != null) {
                    data = viewModel.getMResult2();
                }
                // Slot 0 moves the change listener to the current field, or drops it when the
                // field is null. This is how later changes reach onFieldChange with localFieldId
                // 0.
                updateRegistration(0, data);

                if (data != null) {
                    object = data.get();
                }
                result2Value = object;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                String data = null;
                ObservableField<String> mResult = null;
                if (viewModel != null) {
                    mResult = viewModel.getMResult();
                }
                updateRegistration(1, mResult);

                if (mResult != null) {
                    data = mResult.get();
                }
                resultValue = data;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                Statement data = null;
                ObservableField<Statement> mSelectionState = null;
                if (viewModel != null) {
                    mSelectionState = viewModel.getMSelectionState();
                }
                updateRegistration(2, mSelectionState);

                if (mSelectionState != null) {
                    data = mSelectionState.get();
                }
                selectionState = data;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                String data = null;
                ObservableField<String> object = null;
                if (viewModel != null) {
                    object = viewModel.getMOperator();
                }
                updateRegistration(3, object);

                if (object != null) {
                    data = object.get();
                }
                operatorValue = data;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                Editable editable = null;
                ObservableField<Editable> object = null;
                if (viewModel != null) {
                    object = viewModel.getMEditableInput();
                }
                updateRegistration(4, object);

                if (object != null) {
                    editable = object.get();
                }
                editableInput = editable;
            }
        }

        // Each apply step uses the same mask as the matching read above, so the value pushed is
        // always the one just read in this pass.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.inputEditText.setEditable(editableInput);
        }

        // Runs only on a full rebind, that is the first pass or one after invalidateAll. It hooks
        // the edit text's text and selection changes to the inverse listeners and sets its input
        // type and selectability.
        if ((0x80L & dirtyFlags) != 0) {

            EditText edittext = this.inputEditText;
            InverseBindingListener observableListener = this.editableListener;

            if (observableListener != null) {
                edittext.addTextChangedListener(new TextChangeListener(this.editableListener));
            }

            this.inputEditText.setSelectionChangeListener(selectionListener::onChange);

            if (getBuildSdkInt() >= 3) {
                this.inputEditText.setRawInputType(1);
            }
            if (getBuildSdkInt() >= 11) {
                this.inputEditText.setTextIsSelectable(true);
            }

        }


        if ((0xc4L & dirtyFlags) != 0) {
            this.inputEditText.setSelectionState(selectionState);
        }

        // The result2 value is written into the input field itself, not into a separate label.
        if ((0xc1L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.inputEditText, (CharSequence) result2Value);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorTextView, (CharSequence) operatorValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTextView, (CharSequence) resultValue);
        }
    }

    /**
     * Only fieldId 0 marks the field dirty. Any other property id returns false and triggers no
     * rebind; the same holds for the other on…Changed handlers.
     */
    public final boolean onEditableInputChanged(int editableInputIndex) {
        if (editableInputIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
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

    public final boolean onResultChanged(int resultIndex) {
        if (resultIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        initializeFlags();
    }

    /**
     * Assigns rather than ORs. Because 0x80 is in every field mask, the full pass it triggers
     * covers any bits it overwrites.
     */
    public void initializeFlags() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    public final boolean onSelectionStateChanged(int selectionStateIndex) {
        if (selectionStateIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CalculatorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final boolean onOperatorChanged(int operatorIndex) {
        if (operatorIndex == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onResult2Changed(int result2Index) {
        if (result2Index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so these cases must stay aligned
        // with those slots: 0 result2, 1 result, 2 selection state, 3 operator, 4 editable input.
        switch (localFieldId) {
            case 0:
                ObservableField result2Field = (ObservableField) object;
                return onResult2Changed(fieldId);
            case 1:
                ObservableField resultField = (ObservableField) object;
                return onResultChanged(fieldId);
            case 2:
                ObservableField selectionStateField = (ObservableField) object;
                return onSelectionStateChanged(fieldId);
            case 3:
                ObservableField operatorField = (ObservableField) object;
                return onOperatorChanged(fieldId);
            case 4:
                ObservableField editableInputField = (ObservableField) object;
                return onEditableInputChanged(fieldId);
            default:
                return false;
        }
    }
}
