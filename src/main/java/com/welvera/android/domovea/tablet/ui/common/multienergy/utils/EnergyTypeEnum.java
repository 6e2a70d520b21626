/*
 * Classifies a device as electric, gas or water by comparing its objectType with ItemTypeEnum ids.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.utils;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;

/**
 * The energy type.
 */
public enum EnergyTypeEnum {
    ELECTRIC, GAS, WATER;

    /**
     * Get energy type based on load controllable.
     *
     * @param device Load controllable instance.
     * @return The energy type based on load controllable.
     */
    public static EnergyTypeEnum getEnergyType(Device device) {
        EnergyTypeEnum result = null;

        // Seven electric meter kinds, including production and pulse meters, map to ELECTRIC. An
        // objectType matching none of the nine listed ids leaves the result null, so callers must
        // handle null.
        if (device.objectType == ItemTypeEnum.ELECTRIC_METER.id ||
                device.objectType == ItemTypeEnum.ELECTRICAL_ENERGY.id ||
                device.objectType == ItemTypeEnum.ELECTRICAL_POWER.id ||
                device.objectType == ItemTypeEnum.MIXED_ELECTRIC_METER.id ||
                device.objectType == ItemTypeEnum.PRODUCTION_ELECTRIC_METER.id ||
                device.objectType == ItemTypeEnum.PULSE_ELECTRIC_METER.id ||
                device.objectType == ItemTypeEnum.SUB_ELECTRIC_METER.id) {
            result = EnergyTypeEnum.ELECTRIC;
        } else if (device.objectType == ItemTypeEnum.WATER_METER.id) {
            result = EnergyTypeEnum.WATER;
        } else if (device.objectType == ItemTypeEnum.GAS_METER.id) {
            result = EnergyTypeEnum.GAS;
        }

        return result;
    }

}
