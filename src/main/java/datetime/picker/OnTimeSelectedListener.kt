/*
 * Single-method callback for a chosen LocalTime, held by TimePickerDialogFragment.
 */
package datetime.picker

import org.threeten.bp.LocalTime

fun interface OnTimeSelectedListener {
    fun onTimeSelected(d: LocalTime)
}
