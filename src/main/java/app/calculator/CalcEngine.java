/*
 * Edits the calculator's input text and cursor, both held in data-binding ObservableFields that
 * the caller owns, and reports each edit through the shared ObservableBase. Every method reads the
 * Editable from its field, edits it in place and stores it back, and where the cursor moves it
 * writes a new SelectionState. The cursor field must hold a SelectionState, since each method
 * casts it, and the text field must already hold an Editable. Every method then calls
 * state.notifyChanged, directly or through insertInput, except when backspace returns early.
 * insertInput applies the repeat rules built from timeUnits and operators, and insertTimeDigit
 * keeps an HH:MM shape once a colon is present.
 */
package app.calculator;

import android.text.Editable;

import androidx.databinding.ObservableField;

import java.util.Arrays;
import java.util.List;

public class CalcEngine {

    /**
     * Receives notifyChanged after the edits below.
     */
    public final ObservableBase state;

    public CalcEngine(ObservableBase state) {
        this.state = state;
    }

    /**
     * Keys that insertInput treats as units: a unit key is dropped if the text already ends with
     * that same unit.
     */
    public List<String> timeUnits = Arrays.asList("hour", "minute", "sec");
    /**
     * Keys that insertInput treats as operators: an operator is dropped if the text already ends
     * with any operator, so "5+" followed by "-" stays "5+".
     */
    public List<String> operators = Arrays.asList("+", "-");

    /**
     * Empties the text in place and puts the cursor back at 0,0, so the next insert lands at the
     * start.
     */
    public void clear(ObservableField<Editable> text, ObservableField<Statement> selection) {
        Editable editable = text.get();
        editable.clear();
        text.set(editable);
        selection.set(new SelectionState(0, 0));
        state.notifyChanged();
    }

    /**
     * Deletes the character before a collapsed cursor, or the whole selected range, and moves the
     * cursor to where the deletion began; empty text or a cursor at 0 leaves everything unchanged
     * and sends no notification.
     */
    public void backspace(ObservableField<Editable> obTextField, ObservableField<Statement> obCursor) {

        Editable text = obTextField.get();

        if (text.length() == 0) {
            return;
        }

        SelectionState selection = (SelectionState) obCursor.get();
        int start = selection.selectionStart;
        int end = selection.selectionEnd;
        int offset;

        if (start == end) {

            if (start == 0) {
                return;
            }

            // Removes one character: text "12:30" with the cursor at 3 becomes "1230", and the
            // cursor moves to 2.
            text.delete(start - 1, start);
            offset = 1;
        } else {
            // Selection length, so end minus offset lands on selectionStart; selecting 1..4 in
            // "12:30" leaves "10" with the cursor at 1.
            offset = selection.selectionEnd - selection.selectionStart;
            text.delete(start, end);
        }
        obTextField.set(text);
        int cursor = selection.selectionEnd - offset;
        obCursor.set(new SelectionState(cursor, cursor));
        state.notifyChanged();
    }

    /**
     * With a collapsed cursor the key replaces the whole text and the cursor field is left as it
     * was; with a selection only the selected range is replaced.
     */
    public void replaceSelection(
            CharSequence key,
            ObservableField<Editable> obTextField,
            ObservableField<Statement> obCursor
    ) {

        Editable text = obTextField.get();

        SelectionState selection = (SelectionState) obCursor.get();
        if (selection.selectionStart == selection.selectionEnd) {

            text.replace(0, text.length(), new StringBuilder(key));
            obTextField.set(text);
        } else {

            text.replace(selection.selectionStart, selection.selectionEnd, key);
            obTextField.set(text);
            // Works out to selectionStart + 1: selecting 2..5 gives 5 - 3 + 1 = 3, just past the
            // first character of the key.
            int offset = selection.selectionEnd - (selection.selectionEnd - selection.selectionStart) + 1;
            obCursor.set(new SelectionState(offset, offset));
        }

        state.notifyChanged();
    }

    /**
     * With no selection it inserts "()" at the cursor through insertInput, which also notifies;
     * otherwise it wraps the selected range in parentheses.
     */
    public void wrapSelectionInParens(
            ObservableField<Editable> obTextField,
            ObservableField<Statement> obCursor
    ) {

        SelectionState selection = (SelectionState) obCursor.get();
        if (selection.selectionStart == selection.selectionEnd) {

            insertInput("()", obTextField, obCursor);
        } else {

            Editable text = obTextField.get();

            StringBuilder string = new StringBuilder(text);
            string.insert(selection.selectionStart, '(');
            // The '(' inserted just before shifts the selected text right by one, so ')' goes at
            // selectionEnd + 1; "12+3" with 0..2 selected becomes "(12)+3".
            string.insert(selection.selectionEnd + 1, ')');
            text.replace(0, text.length(), string);
            obTextField.set(text);

            // Two characters were added before the old end, so the cursor sits right after ')', at
            // 4 in the example above.
            int offset = selection.selectionEnd + 2;
            obCursor.set(new SelectionState(offset, offset));
            state.notifyChanged();
        }
    }

    /**
     * Replaces the whole text with key only when the cursor is collapsed; with a selection the
     * text is untouched, but state is still notified.
     */
    public void replaceIfAtEnd(
            CharSequence key,
            ObservableField<Editable> obTextField,
            ObservableField<Statement> obCursor
    ) {

        Editable text = obTextField.get();

        SelectionState selection = (SelectionState) obCursor.get();
        if (selection.selectionStart == selection.selectionEnd) {
            text.replace(0, text.length(), new StringBuilder(key));
            obTextField.set(text);
        }

        state.notifyChanged();
    }

    /**
     * Inserts key at a collapsed cursor when the repeat rules allow it, without moving the cursor;
     * a selected range is always replaced by key, and the cursor is set one past its start.
     */
    public void insertInput(CharSequence key, ObservableField<Editable> obTextField, ObservableField<Statement> obCursor) {

        Editable text = obTextField.get();

        SelectionState selection = (SelectionState) obCursor.get();
        if (selection.selectionStart == selection.selectionEnd) {

            String str = text.toString();
            boolean conditionValid = true;

            // a unit or operator is not repeated, and an operator never follows another one
            if (!(timeUnits.contains(key) || operators.contains(key))
                    || !str.endsWith(key.toString())) {

                // Reached when key is neither a unit nor an operator, which always passes, or when
                // the text does not already end with key; only an operator key is then checked
                // against every operator at the end of the text.
                if (timeUnits.contains(key)
                        || operators.contains(key)) {

                    if (operators.contains(key)) {

                        for (String end : operators) {
                            if (str.endsWith(end)) {
                                conditionValid = false;
                                break;
                            }
                        }
                    }
                }
            } else {
                // key is a unit or operator that the text already ends with, such as "2hour"
                // followed by "hour", so nothing is inserted.
                conditionValid = false;
            }
            if (conditionValid) {

                text.insert(selection.selectionStart, key);
                obTextField.set(text);
            }
        } else {
            text.replace(selection.selectionStart, selection.selectionEnd, key);
            obTextField.set(text);

            int offset = selection.selectionEnd - (selection.selectionEnd - selection.selectionStart) + 1;
            obCursor.set(new SelectionState(offset, offset));
        }

        state.notifyChanged();
    }

    /**
     * Appends key to the end of the text whatever the cursor position, then reshapes the text as
     * HH:MM if a colon is already present; a selected range is replaced by key instead.
     */
    public void insertTimeDigit(CharSequence key, ObservableField<Editable> obTextField, ObservableField<Statement> obCursor) {

        Editable text = obTextField.get();

        SelectionState selection = (SelectionState) obCursor.get();
        if (selection.selectionStart == selection.selectionEnd) {

            String str = text.toString();
            str += key;

            if (str.contains(":")) {

                // keep the last four digits as "HH:MM"
                str = str.replace(":", "");
                // Keeps the last four characters once the colon is gone, so at least four are
                // needed or substring throws: "12:34" plus "5" gives "12345", then "2345", then
                // "23:45".
                StringBuilder builder = new StringBuilder(str.substring(str.length() - 4));
                builder.insert(2, ":");
                text.replace(0, text.length(), builder);
                obTextField.set(text);
            } else {

                // With no colon yet the digit is simply appended, so "12" plus "3" gives "123".
                text.replace(0, text.length(), new StringBuilder(str));
                obTextField.set(text);
            }
        } else {

            text.replace(selection.selectionStart, selection.selectionEnd, key);
            obTextField.set(text);
            int offset = selection.selectionEnd - (selection.selectionEnd - selection.selectionStart) + 1;
            obCursor.set(new SelectionState(offset, offset));
        }

        state.notifyChanged();
    }
}
