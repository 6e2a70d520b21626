/*
 * Holds one year's summer-time period and offset, and picks the offset that applies to a date.
 * getSummertimeOffsetForDate formats the date's year in the default time zone and compares it with
 * the year text of two entries, first one first. If a year matches,
 * isSummerTimeOffsetShouldBeApplyToDate tests the date against that entry's period, and the
 * entry's delta is returned if the date falls inside it. Otherwise the result is 0. An entry whose
 * start is before its end is treated as a period inside one year; otherwise the period wraps
 * around the year's end.
 */
package com.welvera.android.domovea.tablet.connector.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeZoneInformation {

    public int  timeZoneInformationDelta;
    public Date timeZoneInformationEndSummer;
    public Date timeZoneInformationStartSummer;
    /**
     * Compared as text with the date's "yyyy" form, e.g. "2021".
     */
    public String timeZoneInformationYear;

    public static int getSummertimeOffsetForDate(Date dateToConvert, TimeZoneInformation firstInformation, TimeZoneInformation secondInformation) {
        int result = 0;
        DateFormat sdfYear = new SimpleDateFormat("yyyy");
        String yearToConvert = sdfYear.format(dateToConvert);
        // A date whose year matches neither entry gets offset 0, and if both entries share a year
        // only the first is consulted.
        if (yearToConvert.equals(firstInformation.timeZoneInformationYear)) {
            if (isSummerTimeOffsetShouldBeApplyToDate(dateToConvert, firstInformation)) {
                result = firstInformation.timeZoneInformationDelta;
            }
        } else if (yearToConvert.equals(secondInformation.timeZoneInformationYear)) {
            if (isSummerTimeOffsetShouldBeApplyToDate(dateToConvert, secondInformation)) {
                result = secondInformation.timeZoneInformationDelta;
            }
        }
        return result;
    }

    private static boolean isNorthEmisphereInformation(TimeZoneInformation timeZoneInformation) {
        // True when summer starts before it ends within the year; both dates must be set.
        return timeZoneInformation.timeZoneInformationStartSummer.compareTo(timeZoneInformation.timeZoneInformationEndSummer) == -1;
    }

    private static boolean isSummerTimeOffsetShouldBeApplyToDate(Date date, TimeZoneInformation timeZoneInformation) {
        boolean result = false;
        if (isNorthEmisphereInformation(timeZoneInformation)) {
            // Start is inclusive and end exclusive, so a date exactly at the end gets no offset.
            if ((date.compareTo(timeZoneInformation.timeZoneInformationStartSummer) != -1)
                        && (date.compareTo(timeZoneInformation.timeZoneInformationEndSummer) == -1)) {
                result = true;
            }
        } else {
            // Here summer wraps around the year's end: with start in October and end in April, a
            // January date is before the end and a June date is neither before the end nor at or
            // after the start.
            if (date.compareTo(timeZoneInformation.timeZoneInformationEndSummer) == -1) {
                result = true;
            } else if (date.compareTo(timeZoneInformation.timeZoneInformationStartSummer) != -1) {
                result = true;
            }
        }
        return result;
    }
}
