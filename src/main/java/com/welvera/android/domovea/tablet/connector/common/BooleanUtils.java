/*
 * Converts a string flag to a boolean: only "1", "True" or "true" give true, and any other text or
 * null gives false.
 */
package com.welvera.android.domovea.tablet.connector.common;

public class BooleanUtils {

	public static boolean parseBoolean(String stringValue){
		return "1".equals(stringValue) || "True".equals(stringValue) || "true".equals(stringValue);
	}
}
