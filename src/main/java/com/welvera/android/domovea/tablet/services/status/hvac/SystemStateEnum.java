/*
 * Lists seven system states, ids 0 to 6 with string names, and maps ids and names back to
 * constants through tables built once at class load.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum SystemStateEnum {

    AUTOMATIC(0, "Automatic"),
    SHORT_ABSENCE(1, "ShortAbsence"),
    LONG_ABSENCE(2, "LongAbsence"),
    STANDBY_HOLIDAYS(3, "StandbyHolidays"),
    BUILDING_PROTECTION_HOLIDAYS(4, "BuildingProtectionHolidays"),
    BUILDING_PROTECTION_PRIORITY(5, "BuildingProtectionPriority"),
    STOPPED(6, "Stopped");

    public int id;
    public String name;

    SystemStateEnum(int id, String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Keyed by id, so 4 maps to BUILDING_PROTECTION_HOLIDAYS, and ids outside 0 to 6 return null.
     */
    private static SparseArray<SystemStateEnum> byIdMap = new SparseArray<>();
    private static Map<String, SystemStateEnum> byNameMap = new HashMap<>();
    static {
        SystemStateEnum[] values = SystemStateEnum.values();
        for (SystemStateEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    public static SystemStateEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    /**
     * Non-numeric text throws NumberFormatException before any lookup takes place.
     */
    public static SystemStateEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    /**
     * Expects the mixed-case string such as "ShortAbsence"; the constant name "SHORT_ABSENCE"
     * returns null.
     */
    public static SystemStateEnum getByName(String name) {
        return byNameMap.get(name);
    }
}
