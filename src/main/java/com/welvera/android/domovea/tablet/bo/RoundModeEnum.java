/*
 * Rounding modes, each with a text name and a count of decimal digits, looked up by either key.
 * UNLIMITED uses -1 digits and is the fallback when a digit count has no matching mode.
 */
package com.welvera.android.domovea.tablet.bo;

import java.util.HashMap;
import java.util.Map;

public enum RoundModeEnum {

	UNLIMITED("NoLimit", -1),
	HUNDREDTH("Hundredth", 2),
	FOUR_DIGITS("FourDigits", 4),
	TENTH("Tenth", 1),
	UNIT("Unit", 0);

	public String name;
	public int digits;

	RoundModeEnum(String name, int digits) {
		this.name = name;
		this.digits = digits;
	}

	private static Map<String, RoundModeEnum> byNameMap = new HashMap<String, RoundModeEnum>();
	/**
	 * Digit counts are all distinct, so each key has exactly one mode.
	 */
	private static Map<Integer, RoundModeEnum> byDigitsMap = new HashMap<Integer, RoundModeEnum>();

	static {
		for (RoundModeEnum value : values()) {
			byNameMap.put(value.name, value);
			byDigitsMap.put(value.digits, value);
		}
	}

	/**
	 * Looks up by the text name: "Tenth" gives TENTH; unknown text or null gives null.
	 */
	public static RoundModeEnum getByLocalId(String name) {
		return byNameMap.get(name);
	}

	/**
	 * 1 gives TENTH, while 3 has no entry and falls back to UNLIMITED, so the result is never
	 * null.
	 */
	public static RoundModeEnum getByDigits(int digits) {
		RoundModeEnum value = byDigitsMap.get(digits);

		if (value == null) {
			value = UNLIMITED;
		}

		return value;
	}

}
