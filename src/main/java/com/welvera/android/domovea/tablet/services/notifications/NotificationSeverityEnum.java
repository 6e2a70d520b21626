/*
 * Defines four severity levels with ids 1 to 4. getById looks an id up in a SparseArray filled
 * when the enum loads, and returns null for any other value, including 0.
 */
package com.welvera.android.domovea.tablet.services.notifications;

import android.util.SparseArray;

public enum NotificationSeverityEnum {
	INFORMATIONAL(1),
	WARNING(2),
	ALERT(3),
	RING(4);

	public static SparseArray<NotificationSeverityEnum> byIdMap;
	static {
		byIdMap = new SparseArray<>();
		for(NotificationSeverityEnum button : NotificationSeverityEnum.values()){
			byIdMap.put(button.id, button);
		}
	}
	private int id;
	NotificationSeverityEnum(int id){ this.id = id; }
	public static NotificationSeverityEnum getById(int id) { return byIdMap.get(id); }
}
