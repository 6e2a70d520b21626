/*
 * Lists four setpoint modes with ids 0 to 3 and string names, looks them up by either key through
 * tables built at class load, and groups them with two predicates.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum SetPointModeEnum {

    NONE(0, "None"),
    NORMAL(1, "Normal"),
    SHIFTING(2, "Shifting"),
    DONOTADJUST(3, "DoNotAdjust");

    public int id;
    public String name;

    SetPointModeEnum(int id, String name){
        this.id = id;
        this.name = name;
    }

    private static SparseArray<SetPointModeEnum> byIdMap = new SparseArray<>();
    private static Map<String, SetPointModeEnum> byNameMap = new HashMap<>();
    static {
        SetPointModeEnum[] values = SetPointModeEnum.values();
        for (SetPointModeEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    public static SetPointModeEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    /**
     * Parses the text first: "2" gives SHIFTING, "7" gives null, and non-numeric text throws
     * NumberFormatException.
     */
    public static SetPointModeEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    public static boolean isShifting(SetPointModeEnum setPointModeEnumFromMetadata) {
        return SHIFTING.equals(setPointModeEnumFromMetadata);
    }

    public static SetPointModeEnum getByName(String name) {
        return byNameMap.get(name);
    }

    /**
     * Treats DONOTADJUST the same as NONE, so both return true, while NORMAL, SHIFTING and null
     * return false.
     */
    public static boolean isNone(SetPointModeEnum setPointModeEnumFromMetadata) {
        return NONE.equals(setPointModeEnumFromMetadata) || DONOTADJUST.equals(setPointModeEnumFromMetadata);
    }
}
