/*
 * Maps the numeric timer codes 0 to 2 to states, using a SparseArray filled once at class load for
 * reverse lookup.
 */
package com.welvera.android.domovea.tablet.services.status.lights;

import android.util.SparseArray;

public enum TimerStateEnum {
    NOT_RUNNING(0),
    RUNNING(1),
    ENDED(2);

    private static SparseArray<TimerStateEnum> byIdMap = new SparseArray<TimerStateEnum>();
    static {
        for (TimerStateEnum res : values()) {
            byIdMap.put(res.id, res);
        }
    }

    public int id;

    private TimerStateEnum(int id) {
        this.id = id;
    }

    /**
     * Unboxes the argument, so a null id throws NullPointerException; an unknown code such as 5
     * returns null.
     */
    public static TimerStateEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    /**
     * "1" yields RUNNING; non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public static TimerStateEnum getById(String id) {
        return byIdMap.get(Integer.parseInt(id));
    }
}
