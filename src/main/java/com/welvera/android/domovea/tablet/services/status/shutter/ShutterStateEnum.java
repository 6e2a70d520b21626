/*
 * Maps shutter state codes and labels to enum constants. Two static lookup tables are built once
 * when the class loads, so both numeric ids and display names resolve directly, and any input that
 * matches nothing falls back to UNKNOWN.
 */
package com.welvera.android.domovea.tablet.services.status.shutter;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum ShutterStateEnum {

	INTERMEDIATE(0, "Intermediate"),
    OPENED(1, "Opened"),
    CLOSED(2, "Closed"),
    UNKNOWN(3, "Unknown");

    private static Map<String, ShutterStateEnum> byNameMap = new HashMap<String, ShutterStateEnum>();
    private static SparseArray<ShutterStateEnum> byIdMap = new SparseArray<ShutterStateEnum>();

    static {
        // The constants already exist when this block runs, so values() is complete. If two
        // constants shared a name or an id, the one put last would win.
        ShutterStateEnum[] sses = values();
        for (ShutterStateEnum state : sses) {
            byNameMap.put(state.name, state);
            byIdMap.put(state.id, state);
        }
    }

    public int id;
    public String name;

    ShutterStateEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Matches the label exactly and case-sensitively, so "Opened" gives OPENED but "opened" gives
     * UNKNOWN. A null name also gives UNKNOWN.
     */
    public static ShutterStateEnum getByName(String name) {
        ShutterStateEnum state = byNameMap.get(name);
        if (state == null) {
            state = ShutterStateEnum.UNKNOWN;
        }
        return state;
    }
    
    /**
     * The Integer is unboxed for SparseArray.get, so a null argument throws NullPointerException.
     * An id with no entry, such as 5, gives UNKNOWN.
     */
    public static ShutterStateEnum getById(Integer name) {
    	ShutterStateEnum state = byIdMap.get(name);
        if (state == null) {
            state = ShutterStateEnum.UNKNOWN;
        }
        return state;
    }

}
