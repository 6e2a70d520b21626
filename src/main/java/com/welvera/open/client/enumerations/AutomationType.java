/*
 * Pairs each automation kind with code 1 or 2; getValue reads the code and findAutomationType maps
 * a code back to its entry.
 */
package com.welvera.open.client.enumerations;

/**
 *  An automation type
 *
 */
public enum AutomationType {

    //! Specifies an house status automation
    HouseStatus(1),
    //! Specifies a sequence automation
    Sequence(2);

    private final int value;

    AutomationType(final int defaultValue) {
        value = defaultValue;
    }

    public static AutomationType findAutomationType(final int value) {
        AutomationType result;

        switch (value) {
            case 1: result = HouseStatus; break;
            case 2: result = Sequence; break;
            // Codes outside 1 and 2, zero included, throw a RuntimeException instead of returning
            // null.
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }

    public int getValue() {
        return value;
    }
}
