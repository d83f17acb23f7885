package app.time.model

/**
 * An age as display strings: the birth date, the period summary and the totals in each unit.
 */
class AgeResult {
    /**
     * Every field is display text: the counts start as "0" and the date and summary as empty.
     */
    var startDate = ""
    var summary = ""
    var years = "0"
    var months = "0"
    var weeks = "0"
    var days = "0"
    var hours = "0"
    var minutes = "0"

    // the names the age screen reads for the birth date and the summary
    val fromTime get() = startDate
    val age get() = summary
}
