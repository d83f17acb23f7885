/*
 * Counts each day of the week, all weekdays and the working days between two dates that the user
 * picks on two cards. Both cards send taps to onClick. onClick opens a date picker seeded from
 * WorkDaysViewModel, and the picked date is paired with the other stored endpoint. logAndSaveRange
 * then tracks an analytics event and asks the view model to recalculate. The workDaysResult
 * observer shows each result through showWeekDays. onCreate starts the screen with
 * calculateFromToday.
 */
package com.brasanix.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.menu.ViewIds
import app.datediff.WorkDaysViewModel
import app.model.CalcType
import app.model.KeyValue
import app.model.ScreenName
import app.model.trackEvent
import app.view.BaseActivity
import datetime.picker.DatePickerDialogFragment
import datetime.picker.OnDateSelectedListener
import com.brasanix.R
import com.brasanix.app.MyApplication
import com.brasanix.model.WeekDaysModel
import com.google.android.material.card.MaterialCardView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class WorkDaysActivity : BaseActivity(), View.OnClickListener {

    /**
     * Lazily created with the default ViewModelProvider factory and scoped to this activity;
     * onClick, logAndSaveRange and the observer all read the same instance.
     */
    val workDaysViewModel by lazy {
        ViewModelProvider(this).get(WorkDaysViewModel::class.java)
    }

    companion object {
        /**
         * Writes the range strings to the from and to labels, then each count's toString into its
         * TextView; only values from the given model are shown.
         */
        fun showWeekDays(activity: WorkDaysActivity, s: WeekDaysModel) {


            activity.findViewById<TextView>(ViewIds.fromTime).text = s.from
            activity.findViewById<TextView>(ViewIds.toTime).text = s.to

            activity.findViewById<TextView>(ViewIds.sundayTv).text = s.SUNDAY.toString()
            activity.findViewById<TextView>(ViewIds.mondayTv).text = s.MONDAY.toString()
            activity.findViewById<TextView>(ViewIds.tuesdayTv).text = s.TUESDAY.toString()
            activity.findViewById<TextView>(ViewIds.wednesdayTv).text = s.WEDNESDAY.toString()
            activity.findViewById<TextView>(ViewIds.thursdayTv).text = s.THURSDAY.toString()
            activity.findViewById<TextView>(ViewIds.fridayTv).text = s.FRIDAY.toString()
            activity.findViewById<TextView>(ViewIds.tvSaturdays).text = s.SATURDAY.toString()

            activity.findViewById<TextView>(ViewIds.weekdaysTv).text = s.WEEKDAYS.toString()
            activity.findViewById<TextView>(ViewIds.workingDaysTv).text =
                s.WORKDAYS.toString()
        }

        /**
         * Tracks the range first, with both dates in LONG localized form, and then starts the
         * calculation. It relies on activity.analytics, which onStart assigns only when the app
         * component exists.
         */
        private fun logAndSaveRange(startDate: LocalDate, endDate: LocalDate, activity: WorkDaysActivity) {

            activity.analytics.trackEvent(
                CalcType.WORKDAYS_VALUES.label,
                listOf(
                    KeyValue(
                        "Date_From",
                        startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                    ),
                    KeyValue(
                        "Date_To",
                        endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                    )
                )
            )
            activity.workDaysViewModel.calculateWorkDays(startDate, endDate)
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The start picker uses the view model's minDate as its lower bound and opens on the
            // current start date.
            R.id.fromTimeCard -> {
                val startDate = workDaysViewModel.startDate
                val minDate = workDaysViewModel.minDate
                val bundle = Bundle()
                bundle.putString(
                    "minDate",
                    minDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                )
                bundle.putString(
                    "Date",
                    startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                )
                bundle.putBoolean("enableToday", true)
                val timeFragment = DatePickerDialogFragment.newInstance(bundle)

                timeFragment.listener = object : OnDateSelectedListener {
                    // The picked date becomes the new start, paired with the end date as it is at
                    // selection time.
                    override fun onDateSelected(date: LocalDate) {
                        val endDate = workDaysViewModel.endDate
                        logAndSaveRange(date, endDate, this@WorkDaysActivity)

                    }
                }
                timeFragment.show(supportFragmentManager, "")
            }


            // The end picker passes the current start date as minDate and opens on the current end
            // date.
            R.id.toTimeCard -> {
                val startDate = workDaysViewModel.startDate
                val endDate = workDaysViewModel.endDate
                val bundle = Bundle()
                bundle.putString(
                    "minDate",
                    startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                )
                bundle.putString(
                    "Date",
                    endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                )
                bundle.putBoolean("enableToday", true)
                val timeFragment = DatePickerDialogFragment.newInstance(bundle)

                timeFragment.listener = object : OnDateSelectedListener {

                    override fun onDateSelected(date: LocalDate) {
                        // Reads startDate when the date is picked, not when the dialog opened, so
                        // the latest stored start is used.
                        val fromDate = workDaysViewModel.startDate
                        logAndSaveRange(fromDate, date, this@WorkDaysActivity)
                    }
                }
                timeFragment.show(supportFragmentManager, "")
            }
        }
    }

    override fun getScreenName(): String {
        return ScreenName.WEEK_DAYS.label
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_days)



        showToolbar()
        val primaryColor = ContextCompat.getColor(this, R.color.colorPrimary)
        setToolBarColor(primaryColor)
        setActionBarTitle("Week days & Weekends")

        // Each new WorkDaysViewModel result is rendered in full by showWeekDays.
        workDaysViewModel.workDaysResult.observe(this, Observer {

            showWeekDays(this, it)

        })
        // Both cards share this activity as their click listener, and onClick tells them apart by
        // id.
        findViewById<MaterialCardView>(ViewIds.fromTimeCard).setOnClickListener(this)
        findViewById<MaterialCardView>(ViewIds.toTimeCard).setOnClickListener(this)
        // Fills the screen with an initial result before the user picks any dates.
        workDaysViewModel.calculateFromToday()
    }

    /**
     * analytics is assigned here only when MyApplication.appComponent is non-null; otherwise it
     * keeps its previous value, which logAndSaveRange then uses.
     */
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
