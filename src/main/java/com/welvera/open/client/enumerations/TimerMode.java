/*
 * Stores timer modes as 0 for Disabled, 1 for TimerON and 2 for TimerOFF, with findTimerMode as
 * the inverse of getValue.
 */
package com.welvera.open.client.enumerations;

public enum TimerMode {
    Disabled(0),
    TimerON(1),
    TimerOFF(2);

    private final int value;

    private TimerMode(int value) {
        this.value = value;
    }

    /**
     * Codes outside 0 to 2 throw a RuntimeException rather than returning a default mode.
     */
    public static TimerMode findTimerMode(int value) {
        switch (value) {
            case 0:
                return Disabled;
            case 1:
                return TimerON;
            case 2:
                return TimerOFF;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
