package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter;

import java.util.HashMap;
import java.util.Map;

/**
 * The enum ShutterStateModeEnum.
 * <p/>
 * It defines different modes to manage percentage information
 * <p/>
 * NONE No specific mode
 * ONE_BYTE Percentage position on one byte
 * TWO_BITS Position on two bits
 * <p/>
 *
 */
public enum ShutterStateModeEnum {

    /**
     * The second argument is the lookup string for getByName. The lookup is case-sensitive, so
     * "OneByte" matches but "ONE_BYTE" does not.
     */
    NONE(0, "None"),

    ONE_BYTE(1, "OneByte"),

    TWO_BITS(2, "TwoBits"),

    ;


    /**
     * name and id of the mode
     */
    private int id;
    private String name;


    /**
     * Build the enum
     *
     * @param id   id
     * @param name name
     */
    private ShutterStateModeEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }


    /*
     * libraryMap to index ShutterStateModeEnum by name
     */
    private static Map<String, ShutterStateModeEnum> byName = new HashMap<String, ShutterStateModeEnum>();


    /*
     * static block to build libraryMaps
     */
    static {

        for (ShutterStateModeEnum item : ShutterStateModeEnum.values()) {
            // The map is filled once at class load from the name field. Two constants with the
            // same name would leave only the last one.
            byName.put(item.name, item);
        }

    }


    /**
     * Gets by name.
     *
     * @param name name
     * @return the by name
     */
    public static ShutterStateModeEnum getByName(String name) {
        // Returns null for an unknown or null name, not NONE, so isNone() cannot be called on the
        // result without a null check.
        return byName.get(name);
    }


    /**
     * Is none boolean.
     *
     * @return boolean is none
     */
    public boolean isNone() {
        return NONE.equals(this);
    }


}
