/*
 * Runs AddYMDActivity under Robolectric with RxJava's computation scheduler replaced by a
 * TestScheduler and io work run inline, so a typed value takes effect only when the test advances
 * the clock. Property initialisers and init blocks run in declaration order, so the schedulers are
 * swapped before screen starts.
 */
package com.brasanix

import android.widget.EditText
import android.widget.ToggleButton
import app.menu.ViewIds
import com.brasanix.ScreenTest.idle
import com.brasanix.ScreenTest.pickDate
import com.brasanix.ScreenTest.pickTime
import com.brasanix.ScreenTest.text
import com.brasanix.view.AddYMDActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddYmdTest {

    // the typing pauses the screen waits for run on this clock
    private val clock = TestScheduler()

    init {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private val screen = ScreenTest.start(AddYMDActivity::class.java)

    private fun type(fieldId: Int, value: String) {
        screen.findViewById<EditText>(fieldId).setText(value)
        // A full second of test time lets the typing pause elapse; idle then runs the main-looper
        // work that updates the views.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
    }

    private fun shown(dateTime: LocalDateTime) =
        dateTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL, FormatStyle.SHORT))

    @Test
    fun amountsApplyToTheStartDateAndTimeAfterAPauseInTyping() {
        pickDate(screen, ViewIds.startDateTv, LocalDate.of(2024, 1, 31))
        pickTime(screen, ViewIds.startTimeTv, LocalTime.of(10, 0))
        // Drops the logs from picking, so the event checked below comes from typing the month.
        ScreenTest.clearLogs()
        type(ViewIds.monthEt, "1")
        // January 31 plus one month clamps to February 29, the last day of February 2024.
        assertEquals(shown(LocalDateTime.of(2024, 2, 29, 10, 0)), text(screen, ViewIds.resultTv))
        assertEquals("Wednesday, January 31, 2024", text(screen, ViewIds.startDateTv))
        assertEquals("10:00 AM", text(screen, ViewIds.startTimeTv))
        assertTrue(ScreenTest.analytics().any { it.startsWith("event YMD_Values Date_From=January 31, 2024 Days=0 Hours=0 Minutes=0 Months=1") })

        type(ViewIds.secondEt, "1")
        assertEquals(shown(LocalDateTime.of(2024, 3, 1, 10, 0)), text(screen, ViewIds.resultTv))

        // One click flips the hours toggle to subtract: 12 hours back from March 1 10:00 is
        // February 29 22:00.
        screen.findViewById<ToggleButton>(ViewIds.hoursAction).performClick()
        type(ViewIds.hoursEt, "12")
        assertEquals(shown(LocalDateTime.of(2024, 2, 29, 22, 0)), text(screen, ViewIds.resultTv))
    }

    @Test
    fun quickKeystrokesCountWholeAndANumberPastTheLongRangeIsSkipped() {
        pickDate(screen, ViewIds.startDateTv, LocalDate.of(2024, 1, 1))
        pickTime(screen, ViewIds.startTimeTv, LocalTime.of(10, 0))
        val days = screen.findViewById<EditText>(ViewIds.secondEt)
        // The clock is not advanced after "1", so that value never settles; only "12" counts, and
        // January 1 plus 12 days is January 13.
        days.setText("1")
        type(ViewIds.secondEt, "12")
        assertEquals(shown(LocalDateTime.of(2024, 1, 13, 10, 0)), text(screen, ViewIds.resultTv))

        // Twenty digits exceed Long's range, so the result stays at January 13.
        type(ViewIds.secondEt, "99999999999999999999")
        assertEquals(shown(LocalDateTime.of(2024, 1, 13, 10, 0)), text(screen, ViewIds.resultTv))
    }

    @Test
    fun aResultYearOfZeroOrLessResetsTheYearField() {
        // The toggle is clicked to subtract; 3000 years back from the unpicked start gives a year
        // of zero or less.
        screen.findViewById<ToggleButton>(ViewIds.yearAction).performClick()
        type(ViewIds.yearEt, "3000")
        assertEquals("0", text(screen, ViewIds.yearEt))
    }
}
