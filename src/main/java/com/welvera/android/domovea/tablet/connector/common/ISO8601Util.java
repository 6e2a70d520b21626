package com.welvera.android.domovea.tablet.connector.common;

import com.welvera.open.client.utils.ISO8601Parser;
import com.welvera.open.client.utils.ISOParseException;

import java.util.Calendar;

/**
 * ISO 8601 dates as Calendars, over the client library's ISO8601Parser.
 */
public class ISO8601Util {

    private ISO8601Util() {
    }

    /**
     * Parse an ISO 8601 date (2000-12-31T23:59:59.999+12:00). The time zone offset is ignored:
     * the fields are read in the default time zone.
     * 
     * @param date the formatted date
     * @return the parsed calendar
     * @throws ISOParseException if the text is not an ISO 8601 date
     */
    public static Calendar parseDateISO8601(String date) throws ISOParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(ISO8601Parser.parseDateTime(date));
        return calendar;
    }

    /**
     * Format a calendar as an ISO 8601 date.
     * 
     * @param calendar the date
     * @return the formatted date
     */
    public static String getDateISO8601(Calendar calendar) {
        return ISO8601Parser.getIsoDate(calendar.getTime());
    }
}
