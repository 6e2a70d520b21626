/*
 * Pairs no activity, cooling and heating with codes 0, 1 and 2; getValue and
 * findHeatingCoolingStatus convert in both directions.
 */
package com.welvera.open.client.enumerations;

/**
 *  An enumeration of heating/cooling statuses.
 *
 */
public enum HeatingCoolingStatus {

    //! Specifies no heating/cooling
    None(0),
    //! Specifies cooling
    Cooling(1),
    //! Specifies heating
    Heating(2);

    private final int value;

    HeatingCoolingStatus(final int defaultValue) {
        value = defaultValue;
    }

    public static HeatingCoolingStatus findHeatingCoolingStatus(final int value) {
        HeatingCoolingStatus result;

        switch (value) {
            case 0: result = None; break;
            // Cooling is 1 here but 0 in HeatingCoolingMode, so codes from one enum must not be
            // decoded with the other.
            case 1: result = Cooling; break;
            case 2: result = Heating; break;
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }
    public int getValue() {
        return value;
    }
}
