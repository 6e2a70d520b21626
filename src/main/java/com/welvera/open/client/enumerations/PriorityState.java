/*
 * Encodes priority states as 0 for EndPriority and as 1 or 2 for the two begin states, and
 * findPriorityState reverses getValue.
 */
package com.welvera.open.client.enumerations;

public enum PriorityState {
    EndPriority(0),
    BeginPriorityOnOrDown(1),
    BeginPriorityOffOrUp(2);

    private final int value;

    private PriorityState(int value) {
        this.value = value;
    }

    /**
     * An unlisted code throws a RuntimeException, so callers that may receive other numbers must
     * catch it.
     */
    public static PriorityState findPriorityState(int value) {
        switch (value) {
            case 0:
                return EndPriority;
            case 1:
                return BeginPriorityOnOrDown;
            case 2:
                return BeginPriorityOffOrUp;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
