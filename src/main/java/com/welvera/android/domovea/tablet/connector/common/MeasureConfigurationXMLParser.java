/*
 * Converts a MeasureConfiguration to and from a small XML document. The root holds id and mode, a
 * Comparisons element holds zero to two DeviceProperty ids, and a References element holds a Fixed
 * date and Sliding settings. Writing builds the text by hand with a StringBuilder, while reading
 * walks the same layout with a pull parser that expects the elements in exactly that order. Dates
 * use the yyyy/MM/dd pattern; the writer emits the literal (null) for a missing date or sliding
 * day type, and the reader turns a (null) date back into null.
 */
package com.welvera.android.domovea.tablet.connector.common;

import android.util.Xml;

import com.welvera.android.domovea.tablet.bo.ComparisonModeEnum;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.ReferenceTypeEnum;
import com.welvera.android.domovea.tablet.bo.SlidingDayTypeEnum;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MeasureConfigurationXMLParser {

	private static final String TAG = MeasureConfigurationXMLParser.class.getName();
	private static final String NS = null;

	public static String parse(MeasureConfiguration conf) {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>").append("\n");
		// conf.mode and, further down, conf.referenceType must be non-null, because their localId
		// is read without a check.
		sb.append("<MeasureConfiguration id=\"").append(conf.id).append("\" mode=\"").append(conf.mode.localId).append("\">").append("\n");
		int comparisonCount= 0;
		// The count reflects how many ids are set: with only comparisonPropertyId2 = 7 the count
		// is 1 and one DeviceProperty 7 is written, which reads back into comparisonPropertyId1.
		if (conf.comparisonPropertyId1 != null && conf.comparisonPropertyId2 != null) {
			comparisonCount = 2;
		} else if (conf.comparisonPropertyId1 != null || conf.comparisonPropertyId2 != null) {
			comparisonCount = 1;
		}
		
		if (comparisonCount == 0) {
			// Written self-closing, which the reader handles because a pull parser reports an
			// empty element as a start tag followed by an end tag.
			sb.append("<Comparisons count=\"0\" />").append("\n");
		} else {
			sb.append("<Comparisons count=\"").append(comparisonCount).append("\">").append("\n");
			if (conf.comparisonPropertyId1 != null) {
				sb.append("<DeviceProperty id=\"").append(conf.comparisonPropertyId1).append("\"/>").append("\n");
			}
			if (conf.comparisonPropertyId2 != null) {
				sb.append("<DeviceProperty id=\"").append(conf.comparisonPropertyId2).append("\"/>").append("\n");
			}
			sb.append("</Comparisons>").append("\n");
		}
		sb.append("<References mode=\"").append(conf.referenceType.localId).append("\">").append("\n");
		sb.append("<Fixed Date=\"").append(parseDate(conf.fixedDate)).append("\" />").append("\n");
		// alignDays is appended as true or false, and the reader compares it against "true".
		sb.append("<Sliding SlidingDays=\"").append(conf.slidingDays).append("\" AlignDays=\"").append(conf.alignDays);
		sb.append("\" SlidingDaysType=\"");
		if(conf.slidingDayType!=null){
			sb.append(conf.slidingDayType.localId);
		}
		else{
			sb.append("(null)");
		}
		sb.append("\" />").append("\n");
		sb.append("</References>").append("\n");
		sb.append("</MeasureConfiguration>");
		return sb.toString();
	}

	/**
	 * Formats the Calendar's instant in the default time zone, or returns (null) when the date is
	 * missing.
	 */
	private static String parseDate(Calendar date) {
		String s;
		if (date == null) {
			s = "(null)";
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			s = sdf.format(date.getTime());
		}
		return s;
	}
	
	private static Calendar parseDate(String dateStr) throws ParseException {
		Calendar cal;
		if ("(null)".equals(dateStr)) {
			cal = null;
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			cal = Calendar.getInstance();
			cal.setTime(sdf.parse(dateStr));
		}
		return cal;
	}


	public static MeasureConfiguration parse(byte[] data, int devicePropertyId) throws IOException, XmlPullParserException, NumberFormatException, ParseException {
		ByteArrayInputStream stream = null;
		MeasureConfiguration conf;
		try {
			stream = new ByteArrayInputStream(data);
			XmlPullParser parser = Xml.newPullParser();

			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(stream, "UTF-8");

			// Skips the XML declaration and whitespace to reach the root start tag.
			parser.nextTag();
			conf = new MeasureConfiguration();
			// <MeasureConfiguration>
			parser.require(XmlPullParser.START_TAG, NS, "MeasureConfiguration");
			// A missing id attribute reaches Integer.parseInt as null and throws
			// NumberFormatException.
			conf.id = Integer.parseInt(parser.getAttributeValue(NS, "id"));
			conf.mode = ComparisonModeEnum.getByLocalId(parser.getAttributeValue(NS, "mode"));
			parser.nextTag();
			// <Comparisons>
			parser.require(XmlPullParser.START_TAG, NS, "Comparisons");
			// The loop reads exactly count DeviceProperty elements; any after the second are
			// parsed but not stored.
			int count = Integer.parseInt(parser.getAttributeValue(NS, "count"));
			for (int i = 0; i < count; i++) {
				parser.nextTag();
				// <DeviceProperty>
				parser.require(XmlPullParser.START_TAG, NS, "DeviceProperty");
				int id = Integer.parseInt(parser.getAttributeValue(NS, "id"));
				if (i == 0) {
					conf.comparisonPropertyId1 = id;
				} 
				if (i == 1) {
					conf.comparisonPropertyId2 = id;
				}
				// Each DeviceProperty has to close immediately, with no child elements, or the
				// require that follows throws.
				parser.nextTag();
				parser.require(XmlPullParser.END_TAG, NS, "DeviceProperty");
			}
			// </Comparisons>
			parser.nextTag();
			// Moves forward to the Comparisons end tag. With count 0 and a self-closing element,
			// the single nextTag above already lands on it, so the loop body does not run.
			while (!parser.getName().equals("Comparisons")) {
				parser.nextTag();
			}
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, NS, "References");
			conf.referenceType = ReferenceTypeEnum.getByLocalId(parser.getAttributeValue(NS, "mode"));

			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, NS, "Fixed");
			conf.fixedDate = parseDate(parser.getAttributeValue(NS, "Date"));
			parser.nextTag();
			parser.require(XmlPullParser.END_TAG, NS, "Fixed");

			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, NS, "Sliding");
			conf.slidingDays = Integer.parseInt(parser.getAttributeValue(NS, "SlidingDays"));
			// Only the exact text "true" counts, so "True" or "1" read as false here, unlike
			// BooleanUtils.parseBoolean.
			conf.alignDays = "true".equals(parser.getAttributeValue(NS, "AlignDays"));
			// Reading stops after the Sliding attributes, so the closing Sliding, References and
			// root tags are never checked.
			conf.slidingDayType = SlidingDayTypeEnum.getByLocalId(parser.getAttributeValue(NS, "SlidingDaysType"));

		} finally {
			if (stream != null) {
				stream.close();
			}
		}
		return conf;
	}

}
