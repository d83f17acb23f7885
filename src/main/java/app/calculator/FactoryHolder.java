/*
 * Holds the single DefaultStateFactory that AppComponent hands to CalcStateProvider.
 */
package app.calculator;

public abstract class FactoryHolder {

    public static final DefaultStateFactory DEFAULT_FACTORY = new DefaultStateFactory();
}
