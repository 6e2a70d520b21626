/*
 * Adds the current heating/cooling status to the heating/cooling thermostat status so it carries
 * both mode and status, and StatusATC extends it.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

/**
 * Status du Thermostat de chauffage
 */
public class StatusMixedCommandThermostat extends StatusHeatingCoolingThermostat {


    public StatusMixedCommandThermostat(BaseIdentifier identifier) {
        super(identifier);
    }

    public HeatingCoolingStatusEnum heatingCoolingStatus;

}
