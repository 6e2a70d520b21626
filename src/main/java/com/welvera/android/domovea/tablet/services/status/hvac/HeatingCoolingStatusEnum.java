/*
 * Lists whether a device reports no activity, cooling or heating, maps ids and names back to
 * constants through tables built once at class load, and offers a test for each state that accepts
 * null.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum HeatingCoolingStatusEnum {

    NONE(0, "None"),
    COOLING(1, "Cooling"),
    HEATING(2, "Heating");

    public int id;
    /**
     * This is the lookup key for getByName, in its mixed-case form such as "Cooling" rather than
     * the constant name.
     */
    public String name;

    HeatingCoolingStatusEnum(int id, String name){
        this.id = id;
        this.name = name;
    }

    /**
     * The static block below fills this table, and it depends on each id being unique, since a
     * repeated id would overwrite the earlier constant.
     */
    private static SparseArray<HeatingCoolingStatusEnum> byIdMap = new SparseArray<>();
    private static Map<String, HeatingCoolingStatusEnum> byNameMap = new HashMap<>();
    static {
        HeatingCoolingStatusEnum[] values = HeatingCoolingStatusEnum.values();
        for (HeatingCoolingStatusEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    /**
     * Unknown ids such as 5 return null, and a null id throws when it is unboxed.
     */
    public static HeatingCoolingStatusEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    public static HeatingCoolingStatusEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    public static HeatingCoolingStatusEnum getByName(String name) {
        return byNameMap.get(name);
    }

    /**
     * Equality is tested from the constant's side, so passing null returns false; isHeating and
     * isNone work the same way.
     */
    public static boolean isCooling(HeatingCoolingStatusEnum heatingCoolingState) {
        return HeatingCoolingStatusEnum.COOLING.equals(heatingCoolingState);
    }

    public static boolean isHeating(HeatingCoolingStatusEnum heatingCoolingState) {
        return HeatingCoolingStatusEnum.HEATING.equals(heatingCoolingState);
    }

    public static boolean isNone(HeatingCoolingStatusEnum heatingCoolingState) {
        return HeatingCoolingStatusEnum.NONE.equals(heatingCoolingState);
    }
}
