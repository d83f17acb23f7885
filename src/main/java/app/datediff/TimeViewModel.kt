/*
 * Works out the time between a start and an end clock time and publishes it for the UI. Every
 * range posted to the private dateRange goes through one observer, which copies it into startTime
 * and endTime, moves the end a day forward when it falls before the start, and posts a
 * DurationResult to durations. loadDuration must be called first, since it registers that observer
 * and seeds a midnight-to-midnight range.
 */
package app.datediff

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.time.model.DateTimeRange
import app.time.model.DurationResult
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class TimeViewModel(application: Application) : AndroidViewModel(application) {
    val durations = MutableLiveData<DurationResult>()
    private val tag = "TimeViewModel.class"
    private val dateRange = MutableLiveData<DateTimeRange>()
    var startTime: LocalDateTime = LocalDateTime.now()
    var endTime: LocalDateTime = LocalDateTime.now()

    /**
     * Both text getters format only the time of day in the locale's medium style, so the date
     * part, including any one-day shift of endTime, never shows.
     */
    val startDateText: String
        get() {
            return startTime.toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))
        }

    val endDateText: String
        get() {
            return endTime.toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))
        }

    fun loadDuration() {
        dateRange.observeForever(object : Observer<DateTimeRange> {
            override fun onChanged(dateTimeRange: DateTimeRange?) {
                startTime = dateTimeRange!!.start
                endTime = dateTimeRange!!.end
                // An end earlier than the start is read as the next day: start 22:00 and end 06:00
                // becomes end 06:00 the following day, giving 8 hours.
                if (startTime.isAfter(endTime)) {
                    endTime = endTime.plusDays(1)
                }
                Log.d(tag, "        start time is  : $startTime")
                Log.d(tag, "          end time is  : $endTime")
                val duration = Duration.between(startTime, endTime)
                Log.d(tag, "-------------")
                Log.d(tag, "hours -> " + duration.toHours())
                Log.d(tag, "minutes -> " + duration.toMinutes())
                Log.d(tag, "seconds -> " + duration.seconds)
                Log.d(tag, "-------------")
                val durationResult = DurationResult()
                durationResult.range = dateTimeRange
                // These three are totals, not parts: a 125-minute duration stores hours "2",
                // minutes "125" and seconds "7500".
                durationResult.hours = duration.toHours().toString()
                durationResult.minutes = duration.toMinutes().toString()
                durationResult.seconds = duration.seconds.toString()
                val hours = duration.toHours()
                // minutes left over after the full hours
                val minutes = duration.minusHours(hours).toMinutes()
                // With 125 minutes this gives "2 Hours, 5 Minutes".
                val text = hours.toString() + " Hours, " + minutes + " Minutes"
                durationResult.text = text
                durations.postValue(durationResult)


            }
        })
        val start = LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT)
        val end = LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT)
        // Equal start and end are not shifted, so the first result posted is "0 Hours, 0 Minutes".
        dateRange.postValue(DateTimeRange(start, end))


    }

    fun updateStartTime(newStartTime: LocalDateTime) {
        // Pairs the new start with the last end seen by the observer, which is the end after any
        // one-day shift, moved back to the new start's day so the shift is worked out again.
        endTime = LocalDateTime.of(newStartTime.toLocalDate(), endTime.toLocalTime())
        dateRange.postValue(DateTimeRange(newStartTime, endTime))
    }

    fun updateEndTime(newEndTime: LocalDateTime) {
        // Keeps the current start; if the new end is earlier than it, the observer moves the end
        // one day on.
        dateRange.postValue(DateTimeRange(startTime, newEndTime))
    }

}
