/*
 * Gives each time program type an integer code from 0 to 8 in declaration order. getValue exposes
 * the code and findTimeProgramType turns it back into the constant.
 */
package com.welvera.open.client.enumerations;

public enum TimeProgramType {
    None(0),
    AutomationProgram(1),
    Step(2),
    StepAction(3),
    WeekModel(4),
    WeekHistory(5),
    HouseStatus(6),
    ProgramException(7),
    ProgramCalendar(8);

    private final int value;

    private TimeProgramType(int value) {
        this.value = value;
    }

    /**
     * Each case maps one code to one constant, e.g. 7 gives ProgramException and 8 gives
     * ProgramCalendar. HouseStatus here is code 6, not the 5 that ObjectType.HouseStatus uses, and
     * codes outside 0 to 8 throw a RuntimeException.
     */
    public static TimeProgramType findTimeProgramType(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return AutomationProgram;
            case 2:
                return Step;
            case 3:
                return StepAction;
            case 4:
                return WeekModel;
            case 5:
                return WeekHistory;
            case 6:
                return HouseStatus;
            case 7:
                return ProgramException;
            case 8:
                return ProgramCalendar;
            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
