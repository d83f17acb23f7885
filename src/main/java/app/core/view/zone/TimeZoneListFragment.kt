/*
 * Builds a single-choice list from every zone id the threeten rules report, sorted alphabetically.
 * onViewCreated reads both arguments, turns each id into a TimeZoneInfo, binds the labels to the
 * ListView and checks the preset zone. A tap sends the tapped entry to listener, then hide
 * dismisses the dialog.
 */
package app.core.view.zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import app.menu.ViewIds
import com.brasanix.R
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * Lists the time zones with their offset at the instant in "bundle_event_start_time", marks the
 * zone in "bundle_event_time_zone", and hands the tapped one to the listener.
 */
class TimeZoneListFragment : DialogFragment() {

    /**
     * Left null, a tap only closes the dialog.
     */
    var listener: TimeZoneSelectListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_time_zone_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no start time argument, offsets are taken at the current moment.
        val instant = Instant.ofEpochMilli(requireArguments().getLong("bundle_event_start_time", System.currentTimeMillis()))
        val zones = ZoneId.getAvailableZoneIds().sorted().map {
            val zone = ZoneId.of(it)
            // UTC's offset id is "Z", so it is rewritten to keep every label in GMT±hh:mm form;
            // Europe/Paris in January gives "(GMT+01:00)".
            val offset = zone.rules.getOffset(instant).id.replace("Z", "+00:00")
            TimeZoneInfo(it, "$it (GMT$offset) ${zone.getDisplayName(TextStyle.FULL, Locale.getDefault())}")
        }
        val list = view.findViewById<ListView>(ViewIds.timezonelist)
        list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_single_choice, zones.map { it.displayName })
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        // A missing or unknown zone argument gives -1, so nothing is checked.
        val marked = zones.indexOfFirst { it.mTzId == requireArguments().getString("bundle_event_time_zone") }
        if (marked >= 0) {
            list.setItemChecked(marked, true)
            list.setSelection(marked)
        }
        // Adapter rows and zones come from the same ordered list, so position indexes zones
        // directly.
        list.setOnItemClickListener { _, _, position, _ ->
            listener?.onTimeZoneSelected(zones[position])
            hide(clickFree = true, applyTabletHack = false)
        }
    }

    /**
     * Closes the list; the flags are kept for the callers, a phone-sized dialog needs neither.
     */
    fun hide(clickFree: Boolean, applyTabletHack: Boolean) {
        dismiss()
    }
}
