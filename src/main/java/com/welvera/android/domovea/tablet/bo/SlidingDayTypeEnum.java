/*
 * Sliding period lengths in days, each with a text id and a lookup by that id; MONTH counts 28
 * days and YEAR 364, both whole multiples of WEEK's 7.
 */
package com.welvera.android.domovea.tablet.bo;

import java.util.HashMap;
import java.util.Map;

public enum SlidingDayTypeEnum {

	DAY(1, "Day"),
	WEEK(7, "Week"),
	MONTH(28, "Month"),
	YEAR(364, "Year"),
	CUSTOM(1000, "Custom");

	public int numberOfDay;

	public String localId;

	private SlidingDayTypeEnum(int numberOfDay, String localId) {
		this.numberOfDay = numberOfDay;
		this.localId = localId;
	}

	private static Map<String, SlidingDayTypeEnum> byLocalIdMap = new HashMap<String, SlidingDayTypeEnum>();

	static {
		for (SlidingDayTypeEnum value : values()) {
			byLocalIdMap.put(value.localId, value);
		}
	}

	/**
	 * Exact, case-sensitive lookup: "Week" gives WEEK, while "week" or an unknown id gives null.
	 */
	public static SlidingDayTypeEnum getByLocalId(String localId) {
		return byLocalIdMap.get(localId);
	}

}
