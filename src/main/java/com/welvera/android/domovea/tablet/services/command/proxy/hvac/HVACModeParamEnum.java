/*
 * Maps the four HVAC target modes between the numbers and names used in commands and those used in
 * status reports. Each constant holds a command id and command name, returned by getLocalName and
 * getRemoteName. It also holds a status id and status name, which the two lookup maps index once,
 * when the class loads.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.connector.common.StatusEnum;

import java.util.HashMap;
import java.util.Map;

public enum HVACModeParamEnum implements StatusEnum {
	/**
	 * The constructor arguments are command id, command name, status name and status id, in that
	 * order, so STANDBY has command id 3 and status id 2, and getByStatusId(2) returns STANDBY.
	 */
	COMFORT(1, "Comfort", "Comfort", 1), ECONOMY(2, "Standby", "Economy", 3), STANDBY(
			3, "Economy", "Standby", 2), BUILDING_PROTECTION(4, "BuildingProtection",
			"BuildingProtection", 4);

	public int statusId;
	public int commandId;
	public String commandName;
	public String statusName;
	private static SparseArray<HVACModeParamEnum> byIdMap = new SparseArray<HVACModeParamEnum>();
	private static Map<String, HVACModeParamEnum> byNameMap = new HashMap<String, HVACModeParamEnum>();

	static {
		for (HVACModeParamEnum state : values()) {
			byIdMap.put(state.statusId, state);
			byNameMap.put(state.statusName, state);
		}
	}

	private HVACModeParamEnum(int commandId, String commandName,
			String statusName, int statusId) {
		this.statusId = statusId;
		this.commandName = commandName;
		this.statusName = statusName;
		this.commandId = commandId;
	}

	public static HVACModeParamEnum getByStatusId(Integer statusId) {
		return byIdMap.get(statusId);
	}

	public static HVACModeParamEnum getByStatusName(String statusName) {
		return byNameMap.get(statusName);
	}

	@Override
	public String getLocalName() {
		return Integer.toString(commandId);
	}

	@Override
	public String getRemoteName() {
		return commandName;
	}

	public static boolean isBuildingProtection(HVACModeParamEnum mode) {
		return (HVACModeParamEnum.BUILDING_PROTECTION.equals(mode));
	}

}
