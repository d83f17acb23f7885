/*
 * Runs the calculator's InputLoader directly on the test thread, with the expression stored under
 * the loader's own input key. Each case checks the result code and the value text. HH:MM input
 * gives an HH:MM time, unit runs give whole seconds, and a time divided by a time gives a decimal
 * with a separate code. Unreadable or unbalanced input gives the error code with its message.
 */
package com.brasanix

import android.os.Bundle
import app.calculator.CalcResult
import app.calculator.InputLoader
import app.calculator.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InputLoaderTest {

    private fun load(input: String): Pair<ResultCode, String> {
        val args = Bundle()
        args.putString(InputLoader.getInputKey(), input)
        // Calling loadInBackground directly skips any loader manager, so the result is ready when
        // the call returns.
        val result = InputLoader(RuntimeEnvironment.getApplication(), args).loadInBackground() as CalcResult
        return result.type to result.value
    }

    @Test
    fun hhmmInputGivesAnHhmmTime() {
        assertEquals(ResultCode.RESULT_OK to "02:15", load("01:30+00:45"))
        assertEquals(ResultCode.RESULT_OK to "00:45", load("01:30/2"))
    }

    @Test
    fun unitRunsAreOneTimeInSeconds() {
        // 1 hour 2 minutes 3 seconds is 3723 seconds, and subtracting 60 gives 3663.
        assertEquals(ResultCode.RESULT_OK to "3663", load("1hour2minute3sec-60sec"))
        // The terms are 3663 + 3720 + 5282 + 3600, which sums to 16265.
        assertEquals(ResultCode.RESULT_OK to "16265", load("(1hour2minute3sec-60sec)+(1hour2minute)+88minute2sec+1hour"))
    }

    @Test
    fun bracketsAndPrecedenceOrderTheOperators() {
        // Multiplication binds first, so 3600 + 1800 × 2 = 7200, while the brackets give 5400 × 2
        // = 10800.
        assertEquals(ResultCode.RESULT_OK to "7200", load("1hour+30minute*2"))
        assertEquals(ResultCode.RESULT_OK to "10800", load("(1hour+30minute)*2"))
        // Dividing one time by another gives a plain number, reported with RESULT_OK_VALUE as a
        // decimal.
        assertEquals(ResultCode.RESULT_OK_VALUE to "2.0", load("1hour/30minute"))
    }

    @Test
    fun aLeadingMinusIsUnary() {
        assertEquals(ResultCode.RESULT_OK to "1800", load("-30minute+1hour"))
        assertEquals(ResultCode.RESULT_OK to "-60", load("(-60sec)"))
        assertEquals(ResultCode.RESULT_OK_VALUE to "-2.0", load("-2"))
    }

    @Test
    fun unreadableOrMismatchedInputIsAnErrorWithItsMessage() {
        // Each message text is compared exactly as the loader returns it.
        assertEquals(ResultCode.RESULT_ERR to "T+V", load("1hour+2"))
        assertEquals(ResultCode.RESULT_ERR to "Unexpected 'x2'", load("1hourx2"))
        assertEquals(ResultCode.RESULT_ERR to "Missing )", load("(1hour"))
        assertEquals(ResultCode.RESULT_ERR to "Missing (", load("1hour)"))
    }
}
