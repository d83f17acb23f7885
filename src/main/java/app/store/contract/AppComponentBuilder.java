/*
 * Collects the application and builds an AppComponent with new ServiceFactory and StoreFactory
 * modules; setApplication must come before build.
 */
package app.store.contract;

import com.brasanix.app.MyApplication;

import app.store.factory.ServiceFactory;
import app.store.factory.StoreFactory;

import dagger.internal.Preconditions;

public final class AppComponentBuilder implements Marker {

    public MyApplication application;

    /**
     * The base argument is ignored.
     */
    public AppComponentBuilder(AppComponentBase base) {
    }

    public Marker setApplication(MyApplication application) {
        Preconditions.checkNotNull((Object) application);
        this.application = application;
        return this;
    }

    public AppComponent build() {

        // Calling build without setApplication fails here; setApplication itself rejects null
        // earlier.
        if (application == null) {
            throw new IllegalStateException(MyApplication.class.getCanonicalName() + " must be set");
        }
        return new AppComponent(new ServiceFactory(), new StoreFactory(), application, null);
    }
}
