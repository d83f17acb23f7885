package app.calculator;

// Supplies a new ObservableBase on every call.
public final class DefaultStateFactory implements j.d.b {

    @Override
    public Object get() {
        return new ObservableBase();
    }
}
