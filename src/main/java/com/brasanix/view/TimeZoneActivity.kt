/*
 * Converts a date and time from a source zone to a target zone, using the pickers this screen
 * opens and the result held by TimeZoneViewModel. Each picker is seeded from
 * viewModel.currentDateTime. Each picker callback writes a new time or zone back to the view model
 * and then calls viewModel.convert. The conversions LiveData, observed in onCreate, pushes every
 * result into six TextViews. onCreate ends with one conversion of the current date and time, so
 * the fields are filled as soon as the screen opens.
 */
package com.brasanix.view

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.menu.ViewIds
import app.datediff.TimeZoneViewModel
import app.model.ScreenName
import app.view.BaseActivity
import app.view.TimeZoneDateListener
import app.view.ViewModelFactory
import datetime.picker.DatePickerDialogFragment
import datetime.picker.OnTimeSelectedListener
import datetime.picker.TimePickerDialogFragment
import app.core.view.zone.TimeZoneHelper
import app.core.view.zone.TimeZoneInfo
import app.core.view.zone.TimeZoneListFragment
import app.core.view.zone.TimeZoneSelectListener
import com.brasanix.R
import com.brasanix.app.MyApplication
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class TimeZoneActivity : BaseActivity(), TimeZoneSelectListener {


    val tag: String = javaClass.simpleName
    /**
     * Resolved lazily on first access through ViewModelProvider scoped to this activity, so the
     * same instance survives configuration changes; every picker and the observer share it.
     */
    val viewModel: TimeZoneViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(TimeZoneViewModel::class.java)
    }

    override fun getScreenName(): String {
        return ScreenName.TIME_ZONE.label
    }

    companion object {
        /**
         * Static helper that takes the activity explicitly. It seeds the dialog with the current
         * date in LONG localized form under "Date" and turns on the "enableToday" option. The
         * chosen date is handled by TimeZoneDateListener, not by code in this class.
         */
        fun showDatePicker(activity: TimeZoneActivity) {
            val itemDate = activity.viewModel.currentDateTime
            val defaultDateString =
                itemDate.localDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
            val basin = Bundle()
            basin.putString("Date", defaultDateString)
            basin.putBoolean("enableToday", true)
            val datePickerDialogFragment = DatePickerDialogFragment.newInstance(basin)
            datePickerDialogFragment.listener = TimeZoneDateListener(activity)
            datePickerDialogFragment.show(
                activity.supportFragmentManager,
                ""
            )

        }
    }

    /**
     * Seeds the dialog with the current time in MEDIUM localized form and enables the picker's
     * "now" option. A selection keeps the view model's current date, replaces only the time and
     * reconverts, so both zones stay as they are.
     */
    fun showTimePicker() {
        val currentTime = viewModel.currentDateTime
        val bundle = Bundle()
        val text =
            currentTime.localTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))
        bundle.putString(TimePickerDialogFragment.KEY_DEFAULT_TIME, text)
        bundle.putBoolean(TimePickerDialogFragment.enableNowKey, true)
        val timeFragment = TimePickerDialogFragment.newInstance(bundle)
        timeFragment.listener = object : OnTimeSelectedListener {
            override fun onTimeSelected(time: LocalTime) {
                Log.d(tag, "selected time is  : $time")
                viewModel.convert(viewModel.currentDateTime.localDate, time)
            }
        }
        timeFragment.show(supportFragmentManager, "")
    }


    /**
     * Passes the current epoch millis and the default zone id to the zone list. Any
     * TimeZoneListFragment already registered under the empty tag is hidden first, then a new list
     * is shown under that same tag. The selected id becomes sourceZone, and the unchanged date and
     * time are reconverted. ZoneId.of throws if the list ever supplies an id it cannot parse.
     */
    fun showFromZonePicker() {
        val bundle = Bundle()
        bundle.putLong("bundle_event_start_time", System.currentTimeMillis())
        bundle.putString("bundle_event_time_zone", TimeZoneHelper.getDefaultZoneId(this, null))
        var timeZoneListFragment =
            supportFragmentManager.findFragmentByTag("") as? TimeZoneListFragment
        timeZoneListFragment?.hide(clickFree = false, applyTabletHack = false)
        timeZoneListFragment = TimeZoneListFragment()
        timeZoneListFragment.arguments = bundle
        timeZoneListFragment.listener = object : TimeZoneSelectListener {
            override fun onTimeZoneSelected(tzi: TimeZoneInfo) {
                viewModel.sourceZone = ZoneId.of(tzi.mTzId)
                val currentDateTime = viewModel.currentDateTime
                viewModel.convert(currentDateTime.localDate, currentDateTime.localTime)

            }
        }
        timeZoneListFragment.show(supportFragmentManager, "")
    }

    /**
     * Same flow as showFromZonePicker, except the selected id becomes targetZone.
     */
    fun showToZonePicker() {
        val bundle = Bundle()
        bundle.putLong("bundle_event_start_time", System.currentTimeMillis())
        bundle.putString("bundle_event_time_zone", TimeZoneHelper.getDefaultZoneId(this, null))
        var timeZoneListFragment =
            supportFragmentManager.findFragmentByTag("") as? TimeZoneListFragment
        timeZoneListFragment?.hide(clickFree = false, applyTabletHack = false)
        timeZoneListFragment = TimeZoneListFragment()
        timeZoneListFragment.arguments = bundle
        timeZoneListFragment.listener = object : TimeZoneSelectListener {
            override fun onTimeZoneSelected(tzi: TimeZoneInfo) {
                viewModel.targetZone = ZoneId.of(tzi.mTzId)
                val currentDateTime = viewModel.currentDateTime
                viewModel.convert(currentDateTime.localDate, currentDateTime.localTime)

            }
        }
        timeZoneListFragment.show(supportFragmentManager, "")
    }

    /**
     * Activity-level callback that only logs the display name, or "NILL" when tzi is null. Both
     * zone pickers install their own anonymous listeners, so their selections never reach this
     * method.
     */
    override fun onTimeZoneSelected(tzi: TimeZoneInfo?) {
        val displayName = tzi?.displayName ?: "NILL"
        Log.d("TimeZoneActivity.class", "Display Name: $displayName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_zone)

        showToolbar()
        val primaryColor = ContextCompat.getColor(this, R.color.colorPrimary)
        setToolBarColor(primaryColor)
        setActionBarTitle("Convert Time Zone")

        Log.d("TimeZoneActivity.class", ZoneId.systemDefault().toString())

        // The today label and dateTv both open the same date picker.
        findViewById<TextView>(ViewIds.todayTv).setOnClickListener { showDatePicker(this) }
        findViewById<CardView>(ViewIds.fromTimeCard).setOnClickListener { showFromZonePicker() }
        findViewById<CardView>(ViewIds.toTimeCard).setOnClickListener { showToZonePicker() }
        // Runs on each new conversion result. Each field is written to the view shown here by
        // name, for example endText goes into dateTv and startText into timeTv.
        viewModel.conversions.observe(this) {
            Log.d(tag, "model changed")
            findViewById<TextView>(ViewIds.dateTv).text = it.endText
            findViewById<TextView>(ViewIds.timeTv).text = it.startText
            findViewById<TextView>(ViewIds.zoneDateTv).text = it.durationText
            findViewById<TextView>(ViewIds.zoneTimeTv).text = it.dateText
            findViewById<TextView>(ViewIds.fromTime).text = it.sourceZoneId
            findViewById<TextView>(ViewIds.toTime).text = it.targetZoneId
        }

        findViewById<TextView>(ViewIds.dateTv).setOnClickListener { showDatePicker(this) }
        findViewById<TextView>(ViewIds.timeTv).setOnClickListener { showTimePicker() }
        // Initial conversion with the view model's current values, so the observer has a result to
        // display before the user picks anything.
        val currentDateTime = viewModel.currentDateTime
        viewModel.convert(currentDateTime.localDate, currentDateTime.localTime)
    }

    override fun onStart() {
        super.onStart()
        // Take the router from the app component, if it is ready
        val appComponent = MyApplication.appComponent
        if (appComponent != null) {
            analytics = appComponent.router.get()
        }
    }


    override fun getAdUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000000"
    }
}
