/*
 * Pairs a start date with an end date; toString shows both.
 */
package app.time.model

import org.threeten.bp.LocalDate

data class DateRange(val start: LocalDate, val end: LocalDate) {
    override fun toString(): String {
        return "DateRange(start=$start, end=$end)"
    }
}
