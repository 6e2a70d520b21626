/*
 * Gives each step mode, None, Hour, Sunset, Sunrise, OnEntry and OnExit, an integer code 0 to 5 in
 * that order, and findStepMode maps a code back to its constant.
 */
package com.welvera.open.client.enumerations;

public enum StepMode {
    None(0),
    Hour(1),
    Sunset(2),
    Sunrise(3),
    OnEntry(4),
    OnExit(5);

    private final int value;

    private StepMode(int value) {
        this.value = value;
    }

    /**
     * For example 3 returns Sunrise; codes below 0 or above 5 throw a RuntimeException.
     */
    public static StepMode findStepMode(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return Hour;
            case 2:
                return Sunset;
            case 3:
                return Sunrise;
            case 4:
                return OnEntry;
            case 5:
                return OnExit;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
