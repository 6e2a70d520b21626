/*
 * Stores program states as code 0 for None, 1 for Enabled and 2 for Disabled, with
 * findProgramState as the inverse of getValue.
 */
package com.welvera.open.client.enumerations;

public enum ProgramState {
    None(0),
    Enabled(1),
    Disabled(2);

    private final int value;

    private ProgramState(int value) {
        this.value = value;
    }

    /**
     * Throws a RuntimeException for any code other than 0, 1 or 2.
     */
    public static ProgramState findProgramState(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return Enabled;
            case 2:
                return Disabled;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
