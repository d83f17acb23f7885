package app.store.contract;

import com.brasanix.app.MyApplication;

import app.store.factory.CalcStateProvider;
import app.store.factory.DatabaseProvider;
import app.store.factory.NameProvider;
import app.store.factory.RouterProvider;
import app.store.factory.ServiceFactory;
import app.store.factory.SettingsProvider;
import app.store.factory.StoreFactory;
import app.store.factory.ViewModelFactoryProvider;
import app.model.Tracker;
import app.calculator.CalcEngine;
import app.calculator.FactoryHolder;
import app.core.view.data.AppDatabase;

import dagger.android.DispatchingAndroidInjector;

import h.p.d0;

import i.c.b.b.b.k.e;
import i.d.a.e.f1;

import java.util.Collections;
import java.util.Map;

/**
 * Root component. Every provider except the application one is wrapped by j.d.a.a, and the fields
 * are created in dependency order so each provider can use the ones made before it.
 */
public final class AppComponent implements j.c.b {

    public final MyApplication application;

    public l.a.a<MyApplication> dispatchingInjector;
    public l.a.a<String> appName;
    public l.a.a<AppDatabase> database;
    public l.a.a<CalcEngine> calcState;
    public l.a.a < d0.a > viewModelFactory;
    public l.a.a <f1> settings;
    public l.a.a <Tracker> router;

    public AppComponent(ServiceFactory serviceFactory, StoreFactory storeFactory, MyApplication application, AppComponentBase base) {

        this.application = application;
        e.d(application, "instance cannot be null");

        // Holds the given application, which also serves as the Context for later providers.
        this.dispatchingInjector = new j.d.c<>(application);
        this.appName = j.d.a.a(new NameProvider(serviceFactory, (l.a.a) dispatchingInjector));
        this.database = j.d.a.a(new DatabaseProvider(serviceFactory, (l.a.a) dispatchingInjector, appName));
        // The calculator engine depends only on the default state factory, not on the application.
        this.calcState = j.d.a.a(new CalcStateProvider(storeFactory, FactoryHolder.DEFAULT_FACTORY));
        // The view model factory draws the engine from the provider created just above, so it must
        // come after calcState.
        this.viewModelFactory = j.d.a.a(new ViewModelFactoryProvider(storeFactory, calcState));
        this.settings = j.d.a.a(new SettingsProvider(serviceFactory, (l.a.a) dispatchingInjector));
        // The router needs settings, so it is created after them.
        this.router = j.d.a.a(new RouterProvider(serviceFactory, settings));
    }

    @Override
    public void a(Object instance) {
        MyApplication myApplication = (MyApplication) instance;
        Map classKeyedFactories = Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        myApplication.androidInjector = new DispatchingAndroidInjector<>(classKeyedFactories, stringKeyedFactories);
        myApplication.database = database.get();
    }

    /**
     * Returns a builder on which setApplication must be called before build.
     */
    public static Marker builder() {
        return new AppComponentBuilder(null);
    }
}
