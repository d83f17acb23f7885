/*
 * Holds mutable start, end and duration display text with preset defaults.
 */
package app.time.model

class TimeLabels {
    var startText = ""
    var endText = ""
    var durationText = "0 Hours 0 Minutes0"
}
