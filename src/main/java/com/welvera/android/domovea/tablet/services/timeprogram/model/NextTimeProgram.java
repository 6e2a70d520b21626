/*
 * Value object for a coming program time: a Calendar plus the isHouseStatusImpacted flag. equals
 * and hashCode use both fields. Calendar.equals also compares calendar settings such as the time
 * zone, so two objects with the same instant but different settings are not equal.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.Calendar;

public class NextTimeProgram {
    public Calendar date;
    public boolean isHouseStatusImpacted;

    public NextTimeProgram(Calendar date, boolean isHouseStatusImpacted) {
        this.date = date;
        this.isHouseStatusImpacted = isHouseStatusImpacted;
    }

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        NextTimeProgram that = (NextTimeProgram) o;

        return isHouseStatusImpacted == that.isHouseStatusImpacted &&
                (date != null ? date.equals(that.date) : that.date == null);

    }

    @Override public int hashCode() {
        int result = date != null ? date.hashCode() : 0;
        result = 31 * result + (isHouseStatusImpacted ? 1 : 0);
        return result;
    }
}
