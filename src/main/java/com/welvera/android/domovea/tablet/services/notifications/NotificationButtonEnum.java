/*
 * Lists the four response buttons a notification can offer, each with a numeric wire id and a
 * string resource for its label. getById maps an id back through a SparseArray that is built once
 * when the enum loads, and it returns null for unknown ids.
 */
package com.welvera.android.domovea.tablet.services.notifications;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.R;

public enum NotificationButtonEnum {
	OK(0, R.string.ok_key),
	CANCEL(1, R.string.cancel_key),
	YES(2, R.string.notifications_yes_button),
	NO(3, R.string.notifications_no_button);

	public static SparseArray<NotificationButtonEnum> byIdMap;
	static {
		byIdMap = new SparseArray<>();
		for(NotificationButtonEnum button : NotificationButtonEnum.values()){
			byIdMap.put(button.id, button);
		}
	}
	public int id;
	public int buttonLabelId;
	private NotificationButtonEnum(int id, int buttonLabelId){
		this.id = id;
		this.buttonLabelId = buttonLabelId;
	}
	public static NotificationButtonEnum getById(int id) { return byIdMap.get(id); }
}
