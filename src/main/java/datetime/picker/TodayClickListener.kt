/*
 * Backs the date dialog's cancel button: with todayEnabled it reports today's date to any listener
 * and dismisses, otherwise it only dismisses.
 */
package datetime.picker

import android.view.View
import org.threeten.bp.LocalDate

class TodayClickListener(
    val dialog: DatePickerDialogFragment
) : View.OnClickListener
{
    override fun onClick(v: View){
        if (dialog.todayEnabled) {
            dialog.listener
                ?.run {
                    onDateSelected(LocalDate.now())
                }

            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
