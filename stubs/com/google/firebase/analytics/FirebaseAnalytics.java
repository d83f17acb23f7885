// Stand-in for Firebase Analytics: writes what it is given to android.util.Log (tag "FirebaseAnalytics");
// no Firebase server is reached.
package com.google.firebase.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    /** Logs "screen NAME" (plus the class override when one is given). */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.d(TAG, "screen " + screenName + (screenClassOverride != null ? " " + screenClassOverride : ""));
    }

    /** Logs "event NAME key=value ..." with the params' keys in sorted order. */
    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        // Any name is logged here; Firebase Analytics drops invalid event names.
        StringBuilder line = new StringBuilder("event ").append(name);
        if (params != null) {
            List<String> keys = new ArrayList<>(params.keySet());
            Collections.sort(keys);
            for (String key : keys) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.d(TAG, line.toString());
    }
}
