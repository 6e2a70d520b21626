/*
 * Parses a TimeZoneInformation document into one TimeZoneInformation per SummerTime element. The
 * year attribute is read as text, the ISO 8601 start and end attributes are read as dates, and the
 * delta attribute is read as an int. The stream is closed after parsing, even when an error is
 * thrown.
 */
package com.welvera.android.domovea.tablet.connector.common;

import android.util.Log;
import android.util.Xml;

import com.welvera.open.client.utils.ISOParseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TimeZoneInformationXMLParser {
    private static final String TAG                 = TimeZoneInformationXMLParser.class.getName();

    private static final String NS                  = null;

    public static List<TimeZoneInformation> parse(String inputText) throws XmlPullParserException, IOException {
        InputStream inputStream = new ByteArrayInputStream(inputText.getBytes("UTF-8"));
        return parse(inputStream);
    }

    public static List<TimeZoneInformation> parse(InputStream in) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "UTF-8");
            // Moves to the root, which readTimeZone requires to be named TimeZoneInformation.
            parser.nextTag();
            return readTimeZone(parser);
        } finally {
            in.close();
        }
    }

    private static List<TimeZoneInformation> readTimeZone(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<TimeZoneInformation> result = new ArrayList<TimeZoneInformation>();
        parser.require(XmlPullParser.START_TAG, NS, "TimeZoneInformation");
        // Every event up to the end of the document is scanned, so SummerTime elements are
        // collected at any depth.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int eventType = parser.getEventType();
            if ((eventType == XmlPullParser.START_TAG) && parser.getName().equals("SummerTime")) {
                result.add(readSummerTime(parser));
            }
        }
        return result;
    }

    private static TimeZoneInformation readSummerTime(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, "SummerTime");
        TimeZoneInformation timeZoneInformation = new TimeZoneInformation();
        timeZoneInformation.timeZoneInformationYear = parser.getAttributeValue(NS, "year");
        Calendar start = null;
        Calendar end = null;
        // A date that fails to parse is only logged, and the entry is still returned.
        try {
            start = ISO8601Util.parseDateISO8601(parser.getAttributeValue(NS, "start"));
            end = ISO8601Util.parseDateISO8601(parser.getAttributeValue(NS, "end"));
        } catch (ISOParseException e) {
            Log.e(TAG, "Error while parsing summer time info", e);
        }

        // Both dates are stored only when both parsed; if either failed, both fields stay null.
        if ((start != null) && (end != null)) {
            timeZoneInformation.timeZoneInformationStartSummer = start.getTime();
            timeZoneInformation.timeZoneInformationEndSummer = end.getTime();
        }
        // Unlike a bad date, a missing or non-numeric delta throws NumberFormatException and
        // aborts the whole parse.
        timeZoneInformation.timeZoneInformationDelta = Integer.parseInt(parser.getAttributeValue(NS, "delta"));
        return timeZoneInformation;
    }
}
