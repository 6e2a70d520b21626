/*
 * Parses an energy measure history XML document into MeasureEnergyRawHistory records, one per D
 * element. readM takes the device property id from the M root and passes each Mo element to
 * readMo, which reads that element's month/year attribute and passes each D element to readD.
 * Every record is stamped with the caller's server id, file id, device URN and history type. The
 * text of each D holds semicolon-separated seconds|value pairs, which are stored through setValue.
 */
package com.welvera.android.domovea.tablet.connector.common;

import android.util.Log;
import android.util.Xml;

import com.welvera.android.domovea.tablet.connector.MeasureEnergyRawHistory;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MeasureEnergyXMLParser {

	private static final String TAG = MeasureEnergyXMLParser.class.getName();
	private static final String NS = null;

	public static List<MeasureEnergyRawHistory> parse(String inputText, int serverId, int fileId, String deviceUrn, MeasureHistoryType type)
			throws XmlPullParserException, IOException {
		List<MeasureEnergyRawHistory> result;
		// The text is encoded as UTF-8 bytes to match the encoding the stream overload hands to
		// the parser.
		ByteArrayInputStream stream = new ByteArrayInputStream(inputText.getBytes("UTF-8"));
		result = parse(stream, serverId, fileId, deviceUrn, type);
		return result;
	}

	public static List<MeasureEnergyRawHistory> parse(InputStream in, int serverId, int fileId, String deviceUrn, MeasureHistoryType type)
			throws XmlPullParserException, IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, "UTF-8");
			parser.nextTag();
			// <M>
			return readM(parser, serverId, fileId, deviceUrn, type);
		} finally {
			// The stream passed in is closed here, even on failure, so the caller cannot read it
			// again.
			in.close();
		}
	}

	private static List<MeasureEnergyRawHistory> readM(XmlPullParser parser, int serverId, int fileId, String deviceUrn, MeasureHistoryType type)
			throws XmlPullParserException, IOException {
		List<MeasureEnergyRawHistory> result = new ArrayList<MeasureEnergyRawHistory>();
		parser.require(XmlPullParser.START_TAG, NS, "M");
		String devicePropId = parser.getAttributeValue(NS, "id");
		// Scans to the end of the document rather than to the closing M, so any Mo start tag after
		// the root is read and other tags are skipped.
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if (parser.getName().equals("Mo")) {
				// The root id is parsed once per Mo, so a missing or non-numeric id throws
				// NumberFormatException only when at least one Mo is present.
				result.addAll(readMo(parser, serverId, fileId, deviceUrn, Integer.parseInt(devicePropId), type));
			}
		}

		return result;
	}

	private static List<MeasureEnergyRawHistory> readMo(XmlPullParser parser, int serverId, int fileId, String deviceUrn, int devicePropsId,
			MeasureHistoryType type) throws XmlPullParserException, IOException {
		List<MeasureEnergyRawHistory> result = new ArrayList<MeasureEnergyRawHistory>();
		parser.require(XmlPullParser.START_TAG, NS, "Mo");
		// The d attribute is split as month/year, and the month is shifted to Calendar's
		// zero-based form, so a leading 3 becomes 2.
		String[] dateArray = parser.getAttributeValue(NS, "d").split("/");
		int month = Integer.parseInt(dateArray[0]) - 1;
		int year = Integer.parseInt(dateArray[1]);

		// Stops at this Mo's own end tag, picking up each D inside it and ignoring any other
		// elements.
		while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals("Mo")) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if (parser.getName().equals("D")) {
				result.add(readD(parser, serverId, fileId, deviceUrn, devicePropsId, month, year, type));
			}
		}

		return result;
	}

	private static MeasureEnergyRawHistory readD(XmlPullParser parser, int serverId, int fileId, String deviceUrn, int devicePropsId, int month,
			int year, MeasureHistoryType type) throws XmlPullParserException, IOException {

		parser.require(XmlPullParser.START_TAG, NS, "D");

		MeasureEnergyRawHistory result = new MeasureEnergyRawHistory();
		result.fkServerId = serverId;
		result.fileId = fileId;
		result.deviceUrn = deviceUrn;
		result.devicePropertyId = devicePropsId;
		result.month = month; // zero offset
		result.year = year;
		result.day = Integer.parseInt(parser.getAttributeValue(NS, "d"));
		// The Calendar starts at the current time with only year, month and day overwritten.
		// Lenient rollover applies, so day 31 with month index 3 (April) gives the day of year of
		// May 1.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, result.year);
		cal.set(Calendar.MONTH, result.month);
		cal.set(Calendar.DAY_OF_MONTH, result.day);
		result.dayOfYear = cal.get(Calendar.DAY_OF_YEAR); // one offset
		result.type = type;
		
		// Only text that directly follows the start tag is read, so an empty D still yields a
		// record, just one with no values set.
		if (parser.next() == XmlPullParser.TEXT) {
			String[] ss = parser.getText().split(";");
			for (String s : ss) {
				// The pipe is escaped because split takes a regular expression.
				String[] details = s.split("\\|");
				// A malformed pair is logged and skipped, so the rest of the day still loads:
				// "3600|1.5;bad" stores 1.5 at 3600 and drops "bad", which has no pipe and throws
				// ArrayIndexOutOfBoundsException.
				try{
					int secondsSinceMidnight = Integer.parseInt(details[0]);
					double value = Double.parseDouble(details[1]);
					result.setValue(secondsSinceMidnight, value);
				} catch (Exception e) {
					Log.w(TAG, "Bad format", e);
					// just skip this value
				}
			}
		}

		return result;
	}

}
