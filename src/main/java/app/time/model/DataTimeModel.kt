package app.time.model

import org.threeten.bp.LocalDateTime

/**
 * Date-time range; nothing here enforces start on or before end.
 */
data class DataTimeModel(val start: LocalDateTime, val end: LocalDateTime) {
    override fun toString(): String {
        return "DataTimeModel(start=$start, end=$end)"
    }
}
