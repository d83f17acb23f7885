/*
 * Sends screen views and named events to both Firebase Analytics and Mixpanel. Firebase always
 * receives the call, while Mixpanel is skipped whenever the user has opted out of Mixpanel
 * tracking.
 */
package app.model

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class AnalyticsTracker(val mixpanel : MixpanelAPI)
                        : Tracker
{
    val firebaseAnalytics = Firebase.analytics

    fun trackScreen(screenName : String, activity: AppCompatActivity)
    {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
        // Mixpanel gets the screen name as the event name, with an empty property object.
        val screenObject = JSONObject()
        if (!mixpanel.hasOptedOutTracking())
        {
            mixpanel.track(screenName, screenObject)
        }
    }

    fun trackEvent(eventName: String, parameters : List<KeyValue>)
    {
        val bundle = Bundle()
        // Duplicate keys keep the last value in both the Bundle and the JSON object: [(a,1),(a,2)]
        // sends a=2.
        parameters.forEach {
            bundle.putString(it.key, it.value)
        }
        firebaseAnalytics.logEvent(eventName, bundle)

        val eventObject = JSONObject()
        parameters.forEach {
            eventObject.put(it.key, it.value)
        }
        if (!mixpanel.hasOptedOutTracking())
        {
            mixpanel.track(eventName, eventObject)
        }
    }
}
