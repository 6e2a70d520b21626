/*
 * Lists three system states, each with a numeric id and a string name, and maps either form back
 * to its constant through two lookup tables filled once when the enum class loads.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum ECSSystemStateEnum {

    AUTOMATIC(0, "Automatic"),
    SKIPPED_ON(1, "SkippedOn"),
    SKIPPED_OFF(2, "SkippedOff");

    public int id;
    /**
     * This is separate from the built-in name(): getByName expects this string, such as
     * "SkippedOn", not "SKIPPED_ON".
     */
    public String name;

    ECSSystemStateEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private static SparseArray<ECSSystemStateEnum> byIdMap = new SparseArray<>();
    private static Map<String, ECSSystemStateEnum> byNameMap = new HashMap<>();
    static {
        ECSSystemStateEnum[] values = ECSSystemStateEnum.values();
        for (ECSSystemStateEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    /**
     * Returns null for an id with no constant, and a null argument throws NullPointerException
     * when it is unboxed into the SparseArray key.
     */
    public static ECSSystemStateEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    /**
     * Parses the text first, so "2" gives SKIPPED_OFF and non-numeric text throws
     * NumberFormatException.
     */
    public static ECSSystemStateEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    public static ECSSystemStateEnum getByName(String name) {
        return byNameMap.get(name);
    }
}
