/*
 * Lets the user pick a start and end date and time, then shows the interval between them as
 * several unit values and a duration text. Each of the four cards opens a date or time picker. The
 * picker's result is logged, sent as one analytics event with all four current values, and then
 * passed to the view model. The view model owns the range, while the activity observes
 * intervalData and redraws its labels in renderState whenever a new TimeState arrives. onCreate
 * obtains the view model and registers the observer before calling initRange, and onStart assigns
 * analytics from the app component.
 */
package com.brasanix.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.brasanix.R
import com.brasanix.app.MyApplication
import app.menu.ViewIds
import app.datediff.DateTimeIntervalViewModel as DateTimeDifferenceViewModel
import app.datediff.endDateTime
import app.datediff.startDateTime
import app.model.CalcType
import app.model.KeyValue
import app.model.ScreenName
import app.model.trackEvent
import app.time.model.TimeState
import app.view.BaseActivity
import datetime.picker.DatePickerDialogFragment
import datetime.picker.OnDateSelectedListener
import datetime.picker.OnTimeSelectedListener
import datetime.picker.TimePickerDialogFragment
import com.google.android.material.card.MaterialCardView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Acts as its own click listener for the four picker cards, and overrides the base class hooks for
 * the ad unit and the screen name.
 */
class DateTimeDifferenceActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any card gets its click listener, so onClick and the picker
     * callbacks can read it. ViewModelProvider returns the same instance for this activity across
     * configuration changes.
     */
    lateinit var mViewModel: DateTimeDifferenceViewModel
    /**
     * Dispatches on the clicked view's id; a null view or any other id falls through the when and
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fromDateCard -> {
                // The current start date, as text, seeds the picker so it opens on the value
                // already chosen.
                val defaultDate = mViewModel.formatStartDate()
                val bundle = Bundle()
                // The picker reads these two keys, "enableToday" and "Date", and the end date card
                // passes the same keys.
                bundle.putBoolean("enableToday", true)
                bundle.putString("Date", defaultDate)
                val dialog = DatePickerDialogFragment.newInstance(bundle)
                // Runs only after the user confirms a date. The lambda reads mViewModel at that
                // moment, so the other fields reflect the range at confirmation, not at the time
                // of the tap.
                dialog.listener = OnDateSelectedListener { date ->
                    Log.d(
                        "DateIntervalActivity",
                        "Date_From  : ${date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))}"
                    )
                    // Logs the end date still held by the view model, since only the start date is
                    // being changed in this branch.
                    Log.d(
                        "DateIntervalActivity",
                        "Date_To  : ${
                            mViewModel.endDateTime.toLocalDate().format(
                                DateTimeFormatter.ofLocalizedDate(
                                    FormatStyle.LONG
                                )
                            )
                        }"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Time_From  : ${mViewModel.formatStartTime()}"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Time_To  : ${mViewModel.formatEndTime()}"
                    )

                    // Sends one DATE_ONLY_VALUES event with four KeyValue pairs. These are the
                    // picked date plus the other three fields read from the view model before it
                    // is updated, so the event describes the range the user is about to set.
                    analytics.trackEvent(
                        CalcType.DATE_ONLY_VALUES.label,
                        listOf(
                            KeyValue(
                                "Date_From",
                                date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                            ),
                            KeyValue(
                                "Date_To",
                                mViewModel.endDateTime.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                            ),
                            KeyValue(
                                "Time_From",
                                mViewModel.formatStartTime()
                            ),
                            KeyValue(
                                "Time_To",
                                mViewModel.formatEndTime()
                            )
                        )
                    )
                    // Runs after logging and tracking; the intervalData emission that follows is
                    // what redraws the screen through renderState.
                    mViewModel.updateStartDate(date)
                }
                // Shown with an empty tag, and nothing here looks the dialog up by tag afterwards.
                dialog.show(supportFragmentManager, "")
            }
            // Mirrors the start date branch: it seeds the picker with the end date, records the
            // picked value as Date_To and then updates the end date.
            R.id.toDateCard -> {
                val defaultDate = mViewModel.formatEndDate()
                val bundle = Bundle()
                bundle.putBoolean("enableToday", true)
                bundle.putString("Date", defaultDate)
                val dialog = DatePickerDialogFragment.newInstance(bundle)
                dialog.listener = OnDateSelectedListener { date ->
                    Log.d(
                        "DateIntervalActivity",
                        "Date_From  : ${mViewModel.startDateTime.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))}"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Date_To  : ${date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))}"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Time_From  : ${mViewModel.formatStartTime()}"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Time_To  : ${mViewModel.formatEndTime()}"
                    )

                    // Same event shape as the start date branch, with the picked date in the
                    // Date_To slot and the start date taken from the view model.
                    analytics.trackEvent(
                        CalcType.DATE_ONLY_VALUES.label,
                        listOf(
                            KeyValue(
                                "Date_From",
                                mViewModel.startDateTime.toLocalDate().format(
                                    DateTimeFormatter.ofLocalizedDate(
                                        FormatStyle.LONG
                                    )
                                )
                            ),
                            KeyValue(
                                "Date_To",
                                date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                            ),
                            KeyValue(
                                "Time_From",
                                mViewModel.formatStartTime()
                            ),
                            KeyValue(
                                "Time_To",
                                mViewModel.formatEndTime()
                            )
                        )
                    )
                    mViewModel.updateEndDate(date)
                }
                dialog.show(supportFragmentManager, "")
            }
            // The time branches seed the picker with formatted time text and report
            // TIME_ONLY_VALUES instead of the date event.
            R.id.fromTimeCard -> {
                val defaultTime = mViewModel.formatStartTime()
                val bundle = Bundle()
                // The same default time string goes into the bundle under both "startDate" and
                // "default_time".
                bundle.putString("startDate", defaultTime)
                bundle.putString("default_time", defaultTime)
                val dialog = TimePickerDialogFragment.newInstance(bundle)
                dialog.listener = OnTimeSelectedListener { time ->
                    Log.d(
                        "DateIntervalActivity",
                        "Date_From  : ${
                            mViewModel.startDateTime.toLocalDate().format(
                                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                            )
                        }"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Date_To  : ${
                            mViewModel.endDateTime.toLocalDate().format(
                                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                            )
                        }"
                    )
                    // The picked time uses the MEDIUM localized style, which keeps seconds; for
                    // example 14:05 shows as 2:05:00 PM in a US English locale.
                    Log.d(
                        "DateIntervalActivity",
                        "Time_From  : ${time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))}"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Time_To  : ${mViewModel.formatEndTime()}"
                    )

                    // Pairs the picked start time with the stored dates and end time, all read
                    // before updateStartTime runs.
                    analytics.trackEvent(
                        CalcType.TIME_ONLY_VALUES.label,
                        listOf(
                            KeyValue(
                                "Date_From",
                                mViewModel.startDateTime.toLocalDate().format(
                                    DateTimeFormatter.ofLocalizedDate(
                                        FormatStyle.LONG
                                    )
                                )
                            ),
                            KeyValue(
                                "Date_To",
                                mViewModel.endDateTime.toLocalDate().format(
                                    DateTimeFormatter.ofLocalizedDate(
                                        FormatStyle.LONG
                                    )
                                )
                            ),
                            KeyValue(
                                "Time_From",
                                time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))
                            ),
                            KeyValue(
                                "Time_To",
                                mViewModel.formatEndTime()
                            )
                        )
                    )

                    // Called after the event, as in the date branches, so every tracked value
                    // except the picked time is the pre-update one.
                    mViewModel.updateStartTime(time)
                }
                dialog.show(supportFragmentManager, "")
            }
            // Mirrors the start time branch for the end of the range, using the end time as the
            // picker default.
            R.id.toTimeCard -> {
                val defaultTime = mViewModel.formatEndTime()
                val bundle = Bundle()
                bundle.putString("startDate", defaultTime)
                bundle.putString("default_time", defaultTime)
                val dialog = TimePickerDialogFragment.newInstance(bundle)
                dialog.listener = OnTimeSelectedListener { time ->
                    Log.d(
                        "DateIntervalActivity",
                        "Date_From  : ${
                            mViewModel.startDateTime.toLocalDate().format(
                                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                            )
                        }"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Date_To  : ${
                            mViewModel.endDateTime.toLocalDate().format(
                                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                            )
                        }"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Time_From  : ${mViewModel.formatStartTime()}"
                    )
                    Log.d(
                        "DateIntervalActivity",
                        "Time_To  : ${time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))}"
                    )
                    // Same TIME_ONLY_VALUES event, with the picked time in the Time_To slot and
                    // the start time read from the view model.
                    analytics.trackEvent(
                        CalcType.TIME_ONLY_VALUES.label,
                        listOf(
                            KeyValue(
                                "Date_From",
                                mViewModel.startDateTime.toLocalDate().format(
                                    DateTimeFormatter.ofLocalizedDate(
                                        FormatStyle.LONG
                                    )
                                )
                            ),
                            KeyValue(
                                "Date_To",
                                mViewModel.endDateTime.toLocalDate().format(
                                    DateTimeFormatter.ofLocalizedDate(
                                        FormatStyle.LONG
                                    )
                                )
                            ),
                            KeyValue(
                                "Time_From",
                                mViewModel.formatStartTime()
                            ),
                            KeyValue(
                                "Time_To",
                                time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))
                            )
                        )
                    )
                    // Handing the picked time over last triggers the redraw through the
                    // intervalData observer.
                    mViewModel.updateEndTime(time)
                }
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below, otherwise the cards and
        // labels would not be found.
        setContentView(R.layout.activity_date_time_interval)

        showToolbar()
        setToolBarColor(
            ContextCompat.getColor(
                this@DateTimeDifferenceActivity,
                R.color.colorPrimary
            )
        )
        setActionBarTitle("Date & Time Interval")
        // Obtained here, before the observer and the click listeners that depend on it are
        // registered.
        mViewModel = ViewModelProvider(this)[DateTimeDifferenceViewModel::class.java]
        // The observer is bound to the activity lifecycle, so LiveData delivers values only while
        // the activity is started. Registering it before initRange means the first range it
        // produces still reaches renderState.
        mViewModel.intervalData.observe(this) {
            renderState(it)
        }

        // Each card routes its click to onClick above.
        findViewById<MaterialCardView>(ViewIds.fromDateCard).setOnClickListener(this)
        findViewById<MaterialCardView>(ViewIds.toDateCard).setOnClickListener(this)
        findViewById<MaterialCardView>(ViewIds.fromTimeCard).setOnClickListener(this)
        findViewById<MaterialCardView>(ViewIds.toTimeCard).setOnClickListener(this)

        // Today's date in LONG style fills both date labels as a placeholder until the first
        // TimeState is rendered, which rewrites them in FULL style.
        findViewById<TextView>(ViewIds.fromDate).apply {
            text = LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        }
        findViewById<TextView>(ViewIds.toDate).apply {
            text = LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        }
        // Called last, once the observer and the click listeners are in place, so the initial
        // range it sets up is both shown and editable.
        mViewModel.initRange()
    }

    /**
     * Writes one TimeState into the views. Apart from the placeholders set in onCreate, this is
     * the only place the labels change.
     */
    private fun renderState(it: TimeState) {
        // The date and time labels are updated only when dateTimeRange is non-null. If it is null,
        // they keep their previous text while the interval values below are still written.
        it.dateTimeRange?.apply {
            findViewById<TextView>(ViewIds.fromDate).apply {
                // FULL adds the weekday to the LONG form used in onCreate and in the analytics
                // events.
                text = start.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
            }
            findViewById<TextView>(ViewIds.toDate).apply {
                text = end.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
            }
            // start and end also carry a time of day. SHORT drops the seconds, so 14:05:30 shows
            // as 2:05 PM in a US English locale.
            val startTime =
                start.toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            val endTime = end.toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            findViewById<TextView>(ViewIds.fromTime).apply {
                text = startTime
            }
            findViewById<TextView>(ViewIds.toTime).apply {
                text = endTime
            }
        }

        // The mapping from TimeState field to view is fixed here: yearValue goes to todayTv,
        // monthValue to nowTv, dayValue to tvWeeks, weekValue to tvSeconds2, hourValue to
        // tvSeconds3, minuteValue to tvMinutes and durationText to weekdaysTv.
        findViewById<TextView>(ViewIds.todayTv).apply {
            text = it.yearValue
        }
        findViewById<TextView>(ViewIds.nowTv).apply {
            text = it.monthValue
        }
        findViewById<TextView>(ViewIds.tvWeeks).apply {
            text = it.dayValue
        }
        findViewById<TextView>(ViewIds.tvSeconds2).apply {
            text = it.weekValue
        }
        findViewById<TextView>(ViewIds.tvSeconds3).apply {
            text = it.hourValue
        }
        findViewById<TextView>(ViewIds.tvMinutes).apply {
            text = it.minuteValue
        }
        findViewById<TextView>(ViewIds.weekdaysTv).apply {
            text = it.durationText
        }
    }

    override fun onStart() {
        super.onStart()
        // analytics is reassigned from the app component on every start; when appComponent is
        // null, the previous value is left unchanged.
        MyApplication.appComponent?.let {
            analytics = it.router.get()
        }
    }

    /**
     * Handed to the base class as the ad unit for this screen.
     */
    override fun getAdUnitId(): String {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }

    /**
     * The screen name reported to the base class is the DATE_INTERVAL label.
     */
    override fun getScreenName(): String {
        return ScreenName.DATE_INTERVAL.label
    }
}
