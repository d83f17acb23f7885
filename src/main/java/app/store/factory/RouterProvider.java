/*
 * Passes the MixpanelAPI from settingsProvider to ServiceFactory.createAnalyticsTracker and
 * refuses a null Tracker by throwing NullPointerException.
 */
package app.store.factory;

import app.model.Tracker;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Supplies a Tracker built from the MixpanelAPI settings provider.
 */
public final class RouterProvider implements dagger.internal.Factory {
    public final ServiceFactory module;
    public final javax.inject.Provider<MixpanelAPI> settingsProvider;

    public RouterProvider(ServiceFactory module, javax.inject.Provider<MixpanelAPI> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Reads settingsProvider on each call; in AppComponent that provider is wrapped by
        // DoubleCheck, so repeated calls share one MixpanelAPI.
        Tracker proxy =
                (module.createAnalyticsTracker(settingsProvider.get()));
        dagger.internal.Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
