/*
 * Extends Result with a public field holding a parsed JSON object.
 */
package com.welvera.android.domovea.tablet.connector.common;

import org.json.JSONObject;

public class JSONResult extends Result {

	public JSONObject jsonObject;
	
}
