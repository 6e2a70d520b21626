/*
 * Defines four notification categories with ids 0 to 3, which NotificationServiceImpl uses to
 * choose a list and a setting. getById resolves an id through a SparseArray built when the enum
 * loads, and returns null when nothing matches.
 */
package com.welvera.android.domovea.tablet.services.notifications;

import android.util.SparseArray;

public enum NotificationTypeEnum {
	BASIC_NOTIFICATION(0),
	DOORPHONE_NOTIFICATION(1),
	EXTENDED_NOTIFICATION(2),
	SECURITY_NOTIFICATION(3);
	public static SparseArray<NotificationTypeEnum> byIdMap;
	static {
		byIdMap = new SparseArray<>();
		for(NotificationTypeEnum button : NotificationTypeEnum.values()){
			byIdMap.put(button.id, button);
		}
	}
	private int id;
	NotificationTypeEnum(int id){ this.id = id; }
	public static NotificationTypeEnum getById(int id) { return byIdMap.get(id);	}
}
