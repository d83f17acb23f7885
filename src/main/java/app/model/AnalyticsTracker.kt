package app.model

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import i.d.a.e.f1
import org.json.JSONObject

class AnalyticsTracker(val mixpanel : f1)
                        : Tracker
{
    val firebaseAnalytics = Firebase.analytics

    fun trackScreen(screenName : String, activity: AppCompatActivity)
    {
        // The second tracker is called only when mixpanel.d() returns false, while Firebase always
        // receives the screen.
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
        val screenObject = JSONObject()
        if (!mixpanel.d())
        {
            // An empty JSONObject is sent because a screen view carries no properties.
            mixpanel.a(screenName, screenObject, false)
        }
    }

    fun trackEvent(event: String, parameters : List<KeyValue>)
    {
        val bundle = Bundle()
        // A repeated key keeps its last value in both the Bundle and the JSONObject.
        parameters.forEach {
            bundle.putString(it.key, it.value)
        }
        firebaseAnalytics.logEvent(event, bundle)

        val eventObject = JSONObject()
        parameters.forEach {
            eventObject.put(it.key, it.value)
        }
        if (!mixpanel.d())
        {
            mixpanel.a(event, eventObject, false)
        }
    }
}
