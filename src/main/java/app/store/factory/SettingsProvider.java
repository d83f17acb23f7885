package app.store.factory;

import android.content.Context;

import i.d.a.e.f1;

/**
 * Supplies the f1 settings object from the application context.
 */
public final class SettingsProvider implements j.d.b {
    public final ServiceFactory module;
    public final l.a.a<Context> contextProvider;

    public SettingsProvider(ServiceFactory module, l.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        f1 proxy =
                (module.createMixpanelApi(contextProvider.get()));
        // Throws if the module returns null instead of handing on a missing settings object.
        i.c.b.b.b.k.e.d(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
