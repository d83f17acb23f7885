/*
 * Shows a bottom-sheet time picker whose starting hour and minute come from a default time in its
 * arguments, parsed in the localized medium time format, or midnight when that is absent. Changes
 * on the picker flow through TimeChangeListener into selectedTime, with seconds and milliseconds
 * taken from mMinDate. Both buttons are wired to this fragment, and the enableNow flag relabels
 * the cancel button as Now.
 */
package datetime.picker

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TimePicker
import app.menu.ViewIds
import com.brasanix.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.sql.Time
import java.util.Calendar
import unnamed.MultiActionClickListener

class TimePickerDialogFragment : BottomSheetDialogFragment() {

    companion object TimePickerFactory {
        /**
         * KEY_DEFAULT_TIME names the starting-time text; enableNowKey matches the enableNow key
         * read in onViewCreated.
         */
        val KEY_DEFAULT_TIME = "default_time"
        val enableNowKey = "enableNow"

        fun newInstance(args: Bundle): TimePickerDialogFragment {
            val tp = TimePickerDialogFragment()
            tp.arguments = args
            return tp
        }
    }

    @JvmField
    var listener: OnTimeSelectedListener? = null
    /**
     * Starts as the current moment when the fragment is built; TimeChangeListener overwrites its
     * hour, minute, second and millisecond on each picker change.
     */
    @JvmField
    val selectedTime: Calendar = Calendar.getInstance()
    @JvmField
    var nowEnabled = false
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMinDate: Calendar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super
            .onCreateDialog(savedInstanceState)
            .apply {
                (this as BottomSheetDialog)
                    .setOnShowListener {
                    }
            }
    }

    /**
     * setStyle has to run before the dialog is created in onCreateDialog, which is why it sits in
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // normal style with the CoffeeDialog theme
        setStyle(STYLE_NORMAL, R.style.CoffeeDialog)
    }

    override fun onCreateView(l: LayoutInflater, vg: ViewGroup?, savedInstanceState: Bundle?): View? {
        return l.inflate(R.layout.time_picker, vg, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        val ca = Calendar.getInstance()

        nowEnabled = arguments?.getBoolean("enableNow", false)
            ?: false

        requireView()
            .findViewById<Button>(ViewIds.id_datetime_cancel)
            .text = if (nowEnabled) "Now" else "Cancel"

        // Both buttons get a MultiActionClickListener bound to this fragment; only the first
        // argument, 1 or 2, differs.
        requireView()
            .findViewById<Button>(ViewIds.id_datetime_cancel)
            .setOnClickListener(
            MultiActionClickListener(
                1,
                this
            )
        )

        requireView()
            .findViewById<Button>(ViewIds.id_datetime_ok)
            .setOnClickListener(
            MultiActionClickListener(
                2,
                this
            )
        )

        val timeListener = TimeChangeListener(this)
        requireView()
            .findViewById<TimePicker>(ViewIds.timePicker)
            .setOnTimeChangedListener(timeListener)

        val minD = arguments?.getString(KEY_DEFAULT_TIME).orEmpty()

        // An empty default gives 00:00:00; any other text must match the localized medium time
        // format or parse throws.
        val tm = if (minD.isEmpty()) LocalTime.of(0, 0, 0)
            else LocalTime.parse(
                minD,
                DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))

        // java.sql.Time builds that clock time on the epoch day in the default time zone, so
        // reading HOUR_OF_DAY and MINUTE back gives tm's values, e.g. 09:30:15 gives 9 and 30.
        val minTime = Time(tm.hour, tm.minute, tm.second)
        // mMinDate is assigned before the picker's hour and minute are set, so any change callback
        // from this point on finds it initialized.
        mMinDate = Calendar.getInstance()
        mMinDate.timeInMillis = minTime.time
        val selTime = Calendar.getInstance()

        selTime.timeInMillis = minTime.time

        // Below API 23 only the deprecated currentHour and currentMinute exist; hour and minute
        // replace them from M on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            requireView()
                .findViewById<TimePicker>(ViewIds.timePicker)
                .apply {
                    @Suppress("DEPRECATION")
                    currentHour = selTime.get(Calendar.HOUR_OF_DAY)
                }

            requireView()
                .findViewById<TimePicker>(ViewIds.timePicker)
                .apply {
                    @Suppress("DEPRECATION")
                    currentMinute = selTime.get(Calendar.MINUTE)
                }
        } else {
            requireView()
                .findViewById<TimePicker>(ViewIds.timePicker)
                .apply {
                    hour = selTime.get(Calendar.HOUR_OF_DAY)
                }

            requireView()
                .findViewById<TimePicker>(ViewIds.timePicker)
                .apply {
                    minute = selTime.get(Calendar.MINUTE)
                }
        }
    }
}
