// Stand-in for Play Core in-app update: hands out one AppUpdateManager per application context; no Play
// Store is reached.
package com.google.android.play.core.appupdate;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class AppUpdateManagerFactory {

    private static final Map<Context, AppUpdateManager> MANAGERS = new WeakHashMap<>();

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        AppUpdateManager manager = MANAGERS.get(app);
        if (manager == null) {
            manager = new AppUpdateManager();
            MANAGERS.put(app, manager);
        }
        return manager;
    }
}
