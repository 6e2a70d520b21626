package com.welvera.android.domovea.tablet.bo;

import com.welvera.android.domovea.tablet.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Display mode of a measure: alone, compared with other devices, or with a reference period.
 * localId is the mode value of the server's MeasureConfiguration, labelId its label.
 */
public enum ComparisonModeEnum {

	NONE("0", R.string.measure_DisplayMode_None),
	COMPARISON("1", R.string.measure_DisplayMode_Comparison),
	REFERENCE("2", R.string.measure_DisplayMode_Reference);

	public String localId;

	public int labelId;

	private ComparisonModeEnum(String localId, int labelId) {
		this.localId = localId;
		this.labelId = labelId;
	}

	private static Map<String, ComparisonModeEnum> byLocalIdMap = new HashMap<String, ComparisonModeEnum>();

	static {
		for (ComparisonModeEnum value : values()) {
			byLocalIdMap.put(value.localId, value);
		}
	}

	/**
	 * Looks up by the exact string id "0", "1" or "2". Any other string returns null.
	 */
	public static ComparisonModeEnum getByLocalId(String localId) {
		return byLocalIdMap.get(localId);
	}

	/**
	 * @return the modes offered in the display mode list, in display order
	 */
	public static List<ComparisonModeEnum> getDisplayModeResource() {
		return Arrays.asList(values());
	}

}
