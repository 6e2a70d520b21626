/*
 * A period between two Calendars, each set to midnight by ModelParser, with type and target copied
 * from the contract. toString calls getTime on both dates, so they must be set before it runs.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.Calendar;

public class ProgramException extends TimeProgramItem {
    public Calendar beginDate;
    public Calendar endDate;
    public TargetTypeEnum type;
    public String target;

    public ProgramException() {
        super(TargetTypeEnum.PROGRAM_EXCEPTION);
    }

    @Override
    public String toString() {
        return "ProgramException{" +
                "id=" + id +
                ", beginDate=" + beginDate.getTime() +
                ", endDate=" + endDate.getTime() +
                ", type=" + type +
                ", target='" + target + '\'' +
                '}';
    }
}
