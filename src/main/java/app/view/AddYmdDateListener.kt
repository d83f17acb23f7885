/*
 * Logs each date picked in AddYMDActivity under the activity's classTag and hands it to the
 * activity's view model through setFromDate.
 */
package app.view

import android.util.Log
import datetime.picker.OnDateSelectedListener
import com.brasanix.view.AddYMDActivity
import org.threeten.bp.LocalDate

class AddYmdDateListener(private val  activity : AddYMDActivity) : OnDateSelectedListener
{
    // The LocalDate is passed to updateDate unchanged.
    override fun onDateSelected(localDate: LocalDate)
    {
        Log.d(activity.classTag, "selected date is  : $localDate")
        activity.dateTimeViewModel.setFromDate(localDate)
    }
}
