package com.welvera.open.client.enumerations;

/**
 *  An alarm state value
 *
 */
public enum AlarmState {

    //! Specifies that the alarm is disabled
    Disabled(0),
    //! Specifies that the alarm is enabled
    Enabled(1),
    //! Specifies that the alarm is in partial state
    Partial(2);

    private final int value;

    AlarmState(final int defaultValue) {
        value = defaultValue;
    }

    /**
     * Only 0, 1 and 2 are accepted; any other value throws an unchecked RuntimeException instead
     * of returning null.
     */
    public static AlarmState findAlarmState(final int value) {
        AlarmState result;

        switch (value) {
            case 0: result = Disabled; break;
            case 1: result = Enabled; break;
            case 2: result = Partial; break;
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }

    public int getValue() {
        return value;
    }
}
