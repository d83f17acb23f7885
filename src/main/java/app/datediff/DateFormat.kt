package app.datediff

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The date in the locale's form of the given style, as the pickers read it back.
 */
fun formatDate(style: FormatStyle, date: LocalDate): String {
    // The text follows the device's default locale, so it changes with the device language.
    return date.format(DateTimeFormatter.ofLocalizedDate(style))
}
