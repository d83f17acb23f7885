/*
 * Converts a wall-clock date and time in sourceZone to the same instant in targetZone and posts
 * both, formatted, as a TimeSummary on conversions. Each convert call also records its input in
 * currentDateTime, and the zones are vars, so callers may change them before the next call.
 */
package app.datediff

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.time.model.TimeSummary
import app.time.model.ZoneData
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class TimeZoneViewModel(var targetZone: ZoneId, var sourceZone: ZoneId) : ViewModel() {
    val conversions = MutableLiveData<TimeSummary>()
    private val tag = TimeZoneViewModel::class.java.simpleName
    var currentDateTime : ZoneData = ZoneData(LocalDate.now(), LocalTime.of(0, 0, 0))

    fun convert(localDate: LocalDate, localTime: LocalTime) {
        Log.d(tag, "--------------------")
        // atZone resolves a local time that falls in a daylight-saving gap or overlap to a valid
        // offset in sourceZone.
        val sourceTime = LocalDateTime.of(localDate, localTime).atZone(sourceZone)
        Log.d(tag, "fromZone $sourceTime")
        val targetTime = sourceTime.withZoneSameInstant(targetZone)
        Log.d(tag, "toZone   $targetTime")


        val dateFormatter = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy")
        val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
        val targetDate = targetTime.format(dateFormatter)
        val targetHour = targetTime.format(timeFormatter)

        val sourceDate = sourceTime.format(dateFormatter)
        val sourceHour = sourceTime.format(timeFormatter)

        val summary = TimeSummary()
        // The target date goes into durationText and the 12-hour target time into dateText; the
        // source pair goes into endText and startText.
        summary.durationText = targetDate
        summary.dateText = targetHour

        summary.endText = sourceDate
        summary.startText = sourceHour
        summary.sourceZoneId = sourceZone.id
        summary.targetZoneId = targetZone.id

        // Stores the input as given in the source zone, not the converted value.
        currentDateTime.localDate = localDate
        currentDateTime.localTime = localTime

        conversions.postValue(summary)
    }


}
