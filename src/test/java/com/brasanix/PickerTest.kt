/*
 * Opens the date and time bottom sheets directly over a bare AppCompatActivity host and records
 * what their listener receives. The settings are passed in a Bundle as localized date and time
 * strings. The tests cover the opening date and its bounds, and the fallback to the minimum date.
 * They also cover the seconds kept from the default time and the Today and Now buttons that
 * replace Cancel when enabled. After OK, Today, Now or Cancel, no fragment is left on the host.
 */
package com.brasanix

import android.os.Bundle
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import app.menu.ViewIds
import com.brasanix.ScreenTest.idle
import datetime.picker.DatePickerDialogFragment
import datetime.picker.OnDateSelectedListener
import datetime.picker.OnTimeSelectedListener
import datetime.picker.TimePickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class PickerTest {

    /**
     * Dates are put into the Bundle as text in the LONG localized format, and the sheets must
     * parse them back.
     */
    private val longDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    private val host = ScreenTest.start(AppCompatActivity::class.java)

    private fun openDate(args: Bundle, onPick: (LocalDate) -> Unit): DatePickerDialogFragment {
        val sheet = DatePickerDialogFragment.newInstance(args)
        // The listener is set after newInstance and before show, so it is in place by the time a
        // button is pressed.
        sheet.listener = OnDateSelectedListener { onPick(it) }
        sheet.show(host.supportFragmentManager, "")
        // Idling lets the show transaction run, so requireView has a view to return.
        idle()
        return sheet
    }

    private fun openTime(args: Bundle, onPick: (LocalTime) -> Unit): TimePickerDialogFragment {
        val sheet = TimePickerDialogFragment.newInstance(args)
        sheet.listener = OnTimeSelectedListener { onPick(it) }
        sheet.show(host.supportFragmentManager, "")
        idle()
        return sheet
    }

    @Test
    fun dateSheetOpensOnTheGivenDateHonoursItsBoundsAndReportsThePickOnOk() {
        val args = Bundle()
        args.putString("Date", LocalDate.of(2024, 3, 15).format(longDate))
        args.putString("minDate", LocalDate.of(2024, 1, 1).format(longDate))
        args.putString("maxDate", LocalDate.of(2024, 12, 31).format(longDate))
        var picked: LocalDate? = null
        val sheet = openDate(args) { picked = it }
        val picker = sheet.requireView().findViewById<DatePicker>(ViewIds.datePicker1)
        // DatePicker months are zero-based, so March appears as 2.
        assertEquals(listOf(2024, 2, 15), listOf(picker.year, picker.month, picker.dayOfMonth))
        // Both bounds are compared as the millisecond values DateTimeUtils.toSqlDate gives for
        // those dates.
        assertEquals(DateTimeUtils.toSqlDate(LocalDate.of(2024, 1, 1)).time, picker.minDate)
        assertEquals(DateTimeUtils.toSqlDate(LocalDate.of(2024, 12, 31)).time, picker.maxDate)
        assertEquals("Cancel", sheet.requireView().findViewById<Button>(ViewIds.id_datetime_cancel).text)

        // Month 4 in the picker's zero-based months is May, hence the expected May 20.
        picker.updateDate(2024, 4, 20)
        sheet.requireView().findViewById<Button>(ViewIds.id_datetime_ok).performClick()
        idle()
        assertEquals(LocalDate.of(2024, 5, 20), picked)
        // An empty fragment list shows that OK dismissed the sheet.
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun dateSheetOpensOnTheMinimumWhenTheGivenDateOrTodayIsNotAfterIt() {
        // There are two cases. In one, the given date equals the minimum. In the other, no date is
        // given and the minimum is a year after today, so today is before it. In both cases, OK
        // without touching the picker reports the minimum.
        for (given in listOf(LocalDate.of(2024, 1, 1), null)) {
            val minimum = given ?: LocalDate.now().plusYears(1)
            val args = Bundle()
            given?.let { args.putString("Date", it.format(longDate)) }
            args.putString("minDate", minimum.format(longDate))
            var picked: LocalDate? = null
            val sheet = openDate(args) { picked = it }
            sheet.requireView().findViewById<Button>(ViewIds.id_datetime_ok).performClick()
            idle()
            assertEquals(minimum, picked)
        }
    }

    @Test
    fun timeSheetOpensOnTheDefaultTimeAndReportsHourMinuteAndTheDefaultsSecondsOnOk() {
        val args = Bundle()
        // The MEDIUM localized time style carries seconds, so 14:05:09 reaches the sheet with its
        // 9 seconds.
        args.putString("default_time", LocalTime.of(14, 5, 9).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM)))
        var picked: LocalTime? = null
        val sheet = openTime(args) { picked = it }
        val picker = sheet.requireView().findViewById<TimePicker>(ViewIds.timePicker)
        assertEquals(listOf(14, 5), listOf(picker.hour, picker.minute))

        picker.hour = 16
        picker.minute = 30
        sheet.requireView().findViewById<Button>(ViewIds.id_datetime_ok).performClick()
        idle()
        // The picker sets only hour and minute, and the 9 seconds come from the default time.
        assertEquals(LocalTime.of(16, 30, 9), picked)
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun todayAndNowReportTheCurrentDateAndTimeWhereEnabledAndCancelOnlyCloses() {
        val todayArgs = Bundle()
        todayArgs.putBoolean("enableToday", true)
        todayArgs.putString("Date", LocalDate.of(2020, 6, 1).format(longDate))
        var date: LocalDate? = null
        val dateSheet = openDate(todayArgs) { date = it }
        // With enableToday the cancel button reads Today and reports the current date rather than
        // the given 2020 date.
        val today = dateSheet.requireView().findViewById<Button>(ViewIds.id_datetime_cancel)
        assertEquals("Today", today.text)
        today.performClick()
        idle()
        assertEquals(LocalDate.now(), date)

        val nowArgs = Bundle()
        nowArgs.putBoolean("enableNow", true)
        var time: LocalTime? = null
        val timeSheet = openTime(nowArgs) { time = it }
        val now = timeSheet.requireView().findViewById<Button>(ViewIds.id_datetime_cancel)
        assertEquals("Now", now.text)
        now.performClick()
        idle()
        // Time passes between the click and this check, so Now is accepted within five seconds of
        // the current time.
        assertTrue(Math.abs(ChronoUnit.SECONDS.between(LocalTime.now(), time!!)) < 5)

        var cancelled: LocalTime? = null
        // An empty Bundle leaves a plain Cancel button, which closes the sheet without calling the
        // listener.
        val plainSheet = openTime(Bundle()) { cancelled = it }
        plainSheet.requireView().findViewById<Button>(ViewIds.id_datetime_cancel).performClick()
        idle()
        assertNull(cancelled)
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }
}
