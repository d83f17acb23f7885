/*
 * Converts a date and time between two zones on the time zone screen. chooseZone picks each zone
 * by clicking its row in the zone list sheet, and the converted date and time are then compared. A
 * second test sets the JVM default zone before the screen starts and checks that the list marks
 * that zone with its offset.
 */
package com.brasanix

import android.widget.ListView
import app.menu.ViewIds
import com.brasanix.ScreenTest.idle
import com.brasanix.ScreenTest.pickDate
import com.brasanix.ScreenTest.pickTime
import com.brasanix.ScreenTest.text
import com.brasanix.view.TimeZoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class TimeZoneTest {

    private fun chooseZone(screen: TimeZoneActivity, cardId: Int, zone: String) {
        ScreenTest.click(screen, cardId)
        val list = ScreenTest.openSheet(screen).requireView().findViewById<ListView>(ViewIds.timezonelist)
        // Rows read as the zone id followed by " (" and an offset. Matching that prefix avoids
        // picking a longer id that begins with the same text.
        val position = (0 until list.count).first { (list.getItemAtPosition(it) as String).startsWith("$zone (") }
        // performItemClick runs the list's item click handler for this position even though no row
        // view is passed.
        list.performItemClick(null, position, position.toLong())
        idle()
    }

    @Test
    fun bothZonesFromTheListADateAndATimeConvert() {
        val screen = ScreenTest.start(TimeZoneActivity::class.java)
        chooseZone(screen, ViewIds.fromTimeCard, "Asia/Kolkata")
        chooseZone(screen, ViewIds.toTimeCard, "Europe/London")
        // Choosing a zone closes the sheet, so no fragment is left.
        assertTrue(screen.supportFragmentManager.fragments.isEmpty())
        pickDate(screen, ViewIds.dateTv, LocalDate.of(2024, 1, 15))
        pickTime(screen, ViewIds.timeTv, LocalTime.of(10, 0))

        assertEquals("Asia/Kolkata", text(screen, ViewIds.fromTime))
        assertEquals("Europe/London", text(screen, ViewIds.toTime))
        assertEquals("Mon, Jan 15, 2024 10:00 AM", text(screen, ViewIds.dateTv) + " " + text(screen, ViewIds.timeTv))
        // Kolkata is GMT+05:30 and London in January is GMT+00:00, so 10:00 becomes 04:30 on the
        // same day.
        assertEquals("Mon, Jan 15, 2024 04:30 AM", text(screen, ViewIds.zoneDateTv) + " " + text(screen, ViewIds.zoneTimeTv))

        chooseZone(screen, ViewIds.toTimeCard, "America/New_York")
        // New York in January is GMT−05:00, 10 hours 30 minutes behind Kolkata. So 10:00 on
        // January 15 becomes 23:30 on January 14.
        assertEquals("Sun, Jan 14, 2024 11:30 PM", text(screen, ViewIds.zoneDateTv) + " " + text(screen, ViewIds.zoneTimeTv))
    }

    @Test
    fun theListMarksTheDevicesZoneAndShowsEachOffset() {
        val deviceZone = java.util.TimeZone.getDefault()
        // Setting the default before the screen starts decides which zone the list should mark.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val screen = ScreenTest.start(TimeZoneActivity::class.java)
            ScreenTest.click(screen, ViewIds.toTimeCard)
            val list = ScreenTest.openSheet(screen).requireView().findViewById<ListView>(ViewIds.timezonelist)
            // checkedItemPosition gives the marked row, and its text carries the offset as well as
            // the id.
            val marked = list.getItemAtPosition(list.checkedItemPosition) as String
            assertTrue(marked, marked.startsWith("Asia/Kolkata (GMT+05:30)"))
        } finally {
            // The previous default is restored in finally, so other tests in the same JVM keep
            // their zone even if the assertion fails.
            java.util.TimeZone.setDefault(deviceZone)
        }
    }
}
