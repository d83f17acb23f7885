/*
 * Provider that turns the CalcEngine from stateProvider into a ViewModelProvider.Factory through
 * StoreFactory.createEditorFactory, and it throws NullPointerException on a null result.
 */
package app.store.factory;

import app.calculator.CalcEngine;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider implements dagger.internal.Factory {
    public final StoreFactory module;
    public final javax.inject.Provider<CalcEngine> stateProvider;

    public ViewModelFactoryProvider(StoreFactory module, javax.inject.Provider<CalcEngine> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        // stateProvider is read on every call; AppComponent gives it the shared engine.
        ViewModelProvider.Factory proxy = (module.createEditorFactory(stateProvider.get()));
        dagger.internal.Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
