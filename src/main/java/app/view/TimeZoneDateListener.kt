/*
 * Logs a date picked on the time zone screen and converts again with that date while keeping the
 * time of day from the view model's currentDateTime, so only the date changes.
 */
package app.view

import android.util.Log
import datetime.picker.OnDateSelectedListener
import com.brasanix.view.TimeZoneActivity
import org.threeten.bp.LocalDate

class TimeZoneDateListener(private val activity: TimeZoneActivity) : OnDateSelectedListener
{
    override fun onDateSelected(localDate: LocalDate)
    {
        Log.d(activity.tag, "selected date is  : $localDate")
        val viewModel = activity.viewModel
        viewModel.convert(localDate, viewModel.currentDateTime.localTime)
    }
}
