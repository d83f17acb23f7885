/*
 * Holds the state of an hours-and-minutes keypad calculator and turns key presses into expression
 * strings for a calculation engine. Multiply and divide store the first operand and the operator
 * in observable fields. calculate then joins operand, operator and current input into one string,
 * posts an analytics list and fires a one-shot result event. A result passed to
 * setCalculationResult is treated as a final answer or as a running operand, depending on the
 * calculation flag, so calculate or clearNew must run before that result arrives.
 */
package com.brasanix.view.hmscal

import android.text.Editable
import android.view.View
import android.widget.Button
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calculator.CalcEngine
import app.calculator.CalcResult
import app.calculator.Expression
import app.calculator.ResultCode.RESULT_ERR
import app.calculator.ResultCode.RESULT_OK
import app.calculator.SelectionState
import app.calculator.SingleLiveEvent
import app.calculator.Statement
import app.menu.calculator.engine.format.TimeFormatter
import app.model.KeyValue
import com.brasanix.R

class CalculatorViewModel(
    private val mEditor: CalcEngine,
    private val mProvider: StringProvider
) : ViewModel() {
    /**
     * Read only while the initial selection below is built, so changing it later does not move
     * that selection.
     */
    var DEFAULT_CURSOR_POSITION = 0
    val mResult = ObservableField<String>()
    /**
     * Shows the final answer. It starts at "00:00" and is replaced only when a result arrives with
     * the calculation flag set.
     */
    val mResult2: ObservableField<String> = ObservableField("00:00")
    /**
     * An empty string means no operator is pending. It is cleared again once a final result is
     * applied.
     */
    val mOperator: ObservableField<String> = ObservableField("")
    val mCalculationResult = ObservableField<Expression>()
    val mEditableInput: ObservableField<Editable> = ObservableField()
    val mCalculateResultEvent: CalculateResultEvent = CalculateResultEvent()
     val mAnalyticsEvent: AnalyticsEvent = AnalyticsEvent()
    val mCalculateOperatorEvent: CalculateOperatorEvent = CalculateOperatorEvent()
     val mSelectionState: ObservableField<Statement> =
        ObservableField(
            SelectionState(DEFAULT_CURSOR_POSITION, DEFAULT_CURSOR_POSITION)
        )
    /**
     * Set by calculate and clearNew and cleared by the next accepted result, which marks that
     * result as a final answer rather than a first operand.
     */
    var calculation = false

    fun calculate() {
        calculation = true
        // With no stored operand, "00:00" becomes the first operand.
        val editable: String = mResult.get() ?: "00:00"
        // Drop every "= " separator from the stored result
        val keys = editable.splitToSequence("= ")
        val str = kotlin.text.StringBuilder("")
        var count = 0
        keys.forEach {
            count++
            if (count > 1) str.append("")
            str.append(it)
        }
        str.append("")
        val fValue = str.toString()
        // Example: "= 01:30" splits into "" and "01:30", which join to "01:30". With "+" and input
        // "00:45", the expression is "01:30+00:45".
        val expression= "$fValue"+mOperator.get()+"${mEditableInput.get()}"

        val list: List<KeyValue> = listOf(
            KeyValue("Item_One", str.toString()),
            KeyValue("Operation", "${mOperator.get()}"),
            KeyValue("Item_Two", "${mEditableInput.get()}")
        )
        // The operand, operator and input go to analytics as three key-value pairs before the
        // result event fires.
        mAnalyticsEvent.postValue(list)
        mCalculateResultEvent.setValue(expression)

    }


    /**
     * Fires the result event with only the current input text and no operator attached.
     */
    fun calculateAddorSub(){
        val expression:String="${mEditableInput.get()}"
        mCalculateResultEvent.setValue(expression)
    }

    /**
     * Resets the display by passing an OK result of formatted zero through setCalculationResult
     * with the flag set. The answer field then shows zero, and the pending operand and operator
     * are cleared.
     */
    fun clearNew() {
        calculation = true
        val result = TimeFormatter.format(0)
        val value = CalcResult(RESULT_OK, result, "")
        setCalculationResult(value)
    }

    /**
     * Routes a keypad press, ignoring views that are not Buttons, and inserts any other button's
     * label as a time digit.
     */
    @Suppress("DEPRECATION")
    fun input(view: View) {
        if (view !is Button) return
        val button = view as Button


        when (button.id) {
            // Plus and minus first emit the typed value, then pass "00:00" to the editor along
            // with the input and its selection.
            R.id.btn_plus -> {
                mOperator.set("+")
                calculateAddorSub()

	   mEditor.replaceIfAtEnd("00:00",mEditableInput,mSelectionState)
            }
            R.id.btn_minus -> {
                mOperator.set("-")
                calculateAddorSub()
                 mEditor.replaceIfAtEnd("00:00",mEditableInput,mSelectionState)
            }
            // Multiply and divide keep the typed text itself as the first operand in mResult, then
            // replace the selection with an empty string.
            R.id.btn_multiply -> {
                mOperator.set("*")
	  mResult.set("${mEditableInput.get()}")
                mEditor.replaceSelection("", mEditableInput, mSelectionState)
            }
            R.id.btn_divide -> {
                mOperator.set("/")
	 mResult.set("${mEditableInput.get()}")
                mEditor.replaceSelection("", mEditableInput, mSelectionState)
            }
            else -> mEditor.insertTimeDigit(button.text.toString(), mEditableInput, mSelectionState)
        }
    }

    /**
     * Null and error results are ignored and leave every field unchanged. Any Expression that is
     * not a CalcResult makes the cast throw.
     */
    fun setCalculationResult(calculationResult: Expression?) {
        if (calculationResult == null) return
        val result = calculationResult as CalcResult
        if (result.type == RESULT_ERR) return
        mCalculationResult.set(calculationResult)

        // With the flag set, the formatted value becomes the final answer and the pending operand
        // and operator are cleared. Otherwise it becomes the stored first operand.
        if (calculation) {
            calculation = false
            mResult2.set(mProvider.provideFormattedString(R.string.eq_hhmmss, result.value))
            mResult.set("")
            mOperator.set("")
        } else {
            mResult.set(mProvider.provideFormattedString(R.string.eq_hhmmss, result.value))

        }
    }

    /**
     * One-shot event types for the result expression, the operator and the analytics list.
     */
    class CalculateResultEvent : SingleLiveEvent<String>()
    class CalculateOperatorEvent : SingleLiveEvent<String>()
    class AnalyticsEvent : SingleLiveEvent<List<KeyValue>>()

    /**
     * Builds a CalculatorViewModel with the given engine and string provider whatever class is
     * requested, through an unchecked cast.
     */
    class Factory(private val mEditor: CalcEngine, private val provider: StringProvider) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CalculatorViewModel(mEditor, provider) as T
        }
    }
}
