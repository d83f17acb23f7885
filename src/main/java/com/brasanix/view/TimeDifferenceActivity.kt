/*
 * Each card opens a picker seeded with the view model's current text. The pick is logged and sent
 * to TimeViewModel, and each durations emission redraws all six result views. timeViewModel is
 * lateinit and is assigned in onCreate before the cards get this activity as click listener,
 * because onClick and the picker callbacks read it.
 */
package com.brasanix.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.datediff.TimeViewModel
import app.menu.ViewIds
import app.model.CalcType
import app.model.KeyValue
import app.model.ScreenName
import app.model.trackEvent
import app.time.model.DurationResult
import app.view.BaseActivity
import com.brasanix.R
import com.brasanix.app.MyApplication
import com.google.android.material.card.MaterialCardView
import datetime.picker.OnTimeSelectedListener
import datetime.picker.TimePickerDialogFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Two time pickers set the start and the end of a span within a day; each pick is logged, then
 * handed to the view model as today's date at that time.
 */
class TimeDifferenceActivity : BaseActivity(), View.OnClickListener {

    lateinit var timeViewModel: TimeViewModel

    override fun getScreenName(): String {
        return ScreenName.TIME_INTERVAL.label
    }

    override fun onClick(v: View?) {
        // Clicks from any other view match no case and do nothing.
        when (v?.id) {
            R.id.fromTimeCard -> showTimePicker(timeViewModel.startDateText) { time ->
                trackTimes(format(time), timeViewModel.endDateText)
                // Both ends use today's date, so the span stays within one day; an end before the
                // start is left to the view model.
                timeViewModel.updateStartTime(LocalDateTime.of(LocalDate.now(), time))
            }
            R.id.toTimeCard -> showTimePicker(timeViewModel.endDateText) { time ->
                trackTimes(timeViewModel.startDateText, format(time))
                timeViewModel.updateEndTime(LocalDateTime.of(LocalDate.now(), time))
            }
        }
    }

    private fun format(time: LocalTime): String {
        return time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))
    }

    private fun showTimePicker(defaultTime: String, listener: OnTimeSelectedListener) {
        // Only the default time is passed; unlike AddYMDActivity's time picker, this one gets no
        // now option.
        val bundle = Bundle()
        bundle.putString(TimePickerDialogFragment.KEY_DEFAULT_TIME, defaultTime)
        val dialog = TimePickerDialogFragment.newInstance(bundle)
        dialog.listener = listener
        dialog.show(supportFragmentManager, "")
    }

    private fun trackTimes(timeFrom: String, timeTo: String) {
        analytics.trackEvent(
            CalcType.TIME_ONLY_VALUES.label,
            listOf(KeyValue("Time_From", timeFrom), KeyValue("Time_To", timeTo))
        )
    }

    /**
     * The start and end text come from the view model on each emission, not from the duration.
     */
    private fun renderDuration(duration: DurationResult) {
        findViewById<TextView>(ViewIds.fromTime).text = timeViewModel.startDateText
        findViewById<TextView>(ViewIds.toTime).text = timeViewModel.endDateText
        findViewById<TextView>(ViewIds.hoursTv).text = duration.hours
        findViewById<TextView>(ViewIds.minuteTv).text = duration.minutes
        findViewById<TextView>(ViewIds.tvSeconds2).text = duration.seconds
        findViewById<TextView>(ViewIds.resultTv).text = duration.text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_interval)
        showToolbar()
        setToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        setActionBarTitle("Time Interval")
        timeViewModel = ViewModelProvider(this).get(TimeViewModel::class.java)
        timeViewModel.durations.observe(this) {
            renderDuration(it)
        }
        findViewById<MaterialCardView>(ViewIds.fromTimeCard).setOnClickListener(this)
        findViewById<MaterialCardView>(ViewIds.toTimeCard).setOnClickListener(this)
        // Called after the observer is attached, so its first duration (midnight to midnight) shows.
        timeViewModel.loadDuration()
    }

    override fun onStart() {
        super.onStart()
        MyApplication.appComponent?.let {
            // Refreshed on every start; left unchanged while the component is null.
            analytics = it.router.get()
        }
    }

    override fun getAdUnitId(): String {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
