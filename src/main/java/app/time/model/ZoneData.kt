/*
 * Pairs a mutable ThreeTenBP LocalDate and LocalTime, with data-class equality over both values.
 */
package app.time.model

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

data class ZoneData(var localDate: LocalDate, var localTime: LocalTime) {
    override fun toString(): String {
        return "ZoneData(localDate=$localDate, localTime=$localTime)"
    }
}
