package com.brasanix.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.InverseBindingListener;

import app.calculator.SelectionState;
import app.calculator.Statement;

/**
 * The calculators' input: the bindings set its text and cursor from the view model and are told
 * when the cursor moves.
 */
public class CustomEditText extends AppCompatEditText {

    private InverseBindingListener selectionChangeListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given text; the input's own text (the one the view model edits) is left as it is,
     * and no text at all clears the input.
     */
    public void setEditable(Editable editable) {
        if (editable == null) {
            setText("");
        } else if (editable != getText()) {
            setText(editable);
        }
    }

    public void setSelectionChangeListener(InverseBindingListener listener) {
        selectionChangeListener = listener;
    }

    public Statement getSelectionState() {
        return new SelectionState(getSelectionStart(), getSelectionEnd());
    }

    /**
     * Moves the cursor to the given range when it fits the text.
     */
    public void setSelectionState(Statement statement) {
        // Any other Statement, or null, is ignored.
        if (statement instanceof SelectionState) {
            SelectionState selection = (SelectionState) statement;
            int length = length();
            // A range from earlier text can exceed a shorter new text. setSelection would throw
            // IndexOutOfBoundsException for it, so such a range is skipped.
            if (selection.selectionStart >= 0 && selection.selectionStart <= length
                    && selection.selectionEnd >= 0 && selection.selectionEnd <= length) {
                setSelection(selection.selectionStart, selection.selectionEnd);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Null until a binding has set a listener.
        if (selectionChangeListener != null) {
            selectionChangeListener.onChange();
        }
    }
}
