/*
 * Maps the three sequence modes to a numeric code string and a name string, and two static maps
 * filled once at class load turn either value back into its mode.
 */
package com.welvera.android.domovea.tablet.services.status.automation;

import java.util.HashMap;
import java.util.Map;

public enum SequenceModeEnum {

	AUTO("0", "Auto"),
	MANU("1", "Manu"),
	NO_TRIGGER("2", "NoTrigger");

	private static Map<String, SequenceModeEnum> byIdMap = new HashMap<String, SequenceModeEnum>();
	private static Map<String, SequenceModeEnum> byNameMap = new HashMap<String, SequenceModeEnum>();
	static {
		for (SequenceModeEnum status : SequenceModeEnum.values()) {
			byIdMap.put(status.localName, status);
			byNameMap.put(status.remoteName, status);
		}
	}

	public String localName;
	public String remoteName;

	private SequenceModeEnum(String localName, String remoteName) {
		this.localName = localName;
		this.remoteName = remoteName; 
	}

	/**
	 * Returns null for an unknown code; getByRemoteName does the same for a name with no exact
	 * match, such as "auto".
	 */
	public static SequenceModeEnum getByLocalId (String id) {
		return byIdMap.get(id);
	}

	public static SequenceModeEnum getByRemoteName (String name) {
		return byNameMap.get(name);
	}

}
