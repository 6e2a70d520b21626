package com.welvera.android.domovea.tablet.connector.ws;

import com.welvera.android.domovea.tablet.connector.data.HouseData;
import com.welvera.android.domovea.tablet.connector.data.HouseInfoData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map between business objects and web service datas
 */
class BusinessObjectWebMapper
{
	///////////////////
	// INVOKER RESULT
	///////////////////

	/**
	 * Convert JSONObject to HouseData
	 *
	 * @param json the JSONObject
	 * @return the HouseData
	 * @throws JSONException
	 */
	public HouseData convertToHouseData(JSONObject json) throws JSONException {
		HouseData houseData;

		houseData = new HouseData();
		// getString throws when a key is missing, so both fields are required. Note the "HouseID"
		// casing differs from "HouseId" in Infos.
		houseData.houseId = json.getString("HouseID");
		houseData.houseName = json.getString("HouseName");

		return houseData;
	}

	/**
	 * Convert JSONObject to List<HouseInfoData>
	 *
	 * @param json the JSONObject
	 * @return the List<HouseInfoData>
	 * @throws JSONException
	 */
	public List<HouseInfoData> convertToHouseInfoData(JSONObject json) throws JSONException {
		List<HouseInfoData> infoList;
		JSONArray array;

		infoList = new ArrayList<HouseInfoData>();
		// Every field below except ServerUrn is required; one missing field aborts the whole
		// conversion with JSONException and no partial list is returned.
		array = json.getJSONArray("Infos");

		for (int i = 0; i < array.length(); i++) {
			JSONObject obj;
			HouseInfoData infos;

			obj = array.getJSONObject(i);

			infos = new HouseInfoData();

			infos.houseId = obj.getString("HouseId");
			infos.versionConfiguration = obj.getString("VersionConfiguration");
			// Flags arrive as strings; only the exact text "true" maps to true, so "True" or "1"
			// give false.
			infos.isOnline = extractBoolFromString(obj.getString("IsOnline"));
			infos.remoteAccess = extractBoolFromString(obj.getString("RemoteAccess"));
			infos.cameraUrl = obj.getString("CameraUrl");
			infos.currencySymbol = obj.getString("CurrencySymbol");
			infos.longitude = obj.getString("Longitude");
			infos.latitude = obj.getString("Latitude");
			infos.versionWS = obj.getString("VersionWS");
			infos.versionServer = obj.getString("VersionWS");
			infos.dateHBOX = obj.getLong("Date");
			// ServerUrn is optional; when absent it becomes an empty string instead of throwing.
			infos.serverUrn = obj.has("ServerUrn") ? obj.getString("ServerUrn") : "";
			infoList.add(infos);
		}

		return infoList;
	}

	/**
	 * Extract boolean from string. "true" -&gt; true, anything else -&gt; false
	 *
	 * @param str the string
	 * @return the boolean
	 */
	private static boolean extractBoolFromString(String str) {
		// Literal first, so a null string yields false instead of throwing.
		return "true".equals(str);
	}
}
