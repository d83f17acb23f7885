/*
 * Callback that receives the date confirmed in DatePickerDialogFragment.
 */
package datetime.picker

import org.threeten.bp.LocalDate

fun interface OnDateSelectedListener
{
    fun onDateSelected(d: LocalDate)
}
