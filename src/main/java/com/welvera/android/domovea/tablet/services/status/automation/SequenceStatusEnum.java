/*
 * Maps the six sequence run states to a numeric code string ("0" to "5") and a name string, and
 * two static maps filled once at class load turn either value back into its state.
 */
package com.welvera.android.domovea.tablet.services.status.automation;

import java.util.HashMap;
import java.util.Map;

public enum SequenceStatusEnum {

	RUNNING ("0", "Running"),
	FINISHED ("1", "Finished"),
	PAUSED ("2", "Paused"),
	WAITING ("3", "Waiting"),
	IDLE ("4", "Idle"),
	ON_TRANSITION ("5", "OnTransition");

	private static Map<String, SequenceStatusEnum> byIdMap = new HashMap<String, SequenceStatusEnum>();
	private static Map<String, SequenceStatusEnum> byNameMap = new HashMap<String, SequenceStatusEnum>();
	static {
		for (SequenceStatusEnum status : SequenceStatusEnum.values()) {
			byIdMap.put(status.localName, status);
			byNameMap.put(status.remoteName, status);
		}
	}
	
	public String localName;
	public String remoteName;

	private SequenceStatusEnum (String localName, String remoteName) {
		this.localName = localName;
		this.remoteName = remoteName; 
	}

	public static SequenceStatusEnum getByLocalId (String id) {
		return byIdMap.get(id);
	}

	/**
	 * Exact, case-sensitive match: "Paused" gives PAUSED, while "paused" gives null.
	 */
	public static SequenceStatusEnum getByRemoteName (String name) {
		return byNameMap.get(name);
	}

}
