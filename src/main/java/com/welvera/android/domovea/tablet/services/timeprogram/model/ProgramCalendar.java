/*
 * Model item for a program calendar, filled by ModelParser.parseProgramCalendar: week numbers and
 * state, with type PROGRAM_CALENDAR set by the constructor. toString prints the id and every
 * field.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

public class ProgramCalendar extends TimeProgramItem {

    public int currentWeek;
    public int defaultWeek;
    public StateEnum state;

    public ProgramCalendar() {
        super(TargetTypeEnum.PROGRAM_CALENDAR);
    }

    @Override
    public String toString() {
        return "ProgramCalendar{" +
                "id=" + id +
                ", currentWeek=" + currentWeek +
                ", defaultWeek=" + defaultWeek +
                ", state=" + state +
                '}';
    }
}
