/*
 * Marks a resource as Background with code 0 or as Icon with code 1, and findState maps a code
 * back to its constant.
 */
package com.welvera.open.client.enumerations;

public enum ResourceType {
    Background(0),
    Icon(1);

    private final int value;

    private ResourceType(int value) {
        this.value = value;
    }

    /**
     * Any other code throws a RuntimeException whose message says "Unknown state" rather than
     * "Unknown value".
     */
    public static ResourceType findState(int value) {
        switch (value) {
            case 0:
                return Background;
            case 1:
                return Icon;

            default:
                throw new RuntimeException("Unknown state : " + value);
        }
    }

    public int getValue() {
        return value;
    }
}
