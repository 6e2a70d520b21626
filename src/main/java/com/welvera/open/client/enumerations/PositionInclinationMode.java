/*
 * Holds the three position and inclination modes with integer codes 0 to 2, turned into codes by
 * getValue and back into constants by findPositionInclinationMode.
 */
package com.welvera.open.client.enumerations;

public enum PositionInclinationMode {
    None(0),
    PositionInclinationPerCent(1),
    PositionPerCentInclinationDegree(2);

    private final int value;

    private PositionInclinationMode(int value) {
        this.value = value;
    }

    /**
     * Returns None for 0, PositionInclinationPerCent for 1 and PositionPerCentInclinationDegree
     * for 2; anything else throws a RuntimeException.
     */
    public static PositionInclinationMode findPositionInclinationMode(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return PositionInclinationPerCent;
            case 2:
                return PositionPerCentInclinationDegree;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
