/*
 * Maps electric meter devices to how their readings are shown (energy, power or both). It also
 * resolves display types from string names through a lookup table filled once when the enum is
 * loaded.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.utils;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind of display for an electric meter.
 */
public enum ElectricDisplayTypeEnum {

    ENERGY("Energy"),

    POWER("Power"),

    POWER_AND_ENERGY("PowerAndEnergy");

    /** Name. */
    private String name;

    /** All by name. */
    private static Map<String, ElectricDisplayTypeEnum> byName = new HashMap<>(3);

    static {
        // Keys are the constructor strings, not the constant names. So getByName("PowerAndEnergy")
        // returns POWER_AND_ENERGY, while getByName("POWER_AND_ENERGY") or any unknown string
        // returns null.
        for (ElectricDisplayTypeEnum item : ElectricDisplayTypeEnum.values()) {
            if (item.name != null) {
                byName.put(item.name, item);
            }
        }
    }

    ElectricDisplayTypeEnum(String name) {
        this.name = name;
    }

    public static ElectricDisplayTypeEnum getByName(String name) {
        return byName.get(name);
    }

    /**
     * Get display type based on load controllable.
     *
     * @param device Load controllable instance.
     * @return The display type based on load controllable.
     */
    public static ElectricDisplayTypeEnum getDisplayType(Device device) {
        ElectricDisplayTypeEnum edte;
        // The device's objectType is resolved through ItemTypeEnum.getById. Any type not listed
        // below, such as a water meter, ends in an IllegalStateException.
        switch (ItemTypeEnum.getById(device.objectType)) {
            case ELECTRIC_METER:
            case SUB_ELECTRIC_METER:
            case PRODUCTION_ELECTRIC_METER:
                edte = ElectricDisplayTypeEnum.POWER_AND_ENERGY;
                break;
            case ELECTRICAL_POWER:
                edte = ElectricDisplayTypeEnum.POWER;
                break;
            case ELECTRICAL_ENERGY:
                edte = ElectricDisplayTypeEnum.ENERGY;
                break;
            case PULSE_ELECTRIC_METER:
                edte = ElectricDisplayTypeEnum.ENERGY;
                break;
            case MIXED_ELECTRIC_METER:
                // Mixed meters take their display type from device metadata. This case therefore
                // yields null when the metadata value matches no constructor string.
                edte = ElectricDisplayTypeEnum.getByName(device.metadata.get(MetadataEnum.MIXED_ELECTRIC_METER_DISPLAY.id));
                break;
            default:
                throw new IllegalStateException("Device no handled.");
        }
        return edte;
    }

}
