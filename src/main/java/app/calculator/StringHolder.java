/*
 * SingleLiveEvent of String with nothing added; InputViewModel keeps one as expressions.
 */
package app.calculator;

public class StringHolder extends SingleLiveEvent<String> {
}
