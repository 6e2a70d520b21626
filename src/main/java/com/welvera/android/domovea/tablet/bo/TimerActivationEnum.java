package com.welvera.android.domovea.tablet.bo;

import java.util.HashMap;
import java.util.Map;

/**
 * Timer activation of a light, output or ventilation: the value of the TimerActivation metadata.
 * The timer controls are shown unless the timer is disabled.
 */
public enum TimerActivationEnum {

	DISABLED("Disabled"),
	ENABLED("Enabled");

	public String name;

	private TimerActivationEnum(String name) {
		this.name = name;
	}

	private static Map<String, TimerActivationEnum> byNameMap = new HashMap<String, TimerActivationEnum>();

	static {
		for (TimerActivationEnum value : values()) {
			byNameMap.put(value.name, value);
		}
	}

	/**
	 * Looks up by the metadata value. An unknown or null value returns null.
	 */
	public static TimerActivationEnum getByName(String name) {
		return byNameMap.get(name);
	}

}
