package app.calculator

import android.content.Context
import android.os.Bundle
import androidx.loader.content.AsyncTaskLoader
import app.menu.calculator.engine.format.TimeFormatter
import java.util.LinkedList

/**
 * Loader that reads the calculator input from its arguments.
 */
class InputLoader(
    context: Context,
    args: Bundle?
) : AsyncTaskLoader<Expression>(context) {
    /**
     * Stays empty when no arguments are given or the key is absent.
     */
    var input: String = ""

    companion object InputKeyHolder {
        private val KEY_INPUT: String = "arg.mString"
        fun getInputKey() = KEY_INPUT

        // one token: an HH:MM literal, a run of number+unit pairs, a bare number or an operator
        private val TOKEN = Regex("""\s*(?:(\d+):(\d{2})|((?:\d+(?:\.\d+)?(?:hour|minute|sec))+)|(\d+(?:\.\d+)?)|([-+*/()]))""")
        private val UNIT = Regex("""(\d+(?:\.\d+)?)(hour|minute|sec)""")
        private val SECONDS = mapOf("hour" to 3600.0, "minute" to 60.0, "sec" to 1.0)
        private val OPERATORS = mapOf(
            "+" to TokenType.PLUS, "-" to TokenType.MINUS, "*" to TokenType.MUL, "/" to TokenType.DIV,
            "(" to TokenType.BRACKET_OPEN, ")" to TokenType.BRACKET_CLOSE
        )

        /**
         * Reads the input into tokens: an HH:MM literal or number-unit pairs (1hour2minute3sec make
         * one) are a TIME_UNIT in seconds, a bare number is a VALUE, then the operators and brackets.
         */
        private fun tokenize(input: String): LinkedList<Token> {
            val tokens = LinkedList<Token>()
            var position = 0
            while (position < input.length) {
                if (input.substring(position).isBlank()) break
                val match = TOKEN.find(input, position)
                if (match == null || match.range.first != position) {
                    throw IllegalArgumentException("Unexpected '${input.substring(position).trim()}'")
                }
                val (hours, minutes, units, number, operator) = match.destructured
                tokens.add(
                    when {
                        hours.isNotEmpty() -> Token(TokenType.TIME_UNIT, hours.toLong() * 3600 + minutes.toLong() * 60)
                        units.isNotEmpty() -> Token(TokenType.TIME_UNIT, Math.round(UNIT.findAll(units)
                            .sumOf { it.groupValues[1].toDouble() * SECONDS.getValue(it.groupValues[2]) }))
                        number.isNotEmpty() -> Token(TokenType.VALUE, number.toDouble())
                        else -> Token(OPERATORS.getValue(operator), operator)
                    }
                )
                position = match.range.last + 1
            }
            return tokens
        }
    }

    init {
        args?.let {
            input = it.getString(KEY_INPUT, "")
        }
    }
    override fun onStartLoading() {
        forceLoad()
    }

    /**
     * Orders the tokens with ShuntingYardParser and evaluates them: RESULT_OK for a time (HH:MM
     * when the input is written so, else seconds), RESULT_OK_VALUE for a plain number, RESULT_ERR
     * with the message when the input can't be read or worked out.
     */
    override fun loadInBackground(): Expression {
        return try {
            val parser = ShuntingYardParser()
            for (token in tokenize(input)) {
                when (token.type) {
                    TokenType.MUL, TokenType.DIV -> parser.pushMulOrDiv(token.value as String, token.type)
                    TokenType.PLUS, TokenType.MINUS -> parser.pushPlusOrMinus(token.value as String, token.type)
                    TokenType.BRACKET_OPEN -> parser.operators.push(token)
                    TokenType.BRACKET_CLOSE -> {
                        while (parser.operators.isNotEmpty() && parser.operators.peek().type != TokenType.BRACKET_OPEN) {
                            parser.output.add(parser.operators.pop())
                        }
                        if (parser.operators.isEmpty()) throw IllegalArgumentException("Missing (")
                        parser.operators.pop()
                    }
                    else -> parser.output.add(token)
                }
            }
            while (parser.operators.isNotEmpty()) {
                val operator = parser.operators.pop()
                if (operator.type == TokenType.BRACKET_OPEN) throw IllegalArgumentException("Missing )")
                parser.output.add(operator)
            }
            val result = Calculator().evaluate(parser.output)
            when {
                result.type == TokenType.VALUE -> CalcResult(ResultCode.RESULT_OK_VALUE, result.value.toString(), input)
                input.contains(':') -> CalcResult(ResultCode.RESULT_OK, TimeFormatter.format(result.value as Long), input)
                else -> CalcResult(ResultCode.RESULT_OK, result.value.toString(), input)
            }
        } catch (e: Exception) {
            CalcResult(ResultCode.RESULT_ERR, e.message ?: e.javaClass.simpleName, input)
        }
    }
}
