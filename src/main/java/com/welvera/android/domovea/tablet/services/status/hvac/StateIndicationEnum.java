/*
 * Lists three state-indication styles with ids and string names, maps ids and names to constants
 * through tables filled at class load, and tests for NONE.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum StateIndicationEnum {

    NONE(0, "None"),
    NORMAL(1, "NormalWelvera"),
    AVANCED_BERKER(2, "AdvancedBerker");

    public int id;
    /**
     * The name strings are worded differently from the constant names, so getByName needs the
     * exact string passed to the constructor above.
     */
    public String name;

    StateIndicationEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private static SparseArray<StateIndicationEnum> byIdMap = new SparseArray<>();
    private static Map<String, StateIndicationEnum> byNameMap = new HashMap<>();
    static {
        StateIndicationEnum[] values = StateIndicationEnum.values();
        for (StateIndicationEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    public static StateIndicationEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    /**
     * "1" resolves to NORMAL; ids other than 0 to 2 give null, and non-numeric text throws
     * NumberFormatException.
     */
    public static StateIndicationEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    public static StateIndicationEnum getByName(String name) {
        return byNameMap.get(name);
    }

    /**
     * Returns false for null as well as for the other two constants.
     */
    public static boolean isNone(StateIndicationEnum stateIndication) {
        return StateIndicationEnum.NONE.equals(stateIndication);
    }
}
