package app.calculator

import android.content.Context
import android.os.Bundle
import h.q.b.a

/**
 * Loader that reads the calculator input from its arguments.
 */
class InputLoader(
    context: Context,
    args: Bundle?
) : a<Expression>(context) {
    /**
     * Stays empty when no arguments are given or the key is absent.
     */
    var input: String = ""

    companion object InputKeyHolder {
        private val KEY_INPUT: String = "arg.mString"
        fun getInputKey() = KEY_INPUT
    }

    init {
        args?.let {
            input = it.getString(KEY_INPUT, "")
        }
    }
    override fun c() {
        b()
    }
}
