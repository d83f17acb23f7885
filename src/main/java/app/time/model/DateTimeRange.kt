/*
 * Pairs a start date-time with an end date-time; toString shows both.
 */
package app.time.model

import org.threeten.bp.LocalDateTime

data class DateTimeRange(val start: LocalDateTime, val end: LocalDateTime) {
    override fun toString(): String {
        return "DateTimeRange(start=$start, end=$end)"
    }
}
