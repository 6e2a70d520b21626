/*
 * Maps each journal severity constant to a fixed integer code and back. getValue gives the code
 * and findJournalItemSeverity turns a code into its constant, so the two must stay in step.
 */
package com.welvera.open.client.enumerations;

public enum JournalItemSeverity {
    Informational(1),
    Warning(2),
    Alert(3),
    Ring(4);


    private final int value;

    private JournalItemSeverity(int value) {
        this.value = value;
    }

    /**
     * Codes run from 1 to 4, not from 0, so any other number, including 0, throws a
     * RuntimeException.
     */
    public static JournalItemSeverity findJournalItemSeverity(int value) {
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
