/*
 * Lists eleven shifting ranges, each with an id, a name and a temperature amount, with id and name
 * lookups built once when the enum loads.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum ShiftingRangeEnum {

    /**
     * Id 0 is the only entry whose temperature differs from its id: it is 0.5 instead of 0.
     */
    RANGE05(0, "Range05", 0.5),
    RANGE1(1, "Range1", 1),
    RANGE2(2, "Range2", 2),
    RANGE3(3, "Range3", 3),
    RANGE4(4, "Range4", 4),
    RANGE5(5, "Range5", 5),
    RANGE6(6, "Range6", 6),
    RANGE7(7, "Range7", 7),
    RANGE8(8, "Range8", 8),
    RANGE9(9, "Range9", 9),
    RANGE10(10, "Range10", 10);

    public int id;
    public String name;
    /**
     * Callers read this amount directly; for ids 1 to 10 it equals the id, so
     * getById(4).temperature is 4.0.
     */
    public double temperature;

    ShiftingRangeEnum(int id, String name, double temperature){
        this.id = id;
        this.name = name;
        this.temperature = temperature;
    }

    private static SparseArray<ShiftingRangeEnum> byIdMap = new SparseArray<>();
    private static Map<String, ShiftingRangeEnum> byNameMap = new HashMap<>();
    static {
        ShiftingRangeEnum[] values = ShiftingRangeEnum.values();
        for (ShiftingRangeEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    public static ShiftingRangeEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    /**
     * Non-numeric text throws NumberFormatException, and a number outside 0 to 10 returns null.
     */
    public static ShiftingRangeEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    public static ShiftingRangeEnum getByName(String name) {
        return byNameMap.get(name);
    }
}
