package app.model

import androidx.appcompat.app.AppCompatActivity

/**
 * A marker interface with no members, so callers must cast to a concrete tracker to record
 * anything.
 */
interface Tracker
{
}

/**
 * Calls made on a Tracker go through the AnalyticsTracker that the component provides, as the
 * screens that cast it do.
 */
fun Tracker.trackEvent(eventName: String, parameters: List<KeyValue>) =
    (this as AnalyticsTracker).trackEvent(eventName, parameters)

fun Tracker.trackScreen(screenName: String, activity: AppCompatActivity) =
    (this as AnalyticsTracker).trackScreen(screenName, activity)
