/*
 * Picks a start date and an end date on the date interval screen. It checks the count in each
 * unit, the calendar breakdown, the shown dates and the analytics event. It then picks a start
 * after the end and checks that the end moves to it and every count drops to zero.
 */
package com.brasanix

import app.menu.ViewIds
import com.brasanix.ScreenTest.pickDate
import com.brasanix.ScreenTest.text
import com.brasanix.view.DateDifferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class DateIntervalTest {

    /**
     * The views are listed in unit order, so the expected lists below can be matched by position.
     */
    private val values = listOf(ViewIds.todayTv, ViewIds.nowTv, ViewIds.tvSeconds2, ViewIds.tvWeeks, ViewIds.tvSeconds3, ViewIds.tvMinutes)

    @Test
    fun twoPickedDatesShowTheirIntervalAndAStartAfterTheEndCollapsesTheRange() {
        val screen = ScreenTest.start(DateDifferenceActivity::class.java)
        ScreenTest.clearLogs()
        pickDate(screen, ViewIds.fromTimeCard, LocalDate.of(2024, 1, 1))
        // 2024 is a leap year, so January 1 to March 15 is 31 + 29 + 14 = 74 days. That gives 10
        // whole weeks, 74 × 24 = 1776 hours and 1776 × 60 = 106560 minutes, and the calendar split
        // is 2 months 14 days.
        pickDate(screen, ViewIds.toTimeCard, LocalDate.of(2024, 3, 15))

        // years, months, weeks, days, hours, minutes
        assertEquals(listOf("0", "2", "10", "74", "1776", "106560"), values.map { text(screen, it) })
        assertEquals("0 Years, 2 Months, 14 Days", text(screen, ViewIds.weekdaysTv))
        assertEquals("January 1, 2024", text(screen, ViewIds.fromTime))
        assertEquals("March 15, 2024", text(screen, ViewIds.toTime))
        // The event names both dates in the same long format the screen shows.
        assertTrue(ScreenTest.analytics().contains("event Date_Only_Values Date_From=January 1, 2024 Date_To=March 15, 2024"))

        // A start later than the end moves the end to the same day, so the range is empty and
        // every count is zero.
        pickDate(screen, ViewIds.fromTimeCard, LocalDate.of(2024, 4, 1))
        assertEquals("April 1, 2024", text(screen, ViewIds.fromTime))
        assertEquals("April 1, 2024", text(screen, ViewIds.toTime))
        assertEquals(listOf("0", "0", "0", "0", "0", "0"), values.map { text(screen, it) })
    }
}
