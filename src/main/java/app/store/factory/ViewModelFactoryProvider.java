package app.store.factory;

import app.calculator.CalcEngine;

import h.p.d0;

/**
 * Supplies the view model factory, built from the engine provider on each call.
 */
public final class ViewModelFactoryProvider implements j.d.b {
    public final StoreFactory module;
    public final l.a.a<CalcEngine> stateProvider;

    public ViewModelFactoryProvider(StoreFactory module, l.a.a<CalcEngine> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        d0.a proxy = (module.createEditorFactory(stateProvider.get()));
        // Throws if the module returns null.
        i.c.b.b.b.k.e.d(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
