/*
 * Thermostat status that adds a heating/cooling mode to the base thermostat fields, and
 * StatusMixedCommandThermostat builds on it.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;

/**
 * Status du Thermostat de chauffage/climatisation
 */
public class StatusHeatingCoolingThermostat extends AbstractStatusThermostat {

    public StatusHeatingCoolingThermostat(BaseIdentifier identifier) {
        super(identifier);
    }


    /**
     * Null until set; the reported heating/cooling status is declared in
     * StatusMixedCommandThermostat, not here.
     */
    public HeatingCoolingModeParamEnum heatingCoolingMode;

}
