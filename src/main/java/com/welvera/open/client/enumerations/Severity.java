/*
 * Gives severities integer codes 1 to 4, matching JournalItemSeverity name for name, and
 * findSeverity converts a code back to its constant.
 */
package com.welvera.open.client.enumerations;

public enum Severity {
    Informational(1),
    Warning(2),
    Alert(3),
    Ring(4);

    private final int value;

    private Severity(int value) {
        this.value = value;
    }

    /**
     * Codes begin at 1, so 0 throws a RuntimeException, just as 5 or any negative value does.
     */
    public static Severity findSeverity(int value) {
        switch (value) {
            case 1:
                return Informational;
            case 2:
                return Warning;
            case 3:
                return Alert;
            case 4:
                return Ring;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
