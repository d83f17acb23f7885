/*
 * Wires the application's object graph by hand: the constructor builds one provider per dependency
 * from ServiceFactory and StoreFactory, the inject methods hand results to MyApplication and
 * CalculatorActivity, and builder starts construction through AppComponentBuilder. The application
 * provider feeds the name, database and settings providers; the calculator engine feeds the view
 * model factory and the activity; settings feed the router. The wrapped providers return the same
 * database, engine and tracker on each get.
 */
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.brasanix.view.hmscal.CalculatorActivity;
import com.brasanix.view.hmscal.CalculatorActivity_MembersInjector;
import com.brasanix.view.hmscal.StringProvider;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Every provider except the application one is wrapped by DoubleCheck, and the fields
 * are created in dependency order so each provider can use the ones made before it.
 */
public final class AppComponent implements AndroidInjector {

    /**
     * Kept for inject(CalculatorActivity), where it becomes the StringProvider's source.
     */
    public final MyApplication application;

    /**
     * Yields the application itself on every get, and it is passed raw wherever a provider of
     * Context is expected.
     */
    public Provider<MyApplication> dispatchingInjector;
    public Provider<String> appName;
    public Provider<AppDatabase> database;
    public Provider<CalcEngine> calcState;
    public Provider < ViewModelProvider.Factory > viewModelFactory;
    public Provider <MixpanelAPI> settings;
    public Provider <Tracker> router;

    public AppComponent(ServiceFactory serviceFactory, StoreFactory storeFactory, MyApplication application, AppComponentBase base) {

        this.application = application;
        // Runs after the field is set but before InstanceFactory.create, so a null application
        // fails here with this message.
        Preconditions.checkNotNull(application, "instance cannot be null");

        this.dispatchingInjector = InstanceFactory.create(application);
        this.appName = DoubleCheck.provider(new NameProvider(serviceFactory, (Provider) dispatchingInjector));
        // Needs appName set first, as its name source.
        this.database = DoubleCheck.provider(new DatabaseProvider(serviceFactory, (Provider) dispatchingInjector, appName));
        // The single engine gets one ObservableBase from the shared DefaultStateFactory, and later
        // providers reuse this engine.
        this.calcState = DoubleCheck.provider(new CalcStateProvider(storeFactory, FactoryHolder.DEFAULT_FACTORY));
        // Must follow calcState, which it reads; the factory it yields carries that same engine.
        this.viewModelFactory = DoubleCheck.provider(new ViewModelFactoryProvider(storeFactory, calcState));
        this.settings = DoubleCheck.provider(new SettingsProvider(serviceFactory, (Provider) dispatchingInjector));
        // Must follow settings, whose MixpanelAPI the tracker is built from.
        this.router = DoubleCheck.provider(new RouterProvider(serviceFactory, settings));
    }

    @Override
    public void inject(Object instance) {
        // Only a MyApplication is accepted; any other object fails this cast.
        MyApplication myApplication = (MyApplication) instance;
        // Both maps are empty, so the dispatching injector has no injector registered for any
        // class or key.
        Map classKeyedFactories = Collections.emptyMap();
        Map stringKeyedFactories = Collections.emptyMap();
        myApplication.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
        // Hands over the database, creating it on the first call.
        myApplication.database = database.get();
    }

    /**
     * Gives the hour and minute calculator its view model factory (the engine above and the
     * application's strings) and the router as its analytics.
     */
    public void inject(CalculatorActivity activity) {
        // The supplier builds a new Factory on each call, but every one wraps the same engine; the
        // router provider is passed as is.
        CalculatorActivity_MembersInjector.create(
                () -> new com.brasanix.view.hmscal.Factory(calcState.get(), new StringProvider(application)), router)
                .injectMembers(activity);
    }

    /**
     * Starts a builder with no base; call setApplication and then build.
     */
    public static Marker builder() {
        return new AppComponentBuilder(null);
    }
}
