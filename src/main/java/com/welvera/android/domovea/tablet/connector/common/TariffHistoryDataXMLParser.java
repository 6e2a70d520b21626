/*
 * Reads a tariff cost document into a map from year to cost. The parser enters the T root, then
 * each CC element, then each D element, whose d date attribute supplies the year and whose text
 * supplies the cost. Only the value after | in the first ;-separated piece of a D's text is kept.
 * Maps are merged with putAll, so a later D for the same year replaces an earlier one. The stream
 * is closed after parsing, even on failure.
 */
package com.welvera.android.domovea.tablet.connector.common;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TariffHistoryDataXMLParser {

    private static final String TAG                         = SubscriptionTariffHistoryXMLParser.class.getName();

    // We don't use namespaces
    private static final String NS                          = null;

    private static final String COST_CHANGED_ELEMENT      = "CC";
    private static final String COST_CHANGED_DAY_ELEMENT  = "D";
    private static final String COST_CHANGED_DAY_ATTRIBUTE = "d";
    private static final String TARIFF_ELEMENT        = "T";

    /**
     * Escaped because String.split treats a bare | as regex alternation.
     */
    private static final String COST_TARIFF_SEPARATOR       = "\\|";



    public static Map<Integer, Double> parse(String inputText) throws XmlPullParserException, IOException {
        InputStream inputStream = new ByteArrayInputStream(inputText.getBytes("UTF-8"));
        return parse(inputStream);
    }


    /**
     * nextTag moves to the root, which readT requires to be T.
     */
    public static Map<Integer, Double> parse(InputStream in ) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, "UTF-8");
            parser.nextTag();
            return readT(parser);
        } finally {
            in.close();
        }
    }



    /**
     * Scans every event up to the end of the document, so CC elements at any depth are merged in.
     */
    private static Map<Integer, Double> readT(XmlPullParser parser) throws IOException, XmlPullParserException {
        Map<Integer, Double> tariffByYear = new HashMap<Integer, Double>();
        parser.require(XmlPullParser.START_TAG, NS, TARIFF_ELEMENT);
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int eventType = parser.getEventType();
            if ((eventType == XmlPullParser.START_TAG) && parser.getName().equals(COST_CHANGED_ELEMENT)) {
                tariffByYear.putAll(readCC(parser));
            }
        }
        return tariffByYear;
    }

    private static Map<Integer, Double> readCC(XmlPullParser parser) throws IOException, XmlPullParserException {
        Map<Integer, Double> tariffByYear = new HashMap<Integer, Double>();
        parser.require(XmlPullParser.START_TAG, NS, COST_CHANGED_ELEMENT);
        // Stops only at the end tag named CC, not at the end tags of nested D elements.
        while ((parser.next() != XmlPullParser.END_TAG) || (parser.getName().equals(COST_CHANGED_ELEMENT) == false)) {
            if ((parser.getEventType() == XmlPullParser.START_TAG) && parser.getName().equals(COST_CHANGED_DAY_ELEMENT)) {
                tariffByYear.putAll(readD(parser));
            }
        }
        return tariffByYear;
    }

    private static Map<Integer, Double> readD(XmlPullParser parser) throws IOException, XmlPullParserException {
        Map<Integer, Double> tariffByYear = new HashMap<Integer, Double>();
        parser.require(XmlPullParser.START_TAG, NS, COST_CHANGED_DAY_ELEMENT);
        String costChangedDay = parser.getAttributeValue(NS, COST_CHANGED_DAY_ATTRIBUTE);
        // The year is the last /-separated part, e.g. "01/02/2020" gives "2020"; a D without a d
        // attribute throws when split is called on null.
        String[] dateChangedTariff = costChangedDay.split("/");
        String year =  dateChangedTariff[dateChangedTariff.length-1];
        int eventType = parser.next();
        // A D with no text directly after its start tag adds no entry for its year.
        if (eventType == XmlPullParser.TEXT) {
            String[] listOfTariffByTimeSlot = parser.getText().split(";");
            // For text "0|0.15;3600|0.20" the first piece "0|0.15" gives 0.15, and the later
            // pieces are ignored.
            double tariff = Double.parseDouble(listOfTariffByTimeSlot[0].split(COST_TARIFF_SEPARATOR)[1]);

            tariffByYear.put(Integer.parseInt(year), tariff);
        }
        return tariffByYear;
    }
}
