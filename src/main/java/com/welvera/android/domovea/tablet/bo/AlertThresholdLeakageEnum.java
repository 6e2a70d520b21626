package com.welvera.android.domovea.tablet.bo;

import com.welvera.android.domovea.tablet.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Water leakage alert threshold of a water meter: how long a continuous flow lasts before the
 * alert. name is the value of the AlertThresholdLeakage metadata, labelId its label.
 */
public enum AlertThresholdLeakageEnum {

	ALERT_NOT_USED("AlertNotUsed", R.string.water_leakage_not_used),
	ALERT_1_MINUTE("Alert1Minute", R.string.water_leakage_1_minute),
	ALERT_2_MINUTES("Alert2Minutes", R.string.water_leakage_2_minutes),
	ALERT_3_MINUTES("Alert3Minutes", R.string.water_leakage_3_minutes),
	ALERT_5_MINUTES("Alert5Minutes", R.string.water_leakage_5_minutes),
	ALERT_10_MINUTES("Alert10Minutes", R.string.water_leakage_10_minutes),
	ALERT_15_MINUTES("Alert15Minutes", R.string.water_leakage_15_minutes),
	ALERT_30_MINUTES("Alert30Minutes", R.string.water_leakage_30_minutes),
	ALERT_45_MINUTES("Alert45Minutes", R.string.water_leakage_45_minutes),
	ALERT_1_HOUR("Alert1Hour", R.string.water_leakage_1_hour),
	ALERT_2_HOURS("Alert2Hours", R.string.water_leakage_2_hours),
	ALERT_3_HOURS("Alert3Hours", R.string.water_leakage_3_hours),
	ALERT_5_HOURS("Alert5Hours", R.string.water_leakage_5_hours),
	ALERT_12_HOURS("Alert12Hours", R.string.water_leakage_12_hours),
	ALERT_1_DAY("Alert1Day", R.string.water_leakage_1_day);

	private static Map<String, AlertThresholdLeakageEnum> byNameMap = new HashMap<String, AlertThresholdLeakageEnum>();

	static {
		for (AlertThresholdLeakageEnum value : values()) {
			// Keyed by the metadata value in the name field, not the constant name.
			byNameMap.put(value.name, value);
		}
	}

	public String name;

	public int labelId;

	AlertThresholdLeakageEnum(String name, int labelId) {
		this.name = name;
		this.labelId = labelId;
	}

	/**
	 * Search by metadata value.
	 * 
	 * @param name the metadata value
	 * @return the matching threshold, or null
	 */
	public static AlertThresholdLeakageEnum getByName(String name) {
		return byNameMap.get(name);
	}
}
