/*
 * Codes the add, remove and update operations as 0, 1 and 2, and findOperation converts a code
 * back to its constant.
 */
package com.welvera.open.client.enumerations;

public enum Operation {
    Add(0),
    Remove(1),
    Update(2);

    private final int value;

    private Operation(int value) {
        this.value = value;
    }

    /**
     * An input outside 0 to 2, such as -1 or 3, throws a RuntimeException instead of returning
     * null.
     */
    public static Operation findOperation(int value) {
        switch (value) {
            case 0:
                return Add;
            case 1:
                return Remove;
            case 2:
                return Update;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
