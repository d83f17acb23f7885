/*
 * Date-only version of the interval calculation: updateStartDate and updateEndDate post a
 * DateRange built from their argument and the stored other end, and the observer registered in
 * initRange runs calculateInterval, which stores the new ends and posts a TimeState on
 * intervalData, also exposed as intervalResult. initRange must run first, or posted ranges are
 * never computed.
 */
package app.datediff

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.time.model.DateRange
import app.time.model.TimeState
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Period
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

class IntervalViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG: String = "DateIntervalViewModel";
    val intervalResult: MutableLiveData<TimeState>
        get() {
            return intervalData
        }
    val intervalData: MutableLiveData<TimeState> = MutableLiveData()
    private var rangeData: MutableLiveData<DateRange> = MutableLiveData()
    private var startDate: LocalDate = LocalDate.now()
    private var endDate: LocalDate = LocalDate.now()

    /**
     * The end is not compared with the start; an earlier end gives negative totals and period
     * parts.
     */
    fun updateEndDate(endTime: LocalDate) {
        Log.d(TAG, "====>start ${startDate}")
        Log.d(TAG, "====>end ${endTime}")
        rangeData.postValue(DateRange(startDate, endTime))
    }

    fun updateStartDate(startTime: LocalDate) {
        Log.d(TAG, "====>start ${startTime}")
        Log.d(TAG, "====>end ${endDate}")
        // A start after the current end collapses the range onto the start date
        if (startTime.isAfter(endDate)) rangeData.postValue(DateRange(startTime, startTime))
        else rangeData.postValue(DateRange(startTime, endDate))
    }

    fun initRange() {
        // With no lifecycle owner this observer stays active until removed.
        rangeData.observeForever(Observer {
            calculateInterval(it.start, it.end)
        })
        // Today to today gives an all-zero first result.
        rangeData.postValue(DateRange(LocalDate.now(), LocalDate.now()))
    }


    fun setEndDate(endTime: LocalDate) {
        endDate = endTime
    }

    fun getEndDate(): LocalDate {
        return endDate
    }

    fun getStartDate(): LocalDate {
        return startDate
    }

    fun setStartDate(startTime: LocalDate) {
        startDate = startTime
    }

    fun formatEndDate(): String {
        return formatDate(FormatStyle.LONG, endDate)
    }

    fun formatStartDate(): String {
        return formatDate(FormatStyle.LONG, startDate)
    }


    fun calculateInterval(fromDate: LocalDate, toDate: LocalDate) {

        // Any exception ends the call silently: nothing is posted and the stored dates stay as
        // they were.
        try {


            // Midnight ends let HOURS and MINUTES run; with no time of day, hours always equal
            // days times 24 and minutes days times 1440.
            val from = LocalDateTime.of(fromDate, LocalTime.MIDNIGHT)
            val to = LocalDateTime.of(toDate, LocalTime.MIDNIGHT)
            val years = ChronoUnit.YEARS.between(from, to)
            val weeks = ChronoUnit.WEEKS.between(from, to)
            val months = ChronoUnit.MONTHS.between(from, to)
            val days = ChronoUnit.DAYS.between(from, to)
            val hours = ChronoUnit.HOURS.between(from, to)
            val minutes = ChronoUnit.MINUTES.between(from, to)
            // Period splits into calendar parts while the totals above count whole units: 45 days
            // from the 1st of a 31-day month is 1 Month, 14 Days while weeks is 6.
            val between = Period.between(from.toLocalDate(), to.toLocalDate())
            val pstate = TimeState()
            pstate.dateRange = DateRange(fromDate, toDate)
            pstate.yearValue = years.toString()
            pstate.monthValue = months.toString()
            pstate.weekValue = weeks.toString()
            pstate.dayValue = days.toString()
            pstate.hourValue = hours.toString()
            pstate.minuteValue = minutes.toString()
            pstate.durationText =
                """${between.years} Years, ${between.months} Months, ${between.days} Days"""

            // Stored only after success, so the next update pairs its argument with this range.
            setStartDate(fromDate)
            setEndDate(toDate)
            intervalData.postValue(pstate);

        } catch (e: java.lang.Exception) {

        }
    }

}

// the screen reads the range's ends as properties
val IntervalViewModel.startDate: LocalDate get() = getStartDate()
val IntervalViewModel.endDate: LocalDate get() = getEndDate()
