/*
 * Keeps a start and end date-time and recomputes the interval whenever either side changes,
 * posting a TimeState on intervalData. Each update method builds a DateTimeRange from its argument
 * and the stored other end and posts it to dateTimeRangeData; the observer registered in initRange
 * runs calculateInterval, which stores the new ends only after computing. initRange must run
 * before any update, or posted ranges are never computed.
 */
package app.datediff

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.time.model.DateTimeRange
import app.time.model.TimeState
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

class DateTimeIntervalViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG: String = "DateIntervalViewModel"
    /**
     * Returns the very same LiveData object as intervalData, so observers of either name see the
     * same values.
     */
    val intervalResult: MutableLiveData<TimeState>
        get() {
            return intervalData
        }
    val intervalData: MutableLiveData<TimeState> = MutableLiveData()
    private var dateTimeRangeData: MutableLiveData<DateTimeRange> = MutableLiveData()
    /**
     * Both ends start as the current moment and change only through the setters, which
     * calculateInterval calls after a successful computation.
     */
    private var startDateTime: LocalDateTime = LocalDateTime.now()
    private var endDateTime: LocalDateTime = LocalDateTime.now()


    fun formatEndDate(): String {
        return formatDate(FormatStyle.LONG, endDateTime.toLocalDate())
    }

    fun formatEndTime(): String {
        return endDateTime.toLocalTime().format(
            DateTimeFormatter.ofLocalizedTime(
                FormatStyle.MEDIUM
            )
        )
    }

    fun getEndDateTime(): LocalDateTime {
        return endDateTime
    }

    fun getStartDateTime(): LocalDateTime {
        return startDateTime
    }

    fun formatStartDate(): String {
        return formatDate(FormatStyle.LONG, startDateTime.toLocalDate())
    }

    fun formatStartTime(): String {
        return startDateTime.toLocalTime().format(
            DateTimeFormatter.ofLocalizedTime(
                FormatStyle.MEDIUM
            )
        )
    }

    fun setStartDateTime(startDateTime: LocalDateTime) {
        this.startDateTime = startDateTime
    }


    fun initRange() {
        // observeForever has no lifecycle owner, so this observer stays active whatever the screen
        // state until removed.
        dateTimeRangeData.observeForever(Observer {
            calculateInterval(it.start, it.end)
        })
        val tempInitTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT)
        dateTimeRangeData.postValue(DateTimeRange(tempInitTime, tempInitTime))
    }

    fun updateEndDate(endDate: LocalDate) {
        Log.d(TAG, "====>end ${endDate}")
        // Keeps the stored end time of day and the stored start; an end date before the start is
        // passed on and yields negative totals.
        var tempEndTime = LocalDateTime.of(endDate, endDateTime.toLocalTime())
        dateTimeRangeData.postValue(DateTimeRange(startDateTime, tempEndTime))
    }

    fun updateStartDate(startDate: LocalDate) {
        Log.d(TAG, "====>start ${startDate}")
        // A start after the current end date collapses the range onto the start
        if (startDate.isAfter(endDateTime.toLocalDate())) {
            val tempStartTime = LocalDateTime.of(
                startDate, startDateTime.toLocalTime()
            )
            // Both ends get the chosen date at the stored start time, so the interval is zero.
            dateTimeRangeData.postValue(DateTimeRange(tempStartTime, tempStartTime))
        } else {
            val tempStartTime = LocalDateTime.of(
                startDate, startDateTime.toLocalTime()
            )
            dateTimeRangeData.postValue(DateTimeRange(tempStartTime, endDateTime))

        }
    }

    fun updateEndTime(endTime: LocalTime) {
        Log.d(TAG, "end time is " + endTime.toString())
        // Only the clock time changes; the stored end date and the start are kept.
        var tempEndTime = LocalDateTime.of(endDateTime.toLocalDate(), endTime)
        dateTimeRangeData.postValue(DateTimeRange(startDateTime, tempEndTime))
    }

    fun updateStartTime(startTime: LocalTime) {
        Log.d(TAG, "start time is " + startTime.toString())
        var tempStartTime = LocalDateTime.of(startDateTime.toLocalDate(), startTime)
        dateTimeRangeData.postValue(DateTimeRange(tempStartTime, endDateTime))
    }


    fun setEndDateTime(endDateTime: LocalDateTime) {
        this.endDateTime = endDateTime
    }


    /**
     * ChronoUnit totals count whole units, truncated toward zero, on the full date-times; the
     * Period uses dates alone and is then corrected for clock times, and Duration supplies
     * leftover hours, minutes and seconds. Any exception ends the call silently, posting nothing
     * and keeping the stored ends.
     */
    fun calculateInterval(fromDate: LocalDateTime, toDate: LocalDateTime) {

        try {

            val years = ChronoUnit.YEARS.between(fromDate, toDate)
            val weeks = ChronoUnit.WEEKS.between(fromDate, toDate)
            val months = ChronoUnit.MONTHS.between(fromDate, toDate)
            val days = ChronoUnit.DAYS.between(fromDate, toDate)
            val hours = ChronoUnit.HOURS.between(fromDate, toDate)
            val minutes = ChronoUnit.MINUTES.between(fromDate, toDate)
            val seconds = ChronoUnit.MINUTES.between(fromDate, toDate)
            var between = Period.between(fromDate.toLocalDate(), toDate.toLocalDate())
            val durationDateTime = Duration.between(fromDate, toDate)
            // Compares clock times only: negative when the end's time of day is earlier than the
            // start's.
            val durationTIme = Duration.between(fromDate.toLocalTime(), toDate.toLocalTime())

            Log.d(TAG, "----------------------")
            Log.d(TAG, "months between dates => $months")
            Log.d(TAG, "days between dates => $days")
            Log.d(TAG, "difference between dates => $between")
            Log.d(TAG, "difference between datetime => $durationDateTime")
            Log.d(TAG, "difference between time => $durationTIme")
            Log.d(TAG, "difference between datetime => ${durationDateTime.toHoursPart()}")
            Log.d(TAG, "----------------------")

            // Correct the day count when the time of day works against the date difference
            if (between.isNegative) {
                Log.d(TAG, "]]]]]duration => $durationTIme")
                if (durationTIme.isNegative == false) {
                    if (durationTIme.nano != 0 || durationTIme.seconds != 0L) {
                        if (between.days < 0) {
                            // Start on day 10 at 18:00, end on day 8 at 20:00 gives Period -2 days
                            // but really -1 day 22 hours, so days move to -1.
                            between = between.plus(Period.ofDays(1))
                        }
                    }
                }
                Log.d(TAG, "]]]]]duration => $durationTIme")
            } else {
                Log.d(TAG, "]]]]]duration => $durationTIme")
                if (durationTIme.isNegative == true && between.days > 0) {
                    // Start on day 1 at 20:00, end on day 3 at 08:00 gives Period 2 days but
                    // really 1 day 12 hours, so one day is taken off.
                    between = between.minus(Period.ofDays(1))
                }
                // Whole months leave no day to take one from, so the period is counted to the day before
                if (durationTIme.isNegative == true && between.days == 0 && !between.isZero) {
                    // Start the 5th at 20:00, end the 5th of the next month at 08:00, with a
                    // 30-day start month, gives 0 Months, 29 Days.
                    between = Period.between(fromDate.toLocalDate(), toDate.toLocalDate().minusDays(1))
                }
                Log.d(TAG, "]]]]]duration => $durationTIme")
            }
            Log.d(TAG, between.toString())
            Log.d(TAG, durationTIme.toString())

            var h = 0
            var m = 0
            var s = 0
            try {
                // If any of these throws, h, m and s all stay 0 and the text is still posted; for
                // an end before the start % keeps the sign, so s is zero or negative.
                h = durationDateTime.toHoursPart()
                m = durationDateTime.toMinutesPart()
                s = ((durationDateTime.seconds) % 60).toInt()
            } catch (e: java.lang.Exception) {
            }


            val pstate = TimeState()
            pstate.dateTimeRange = DateTimeRange(fromDate, toDate)
            pstate.yearValue = years.toString()
            pstate.monthValue = months.toString()
            pstate.weekValue = weeks.toString()
            pstate.dayValue = days.toString()
            pstate.hourValue = hours.toString()
            pstate.minuteValue = minutes.toString()
            pstate.durationText =
                """${between.years} Years, ${between.months} Months, ${between.days} Days, $h Hours, $m Minutes, $s Seconds"""

            // The ends are stored only now, so each update method pairs its argument with the
            // range last computed.
            setStartDateTime(fromDate)
            setEndDateTime(toDate)
            intervalData.postValue(pstate);

        } catch (e: java.lang.Exception) {

        }
    }

}

// the screen reads the range's ends as properties
val DateTimeIntervalViewModel.startDateTime: LocalDateTime get() = getStartDateTime()
val DateTimeIntervalViewModel.endDateTime: LocalDateTime get() = getEndDateTime()
