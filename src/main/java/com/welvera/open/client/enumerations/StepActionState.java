/*
 * Encodes step action states as 0 for None, 1 for Enabled and 2 for Disabled, the same codes
 * ProgramState uses.
 */
package com.welvera.open.client.enumerations;

public enum StepActionState {
    None(0),
    Enabled(1),
    Disabled(2);

    private final int value;

    private StepActionState(int value) {
        this.value = value;
    }

    /**
     * Returns a StepActionState for the code; anything outside 0 to 2 throws a RuntimeException.
     */
    public static StepActionState findCalendarState(int value) {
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
