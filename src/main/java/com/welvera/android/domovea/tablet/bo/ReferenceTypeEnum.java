/*
 * Maps each reference type to a string local id and looks constants up by that id; getByLocalId
 * returns null for an id not listed, such as "3".
 */
package com.welvera.android.domovea.tablet.bo;

import java.util.HashMap;
import java.util.Map;

public enum ReferenceTypeEnum {

	NONE("0"),
	FIXED("1"),
	SLIDING("2");

	/**
	 * Ids are held as strings, so lookup needs the text "1" rather than the number 1.
	 */
	public String localId;

	private ReferenceTypeEnum(String localId) {
		this.localId = localId;
	}

	private static Map<String, ReferenceTypeEnum> byLocalIdMap = new HashMap<String, ReferenceTypeEnum>();

	static {
		for (ReferenceTypeEnum value : values()) {
			byLocalIdMap.put(value.localId, value);
		}
	}

	public static ReferenceTypeEnum getByLocalId(String localId) {
		return byLocalIdMap.get(localId);
	}

}
