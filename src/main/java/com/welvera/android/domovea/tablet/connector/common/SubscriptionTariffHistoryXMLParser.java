/*
 * Turns a subscription's tariff-change history into a list of SubscriptionHistory records, one per
 * time/tariff pair found in the text of each D day element. The document is read as an S root
 * carrying the subscription id, holding TC elements, which hold D elements with a dd/MM/yyyy d
 * attribute. parse walks that tree with an XmlPullParser through readS, readTC, readD and
 * readDText. fastParse skips XML parsing and scans the raw text with a regular expression,
 * optionally starting at a given day, using a subscription id supplied by the caller. Both paths
 * build each record in readDTextByTariff.
 */
package com.welvera.android.domovea.tablet.connector.common;

import android.util.Xml;

import com.welvera.android.domovea.tablet.bo.SubscriptionHistory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SubscriptionTariffHistoryXMLParser {

    private static final String         TAG                         = SubscriptionTariffHistoryXMLParser.class.getName();

    // We don't use namespaces
    private static final String         NS                          = null;

    /**
     * Splits the text of one D element into one piece per change, e.g. "3600|2;7200|1" gives
     * "3600|2" and "7200|1".
     */
    private static final String         TARIFF_SEPARATOR            = ";";                                     ;

    /**
     * Escaped because String.split takes a regex, where a bare | is alternation and would split
     * between every character.
     */
    private static final String         TIME_TARIFF_SEPARATOR       = "\\|";

    private static final String         TARIFF_CHANGED_ELEMENT      = "TC";
    private static final String         TARIFF_CHANGED_DAY_ELEMENT  = "D";
    private static final String         TARIFF_CHANGED_DAY_ATTRIBUTE = "d";
    private static final String         SUBSCRIPTION_ELEMENT        = "S";
    private static final String         SUBSCRIPTION_ID_ATTRIBUTE   = "id";

    /**
     * Must produce the same text as the d attribute so that fastParse can locate a day with
     * indexOf; it formats in the device's default time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT             = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Encodes as UTF-8 to match the encoding handed to the parser; the stream overload closes the
     * stream.
     */
    public static List<SubscriptionHistory> parse(String inputText, int serverId, int fileId) throws XmlPullParserException, IOException {
        InputStream inputStream = new ByteArrayInputStream(inputText.getBytes("UTF-8"));
        return parse(inputStream, serverId, fileId);
    }

    /**
     * Days before the one containing lastUpdateTimeStamp are skipped by cutting the text at the
     * first occurrence of that day's dd/MM/yyyy string; the S element and its id are never read,
     * so subscriptionId comes from the caller.
     */
    public static List<SubscriptionHistory> fastParse(String inputText, int serverId, int fileId, int subscriptionId, Long lastUpdateTimeStamp) throws IOException {
        List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();

        Integer pos = null;
        if (lastUpdateTimeStamp != null) {
            Date lastUpdate = new Date((long) lastUpdateTimeStamp);
            String pattern = DATE_FORMAT.format(lastUpdate);
            pos = inputText.indexOf(pattern);
        }

        String subString;
        if ((pos == null) || (pos == -1)) {
            // With no timestamp, or a day that does not occur in the text, the whole text is
            // scanned.
            subString = new String(inputText);
        } else {
            // step back over the leading <D d=" so the element is matched whole
            int nextPos = pos - 6;
            // Keeps substring from throwing when the date occurs within the first six characters.
            if (nextPos < 0) {
                nextPos = 0;
            }
            subString = inputText.substring(nextPos);
        }

        // The lazy group makes each match stop at the nearest </D>, and DOTALL lets a day's text
        // span line breaks.
        String regex = "<" + TARIFF_CHANGED_DAY_ELEMENT + "(.*?)" + "</" + TARIFF_CHANGED_DAY_ELEMENT + ">";
        Pattern regexPattern = Pattern.compile(regex, Pattern.DOTALL);
        Matcher m = regexPattern.matcher(subString);
        while (m.find()) {
            // For <D d="01/02/2020">3600|2</D>, the group is ` d="01/02/2020">3600|2`, so indexes
            // 4 to 13 hold the date and the changes start at 16; this relies on the attribute
            // being written exactly in that form.
            String regexedString = m.group(1);

            // group looks like: d="dd/MM/yyyy">changes
            String tarifChangedDay = regexedString.substring(4, 14);
            String[] allTarifChanged = regexedString.substring(16).split(TARIFF_SEPARATOR);
            for (String detailTarifChangedInfo : allTarifChanged) {
                // Only blank pieces, such as the one after a trailing ";", are dropped here; every
                // other piece is handed to readDTextByTariff and must contain a | or parsing it
                // throws.
                if ((detailTarifChangedInfo != null) && (detailTarifChangedInfo.trim().length() > 0)) {
                    result.add(readDTextByTariff(serverId, fileId, subscriptionId, tarifChangedDay, detailTarifChangedInfo));
                }
            }
        }
        return result;
    }

    /**
     * The finally block closes the stream whether parsing succeeds or throws.
     */
    public static List<SubscriptionHistory> parse(InputStream in, int serverId, int fileId) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "UTF-8");
            // Moves past the prolog to the root start tag; readS then throws if the root is not S.
            parser.nextTag();
            return readS(parser, serverId, fileId);
        } finally {
            in.close();
        }
    }

    /**
     * The id is read once from the root, then every event up to the end of the document is
     * scanned, so TC elements are collected at any depth. A missing or non-numeric id throws
     * NumberFormatException only once a TC is reached.
     */
    private static List<SubscriptionHistory> readS(XmlPullParser parser, int serverId, int fileId) throws XmlPullParserException, IOException {
        List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
        parser.require(XmlPullParser.START_TAG, NS, SUBSCRIPTION_ELEMENT);
        String subscriptionId = parser.getAttributeValue(NS, SUBSCRIPTION_ID_ATTRIBUTE);
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int eventType = parser.getEventType();
            if ((eventType == XmlPullParser.START_TAG) && parser.getName().equals(TARIFF_CHANGED_ELEMENT)) {
                result.addAll(readTC(parser, serverId, fileId, Integer.parseInt(subscriptionId)));
            }
        }
        return result;
    }

    private static List<SubscriptionHistory> readTC(XmlPullParser parser, int serverId, int fileId, int subscriptionId) throws IOException, XmlPullParserException {
        List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
        parser.require(XmlPullParser.START_TAG, NS, TARIFF_CHANGED_ELEMENT);
        // Ends only on an end tag named TC, so inner end tags such as </D> keep the loop going;
        // getName runs only when next returned END_TAG.
        while ((parser.next() != XmlPullParser.END_TAG) || (parser.getName().equals(TARIFF_CHANGED_ELEMENT) == false)) {
            if ((parser.getEventType() == XmlPullParser.START_TAG) && parser.getName().equals(TARIFF_CHANGED_DAY_ELEMENT)) {
                List<SubscriptionHistory> d = readD(parser, serverId, fileId, subscriptionId);
                result.addAll(d);
            }
        }
        return result;
    }

    private static List<SubscriptionHistory> readD(XmlPullParser parser, int serverId, int fileId, int subscriptionId) throws IOException, XmlPullParserException {
        List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
        parser.require(XmlPullParser.START_TAG, NS, TARIFF_CHANGED_DAY_ELEMENT);
        // The day is read here, while the parser is still on the start tag that carries it.
        String tarifChangedDay = parser.getAttributeValue(NS, TARIFF_CHANGED_DAY_ATTRIBUTE);
        List<SubscriptionHistory> d = readDText(parser, serverId, fileId, subscriptionId, tarifChangedDay);
        result.addAll(d);
        return result;
    }

    // Reads the text of a D element: one entry per tariff change of that day.
    private static List<SubscriptionHistory> readDText(XmlPullParser parser, int serverId, int fileId, int subscriptionId, String tarifChangedDay) throws IOException, XmlPullParserException {
        List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
        // Only an event immediately after the start tag counts as the day's text; an empty <D
        // .../> or <D></D> yields no records.
        int eventType = parser.next();
        if (eventType == XmlPullParser.TEXT) {
            String[] allTarifChanged = parser.getText().split(TARIFF_SEPARATOR);
            for (String detailTarifChangedInfo : allTarifChanged) {
                // A piece without a seconds|tariffId pair, blank or not, is skipped.
                if (detailTarifChangedInfo.split(TIME_TARIFF_SEPARATOR).length > 1) {
                    result.add(readDTextByTariff(serverId, fileId, subscriptionId, tarifChangedDay, detailTarifChangedInfo));
                }
            }
        }
        return result;
    }

    /**
     * For day "01/02/2020" and piece "3600|2" the record gets year 2020, month 1 (stored
     * zero-based, so January is 0), day 1, secondSinceMidnight 3600 and tarifId 2; a non-numeric
     * part throws NumberFormatException.
     */
    private static SubscriptionHistory readDTextByTariff(int serverId, int fileId, int subscriptionId, String tarifChangedDay, String detailTarifChangedInfo) {
        SubscriptionHistory subscriptionHistory = new SubscriptionHistory();
        subscriptionHistory.subscriptionId = subscriptionId;
        subscriptionHistory.fkServerId = serverId;
        subscriptionHistory.fileId = fileId;
        subscriptionHistory.subscriptionId = subscriptionId;

        String[] dateChangedTariff = tarifChangedDay.split("/");

        subscriptionHistory.year = Integer.parseInt(dateChangedTariff[2]);
        subscriptionHistory.month = Integer.parseInt(dateChangedTariff[1]) - 1;
        subscriptionHistory.day = Integer.parseInt(dateChangedTariff[0]);
        // Parts after the second |-separated value are ignored.
        String[] details = detailTarifChangedInfo.split(TIME_TARIFF_SEPARATOR);
        subscriptionHistory.secondSinceMidnight = Integer.parseInt(details[0]);
        subscriptionHistory.tarifId = Integer.parseInt(details[1]);
        return subscriptionHistory;
    }
}
