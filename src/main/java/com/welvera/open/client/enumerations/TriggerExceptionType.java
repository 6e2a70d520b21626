/*
 * Gives the trigger exception types integer codes 0 to 4, and findTriggerExceptionType converts a
 * code back to its constant.
 */
package com.welvera.open.client.enumerations;

public enum TriggerExceptionType {
    None(0),
    Skipped(1),
    Changed(2),
    SkippedAndChanged(3),
    All(4);

    private final int value;

    private TriggerExceptionType(int value) {
        this.value = value;
    }

    /**
     * Each code maps to exactly one constant, e.g. 3 returns SkippedAndChanged and 4 returns All;
     * codes outside 0 to 4 throw a RuntimeException.
     */
    public static TriggerExceptionType findTriggerExceptionType(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return Skipped;
            case 2:
                return Changed;
            case 3:
                return SkippedAndChanged;
            case 4:
                return All;
            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
