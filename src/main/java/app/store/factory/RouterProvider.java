package app.store.factory;

import app.model.Tracker;

import i.d.a.e.f1;

/**
 * Supplies a Tracker built from the f1 settings provider.
 */
public final class RouterProvider implements j.d.b {
    public final ServiceFactory module;
    public final l.a.a<f1> settingsProvider;

    public RouterProvider(ServiceFactory module, l.a.a<f1> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        Tracker proxy =
                (module.createAnalyticsTracker(settingsProvider.get()));
        // Throws if the module returns null.
        i.c.b.b.b.k.e.d(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
