/*
 * Lists nine luminosity levels with codes from 0 to 8 and text names. A code table and a name
 * table are filled once at class load so either form maps back to a constant, and any miss returns
 * null.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public enum LuminosityThresholdEnum {
    DARK(0, "Dark"),
    LIGHT_BULB(1, "LightBulb"),
    CHANDELIER_LIGHTING(2, "ChandelierLighting"),
    /**
     * The text name is "NeonLighting", so getByName must use that spelling rather than the
     * constant's.
     */
    NEON_LIGHTNING(3, "NeonLighting"),
    SUNLIGHT_ROOM(4, "SunlightRoom"),
    RAIN(5, "Rain"),
    CLOUDY(6, "Cloudy"),
    PARTIALLY_CLOUDY(7, "PartiallyCloudy"),
    FULL_SUN(8, "FullSun");

    private static SparseArray<LuminosityThresholdEnum> byId = new SparseArray<LuminosityThresholdEnum>();
    private static Map<String, LuminosityThresholdEnum> byName = new HashMap<String, LuminosityThresholdEnum>();

    static {
        for (LuminosityThresholdEnum threshold : values()) {
            byId.put(threshold.id, threshold);
            byName.put(threshold.name, threshold);
        }
    }

    public int id;

    public String name;

    private LuminosityThresholdEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static LuminosityThresholdEnum getById(Integer id) {
        // Null is checked first because SparseArray.get takes an int and unboxing null would
        // throw; getById(7) gives PARTIALLY_CLOUDY.
        return id == null ? null : byId.get(id);
    }

    public static LuminosityThresholdEnum getByName(String name) {
        return byName.get(name);
    }
}
