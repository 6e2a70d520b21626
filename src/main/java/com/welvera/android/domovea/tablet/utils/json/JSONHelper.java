package com.welvera.android.domovea.tablet.utils.json;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions of org.json values.
 */
public final class JSONHelper {

	private JSONHelper() {}

	/**
	 * @return the elements of the array, each read as a string
	 */
	public static List<String> toList(JSONArray array) throws JSONException {
		List<String> result = new ArrayList<String>(array.length());
		for (int i = 0; i < array.length(); i++) {
			result.add(array.getString(i));
		}
		return result;
	}
}
