/*
 * Shows a person's age from a birth date chosen in a date picker. onCreate sets up an observer on
 * the view model's age data, makes the "from" card clickable, clears the result text and resets
 * the view model to today. Tapping the card opens a picker limited to dates from 1 January 1000 up
 * to today, opening on the view model's current start date. A chosen date is logged to analytics
 * and handed to the view model. The view model's next emission then fills the result views.
 * onStart sets the analytics tracker that the selection callback depends on.
 */
package com.brasanix.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.menu.ViewIds
import app.datediff.AgeViewModel
import app.datediff.formattedStartDate
import app.model.AnalyticsTracker
import app.model.CalcType
import app.model.KeyValue
import app.model.ScreenName
import app.time.model.AgeResult
import app.view.BaseActivity
import datetime.picker.DatePickerDialogFragment
import datetime.picker.OnDateSelectedListener
import com.brasanix.R
import com.brasanix.app.MyApplication
import com.google.android.material.card.MaterialCardView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class AgeCalculatorActivity : BaseActivity(), View.OnClickListener {

    override fun getScreenName(): String {
        return ScreenName.AGE_CALCULATOR.label
    }

    /**
     * Branches on the clicked view's id. For a null view, `viewId?.id` is null, so no branch
     * matches and nothing happens.
     */
    override fun onClick(viewId: View?) {
        when {
            viewId?.id == R.id.fromTimeCard -> {
                // Both bounds go into the bundle as localized LONG-style text, such as "January 1,
                // 1000" in a US English locale, so whatever reads "minDate" and "maxDate" has to
                // parse that same format.
                val minDate = LocalDate.of(1000, 1, 1)
                val maxDate = LocalDate.now()
                val bundle = Bundle()
                bundle.putString("minDate", minDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)))
                bundle.putString("maxDate", maxDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)))
                // The "Date" entry carries the date the view model already holds, so the picker
                // can open on it.
                bundle.putString(
                    "Date",
                    ageCalculatorViewModel.formattedStartDate
                )
                val picker: DatePickerDialogFragment =
                    DatePickerDialogFragment.newInstance(bundle)
                // The listener is set after newInstance and before show, and only forwards the
                // chosen date.
                picker.listener = object : OnDateSelectedListener {
                    override fun onDateSelected(date: LocalDate) {
                        onFromDateSelected(date)
                    }
                }
                picker.show(supportFragmentManager, "")

            }
        }
    }

    /**
     * Logs the date in ISO form, such as 1990-05-17, then asks for the age up to today. The result
     * comes back through the ageData observer, not as a return value.
     */
    private fun onFromDateSelected(date: LocalDate) {
        (analytics as AnalyticsTracker).trackEvent(
            eventName = CalcType.AGE.label,
            listOf(KeyValue("Date_From", date.toString()))
        )
        ageCalculatorViewModel.calculateAge(date, LocalDate.now())
    }

    /**
     * Set in onCreate. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var ageCalculatorViewModel: AgeViewModel

    /**
     * Copies each ready-made string from AgeResult into its view, with no formatting here.
     */
    private fun displayResult(age: AgeResult) {
        findViewById<TextView>(ViewIds.fromTime).text = age.fromTime
        findViewById<TextView>(ViewIds.todayTv).text = age.years
        findViewById<TextView>(ViewIds.nowTv).text = age.months
        findViewById<TextView>(ViewIds.tvWeeks).text = age.weeks
        findViewById<TextView>(ViewIds.tvSeconds2).text = age.days
        findViewById<TextView>(ViewIds.tvSeconds3).text = age.hours
        findViewById<TextView>(ViewIds.tvMinutes).text = age.minutes
        findViewById<TextView>(ViewIds.ageResultTv).text = age.age
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_age_calculator)
        showToolbar()
        setToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        setActionBarTitle("How old are you?")
        // A provider scoped to this activity gives back the same view model after a configuration
        // change, and the observer only receives values while the activity is active.
        ageCalculatorViewModel = ViewModelProvider(this).get(AgeViewModel::class.java)
        ageCalculatorViewModel.ageData.observe(this, Observer<AgeResult>
        {
            displayResult(it)
        })
        findViewById<MaterialCardView>(ViewIds.fromTimeCard).setOnClickListener(this)
        // Clears the result text before resetToToday, so no old result shows until the view model
        // publishes.
        findViewById<TextView>(ViewIds.ageResultTv).text = ""
        ageCalculatorViewModel.resetToToday()
    }

    /**
     * The tracker is fetched again on every start. If buildComponent returns null, analytics keeps
     * its previous value.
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
}
