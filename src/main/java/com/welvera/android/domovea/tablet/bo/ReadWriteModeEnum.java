/*
 * Access modes keyed by their text form; getByName never returns null because unknown text falls
 * back to NONE.
 */
package com.welvera.android.domovea.tablet.bo;

import java.util.HashMap;
import java.util.Map;

public enum ReadWriteModeEnum {

	NONE(""),
	READ("Read"),
	WRITE("Write"),
	READ_WRITE("ReadWrite"),
	VARIABLE("Variable");

	public String name;

	private ReadWriteModeEnum(String name) {
		this.name = name;
	}

	private static Map<String, ReadWriteModeEnum> byNameMap = new HashMap<String, ReadWriteModeEnum>();

	static {
		for (ReadWriteModeEnum value : values()) {
			byNameMap.put(value.name, value);
		}
	}

	/**
	 * Unknown or null text gives NONE: "ReadWrite" gives READ_WRITE, but "readwrite" gives NONE
	 * because the match is exact.
	 */
	public static ReadWriteModeEnum getByName(String name) {
		ReadWriteModeEnum result = byNameMap.get(name);

		if (result == null) {
			result = NONE;
		}

		return result;
	}

}
