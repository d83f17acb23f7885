/*
 * Computes the span between two dates, both taken at midnight, and publishes it on ageData as an
 * AgeResult holding a years-months-days summary and whole totals in each unit. The start date of
 * the last calculation is kept so getFormattedStartDate and the formattedStartDate extension can
 * show it.
 */
package app.datediff

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.time.model.AgeResult
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Period
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

class AgeViewModel(application: Application) : AndroidViewModel(application) {
    val ageData = MutableLiveData<AgeResult>()
    private var startDate: LocalDate = LocalDate.now()

    /**
     * Passes today as both ends, so every total is 0 and the summary reads 0 Years, 0 Months, 0
     * Days.
     */
    fun resetToToday() {
        val today = LocalDate.now()
        calculateAge(LocalDate.now(), today)
    }

    fun calculateAge(fromDate: LocalDate, toDate: LocalDate) {
        startDate = fromDate
        val ageResult = AgeResult()
        // Midnight on both ends lets the HOURS and MINUTES totals run, which a bare LocalDate
        // cannot; hours always come out as days times 24.
        val from = LocalDateTime.of(fromDate, LocalTime.MIDNIGHT)
        val to = LocalDateTime.of(toDate, LocalTime.MIDNIGHT)

        // Period gives calendar parts while the lines below give whole totals: a span of 1 year, 1
        // month and 23 days has years 1 and months 13.
        val between = Period.between(from.toLocalDate(), to.toLocalDate())

        Log.d(
            AgeViewModel::class.java.simpleName,
            "Age: " + between.years + " " + between.months + " " + between.days
        )
        ageResult.summary =
            """${between.years} Years, ${between.months} Months, ${between.days} Days"""
        ageResult.years = (ChronoUnit.YEARS.between(from, to)).toString()
        ageResult.months = (ChronoUnit.MONTHS.between(from, to)).toString()
        ageResult.weeks = (ChronoUnit.WEEKS.between(from, to)).toString()
        ageResult.days = (ChronoUnit.DAYS.between(from, to)).toString()
        ageResult.hours = (ChronoUnit.HOURS.between(from, to)).toString()
        ageResult.minutes = (ChronoUnit.MINUTES.between(from, to)).toString()
        ageResult.startDate = formatDate(FormatStyle.LONG, from.toLocalDate())
        ageData.postValue(ageResult);
    }

    fun getFormattedStartDate(): String {
        return formatDate(FormatStyle.LONG, startDate)
    }



}

// the screen reads the birth date's text as a property
val AgeViewModel.formattedStartDate: String get() = getFormattedStartDate()
