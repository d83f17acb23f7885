/*
 * Token kinds: four operators, two brackets, VALUE and TIME_UNIT operands, and time-unit
 * combinations.
 */
package app.calculator;

//Type of token
public enum TokenType {
    PLUS,
    MINUS,
    MUL,
    DIV,
    BRACKET_OPEN,
    VALUE,
    BRACKET_CLOSE,
    TIME_UNIT,
    HOUR,
    HOUR_MINUTE,
    HOUR_SECOND,
    MINUTE,
    MINUTE_SECOND,
    SECOND,
    HOUR_MINUTE_SEC
}
