/*
 * Pairs each journal item type with an integer code, readable through getValue and turned back
 * into its constant by findJournalItemType.
 */
package com.welvera.open.client.enumerations;

public enum JournalItemType {
    Status(1),
    /**
     * Inside this enum the simple name System refers to this constant, so code added here must
     * write java.lang.System to reach the standard class.
     */
    System(2),
    Update(3);

    private final int value;

    private JournalItemType(int value) {
        this.value = value;
    }

    /**
     * Accepts only 1, 2 or 3; for example 2 yields System, while 0 throws a RuntimeException.
     */
    public static JournalItemType findJournalItemType(int value) {
        switch (value) {
            case 1:
                return Status;
            case 2:
                return System;
            case 3:
                return Update;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
