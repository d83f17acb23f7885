/*
 * Provider that produces the CalcEngine by passing an ObservableBase from stateProvider to
 * StoreFactory.createStorageEditor, and it rejects a null result.
 */
package app.store.factory;

import app.calculator.CalcEngine;
import app.calculator.ObservableBase;

public final class CalcStateProvider implements dagger.internal.Factory {
    public final StoreFactory module;
    public final javax.inject.Provider<ObservableBase> stateProvider;

    public CalcStateProvider(StoreFactory module, javax.inject.Provider<ObservableBase> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        // Takes one ObservableBase per call; with DefaultStateFactory each call gets a new one.
        CalcEngine proxy = (module.createStorageEditor(stateProvider.get()));
        dagger.internal.Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
