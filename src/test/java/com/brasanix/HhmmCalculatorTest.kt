/*
 * Types on the hour-and-minute calculator's keypad through ScreenTest.press and reads its input,
 * operator and result views. Digits fill an HH:MM field. An operator moves the first value into
 * the result line and resets the input to zero. Results are awaited with waitUntil rather than
 * read at once, because the screen's work finishes off the main looper.
 */
package com.brasanix

import app.menu.ViewIds
import com.brasanix.ScreenTest.waitUntil
import com.brasanix.view.hmscal.CalculatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HhmmCalculatorTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts its own calculator
     * screen.
     */
    private val screen = ScreenTest.start(CalculatorActivity::class.java)

    private fun keys(vararg labels: String) = ScreenTest.press(screen, ViewIds.fragment_container, *labels)

    private fun input() = screen.mBinding.inputEditText.text.toString()

    @Test
    fun addingTwoTimesShowsTheFirstAsTheResultLineThenTheSumOnEquals() {
        assertEquals("Hour & Minute Calculator", ScreenTest.text(screen, ViewIds.base_toolbar_title))
        assertTrue(ScreenTest.analytics().contains("screen HH:MM Calculator"))
        // Four digits fill the field from the left as hours then minutes, giving 01:30.
        keys("0", "1", "3", "0")
        assertEquals("01:30", input())
        ScreenTest.clearLogs()
        keys("+")
        waitUntil { screen.mBinding.resultTextView.text.toString() == "= 01:30" }
        assertEquals("+", screen.mBinding.operatorTextView.text.toString())
        assertEquals("00:00", input())

        keys("0", "0", "4", "5", "=")
        waitUntil { input() == "= 02:15" }
        // After equals the event records both operands and the operator.
        assertTrue(ScreenTest.analytics().contains("event HHMM_Values Item_One=01:30 Item_Two=00:45 Operation=+"))
    }

    @Test
    fun multiplyAndDivideTakeTheTypedFactorAndClearShowsZero() {
        // The × and ÷ keys take a plain factor rather than a time. For example, 01:30 × 2 = 03:00,
        // and 01:30 ÷ 2 = 00:45, which is 90 minutes halved.
        keys("0", "1", "3", "0", "×", "2", "=")
        waitUntil { input() == "= 03:00" }
        // Clear shows the zero time, also with the equals prefix.
        keys("C")
        waitUntil { input() == "= 00:00" }
        keys("0", "1", "3", "0", "÷", "2", "=")
        waitUntil { input() == "= 00:45" }
    }
}
