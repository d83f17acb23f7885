/*
 * Computes and shows the interval between a start date and an end date, each chosen from its own
 * card. Each card opens a date picker on the view model's current value for that end, with the
 * "enableToday" flag set. When a date is chosen, the callback reads the other end from the view
 * model and logs both dates as localized LONG text. It then passes the new date to the view model.
 * The view model publishes a TimeState through intervalData, and renderState writes it into the
 * views. onCreate shows today on both date labels before initRange, and onStart sets the analytics
 * tracker that both callbacks cast and use.
 */
package com.brasanix.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.menu.ViewIds
import app.datediff.IntervalViewModel
import app.datediff.endDate
import app.datediff.startDate
import app.model.AnalyticsTracker
import app.model.CalcType
import app.model.KeyValue
import app.model.ScreenName
import app.time.model.TimeState
import app.view.BaseActivity
import datetime.picker.DatePickerDialogFragment
import datetime.picker.OnDateSelectedListener
import com.brasanix.R
import com.brasanix.app.MyApplication
import com.google.android.material.card.MaterialCardView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class DateDifferenceActivity : BaseActivity(), View.OnClickListener {

    override fun getScreenName(): String {
        return ScreenName.DATE_INTERVAL.label
    }

    /**
     * Assigned in onCreate and used by both picker callbacks and onClick.
     */
    lateinit var dateIntervalViewModel: IntervalViewModel

    /**
     * Picks the start or end flow by the clicked view's id. A null view matches neither branch.
     */
    override fun onClick(viewId: View?) {
        when {
            viewId?.id == R.id.fromTimeCard -> {
                // The picker opens on the formatted start date, and "enableToday" goes along as a
                // boolean flag.
                val text = dateIntervalViewModel.formatStartDate()
                val bundle = Bundle()
                bundle.putBoolean("enableToday", true)
                bundle.putString(
                    "Date",
                    text
                )
                val picker: DatePickerDialogFragment =
                    DatePickerDialogFragment.newInstance(bundle)
                picker.listener = object : OnDateSelectedListener {
                    override fun onDateSelected(date: LocalDate) {
                        // Reads the current end before updating, so the event pairs the newly
                        // chosen start with the end the view model still holds.
                        val endDate = dateIntervalViewModel.endDate
                        (analytics as AnalyticsTracker).trackEvent(
                            eventName = CalcType.DATE_ONLY_VALUES.label,
                            listOf(
                                KeyValue(
                                    "Date_From",
                                    date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                                ),
                                KeyValue(
                                    "Date_To",
                                    endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                                )
                            )
                        )
                        // Called after tracking. The recalculated interval reaches the screen only
                        // through the intervalData observer.
                        dateIntervalViewModel.updateStartDate(date)
                    }
                }
                picker.show(supportFragmentManager, "")
            }
            // Mirrors the start branch, with the roles of the two dates swapped.
            viewId?.id == R.id.toTimeCard -> {
                val text = dateIntervalViewModel.formatEndDate()
                val bundle = Bundle()
                bundle.putBoolean("enableToday", true)
                bundle.putString(
                    "Date", text
                )
                val picker: DatePickerDialogFragment =
                    DatePickerDialogFragment.newInstance(bundle)
                picker.listener = object : OnDateSelectedListener {
                    override fun onDateSelected(date: LocalDate) {
                        // Reads the held start, so the event pairs it with the newly chosen end.
                        val startDate = dateIntervalViewModel.startDate
                        (analytics as AnalyticsTracker).trackEvent(
                            eventName = CalcType.DATE_ONLY_VALUES.label,
                            listOf(
                                KeyValue(
                                    "Date_From",
                                    startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                                ),
                                KeyValue(
                                    "Date_To",
                                    date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                                )
                            )
                        )
                        // Only the end changes here. The start stays as the view model has it.
                        dateIntervalViewModel.updateEndDate(date)
                    }
                }
                picker.show(supportFragmentManager, "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_interval)
        showToolbar()
        setToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        setActionBarTitle("Date Interval")
        dateIntervalViewModel = ViewModelProvider(this).get(IntervalViewModel::class.java)
        dateIntervalViewModel.intervalData.observe(this, Observer<TimeState>
        {
            renderState(it)
        })
        // Both cards share this activity as their click listener, and onClick tells them apart by
        // id.
        findViewById<MaterialCardView>(ViewIds.fromTimeCard).setOnClickListener(this)
        findViewById<MaterialCardView>(ViewIds.toTimeCard).setOnClickListener(this)
        // Both labels show today first. renderState replaces them only when a state carries a
        // dateRange.
        findViewById<TextView>(ViewIds.fromTime).text = LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        findViewById<TextView>(ViewIds.toTime).text = LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        // Runs last, once the observer and click listeners are in place.
        dateIntervalViewModel.initRange()

    }

    /**
     * The tracker is fetched on every start. The casts in the callbacks use whatever value
     * analytics holds when a date is picked.
     */
    override fun onStart() {
        super.onStart()
        MyApplication.Companion.buildComponent()?.let {
            analytics = it.router.get()
        }
    }

    override fun getAdUnitId(): String {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }


    /**
     * When dateRange is null, the two date labels keep their earlier text, while the value fields
     * below are always overwritten.
     */
    private fun renderState(timeState: TimeState) {
        if (timeState.dateRange != null) {
            findViewById<TextView>(ViewIds.fromTime).text =
                timeState.dateRange!!.start.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
            findViewById<TextView>(ViewIds.toTime).text =
                timeState.dateRange!!.end.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        }
        // Each TimeState string is written as given. The pairing of view id to value is fixed only
        // here, so a layout change must keep it in step.
        findViewById<TextView>(ViewIds.todayTv).text = timeState.yearValue
        findViewById<TextView>(ViewIds.nowTv).text = timeState.monthValue
        findViewById<TextView>(ViewIds.tvWeeks).text = timeState.dayValue
        findViewById<TextView>(ViewIds.tvSeconds2).text = timeState.weekValue
        findViewById<TextView>(ViewIds.tvSeconds3).text = timeState.hourValue
        findViewById<TextView>(ViewIds.tvMinutes).text = timeState.minuteValue
        findViewById<TextView>(ViewIds.weekdaysTv).text = timeState.durationText
        // Debug output: a separator line, then each value in the same order it was written to the
        // views, all under one tag.
        Log.d("DateIntervalActivity", "------------------")
        Log.d("DateIntervalActivity", "from ${timeState.yearValue}")
        Log.d("DateIntervalActivity", "from ${timeState.monthValue}")
        Log.d("DateIntervalActivity", "from ${timeState.dayValue}")
        Log.d("DateIntervalActivity", "from ${timeState.weekValue}")
        Log.d("DateIntervalActivity", "from ${timeState.hourValue}")
        Log.d("DateIntervalActivity", "from ${timeState.minuteValue}")
    }

}
