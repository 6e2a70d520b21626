package com.welvera.android.domovea.tablet.ui.common.multienergy.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The Water Meter Display type
 */
public enum VolumeDisplayTypeEnum {

    ONLY_COUNT("OnlyCountValue"),
    ONLY_FLOW("OnlyFlowValue"),
    COUNT_AND_FLOW("CountAndFlowValue");

    private static Map<String, VolumeDisplayTypeEnum> byNameMap = new HashMap<>();

    static {
        for (VolumeDisplayTypeEnum vdte : VolumeDisplayTypeEnum.values()) {
            // Keyed by the display string in the name field, such as "OnlyCountValue", not the
            // constant name. getByName returns null for anything else.
            byNameMap.put(vdte.name, vdte);
        }
    }

    public String name;

    VolumeDisplayTypeEnum(String name) {
        this.name = name;
    }

    /**
     * Search by name.
     *
     * @param name the name.
     * @return A {@link VolumeDisplayTypeEnum} corresponding to the name if it exists.
     */
    public static VolumeDisplayTypeEnum getByName(String name) {
        return byNameMap.get(name);
    }
}
