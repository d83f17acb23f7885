/*
 * Drives the age screen through the shared ScreenTest helpers. It checks the all-zero result
 * before any pick, then picks a birth date in the date sheet. Every displayed unit is compared
 * with values computed here from the same two dates with ThreeTenBP. Finally it reopens the
 * birth-date sheet and checks that the picker cannot go past today.
 */
package com.brasanix

import app.menu.ViewIds
import com.brasanix.ScreenTest.pickDate
import com.brasanix.ScreenTest.text
import com.brasanix.view.AgeCalculatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class AgeTest {

    @Test
    fun aBirthDateShowsTheAgeToTodayInEachUnitAndNoFutureDateCanBePicked() {
        val screen = ScreenTest.start(AgeCalculatorActivity::class.java)
        assertEquals("0 Years, 0 Months, 0 Days", text(screen, ViewIds.ageResultTv))
        // Clearing the log here means the analytics check below sees only what the birth-date pick
        // wrote.
        ScreenTest.clearLogs()
        val birth = LocalDate.of(2000, 3, 15)
        pickDate(screen, ViewIds.fromTimeCard, birth)

        val today = LocalDate.now()
        val period = Period.between(birth, today)
        assertEquals("March 15, 2000", text(screen, ViewIds.fromTime))
        // Period.between splits the span into calendar parts, so the expected text depends on
        // today and is computed rather than fixed.
        assertEquals("${period.years} Years, ${period.months} Months, ${period.days} Days", text(screen, ViewIds.ageResultTv))
        val units = listOf(ChronoUnit.YEARS, ChronoUnit.MONTHS, ChronoUnit.WEEKS, ChronoUnit.DAYS, ChronoUnit.HOURS, ChronoUnit.MINUTES)
        val from = birth.atStartOfDay()
        val to = today.atStartOfDay()
        // Both ends are taken at start of day, so the hour and minute counts are whole days times
        // 24 and 1440. The views are listed in the same order as the units, and each view is
        // checked against the unit at its index.
        assertEquals(
            units.map { it.between(from, to).toString() },
            listOf(ViewIds.todayTv, ViewIds.nowTv, ViewIds.tvWeeks, ViewIds.tvSeconds2, ViewIds.tvSeconds3, ViewIds.tvMinutes)
                .map { text(screen, it) }
        )
        assertTrue(ScreenTest.analytics().contains("event Age Date_From=2000-03-15"))

        ScreenTest.click(screen, ViewIds.fromTimeCard)
        val picker = ScreenTest.openSheet(screen).requireView().findViewById<android.widget.DatePicker>(ViewIds.datePicker1)
        // The limit is compared as the millisecond value DateTimeUtils.toSqlDate gives for today,
        // the same conversion the picker's maxDate must match.
        assertEquals(org.threeten.bp.DateTimeUtils.toSqlDate(today).time, picker.maxDate)
    }
}
