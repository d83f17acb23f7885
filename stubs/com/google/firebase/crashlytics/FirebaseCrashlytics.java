// Stand-in for Firebase Crashlytics: writes recorded exceptions to android.util.Log (tag "FirebaseCrashlytics");
// no Firebase server is reached.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "exception " + throwable, throwable);
    }
}
