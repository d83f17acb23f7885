/*
 * Counts how often each day of the week occurs in a date range and sums those counts into workdays
 * and weekend days, posting the result as a WeekDaysModel. calculateWorkDays builds a string map
 * of the counts and the formatted bounds, turns it into the model through a Gson round trip, and
 * then remembers the bounds in startDate and endDate.
 */
package app.datediff

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.time.util.DateTimeUtils
import com.brasanix.model.WeekDaysModel
import com.google.gson.Gson
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import java.util.ArrayList
import java.util.HashMap

class WorkDaysViewModel(application: Application) : AndroidViewModel(application) {

    val workDaysResult: MutableLiveData<WeekDaysModel> = MutableLiveData()
    val tag = "WorkDaysViewModel.class"
    val minDate = LocalDate.of(1000, Month.JANUARY, 1)
    var startDate = LocalDate.now()
    var endDate = LocalDate.now()


    /**
     * Both bounds are today, so the range holds a single day.
     */
    fun calculateFromToday() {
        val today = LocalDate.now()
        val toDate = LocalDate.now()
        calculateWorkDays(today, toDate)
    }

    fun calculateWorkDays(fromDate: LocalDate, toDate: LocalDate) {
        try {
            val daysBetween = ChronoUnit.DAYS.between(fromDate, toDate)
            Log.d(javaClass.simpleName, "Days between: $daysBetween")

            val map = HashMap<String, String>()

            var workdays = 0L
            var weekdays = 0L

            for (day in DayOfWeek.values()) {
                // every date up to and including toDate that falls on this day of week
                val occuring = ArrayList<LocalDate>()
                var date = fromDate.with(DateTimeUtils.firstOccurrence(day))
                // Both ends are inclusive: a range from a Monday to the next Monday counts two
                // Mondays and one of every other day.
                while (date.isBefore(toDate) || date.compareTo(toDate) == 0) {
                    occuring.add(date)
                    date = date.with(TemporalAdjusters.next(day))
                }
                val occurances = occuring.size.toLong()
                map.put(day.name, "" + occurances)
                // Counts for Monday to Friday add to workdays and counts for Saturday and Sunday
                // add to weekdays, so a full Monday-to-Sunday week gives 5 and 2.
                workdays += if (isWeekend(day)) 0 else occurances
                weekdays += if (isWeekend(day)) occurances else 0
            }

            map.put(WeekDaysModel::WORKDAYS.name, workdays.toString() + "")
            map.put(WeekDaysModel::WEEKDAYS.name, weekdays.toString() + "")
            map.put("from", fromDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)))
            map.put("to", toDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)))


            val gson = Gson()
            // Serializing the map and parsing the JSON back fills whichever WeekDaysModel fields
            // Gson maps to the day names, WORKDAYS, WEEKDAYS, from and to.
            val json = gson.toJson(map)
            val result: WeekDaysModel = gson.fromJson(json.toString(), WeekDaysModel::class.java)
            startDate = fromDate
            endDate = toDate
            workDaysResult.postValue(result)
        } catch (ex: Exception) {
            Log.d(tag, "Error in calculating workdays")
        }
    }

    fun isWeekend(day: DayOfWeek): Boolean {
        return day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY
    }


}
