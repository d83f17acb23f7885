/*
 * Fills the two injected fields of a CalculatorActivity from Dagger providers. injectMembers pulls
 * one value from each provider and passes it to a static setter that assigns the activity's field
 * directly.
 */
package com.brasanix.view.hmscal;

import androidx.lifecycle.ViewModelProvider;

import app.model.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatorActivity_MembersInjector implements MembersInjector<CalculatorActivity> {
    public final Provider<ViewModelProvider.Factory> mFactoryProvider;
    public final Provider<Tracker> analyticsProvider;

    public CalculatorActivity_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
                                              Provider<Tracker> analyticsProvider) {
        this.mFactoryProvider = mFactoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(CalculatorActivity instance) {
        // The factory is assigned before the tracker; each get() asks the provider anew, so
        // whether instances are shared depends on that provider's scope.
        injectMFactory(instance, mFactoryProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * The providers are only stored here; none is queried until injectMembers runs.
     */
    public static MembersInjector<CalculatorActivity> create(Provider<ViewModelProvider.Factory> mFactoryProvider,
                                                             Provider<Tracker> analyticsProvider) {
        return new CalculatorActivity_MembersInjector(mFactoryProvider, analyticsProvider);
    }

    public static void injectMFactory(CalculatorActivity instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }

    public static void injectAnalytics(CalculatorActivity instance, Tracker analytics) {
        instance.analytics = analytics;
    }

}
