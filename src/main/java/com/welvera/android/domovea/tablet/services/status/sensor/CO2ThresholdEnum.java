/*
 * Lists five CO2 threshold levels, each with a numeric code from 0 to 4 and a text name. Two
 * static tables built at class load map either form back to a constant.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum CO2ThresholdEnum {
    GREEN1(0, "Green1"),
    GREEN2(1, "Green2"),
    ORANGE(2, "Orange"),
    RED1(3, "Red1"),
    RED2(4, "Red2");

    private static SparseArray<CO2ThresholdEnum> byId = new SparseArray<CO2ThresholdEnum>();
    private static Map<String, CO2ThresholdEnum> byName = new HashMap<String, CO2ThresholdEnum>();

    static {
        for (CO2ThresholdEnum threshold : values()) {
            byId.put(threshold.id, threshold);
            byName.put(threshold.name, threshold);
        }
    }

    public int id;

    public String name;

    private CO2ThresholdEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Takes a primitive int, so no null check is needed; getById(3) returns RED1 and an unknown
     * code returns null.
     */
    public static CO2ThresholdEnum getById(int id) {
        return byId.get(id);
    }

    public static CO2ThresholdEnum getByName(String name) {
        // Exact, case-sensitive match: "Orange" finds ORANGE and "ORANGE" returns null.
        return byName.get(name);
    }
}
