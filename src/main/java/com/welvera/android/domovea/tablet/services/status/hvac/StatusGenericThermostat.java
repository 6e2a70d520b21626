/*
 * Thermostat status that adds both the heating/cooling mode and the current heating/cooling status
 * to the base thermostat fields.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;

/**
 * Status du Thermostat de chauffage
 */
public class StatusGenericThermostat extends AbstractStatusThermostat {

    public StatusGenericThermostat(BaseIdentifier identifier) {
        super(identifier);
    }

    public HeatingCoolingModeParamEnum heatingCoolingMode;

    /**
     * Null until set; HeatingCoolingStatusEnum.isHeating and isCooling accept that null and return
     * false.
     */
    public HeatingCoolingStatusEnum heatingCoolingStatus;

}
