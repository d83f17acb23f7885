/*
 * Provider of a String computed by ServiceFactory.getTimeZone from a Context; a null result makes
 * get throw NullPointerException with the message below.
 */
package app.store.factory;

import android.content.Context;

public final class NameProvider  implements dagger.internal.Factory {
    public final ServiceFactory module;
    public final javax.inject.Provider<Context> contextProvider;

    public NameProvider(ServiceFactory module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Reads the context anew on each call.
        String proxy =
                (module.getTimeZone(contextProvider.get()));
        dagger.internal.Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
