package app.time.model

class TimeSummary {
    var dateText = ""
    var startText = ""
    var endText = ""
    /**
     * Zone ids of the source and the target, as shown.
     */
    var sourceZoneId = ""
    var targetZoneId = ""
    var durationText = "0 Hours 0 Minutes0"
}
