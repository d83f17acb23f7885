package app.calculator;

// Supplies a new ObservableBase on every call.
public final class DefaultStateFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new ObservableBase();
    }
}
