/*
 * Names ten screens, each paired with a distinct human-readable label held in the label property.
 */
package app.model

enum class ScreenName(val label: String)
{
    HOME("Home"),
    ADD_DAYS("Add Days"),
    DATE_INTERVAL("Date Interval"),
    TIME_INTERVAL("Time Interval"),
    WEEK_DAYS("Week Days"),
    AGE_CALCULATOR("Age Calculator"),
    TIME_CALCULATOR("Time Calculator"),
    TIME_ZONE("Time Zone"),
    ABOUT("About"),
    HHMM_CALCULATOR("HH:MM Calculator");

}
