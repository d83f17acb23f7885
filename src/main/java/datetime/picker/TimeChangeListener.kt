/*
 * Copies each hour and minute the user sets into the dialog's selectedTime, taking seconds and
 * milliseconds from mMinDate, so the result keeps the default time's sub-minute part.
 */
package datetime.picker

import android.widget.TimePicker
import java.util.Calendar

class TimeChangeListener(
    val dialog: TimePickerDialogFragment
) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        dialog.apply {
            selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
            selectedTime.set(Calendar.MINUTE, minute)
            selectedTime.set(Calendar.SECOND, mMinDate.get(Calendar.SECOND))
            selectedTime.set(Calendar.MILLISECOND, mMinDate.get(Calendar.MILLISECOND))
        }
    }
}
