/*
 * Thermostat status that adds the unit the setpoint is expressed in to the base thermostat fields.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Status du Thermostat de chauffage
 */
public class StatusThermostat extends AbstractStatusThermostat {

    public StatusThermostat(BaseIdentifier identifier) {
        super(identifier);
    }

    /**
     * Kept apart from statusSetpoint, which is a bare Double with no unit of its own.
     */
    public UnitEnum setpointTemperatureUnit;

}
