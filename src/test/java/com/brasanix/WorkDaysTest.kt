/*
 * Picks a start date and an end date on the work days screen and counts each day of the week, with
 * both ends included. It also checks the Saturday-plus-Sunday total and the Monday-to-Friday
 * total. A second test checks that the end picker's minimum follows the chosen start.
 */
package com.brasanix

import app.menu.ViewIds
import com.brasanix.ScreenTest.pickDate
import com.brasanix.ScreenTest.text
import com.brasanix.view.WorkDaysActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class WorkDaysTest {

    /**
     * The views run Monday to Sunday, so the expected lists are compared by weekday position.
     */
    private val days = listOf(
        ViewIds.mondayTv, ViewIds.tuesdayTv, ViewIds.wednesdayTv, ViewIds.thursdayTv,
        ViewIds.fridayTv, ViewIds.tvSaturdays, ViewIds.sundayTv
    )

    @Test
    fun countsEachDayOfTheWeekWithBothEndsIncluded() {
        val screen = ScreenTest.start(WorkDaysActivity::class.java)
        pickDate(screen, ViewIds.fromTimeCard, LocalDate.of(2024, 1, 1))
        ScreenTest.clearLogs()
        // January 1, 2024 is a Monday, so January 1 to 14 inclusive is two full weeks. That gives
        // 2 of each day, 4 in weekdaysTv and 10 in workingDaysTv.
        pickDate(screen, ViewIds.toTimeCard, LocalDate.of(2024, 1, 14))
        assertEquals(List(7) { "2" }, days.map { text(screen, it) })
        assertEquals("4", text(screen, ViewIds.weekdaysTv))
        assertEquals("10", text(screen, ViewIds.workingDaysTv))
        assertTrue(ScreenTest.analytics().contains("event WorkDays_Values Date_From=January 1, 2024 Date_To=January 14, 2024"))

        pickDate(screen, ViewIds.toTimeCard, LocalDate.of(2024, 1, 10))
        // January 1 to 10 is ten days ending on a Wednesday. Monday to Wednesday each occur twice
        // and the rest once, so weekdaysTv shows 2 and workingDaysTv shows 8.
        assertEquals(listOf("2", "2", "2", "1", "1", "1", "1"), days.map { text(screen, it) })
        assertEquals("2", text(screen, ViewIds.weekdaysTv))
        assertEquals("8", text(screen, ViewIds.workingDaysTv))
    }

    @Test
    fun theEndPickerCannotGoBeforeTheStart() {
        val screen = ScreenTest.start(WorkDaysActivity::class.java)
        pickDate(screen, ViewIds.fromTimeCard, LocalDate.of(2024, 1, 10))
        ScreenTest.click(screen, ViewIds.toTimeCard)
        val picker = ScreenTest.openSheet(screen).requireView().findViewById<android.widget.DatePicker>(ViewIds.datePicker1)
        // The end sheet's minDate equals the start date's millisecond value, so the picker cannot
        // go before the start.
        assertEquals(org.threeten.bp.DateTimeUtils.toSqlDate(LocalDate.of(2024, 1, 10)).time, picker.minDate)
    }
}
