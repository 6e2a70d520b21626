/*
 * Status holder for the thermostat variants in this package: on top of the temperature sensor
 * status it adds a power flag, an operating mode and a setpoint, and the other thermostat statuses
 * extend it.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HVACModeParamEnum;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusTemperatureSensor;

/**
 * Status du Thermostat de chauffage
 */
public class AbstractStatusThermostat extends StatusTemperatureSensor {

    public AbstractStatusThermostat(BaseIdentifier identifier) {
        super(identifier);
    }

    /**
     * Boxed, so it stays null until a value is set, which lets readers tell an unset state from
     * false.
     */
    public Boolean powerState;

    public HVACModeParamEnum hvacMode;

    public Double statusSetpoint;
}
