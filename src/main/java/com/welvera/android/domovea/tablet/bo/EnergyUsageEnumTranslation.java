/*
 * Maps each energy usage between its local id and its server id, where each server id is the local
 * id plus one. Two SparseArrays, one per direction, are filled once in the static block when the
 * enum class loads. Either lookup returns null for an id with no entry.
 */
package com.welvera.android.domovea.tablet.bo;

import android.util.SparseArray;

/**
 * Translates energy usage ids between the local numbering and the server numbering.
 */
public enum EnergyUsageEnumTranslation
{
	/**
	 * Example: GAS_USAGE_TOTAL has local id 9 and server id 10, so getByServerId(10) and
	 * getByLocalId(9) both return it.
	 */
	ELECTRIC_USAGE_TOTAL(0, 1), ELECTRIC_USAGE_ECS(1, 2), ELECTRIC_USAGE_HEATING(2, 3), ELECTRIC_USAGE_COOLING(3, 4), ELECTRIC_USAGE_OTHER(
			4, 5), ELECTRIC_USAGE_PLUG(5, 6), WATER_USAGE_TOTAL(6, 7), WATER_USAGE_ECS(7, 8), WATER_USAGE_HEATING(8, 9), GAS_USAGE_TOTAL(9, 10);

	private static SparseArray<EnergyUsageEnumTranslation> byServerId = new SparseArray<EnergyUsageEnumTranslation>();

	private static SparseArray<EnergyUsageEnumTranslation> byLocalId = new SparseArray<EnergyUsageEnumTranslation>();

	public final int localEnergyUsageId;

	private final int serverEnergyUsageId;

	/**
	 * Enum constants are built before this block runs, so values() already holds all ten here.
	 */
	static
	{
		for (EnergyUsageEnumTranslation item : EnergyUsageEnumTranslation.values())
		{
			byServerId.put(item.serverEnergyUsageId, item);
			byLocalId.put(item.localEnergyUsageId,item);
		}
	}

	private EnergyUsageEnumTranslation(int localId, int serverId)
	{
		this.localEnergyUsageId = localId;
		this.serverEnergyUsageId = serverId;
	}

	public static EnergyUsageEnumTranslation getByServerId(int serverId)
	{
		return byServerId.get(serverId);
	}
	public static EnergyUsageEnumTranslation getByLocalId(int localId)
	{
		return byLocalId.get(localId);
	}

}
