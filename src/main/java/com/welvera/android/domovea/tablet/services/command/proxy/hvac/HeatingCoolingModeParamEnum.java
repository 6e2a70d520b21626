/*
 * Maps the heating and cooling modes to an id and a remote name in both directions. Each constant
 * reports its id as text from getLocalName and its name from getRemoteName. The static lookups go
 * back from an id or a name through maps filled once when the class loads.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.connector.common.StatusEnum;

import java.util.HashMap;
import java.util.Map;

public enum HeatingCoolingModeParamEnum implements StatusEnum {
	COOLING(0, "Cooling"), HEATING(1, "Heating");

	public int id;
	public String remoteName;
	private static SparseArray<HeatingCoolingModeParamEnum> byIdMap = new SparseArray<HeatingCoolingModeParamEnum>();
	private static Map<String, HeatingCoolingModeParamEnum> byNameMap = new HashMap<String, HeatingCoolingModeParamEnum>();

	static {
		HeatingCoolingModeParamEnum[] values = values();
		for (HeatingCoolingModeParamEnum state : values) {
			byIdMap.put(state.id, state);
			byNameMap.put(state.remoteName, state);
		}
	}

	private HeatingCoolingModeParamEnum(int id, String remoteName) {
		this.id = id;
		this.remoteName = remoteName;
	}

	public static HeatingCoolingModeParamEnum getById(Integer id) {
		return byIdMap.get(id);
	}

	public static HeatingCoolingModeParamEnum getById(String id) {
		// Integer.parseInt throws NumberFormatException for a null or non-numeric string; "1"
		// yields HEATING, and an unknown id such as "5" yields null.
		return byIdMap.get(Integer.parseInt(id));
	}

	public static HeatingCoolingModeParamEnum getByName(String name) {
		return byNameMap.get(name);
	}

	@Override
	public String getLocalName() {
		return Integer.toString(id);
	}

	@Override
	public String getRemoteName() {
		return remoteName;
	}

	public static boolean isHeating(HeatingCoolingModeParamEnum mode) {
		return (HeatingCoolingModeParamEnum.HEATING.equals(mode));
	}
}
