package app.store.contract;

// Marker type passed to the component constructors.
public abstract class AppComponentBase {
}
