/*
 * Holds mutable date-range state and year-to-minute amounts kept as strings, each starting at "0".
 */
package app.time.model

class TimeState {
    var dateTimeRange: DateTimeRange? = null
    var dateRange: DateRange? = null
    var yearValue = "0"
    var monthValue = "0"
    var dayValue = "0"
    var weekValue = "0"
    var hourValue = "0"
    var minuteValue = "0"
    var durationText = "0 Hours 0 Minutes0"
}
