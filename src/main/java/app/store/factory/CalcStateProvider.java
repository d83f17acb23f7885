package app.store.factory;

import app.calculator.CalcEngine;
import app.calculator.ObservableBase;

/**
 * Supplies a CalcEngine made by StoreFactory from a state object taken from the given provider.
 */
public final class CalcStateProvider implements j.d.b {
    public final StoreFactory module;
    public final l.a.a<ObservableBase> stateProvider;

    public CalcStateProvider(StoreFactory module, l.a.a<ObservableBase> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        CalcEngine proxy = (module.createStorageEditor(stateProvider.get()));
        // Throws if the module returns null instead of passing null on.
        i.c.b.b.b.k.e.d(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
