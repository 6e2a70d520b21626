/*
 * Holds one day's solar times as Calendar values: the date, noon, midnight, sunrise and sunset.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import java.util.Calendar;

public class EphemerideInfoData {

    public Calendar date;
    public Calendar noonTime;
    public Calendar midnightTime;
    public Calendar sunriseTime;
    public Calendar sunsetTime;

    public EphemerideInfoData() {
    }

    /**
     * Calls getTime on every field, so all five must be set first or this throws
     * NullPointerException.
     */
    @Override
    public String toString() {
        return "EphemerideInfoData{" +
                "date=" + date.getTime() +
                ", noonTime=" + noonTime.getTime() +
                ", midnightTime=" + midnightTime.getTime() +
                ", sunriseTime=" + sunriseTime.getTime() +
                ", sunsetTime=" + sunsetTime.getTime() +
                '}';
    }

}
