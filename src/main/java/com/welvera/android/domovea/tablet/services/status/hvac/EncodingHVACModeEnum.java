/*
 * Lists three encoding kinds with numeric ids and string names, indexes them by both in tables
 * built once at class load, and offers a test for NONE.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum EncodingHVACModeEnum {

    NONE(0, "None"),
    ONE_BYTE(1, "OneByte"),
    /**
     * Its string name differs from its constant name, so getByName("FourBits") is the call that
     * returns this constant.
     */
    FOUR_BYTE(2, "FourBits");

    public int id;
    public String name;

    EncodingHVACModeEnum(int id, String name){
        this.id = id;
        this.name = name;
    }

    private static SparseArray<EncodingHVACModeEnum> byIdMap = new SparseArray<>();
    private static Map<String, EncodingHVACModeEnum> byNameMap = new HashMap<>();
    static {
        EncodingHVACModeEnum[] values = EncodingHVACModeEnum.values();
        for (EncodingHVACModeEnum value : values) {
            byIdMap.put(value.id, value);
            byNameMap.put(value.name, value);
        }
    }

    public static EncodingHVACModeEnum getById(Integer id) {
        return byIdMap.get(id);
    }

    /**
     * Parses the text to an int before the lookup: "1" gives ONE_BYTE, unknown ids give null, and
     * non-numeric text throws NumberFormatException.
     */
    public static EncodingHVACModeEnum getById(String id) {return byIdMap.get(Integer.parseInt(id));}

    public static EncodingHVACModeEnum getByName(String name) {
        return byNameMap.get(name);
    }

    /**
     * Calls equals on the constant, so a null argument returns false rather than throwing.
     */
    public static boolean isNone(EncodingHVACModeEnum encodingHVACModeEnum) {
        return EncodingHVACModeEnum.NONE.equals(encodingHVACModeEnum);
    }
}
