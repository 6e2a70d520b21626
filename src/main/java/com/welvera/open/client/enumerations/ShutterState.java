/*
 * Stores shutter states as codes 0 to 3, and findShutterState maps a code back to its constant.
 */
package com.welvera.open.client.enumerations;

public enum ShutterState {
    Intermediate(0),
    Opened(1),
    Closed(2),
    Unknown(3);

    private final int value;

    private ShutterState(int value) {
        this.value = value;
    }

    /**
     * Code 3 returns the Unknown constant, while codes outside 0 to 3 throw a RuntimeException
     * instead of falling back to Unknown.
     */
    public static ShutterState findShutterState(int value) {
        switch (value) {
            case 0:
                return Intermediate;
            case 1:
                return Opened;
            case 2:
                return Closed;
            case 3:
                return Unknown;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
