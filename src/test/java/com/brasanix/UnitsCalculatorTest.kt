/*
 * Presses keys on the unit calculator's keypad and checks the expression text and the result. The
 * result is read from the TextSwitcher's children once waitUntil sees the expected text. A
 * repeated unit or operator key is not added twice. Equals turns input off, while an error leaves
 * it on. Clear empties both the expression and the result.
 */
package com.brasanix

import android.view.View
import android.widget.TextView
import com.brasanix.ScreenTest.waitUntil
import com.brasanix.view.calc.CalculatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitsCalculatorTest {

    private val screen = ScreenTest.start(CalculatorActivity::class.java)

    /**
     * The keypad is looked up by the app's own R.id, and keys are found by label anywhere inside
     * it.
     */
    private fun keys(vararg labels: String) = ScreenTest.press(screen, R.id.bottomView, *labels)

    private fun input() = screen.mBinding.inputEditText.text.toString()
    // Robolectric's TextSwitcher writes each new text into the same child: the result is the one set
    private fun result() = screen.mBinding.resultSwitcher.let { switcher ->
        (0 until switcher.childCount).map { (switcher.getChildAt(it) as TextView).text.toString() }.lastOrNull { it.isNotEmpty() } ?: ""
    }

    @Test
    fun keysBuildTheExpressionAndEqualsShowsHoursMinutesSeconds() {
        keys("1", "hour", "hour", "2", "minute", "+", "+", "3", "0", "sec", "=")
        assertEquals("1hour2minute+30sec", input())
        // The result shows hours:minutes:seconds without padding, so 1 hour 2 minutes 30 seconds
        // reads 1:2:30.
        waitUntil { result() == "1:2:30" }
        // After a result, the view model's inputEnabled flag is off.
        assertTrue(!screen.viewModel!!.inputEnabled.get())

        keys("C")
        assertEquals("", input())
        assertEquals("", result())
    }

    @Test
    fun divideAndMultiplyKeysPutTheirOperatorsIntoTheExpression() {
        keys("1", "hour", "÷", "2", "×", "3", "=")
        assertEquals("1hour/2*3", input())
        // Worked left to right, 1 hour ÷ 2 = 30 minutes, and × 3 = 90 minutes, shown as 1:30:0.
        waitUntil { result() == "1:30:0" }
    }

    @Test
    fun anErrorShowsItsMessageAndTheTopAreaWorksOutTheFixedExpression() {
        keys("1", "hour", "+", "2", "=")
        waitUntil { result() == "T+V" }
        // After an error the flag stays on, unlike after a result.
        assertTrue(screen.viewModel!!.inputEnabled.get())

        screen.findViewById<View>(R.id.topView).performClick()
        // 4:31:5 is 16265 seconds, the same total InputLoaderTest gets for its long unit
        // expression.
        waitUntil { result() == "4:31:5" }
    }
}
