/*
 * Holds year, month, day, week, hour and minute amounts, and a Boolean flag for each of these
 * units. All twelve properties are mutable. Because this is a data class, equals, hashCode and
 * copy cover all twelve.
 */
package app.time.model

data class YearMonthDay(
    var year: Long,
    var month: Long,
    var day: Long,
    var weeks: Long,
    var hours: Long,
    var minutes: Long,
    var yearOperation: Boolean,
    var monthOperation: Boolean,
    var dayOperation: Boolean,
    var weekOperation: Boolean,
    var hourOperation: Boolean,
    var minuteOperation: Boolean,
) {
    /**
     * Lists all twelve properties in declaration order, in the same shape a data class prints by
     * default.
     */
    override fun toString(): String {
        return "YearMonthDay(year=$year," +
                " month=$month," +
                " day=$day," +
                " weeks=$weeks," +
                " hours=$hours," +
                " minutes=$minutes," +
                " yearOperation=$yearOperation," +
                " monthOperation=$monthOperation," +
                " dayOperation=$dayOperation," +
                " weekOperation=$weekOperation," +
                " hourOperation=$hourOperation," +
                " minuteOperation=$minuteOperation)"
    }
}
