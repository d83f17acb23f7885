package app.core.view.zone

import android.content.Context
import java.util.TimeZone

object TimeZoneHelper {
    /**
     * The device's zone id; the callback is not needed, as the id is read at once.
     */
    fun getDefaultZoneId(context: Context, callback: Runnable?): String {
        // The callback is never run, so a caller must not wait for it to be called.
        return TimeZone.getDefault().id
    }
}
