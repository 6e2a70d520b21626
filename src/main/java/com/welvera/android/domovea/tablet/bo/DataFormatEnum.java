/*
 * Lists named value formats, each with a numeric range from min to max and a text length limit,
 * and finds a format by its name string through a map filled once when the enum loads.
 */
package com.welvera.android.domovea.tablet.bo;

import java.util.HashMap;
import java.util.Map;

public enum DataFormatEnum {
	DATAPOINT_TYPE_5("DatapointType5", 0, 0.0, 255.0),
	DATAPOINT_TYPE_5_ANGLE("DatapointType5_Angle", 0, 0.0, 360.0),
	DATAPOINT_TYPE_5_PERCENT("DatapointType5_Percent", 0, 0.0, 100.0),
	DATAPOINT_TYPE_6("DatapointType6", 0, -128.0, 127.0),
	DATAPOINT_TYPE_7("DatapointType7", 0, 0.0, 65535.0),
	DATAPOINT_TYPE_8("DatapointType8", 0, -32768.0, 32767.0),
	DATAPOINT_TYPE_9("DatapointType9", 0, -671088.64, 670760.96),
	DATAPOINT_TYPE_12("DatapointType12", 0, 0.0, 4294967295.0),
	DATAPOINT_TYPE_13("DatapointType13", 0, -2147483648.0, 2147483647.0),
	
	DATAPOINT_TYPE_14("DatapointType14", 0, -2147480000.0, 2147480000.0),
	
	DATAPOINT_TYPE_16("DatapointType16", 14, 0.0, 0.0),
	
	// No upper boundary
	POSITIVE("Positive", 0, 0.0, Double.POSITIVE_INFINITY),
	
	MAX_POWER("MaxPower", 0, 0.0, 10000),
	MAX_FLOW("MaxFlow", 0, 0.0, 100.0)
	;

	public String name;
	public double min;
	public double max;
	public int textLimit;
	
	/**
	 * Arguments come as name, textLimit, min, max. DATAPOINT_TYPE_16 is the only constant with a
	 * nonzero textLimit.
	 */
	private DataFormatEnum(String name, int textLimit, double min, double max) {
		this.name = name;
		this.min = min;
		this.max = max;
		this.textLimit = textLimit;
	}

	/**
	 * Keyed by the name field, such as "DatapointType5", not by the constant name
	 * DATAPOINT_TYPE_5. It must be declared before the static block that fills it.
	 */
	private static Map<String, DataFormatEnum> byNameMap = new HashMap<String, DataFormatEnum>(); 
	
	static {
		for (DataFormatEnum curr : DataFormatEnum.values()) {
			byNameMap.put(curr.name, curr);
		}
	}
	
	/**
	 * Returns null for an unknown or null id.
	 */
	public static DataFormatEnum getByLocalId(String id) {
		return byNameMap.get(id);
	}
	
}
