/*
 * Shows a bottom-sheet date picker set up from its argument Bundle: optional minimum, initial and
 * maximum dates written in the localized long date format, and a flag that turns the cancel button
 * into a Today button. onViewCreated reads these, fills year, month and day, and wires three
 * listener objects that share state through the fragment's public fields. DatePickerChangeListener
 * writes those fields as the picker moves, OkClickListener builds the chosen LocalDate from them,
 * and TodayClickListener reports today's date. The host activity gets a result only when it
 * implements OnDateSelectedListener.
 */
package datetime.picker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import app.menu.ViewIds
import com.brasanix.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.Calendar

class DatePickerDialogFragment : BottomSheetDialogFragment()
{
    companion object DatePickerFactory {
        /**
         * The Bundle keys read later are minDate, Date, maxDate and enableToday.
         */
        fun newInstance(args: Bundle): DatePickerDialogFragment {
            val datePicker = DatePickerDialogFragment()
            datePicker.arguments = args
            return datePicker
        }
    }

    var listener: OnDateSelectedListener? = null
    var year: Int = 0
    var month: Int = 0
    /**
     * Zero-based like Calendar.MONTH, so 0 means January; OkClickListener adds one.
     */
    var day: Int = 0
    var minute: Int = 0
    var calendar: Calendar = Calendar.getInstance()
    var todayEnabled: Boolean = false

    /**
     * BottomSheetDialogFragment creates a BottomSheetDialog, which the cast relies on.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super
            .onCreateDialog(savedInstanceState)
            .apply {
                (this as BottomSheetDialog)
                    .setOnShowListener {
                    }
            }
    }

    override fun onAttach(context: Context){
        super.onAttach(context)

        // Only a host implementing OnDateSelectedListener is stored; otherwise listener stays null
        // and the OK and Today buttons only dismiss.
        if (context is OnDateSelectedListener)
            listener = context
    }

    override fun onCreateView(l: LayoutInflater, vg: ViewGroup?, savedInstanceState: Bundle?): View?{
        return l.inflate(
                R.layout.fragment_bs_pick_date,
                vg,
                false
            )
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        // A missing Bundle and a missing key both give false, so the button reads Cancel by
        // default.
        todayEnabled = arguments?.getBoolean("enableToday", false)
            ?: false

        val ca = Calendar.getInstance()
        val minDateStr = arguments?.getString("minDate").orEmpty()

        // An empty minDate falls back to 1 January 1000; any other text must match the localized
        // long date format or LocalDate.parse throws, and nothing here catches it.
        val minD = if (minDateStr.isEmpty()) LocalDate.of(1000, 1, 1)
            else LocalDate.parse(
                minDateStr,
                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))

        // toSqlDate gives the start of that day in the default time zone; its millis become the
        // picker's lower bound.
        val minDateSql = DateTimeUtils.toSqlDate(minD)
        calendar.time = minDateSql

        val datePicker = requireView()
            .findViewById<DatePicker>(ViewIds.datePicker1)

        datePicker.minDate = minDateSql.time

        val dateStr = arguments?.getString("Date").orEmpty()

        val d2 =
            if (dateStr.isEmpty())
                // An empty Date opens on today, still subject to the minimum check below.
                LocalDate.now()
            else LocalDate.parse(
                dateStr,
                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            )

        // The initial date is used only when it is strictly after the minimum; otherwise the
        // picker opens on the minimum.
        if (d2.isAfter(minD)){
            ca.time = DateTimeUtils.toSqlDate(d2)
        }
        else ca.time = minDateSql

        val maxDateStr = arguments?.getString("maxDate").orEmpty()
        val trimDate = maxDateStr.trim()

        // A blank maxDate leaves the picker's upper bound unset.
        if (!trimDate
                .contentEquals("")) {
            val d3 = LocalDate.parse(
                maxDateStr,
                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))

            requireView()
                .findViewById<DatePicker>(ViewIds.datePicker1)
                .maxDate = DateTimeUtils.toSqlDate(d3).time
        }

        // These come from ca, which holds either the initial date or the minimum, and they also
        // seed the picker below.
        year = ca[Calendar.YEAR]
        month = ca[Calendar.MONTH]
        day = ca[Calendar.DAY_OF_MONTH]
        val h = ca[Calendar.HOUR_OF_DAY]
        minute = ca[Calendar.MINUTE]
        // odd minutes are rounded up to the next even one
        minute += minute % 2

        // init both shows the date and registers DatePickerChangeListener, which keeps year, month
        // and day in step with later changes.
        requireView()
            .findViewById<DatePicker>(ViewIds.datePicker1)
            .init(
                year,
                month,
                day,
                DatePickerChangeListener(this)
            )

        requireView()
            .findViewById<Button>(ViewIds.id_datetime_cancel)
            .text =
            if (todayEnabled) "Today"
                else "Cancel"

        // One listener serves both labels: with todayEnabled it reports today before dismissing,
        // without it it only dismisses.
        requireView()
            .findViewById<Button>(ViewIds.id_datetime_cancel)
            .setOnClickListener(
                TodayClickListener(this)
            )

        requireView()
            .findViewById<Button>(ViewIds.id_datetime_ok)
            .setOnClickListener(
                OkClickListener(this)
            )
    }
}
