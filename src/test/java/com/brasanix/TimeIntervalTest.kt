/*
 * Picks a start time and an end time on the time interval screen. It checks the shown times, the
 * totals in hours, minutes and seconds, the result line and the analytics event. An end earlier in
 * the day than the start is counted into the next day.
 */
package com.brasanix

import app.menu.ViewIds
import com.brasanix.ScreenTest.pickTime
import com.brasanix.ScreenTest.text
import com.brasanix.view.TimeDifferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class TimeIntervalTest {

    @Test
    fun anEndBeforeTheStartIsReadAsTheNextDay() {
        val screen = ScreenTest.start(TimeDifferenceActivity::class.java)
        assertEquals("0 Hours, 0 Minutes", text(screen, ViewIds.resultTv))
        ScreenTest.clearLogs()
        pickTime(screen, ViewIds.fromTimeCard, LocalTime.of(22, 0))
        pickTime(screen, ViewIds.toTimeCard, LocalTime.of(6, 30))

        // Times are shown with seconds in the 12-hour style.
        assertEquals("10:00:00 PM", text(screen, ViewIds.fromTime))
        assertEquals("6:30:00 AM", text(screen, ViewIds.toTime))
        // From 22:00 to 06:30 the next day is 8 hours 30 minutes. That gives 8 whole hours, 8 × 60
        // + 30 = 510 minutes and 510 × 60 = 30600 seconds.
        assertEquals(listOf("8", "510", "30600"), listOf(ViewIds.hoursTv, ViewIds.minuteTv, ViewIds.tvSeconds2).map { text(screen, it) })
        assertEquals("8 Hours, 30 Minutes", text(screen, ViewIds.resultTv))
        assertTrue(ScreenTest.analytics().contains("event Time_Only_Values Time_From=10:00:00 PM Time_To=6:30:00 AM"))

        pickTime(screen, ViewIds.fromTimeCard, LocalTime.of(5, 0))
        // Only the start changes here and the end stays at 6:30, so 05:00 to 06:30 on the same day
        // is 1 hour 30 minutes.
        assertEquals("1 Hours, 30 Minutes", text(screen, ViewIds.resultTv))
    }
}
