package app.calculator

import androidx.lifecycle.Observer
import com.brasanix.view.calc.CalculatorActivity

/**
 * Passes each emitted string on to the calculator activity.
 */
class CalculatorResultObserver<T>(
    val activity: CalculatorActivity
) : Observer<T>
{
    override fun onChanged(t: T?){
        // The cast fails for any value that is not a String, including null.
        activity.calculateResult(t as String)
    }
}
