/*
 * Pairs cooling with code 0 and heating with code 1; getValue gives the code and
 * findHeatingCoolingMode maps a code back to its mode.
 */
package com.welvera.open.client.enumerations;

/**
 *  An enumeration of heating/cooling modes.
 *
 */
public enum HeatingCoolingMode {

    //! Specifies the cooling mode
    Cooling(0),
    //! Specifies the heating mode
    Heating(1);

    private final int value;

    HeatingCoolingMode(final int defaultValue) {
        value = defaultValue;
    }

    public static HeatingCoolingMode findHeatingCoolingMode(final int value) {
        HeatingCoolingMode result;

        switch (value) {
            case 0: result = Cooling; break;
            case 1: result = Heating; break;
            // Codes other than 0 or 1 throw a RuntimeException.
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }
    public int getValue() {
        return value;
    }
}
