/*
 * Forwards every input of the screen to a DateIntervalViewModel and copies what it publishes back
 * into the views. Six text watchers feed the amounts and six toggles their signs. Two text views
 * open pickers whose results come back through AddYmdDateListener and AddYmdEndTimeListener, each
 * holding this activity. onCreate attaches all watchers, toggles and observers first and calls
 * observeInputs and calculate last, once every view they could update is wired.
 */
package com.brasanix.view

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.datediff.DateIntervalViewModel
import app.menu.ViewIds
import app.model.CalcType
import app.model.ScreenName
import app.model.trackEvent
import app.view.AddYmdDateListener
import app.view.AddYmdEndTimeListener
import app.view.BaseActivity
import com.brasanix.R
import com.brasanix.app.MyApplication
import datetime.picker.DatePickerDialogFragment
import datetime.picker.TimePickerDialogFragment
import unnamed.DateFieldObserver

/**
 * Adds or subtracts years, months, weeks, days, hours and minutes to a start date and time; each
 * amount has its own +/- control, and the result follows the typed values.
 */
class AddYMDActivity : BaseActivity() {

    val classTag: String = javaClass.simpleName

    /**
     * Lazy, so the provider lookup waits for first use in onCreate; the provider returns the same
     * view model across configuration changes.
     */
    val dateTimeViewModel: DateIntervalViewModel by lazy {
        ViewModelProvider(this).get(DateIntervalViewModel::class.java)
    }

    override fun getScreenName(): String {
        return ScreenName.ADD_DAYS.label
    }

    private fun showDatePicker() {
        val bundle = Bundle()
        // The picker opens on the date the view model currently shows, in its text form.
        bundle.putString("Date", dateTimeViewModel.formattedDate)
        bundle.putBoolean("enableToday", true)
        val dialog = DatePickerDialogFragment.newInstance(bundle)
        dialog.listener = AddYmdDateListener(this)
        dialog.show(supportFragmentManager, "")
    }

    private fun showTimePicker() {
        val bundle = Bundle()
        bundle.putString(TimePickerDialogFragment.KEY_DEFAULT_TIME, dateTimeViewModel.formattedTime)
        bundle.putBoolean(TimePickerDialogFragment.enableNowKey, true)
        val dialog = TimePickerDialogFragment.newInstance(bundle)
        dialog.listener = AddYmdEndTimeListener(this)
        dialog.show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_ymd)
        showToolbar()
        setToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        setActionBarTitle("Find Date & Time")

        val model = dateTimeViewModel
        findViewById<EditText>(ViewIds.yearEt).addTextChangedListener(model.createYearWatcher)
        findViewById<EditText>(ViewIds.monthEt).addTextChangedListener(model.createMonthWatcher)
        findViewById<EditText>(ViewIds.weekEt).addTextChangedListener(model.createWeekWatcher)
        // The day amount lives in secondEt; AddYmdTest types days there.
        findViewById<EditText>(ViewIds.secondEt).addTextChangedListener(model.createDayWatcher)
        findViewById<EditText>(ViewIds.hoursEt).addTextChangedListener(model.createHourWatcher)
        findViewById<EditText>(ViewIds.minuteEt).addTextChangedListener(model.createMinuteWatcher)

        // a checked control adds its amount, an unchecked one subtracts it
        findViewById<ToggleButton>(ViewIds.yearAction).setOnCheckedChangeListener { _, add -> model.setNegativeYears(add) }
        findViewById<ToggleButton>(ViewIds.monthAction).setOnCheckedChangeListener { _, add -> model.setNegativeMonths(add) }
        findViewById<ToggleButton>(ViewIds.weekAction).setOnCheckedChangeListener { _, add -> model.setNegativeWeeks(add) }
        findViewById<ToggleButton>(ViewIds.dayAction).setOnCheckedChangeListener { _, add -> model.setNegativeDays(add) }
        findViewById<ToggleButton>(ViewIds.hoursAction).setOnCheckedChangeListener { _, add -> model.setNegativeHours(add) }
        findViewById<ToggleButton>(ViewIds.minuteAction).setOnCheckedChangeListener { _, add -> model.setNegativeMinutes(add) }

        findViewById<TextView>(ViewIds.startDateTv).setOnClickListener { showDatePicker() }
        findViewById<TextView>(ViewIds.startTimeTv).setOnClickListener { showTimePicker() }

        // One result fills three views. startText is the start date, endText the start time, and
        // durationText the computed date-time, which AddYmdTest reads as a full date with a short
        // time.
        model.resultData.observe(this) {
            findViewById<TextView>(ViewIds.startDateTv).text = it.startText
            findViewById<TextView>(ViewIds.startTimeTv).text = it.endText
            findViewById<TextView>(ViewIds.resultTv).text = it.durationText
        }
        // Only year, month and day errors are observed, with indexes 0, 1 and 2. AddYmdTest shows
        // a year result of zero or less resetting the year field to 0.
        model.yearError.observe(this, DateFieldObserver<String>(0, this))
        model.monthError.observe(this, DateFieldObserver<String>(1, this))
        model.dayError.observe(this, DateFieldObserver<String>(2, this))
        // Each emitted calculation is logged; AddYmdTest finds keys such as Date_From, Days,
        // Hours, Minutes and Months in it.
        model.calculation.observe(this) {
            analytics.trackEvent(CalcType.YMD_VALUES.label, it)
        }
        model.observeInputs()
        model.calculate()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the tracker is set again after the screen returns; it is
        // skipped while the component is null.
        MyApplication.appComponent?.let {
            analytics = it.router.get()
        }
    }

    override fun getAdUnitId(): String {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
