/*
 * Logs each time picked in AddYMDActivity under the activity's classTag and hands it, unchanged,
 * to the activity's view model through setFromTime.
 */
package app.view

import android.util.Log
import datetime.picker.OnTimeSelectedListener
import com.brasanix.view.AddYMDActivity
import org.threeten.bp.LocalTime

class AddYmdEndTimeListener(private val  activity : AddYMDActivity) : OnTimeSelectedListener
{
    // The LocalTime is passed to updateEndTime unchanged.
    override fun onTimeSelected(time: LocalTime)
    {
        Log.d(activity.classTag, "selected  end time is  : $time")
        activity.dateTimeViewModel.setFromTime(time)
    }
}
