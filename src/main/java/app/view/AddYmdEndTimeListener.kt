package app.view

import android.util.Log
import datetime.picker.OnTimeSelectedListener
import com.brasanix.view.AddYMDActivity
import p.b.a.j_2

/**
 * Sends each picked end time to the activity's view model and logs it first.
 */
class AddYmdEndTimeListener(private val  activity : AddYMDActivity) : OnTimeSelectedListener
{
    // j_2 is passed to updateEndTime unchanged.
    override fun onTimeSelected(time: j_2)
    {
        Log.d(activity.classTag, "selected  end time is  : $time")
        activity.dateTimeViewModel.updateEndTime(time)
    }
}
