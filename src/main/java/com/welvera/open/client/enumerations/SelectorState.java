/*
 * Gives each selector state, from Automatic to Stopped, an integer code 0 to 6 in declaration
 * order. getValue returns the code and findSelectorState turns it back into the constant.
 */
package com.welvera.open.client.enumerations;

public enum SelectorState {
    Automatic(0),
    ShortAbsence(1),
    LongAbsence(2),
    StandbyHolidays(3),
    BuildingProtectionHolidays(4),
    BuildingProtectionPriority(5),
    Stopped(6);

    private final int value;

    private SelectorState(int value) {
        this.value = value;
    }

    /**
     * Each case returns the constant for its code, e.g. 4 gives BuildingProtectionHolidays and 5
     * gives BuildingProtectionPriority; codes below 0 or above 6 throw a RuntimeException.
     */
    public static SelectorState findSelectorState(int value) {
        switch (value) {
            case 0:
                return Automatic;
            case 1:
                return ShortAbsence;
            case 2:
                return LongAbsence;
            case 3:
                return StandbyHolidays;
            case 4:
                return BuildingProtectionHolidays;
            case 5:
                return BuildingProtectionPriority;
            case 6:
                return Stopped;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
