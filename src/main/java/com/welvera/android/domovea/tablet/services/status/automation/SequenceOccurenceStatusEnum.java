/*
 * Names the four occurrence states with codes "0" to "3" and finds a state from its code through a
 * static map filled at class load; an unknown code gives null.
 */
package com.welvera.android.domovea.tablet.services.status.automation;

import java.util.HashMap;
import java.util.Map;

public enum SequenceOccurenceStatusEnum {

	NONE ("0"),
	SKIPPED ("1"),
	CHANGED ("2"),
	SKIPPED_AND_CHANGED ("3");
	
	private static Map<String, SequenceOccurenceStatusEnum> byIdMap = 
		new HashMap<String, SequenceOccurenceStatusEnum>();
	static {
		for (SequenceOccurenceStatusEnum state : SequenceOccurenceStatusEnum.values()) {
			byIdMap.put(state.localName, state);
		}
	}
	
	public String localName;

	private SequenceOccurenceStatusEnum (String localName) {
		this.localName = localName;
	}

	public static SequenceOccurenceStatusEnum getByLocalId (String id) {
		return byIdMap.get(id);
	}
	
}
