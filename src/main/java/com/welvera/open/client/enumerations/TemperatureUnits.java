/*
 * Codes Celsius as 0 and Fahrenheit as 1, and findTemperatureUnits turns a code back into its
 * unit.
 */
package com.welvera.open.client.enumerations;

public enum TemperatureUnits {
    Celsius(0),
    Fahrenheit(1);

    private final int value;

    private TemperatureUnits(int value) {
        this.value = value;
    }

    /**
     * Any other code throws a RuntimeException; this method only looks up the constant and
     * converts no values between units.
     */
    public static TemperatureUnits findTemperatureUnits(int value) {
        switch (value) {
            case 0:
                return Celsius;
            case 1:
                return Fahrenheit;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
