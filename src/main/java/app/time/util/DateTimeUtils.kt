package app.time.util

import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.TemporalAdjuster
import org.threeten.bp.temporal.TemporalAdjusters

object DateTimeUtils {
    /**
     * Moves to the first date on or after the given one that falls on the day.
     */
    fun firstOccurrence(day: DayOfWeek): TemporalAdjuster {
        // A date already on that day is kept: a Monday stays a Monday for MONDAY.
        return TemporalAdjusters.nextOrSame(day)
    }
}
