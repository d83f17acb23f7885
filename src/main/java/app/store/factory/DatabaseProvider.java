/*
 * Provider that builds the AppDatabase with ServiceFactory.createZoneTimestamp from a Context and
 * a name string given by the two providers, and it rejects a null result.
 */
package app.store.factory;

import android.content.Context;

import app.core.view.data.AppDatabase;

public final class DatabaseProvider implements dagger.internal.Factory {
    public final ServiceFactory module;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<String> nameProvider;

    public DatabaseProvider(
            ServiceFactory module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<String> nameProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public Object get() {
        // Both providers are read on every call; in AppComponent the name comes from NameProvider
        // and the context is the application.
        AppDatabase proxy =
                (module.createZoneTimestamp(contextProvider.get(), nameProvider.get()));
        dagger.internal.Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
