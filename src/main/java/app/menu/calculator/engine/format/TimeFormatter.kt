package app.menu.calculator.engine.format

/**
 * Writes a number of seconds as HH:MM (whole minutes; hours are not wrapped at 24).
 */
object TimeFormatter {
    fun format(seconds: Long): String {
        val minutes = Math.abs(seconds) / 60
        // Leftover seconds are dropped, not rounded: -3599 gives "-00:59" and 90000 gives "25:00".
        return (if (seconds < 0) "-" else "") + String.format("%02d:%02d", minutes / 60, minutes % 60)
    }
}
