package app.time.model

class TimeSummary {
    var dateText = ""
    var startText = ""
    var endText = ""
    /**
     * Counts held as display strings, starting at "0".
     */
    var weekCount = "0"
    var hourCount = "0"
    var durationText = "0 Hours 0 Minutes0"
}
