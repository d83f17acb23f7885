package app.time.model

/**
 * A time interval as display strings: the whole span in hours, minutes and seconds, and the
 * "H Hours, M Minutes" text.
 */
class DurationResult {
    /**
     * The counts are display text and start as "0"; text starts empty.
     */
    var range: DateTimeRange? = null
    var hours = "0"
    var minutes = "0"
    var seconds = "0"
    var text = ""
}
