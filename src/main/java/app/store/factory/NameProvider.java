package app.store.factory;

import android.content.Context;

/**
 * Supplies the String used as the database name. In AppComponent it is created from the context
 * provider.
 */
public final class NameProvider  implements j.d.b {
    public final ServiceFactory module;
    public final l.a.a<Context> contextProvider;

    public NameProvider(ServiceFactory module, l.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        String proxy =
                (module.getTimeZone(contextProvider.get()));
        // Throws if the module returns null.
        i.c.b.b.b.k.e.d(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
