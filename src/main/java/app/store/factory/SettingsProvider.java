/*
 * Builds a MixpanelAPI through ServiceFactory.createMixpanelApi from the Context supplied by
 * contextProvider, and throws NullPointerException if the module returns null.
 */
package app.store.factory;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Supplies the MixpanelAPI settings object from the application context.
 */
public final class SettingsProvider implements dagger.internal.Factory {
    public final ServiceFactory module;
    public final javax.inject.Provider<Context> contextProvider;

    public SettingsProvider(ServiceFactory module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // In AppComponent the context given here is the application itself, and the result is
        // wrapped there so this runs once.
        MixpanelAPI proxy =
                (module.createMixpanelApi(contextProvider.get()));
        dagger.internal.Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
