/*
 * Codes the two speed units as 0 for Kmh and 1 for MS, and findSpeedUnits reverses getValue.
 */
package com.welvera.open.client.enumerations;

public enum SpeedUnits {
    Kmh(0),
    MS(1);

    private final int value;

    private SpeedUnits(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0 or 1 throws a RuntimeException.
     */
    public static SpeedUnits findSpeedUnits(int value) {
        switch (value) {
            case 0:
                return Kmh;
            case 1:
                return MS;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
