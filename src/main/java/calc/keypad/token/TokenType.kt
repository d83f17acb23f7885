/*
 * Kinds of calculator token: brackets, four operators, plain values, time units.
 */
package calc.keypad.token

enum class TokenType {
    BRACKET_OPEN,
    BRACKET_CLOSE,
    PLUS,
    MINUS,
    MUL,
    DIV,
    VALUE,
    TIME_UNIT
}
