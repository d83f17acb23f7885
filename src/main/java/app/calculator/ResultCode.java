/*
 * Enumerates three result codes: one error and two success variants.
 */
package app.calculator;

public enum ResultCode {
    RESULT_ERR,
    RESULT_OK,
    RESULT_OK_VALUE
}
