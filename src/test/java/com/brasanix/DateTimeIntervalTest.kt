/*
 * Sets both dates and both times on the date-and-time interval screen. It checks the shown values,
 * each unit count, the breakdown line and the analytics event. An end time earlier in the day than
 * the start time leaves the last day incomplete. Changing only the end date afterwards recomputes
 * the breakdown with both chosen times kept.
 */
package com.brasanix

import app.menu.ViewIds
import com.brasanix.ScreenTest.pickDate
import com.brasanix.ScreenTest.pickTime
import com.brasanix.ScreenTest.text
import com.brasanix.view.DateTimeDifferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class DateTimeIntervalTest {

    @Test
    fun pickedDatesAndTimesShowTheIntervalWithTheLastDayIncomplete() {
        val screen = ScreenTest.start(DateTimeDifferenceActivity::class.java)
        pickDate(screen, ViewIds.fromDateCard, LocalDate.of(2024, 1, 1))
        pickDate(screen, ViewIds.toDateCard, LocalDate.of(2024, 1, 3))
        pickTime(screen, ViewIds.fromTimeCard, LocalTime.of(10, 0))
        // Logs are cleared before the last pick, so the event checked below is the one that pick
        // writes, and it carries all four values.
        ScreenTest.clearLogs()
        pickTime(screen, ViewIds.toTimeCard, LocalTime.of(9, 0))

        assertEquals("Monday, January 1, 2024", text(screen, ViewIds.fromDate))
        assertEquals("Wednesday, January 3, 2024", text(screen, ViewIds.toDate))
        assertEquals("10:00 AM", text(screen, ViewIds.fromTime))
        assertEquals("9:00 AM", text(screen, ViewIds.toTime))
        // years, months, weeks, days, hours, minutes
        assertEquals(
            listOf("0", "0", "0", "1", "47", "2820"),
            listOf(ViewIds.todayTv, ViewIds.nowTv, ViewIds.tvSeconds2, ViewIds.tvWeeks, ViewIds.tvSeconds3, ViewIds.tvMinutes)
                .map { text(screen, it) }
        )
        // From 10:00 on January 1 to 9:00 on January 3 is 47 hours. That is one whole day plus 23
        // hours, matching the hours count, and 47 × 60 = 2820 minutes.
        assertEquals("0 Years, 0 Months, 1 Days, 23 Hours, 0 Minutes, 0 Seconds", text(screen, ViewIds.weekdaysTv))
        assertTrue(ScreenTest.analytics().contains(
            "event Time_Only_Values Date_From=January 1, 2024 Date_To=January 3, 2024 Time_From=10:00:00 AM Time_To=9:00:00 AM"
        ))

        pickDate(screen, ViewIds.toDateCard, LocalDate.of(2024, 2, 1))
        // From 10:00 on January 1 to 9:00 on February 1 is 31 days less an hour, so 30 days 23
        // hours and still 0 months.
        assertEquals("0 Years, 0 Months, 30 Days, 23 Hours, 0 Minutes, 0 Seconds", text(screen, ViewIds.weekdaysTv))
    }
}
