package app.calculator;

/**
 * The engine calls this after each edit. Here it does nothing.
 */
public class ObservableBase {

    // Called after each change of the calculator input; does nothing here.
    public void notifyChanged() {
    }
}
