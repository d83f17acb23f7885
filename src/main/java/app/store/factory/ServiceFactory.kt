/*
 * Builds services on request: the default zone id, a Mixpanel instance, a Tracker that wraps such
 * an instance, and an AppDatabase for a given zone. Nothing is stored between calls.
 */
package app.store.factory

import android.content.Context
import app.model.AnalyticsTracker
import app.model.Tracker
import app.core.view.data.AppDatabase
import app.core.view.zone.TimeZoneHelper
import com.mixpanel.android.mpmetrics.MixpanelAPI

class ServiceFactory {
    fun getTimeZone(context: Context): String {
        return TimeZoneHelper.getDefaultZoneId(context, null)
    }

    fun createMixpanelApi(context: Context): MixpanelAPI {
        return MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", false, null)
    }

    fun createAnalyticsTracker(mixpanelAPI: MixpanelAPI): Tracker {
        return AnalyticsTracker(mixpanelAPI)
    }

    fun createZoneTimestamp(context: Context, zone: String): AppDatabase {
        // The timestamp is read at call time, so each call passes a new value.
        return AppDatabase(context, zone, System.currentTimeMillis())
    }
}
