package com.brasanix.model

/**
 * Counts of each day of the week in a range, filled by Gson from the view model's map.
 */
class WeekDaysModel {
    var from = ""
    var to = ""
    var SUNDAY = 0
    var MONDAY = 0
    var TUESDAY = 0
    var WEDNESDAY = 0
    var THURSDAY = 0
    var FRIDAY = 0
    var SATURDAY = 0
    var WEEKDAYS = 0
    var WORKDAYS = 0
}
