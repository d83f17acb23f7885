/*
 * Copies each date the user picks into the dialog's year, month and day, where OkClickListener
 * reads them; month stays zero-based.
 */
package datetime.picker

import android.widget.DatePicker

class DatePickerChangeListener(
    val dialog: DatePickerDialogFragment
) : DatePicker.OnDateChangedListener
{
    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int){
        dialog.apply {
            this.year = year
            month = monthOfYear
            day = dayOfMonth
        }
    }
}
