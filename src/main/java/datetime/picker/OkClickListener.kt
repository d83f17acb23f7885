/*
 * Turns the dialog's stored year, zero-based month and day into a LocalDate, so month 0 becomes
 * January, reports it to any listener, then dismisses.
 */
package datetime.picker

import android.view.View
import org.threeten.bp.LocalDate

class OkClickListener(
    val dialog: DatePickerDialogFragment
) : View.OnClickListener
{
    override fun onClick(view: View){
        val selDate = LocalDate.of(
                dialog.year,
                dialog.month + 1,
                dialog.day
            )

        dialog.listener?.onDateSelected(selDate)
        dialog.dismiss()
    }
}
