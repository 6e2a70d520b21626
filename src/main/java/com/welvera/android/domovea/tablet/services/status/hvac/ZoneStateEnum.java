/*
 * Lists seven zone states with ids 0 to 6 and string names, mapped back to constants through
 * tables built once when the enum loads; StatusGlobalModeSelector.Zone stores one of them per
 * zone.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum ZoneStateEnum {

    AUTOMATIC(0, "Automatic"),
    SKIPPED(1, "Skipped"),
    SCHEDULED_SKIPPED(2, "ScheduledSkipped"),
    PIR_ABSENCE(3, "PIRAbsence"),
    TARIFF_DOWN(4, "TariffDown"),
    PRIORITY(5, "Priority"),
    /**
     * Its name string is singular, "OpenedWindow", and getByName needs that exact form.
     */
    OPENED_WINDOWS(6, "OpenedWindow");

    public int id;
    public String name;

    ZoneStateEnum(int id, String name){
        this.id = id;
        this.name = name;
    }

    private static SparseArray<ZoneStateEnum> byIdMap = new SparseArray<>();
    private static Map<String, ZoneStateEnum> byNameMap = new HashMap<>();
    static {
        ZoneStateEnum[] values = ZoneStateEnum.values();
        for (ZoneStateEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    /**
     * Returns null for ids outside 0 to 6, and a null id throws when it is unboxed.
     */
    public static ZoneStateEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    public static ZoneStateEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    public static ZoneStateEnum getByName(String name) {
        return byNameMap.get(name);
    }
}
