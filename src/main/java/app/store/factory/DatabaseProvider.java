package app.store.factory;

import android.content.Context;

import app.core.view.data.AppDatabase;

/**
 * Supplies AppDatabase from the context and the name provider. Both providers are called on every
 * get.
 */
public final class DatabaseProvider implements j.d.b {
    public final ServiceFactory module;
    public final l.a.a<Context> contextProvider;
    public final l.a.a<String> nameProvider;

    public DatabaseProvider(
            ServiceFactory module,
            l.a.a<Context> contextProvider,
            l.a.a<String> nameProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public Object get() {
        AppDatabase proxy =
                (module.createZoneTimestamp(contextProvider.get(), nameProvider.get()));
        // Throws if the module returns null. In AppComponent this provider is created from the
        // name provider.
        i.c.b.b.b.k.e.d(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
