/*
 * Maps each measure history kind to a numeric id and its metadata entry, and provides a lookup
 * from the id back to the constant.
 */
package com.welvera.android.domovea.tablet.services.history;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;

public enum MeasureHistoryType
{
	NONE(0, null),
	ELECTRICAL_CONSUMPTION(1, MetadataEnum.MEASURE_ELECTRICAL_CONSUMPTION_ID),
	ELECTRICAL_PRODUCTION(2, MetadataEnum.MEASURE_ELECTRICAL_PRODUCTION_ID),
	TEMPERATURE(3, MetadataEnum.MEASURE_TEMPERATURE_ID),
	HUMIDITY(4, MetadataEnum.MEASURE_HUMIDITY_ID),
	LUMINOSITY(5, MetadataEnum.MEASURE_LUMINOSITY_ID),
	CO2(6, MetadataEnum.MEASURE_CO2_ID),
	WIND_SPEED(7, MetadataEnum.MEASURE_WIND_SPEED_ID),
	WATER(8, MetadataEnum.MEASURE_WATER_ID),
	GAS(9, MetadataEnum.MEASURE_GAS_ID);
	
	public int id;
	public MetadataEnum metadata;
	private MeasureHistoryType(int id, MetadataEnum meta)
	{
		this.id = id;
		this.metadata = meta;
	}

	/**
	 * The static block below fills this map. The enum constants already exist when it runs, so
	 * every one is indexed, including NONE with id 0.
	 */
	private static SparseArray<MeasureHistoryType> byIdSparse = new SparseArray<MeasureHistoryType>();
	
	
	static {
		for (MeasureHistoryType type : MeasureHistoryType.values()) {
			byIdSparse.put(type.id, type);
		}
	}
	
	/**
	 * Returns null for any id outside 0 to 9, because SparseArray.get returns null for a missing
	 * key.
	 */
	public static MeasureHistoryType getById(int id) {
		return byIdSparse.get(id);
	}
	
	public boolean isTemperature()
	{
		return this.equals(TEMPERATURE);
	}
}
