package com.welvera.open.client.enumerations;

/**
 *  Change code result
 *
 */
public enum ChangeCodeResult {

    //! Specifies that the change code operation was successful
    Success(0),
    //! Specifies that the change code operation failed because the old code was invalid
    OldCodeInvalid(1),
    //! Specifies that the change code operation failed because the new code was invalid
    NewCodeInvalid(2);

    private final int value;

    ChangeCodeResult(final int defaultValue) {
        value = defaultValue;
    }

    /**
     * Only 0 means success; 1 and 2 say which of the two codes was rejected. Any other value
     * throws rather than counting as a failure.
     */
    public static ChangeCodeResult findChangeCodeResult(final int value) {
        ChangeCodeResult result;

        switch (value) {
            case 0: result = Success; break;
            case 1: result = OldCodeInvalid; break;
            case 2: result = NewCodeInvalid; break;
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }

    public int getValue() {
        return value;
    }
}
