package com.welvera.open.client.enumerations;

/**
 *  An ECS state
 *
 */
public enum ECSState {

    //! Specifies that ECS is in automatic mode
    Automatic(0),
    //! Specifies that ECS is skipped ON
    SkippedOn(1),
    //! Specifies that ECS is priority OFF
    PriorityOff(2);

    private final int value;

    ECSState(final int defaultValue) {
        this.value = defaultValue;
    }

    /**
     * Accepts only 0 (Automatic), 1 (SkippedOn) and 2 (PriorityOff); anything else throws a
     * RuntimeException.
     */
    public static ECSState findECSState(final int value) {
        ECSState result;

        switch (value) {
            case 0: result = Automatic; break;
            case 1: result = SkippedOn; break;
            case 2: result = PriorityOff; break;
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }

    public int getValue() {
        return value;
    }
}
