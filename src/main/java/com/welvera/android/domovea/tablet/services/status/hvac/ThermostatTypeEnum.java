/*
 * Lists the two thermostat types, heating only and heating/cooling, with id and name lookups built
 * at class load and a test for each that accepts null.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum ThermostatTypeEnum {

    HEATING(0, "Heating"),
    HEATING_COOLING(1, "HeatingCooling");

    public int id;
    public String name;

    ThermostatTypeEnum(int id, String name){
        this.id = id;
        this.name = name;
    }

    private static SparseArray<ThermostatTypeEnum> byIdMap = new SparseArray<>();
    private static Map<String, ThermostatTypeEnum> byNameMap = new HashMap<>();
    static {
        ThermostatTypeEnum[] values = ThermostatTypeEnum.values();
        for (ThermostatTypeEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    public static ThermostatTypeEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    /**
     * "1" gives HEATING_COOLING; other numbers give null, and non-numeric text throws
     * NumberFormatException.
     */
    public static ThermostatTypeEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    /**
     * Returns false for null, so a missing type counts as neither heating nor heating/cooling.
     */
    public static boolean isHeating(ThermostatTypeEnum thermostatType) {
        return ThermostatTypeEnum.HEATING.equals(thermostatType);
    }

    public static boolean isHeatingCooling(ThermostatTypeEnum thermostatType) {
        return ThermostatTypeEnum.HEATING_COOLING.equals(thermostatType);
    }

    public static ThermostatTypeEnum getByName(String name) {
        return byNameMap.get(name);
    }
}
