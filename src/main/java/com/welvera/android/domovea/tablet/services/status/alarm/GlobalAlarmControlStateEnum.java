/*
 * Maps each of the three global alarm states to a numeric code string and a name string, and looks
 * a state up from either one through two static maps that the static block fills once from
 * values() when the enum loads.
 */
package com.welvera.android.domovea.tablet.services.status.alarm;

import java.util.HashMap;
import java.util.Map;

public enum GlobalAlarmControlStateEnum {

	DISABLED("0", "Disabled"),
	ENABLED("1", "Enabled"),
	PARTIAL("2", "Partial");

	private static Map<String, GlobalAlarmControlStateEnum> byIdMap = new HashMap<String, GlobalAlarmControlStateEnum>();
	private static Map<String, GlobalAlarmControlStateEnum> byNameMap = new HashMap<String, GlobalAlarmControlStateEnum>();
	static {
		for (GlobalAlarmControlStateEnum status : GlobalAlarmControlStateEnum.values()) {
			byIdMap.put(status.localName, status);
			byNameMap.put(status.remoteName, status);
		}
	}

	public String localName;
	public String remoteName;

	private GlobalAlarmControlStateEnum(String localName, String remoteName) {
		this.localName = localName;
		this.remoteName = remoteName;
	}

	/**
	 * Returns null when no state has that code, or when the code is null.
	 */
	public static GlobalAlarmControlStateEnum getByLocalId(String id) {
		return byIdMap.get(id);
	}

	public static GlobalAlarmControlStateEnum getByRemoteName(String name) {
		return byNameMap.get(name);
	}

}
