/*
 * Immutable cursor range in the input text; start and end are equal for a plain cursor, and
 * CalcEngine replaces the instance instead of changing it.
 */
package app.calculator;

public final class SelectionState extends Statement {

    public final int selectionStart;

    public final int selectionEnd;

    public SelectionState(int selectionStart, int selectionEnd) {
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /**
     * Any Statement argument is compared as a SelectionState by both positions.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Statement) {
            SelectionState other = (SelectionState) o;
            return selectionStart == other.selectionStart && selectionEnd == other.selectionEnd;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both positions with xor and multiplication, matching equals.
        return (selectionStart ^ 0xf4243) * 1000003 ^ selectionEnd;
    }

    @Override
    public String toString() {
        return "SelectionState{selectionStart=" + selectionStart + ", selectionEnd=" + selectionEnd + "}";
    }
}
