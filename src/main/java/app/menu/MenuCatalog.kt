/*
 * Defines the fixed set of menu entries as one shared, process-wide list, each entry pairing a
 * type string with a drawable resource, a title and a description. The entries stay in the order
 * written here, so any screen that shows the list in order shows them this way.
 */
package app.menu

import com.brasanix.R

object MenuCatalog {

    /**
     * Nine entries, each with a distinct type string, while the time icon is used by two of them.
     * Because this is a mutable ArrayList held by a singleton, any add or remove is seen by every
     * reader of items.
     */
    val items = arrayListOf(
        Menu(
            type = "DATE_INTERVAL",
            icon = R.drawable.month,
            name = "Date Interval",
            description = "Find interval between two dates"
        ),
        Menu(
            type = "TIME_INTERVAL",
            icon = R.drawable.time,
            name = "Time Interval",
            description = "Find interval between two time points in a day"
        ),

        Menu(
            type = "HHMM",
            icon = R.drawable.hourglass,
            name = "Hour & Minute Calculator",
            description = "Calculator for time in HH:MM format"
        ),
        Menu(
            type = "GALLERY",
            icon = R.drawable.icon_add_time,
            name = "Find Date & Time",
            description = "Add or subtract Years, Months and Days to any date"
        ),
        Menu(
            type = "DATE_TIME_INTERVAL",
            icon = R.drawable.time,
            name = "Date & Time Interval",
            description = "Find interval between two date & time points"
        ),
        Menu(
            type = "WORK_DAYS",
            icon = R.drawable.working_days,
            name = "Week days & Weekends",
            description = "Find how many weekdays and weekends are between two dates"
        ),
        Menu(
            type = "AGE",
            icon = R.drawable.piece_of_cake,
            name = "How old are you?",
            description = "Find your age"
        ),
	  Menu(
            type = "TIME_ZONE",
            icon = R.drawable.global,
            name = "Convert Time Zone",
            description = "convert time zone"
        ),

        Menu(
            type = "ABOUT",
            icon = R.drawable.information,
            name = "About",
            description = "Suggestions, Feedback"
        )
    )


}
