/*
 * Codes the three rounding precisions, Unit, Tenth and Hundredth, as 0, 1 and 2, and findTimerMode
 * converts a code back to its constant.
 */
package com.welvera.open.client.enumerations;

public enum RoundMode {
    Unit(0),
    Tenth(1),
    Hundredth(2);

    private final int value;

    private RoundMode(int value) {
        this.value = value;
    }

    /**
     * Returns a RoundMode, e.g. 1 gives Tenth; codes outside 0 to 2 throw a RuntimeException.
     */
    public static RoundMode findTimerMode(int value) {
        switch (value) {
            case 0:
                return Unit;
            case 1:
                return Tenth;
            case 2:
                return Hundredth;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
