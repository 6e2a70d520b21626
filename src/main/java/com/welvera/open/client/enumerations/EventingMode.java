/*
 * Pairs real-time and batch event delivery with codes 0 and 1; getValue reads the code and
 * findEventingMode maps a code back.
 */
package com.welvera.open.client.enumerations;

/**
 *  A eventing mode
 *
 */
public enum EventingMode {

    //! Specifies real time events
    RealTime(0),
    //! Specifies buffered events
    Batch(1);

    private final int value;

    EventingMode(final int defaultValue) {
        value = defaultValue;
    }

    public static EventingMode findEventingMode(final int value) {
        EventingMode mode;

        switch (value) {
            case 0: mode = RealTime; break;
            case 1: mode = Batch; break;
            // Other codes throw a RuntimeException naming the value; null is never returned.
            default: throw new RuntimeException("Unknown eventing mode value :" + value);
        }

        return mode;
    }

    public int getValue() {
        return value;
    }
}
