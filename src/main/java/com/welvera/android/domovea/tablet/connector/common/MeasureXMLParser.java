/*
 * Turns an XML measure-history document into a list of MeasureHistory records, one per <D> day
 * element. The string entry point encodes the text as UTF-8 and passes it to the stream entry
 * point, which sets up a non-namespace pull parser, moves to the root tag and closes the stream
 * whether parsing succeeds or fails. readM takes the device id from the root <M>, readMo takes
 * month and year from each <Mo>, and readD builds one record per <D> from its attributes and
 * hourly text. The single parser cursor is passed down, so each reader must leave it where the
 * enclosing loop can continue scanning.
 */
package com.welvera.android.domovea.tablet.connector.common;

import android.util.Log;
import android.util.Xml;

import com.welvera.android.domovea.tablet.bo.HourValue;
import com.welvera.android.domovea.tablet.bo.MeasureHistory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parse XML file containing measures
 */
public class MeasureXMLParser {

    /**
     * Log tag for hourly entries that fail to parse in readD.
     */
    private static final String TAG = MeasureXMLParser.class.getName();

    // No XML namespace
    private static final String ns = null;

    /**
     * Parse XML file as string
     *
     * @param xmlFile    XML data as string
     * @param serverId    ID of the server
     * @param fileId    ID of the remote XML file
     * @param deviceUrn URN of the device
     * @throws XmlPullParserException if an error occurred while parsing file
     * @throws IOException            if an error occurred while open input stream
     */
    public static List<MeasureHistory> parse(String xmlFile, int serverId, int fileId, String deviceUrn) throws XmlPullParserException, IOException {
        // The bytes are UTF-8 to match the encoding given to setInput in the stream overload; a
        // mismatch would garble non-ASCII text.
        InputStream in = new ByteArrayInputStream(xmlFile.getBytes("UTF-8"));
        return parse(in, serverId, fileId, deviceUrn);
    }

    /**
     * Parse XML file
     *
     * @param in        An InputStream containing the file content
     * @param serverId    ID of the server
     * @param fileId    ID of the remote XML file
     * @param deviceUrn URN of the device
     * @throws XmlPullParserException if an error occurred while parsing file
     * @throws IOException            if an error occurred while open input stream
     */
    public static List<MeasureHistory> parse(InputStream in, int serverId, int fileId, String deviceUrn) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces off, tags are matched by plain name against "M", "Mo" and "D" with
            // the null namespace.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "UTF-8");
            // Skips the prolog and whitespace to the first start tag; if that tag is not <M>, the
            // require in readM throws XmlPullParserException.
            parser.nextTag();
            return readM(parser, serverId, fileId, deviceUrn);

        } finally {
            // The stream is closed here even on a parse error, so the caller must not reuse it.
            in.close();
        }
    }

    /**
     * Parse <M> tag
     */
    private static List<MeasureHistory> readM(XmlPullParser parser, int serverId, int fileId, String deviceUrn) throws XmlPullParserException, IOException {
        List<MeasureHistory> values = new ArrayList<MeasureHistory>();

        parser.require(XmlPullParser.START_TAG, ns, "M");
        // The id is read once but parsed for every <Mo>, so a missing or non-numeric id throws
        // NumberFormatException at the first month.
        String sDeviceId = parser.getAttributeValue(ns, "id");
        // Scans to the end of the document rather than to </M>; start tags other than <Mo> are
        // ignored, and <D> tags are consumed inside readMo, so this loop never sees them.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String childName = parser.getName();
            if (childName.equals("Mo")) {
                values.addAll(readMo(parser, serverId, fileId, deviceUrn, Integer.parseInt(sDeviceId)));
            }
        }
        return values;
    }

    /*
     * Parse <Mo> tag
     */
    private static List<MeasureHistory> readMo(XmlPullParser parser, int serverId, int fileId, String deviceUrn, int devicePropsId) throws XmlPullParserException, IOException {
        List<MeasureHistory> values = new ArrayList<MeasureHistory>();

        parser.require(XmlPullParser.START_TAG, ns, "Mo");
        String strMonth = parser.getAttributeValue(ns, "d");
        // The attribute has the form month/year, such as "3/2021"; without a "/" the index 1 read
        // below throws ArrayIndexOutOfBoundsException.
        String[] splitMonth = strMonth.split("/");

        // The month becomes zero-based: "3/2021" gives month 2 and year 2021.
        int month = Integer.parseInt(splitMonth[0]) - 1;
        int year = Integer.parseInt(splitMonth[1]);

        // Stops only at the </Mo> end tag; a </D> end tag fails the name test and the loop goes
        // on.
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals("Mo")) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String childName = parser.getName();
            if (childName.equals("D")) {
                values.add(readD(parser, serverId, fileId, deviceUrn, devicePropsId, month, year));
            }
        }
        return values;
    }

    /*
     * Parse <D> tag
     */
    private static MeasureHistory readD(XmlPullParser parser, int serverId, int fileId, String deviceUrn, int devicePropsId, int month, int year) throws XmlPullParserException, IOException {
        // Each record carries the caller's ids and the enclosing month, so records from one call
        // differ only by day and values.
        parser.require(XmlPullParser.START_TAG, ns, "D");
        MeasureHistory measure = new MeasureHistory();
        measure.fkServerId = serverId;
        measure.fileId = fileId;
        measure.deviceUrn = deviceUrn;
        measure.devicePropertyId = devicePropsId;

        measure.month = month;
        measure.year = year;
        // The day is stored as written, not shifted like the month.
        measure.day = Integer.parseInt(parser.getAttributeValue(ns, "d"));

        // A missing attribute throws NullPointerException; "Infinity" or "-Infinity" parses and is
        // treated below as "no value".
        measure.min = Double.parseDouble(parser.getAttributeValue(ns, "min"));
        measure.max = Double.parseDouble(parser.getAttributeValue(ns, "max"));

        // Running extremes over the valid hourly entries; they stay null if none parse.
        Double lowest = null;
        Double highest = null;

        // Manage measure value .....................
        if (parser.next() == XmlPullParser.TEXT) {
            // Text is ";"-separated entries of seconds|value or seconds|[min/max], such as
            // "7200|21.5;10800|[18.2/23.0]"; an empty <D/> yields an END_TAG here, so no hours are
            // set.
            String[] values = parser.getText().split(";");

            for (String value : values) {
                String[] split = value.split("\\|");

                int hour;
                HourValue hourValue;
                try {
                    // Seconds are converted to an hour index: 7200 / 3600 gives 2 (h2), and 5399
                    // gives 1.4997, floored to 1.
                    hour = (int) Math.floor(Float.parseFloat(split[0]) / (60f * 60f));

                    if (split[1].startsWith("[")) {
                        // The brackets are stripped and the rest split on "/": "[18.2/23.0]" gives
                        // min 18.2 and max 23.0.
                        String[] minmax = split[1].substring(1, split[1].length() - 1).split("/");
                        hourValue = new HourValue(Double.parseDouble(minmax[0]), Double.parseDouble(minmax[1]));
                    } else {
                        hourValue = new HourValue(Double.parseDouble(split[1]));
                    }
                } catch (Exception e) {
                    // A malformed entry, such as one missing "|" or a number, is logged and
                    // skipped, so it neither fills an hour nor counts toward the extremes.
                    Log.w(TAG, "Bad format", e);
                    continue;
                }


                // Hours outside 0 to 23, such as 90000 seconds giving 25, match no case: the value
                // is not stored but still counts toward lowest and highest below.
                switch (hour) {
                    case 0:
                        measure.h0 = hourValue;
                        break;
                    case 1:
                        measure.h1 = hourValue;
                        break;
                    case 2:
                        measure.h2 = hourValue;
                        break;
                    case 3:
                        measure.h3 = hourValue;
                        break;
                    case 4:
                        measure.h4 = hourValue;
                        break;
                    case 5:
                        measure.h5 = hourValue;
                        break;
                    case 6:
                        measure.h6 = hourValue;
                        break;
                    case 7:
                        measure.h7 = hourValue;
                        break;
                    case 8:
                        measure.h8 = hourValue;
                        break;
                    case 9:
                        measure.h9 = hourValue;
                        break;
                    case 10:
                        measure.h10 = hourValue;
                        break;
                    case 11:
                        measure.h11 = hourValue;
                        break;
                    case 12:
                        measure.h12 = hourValue;
                        break;
                    case 13:
                        measure.h13 = hourValue;
                        break;
                    case 14:
                        measure.h14 = hourValue;
                        break;
                    case 15:
                        measure.h15 = hourValue;
                        break;
                    case 16:
                        measure.h16 = hourValue;
                        break;
                    case 17:
                        measure.h17 = hourValue;
                        break;
                    case 18:
                        measure.h18 = hourValue;
                        break;
                    case 19:
                        measure.h19 = hourValue;
                        break;
                    case 20:
                        measure.h20 = hourValue;
                        break;
                    case 21:
                        measure.h21 = hourValue;
                        break;
                    case 22:
                        measure.h22 = hourValue;
                        break;
                    case 23:
                        measure.h23 = hourValue;
                        break;
                }

                // A fixed value counts as both the minimum and the maximum; otherwise the range
                // ends are used.
                double min = hourValue.fixed == null ? hourValue.min : hourValue.fixed;
                if (lowest == null || min < lowest.doubleValue()) {
                    lowest = min;
                }

                double max = hourValue.fixed == null ? hourValue.max : hourValue.fixed;
                if (highest == null || max > highest.doubleValue()) {
                    highest = max;
                }
            }
        }

        // An infinite attribute is replaced by the hourly extreme, which is null when no entry
        // parsed.
        if (measure.min != null && Double.isInfinite(measure.min)) {
            measure.min = lowest;
        }
        if (measure.max != null && Double.isInfinite(measure.max)) {
            measure.max = highest;
        }

        // A finite attribute is still widened by the hourly data: min 18 with an hourly lowest of
        // 17.5 becomes 17.5.
        if (lowest != null && (measure.min == null || lowest < measure.min)) {
            measure.min = lowest;
        }
        if (highest != null && (measure.max == null || highest > measure.max)) {
            measure.max = highest;
        }
        // The cursor is left on the text or the </D> end tag, which the readMo loop skips.
        return measure;
    }
}
