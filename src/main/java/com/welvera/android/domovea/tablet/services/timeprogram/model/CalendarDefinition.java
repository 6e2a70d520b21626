/*
 * Holds a parsed calendar: the current and default week numbers, its state, and its lists of
 * programs, weeks and exceptions. toString prints every field for logging.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.List;

public class CalendarDefinition {

    public int currentWeek;
    public int defaultWeek;
    public StateEnum state;
    public List<TimeProgram> programList;
    /**
     * ModelParser.parseCalendarDefinition does not set this list or exceptionList, so both stay
     * null there.
     */
    public List<WeekModel> weekList;
    public List<ProgramException> exceptionList;

    @Override
    public String toString() {
        return "CalendarDefinition{" +
                "currentWeek=" + currentWeek +
                ", defaultWeek=" + defaultWeek +
                ", state=" + state +
                ", programList=" + programList +
                ", weekList=" + weekList +
                ", exceptionList=" + exceptionList +
                '}';
    }
}
