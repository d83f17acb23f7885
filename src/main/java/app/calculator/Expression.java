/*
 * Abstract class with no members, so it adds no behavior.
 */
package app.calculator;

abstract public class Expression {

}
