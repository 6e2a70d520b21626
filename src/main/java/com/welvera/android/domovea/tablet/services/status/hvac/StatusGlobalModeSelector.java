/*
 * Status of a global mode selector: power and power-cut flags, a system state, the temperature
 * unit and a fixed table of per-zone states.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HVACModeParamEnum;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Status du selecteur de mode global
 */
public class StatusGlobalModeSelector extends AbstractStatusObject {

    public StatusGlobalModeSelector(BaseIdentifier identifier) {
        super(identifier);
    }

    public Boolean powerState;

    public Boolean powerCutState;

    public SystemStateEnum systemState;

    public UnitEnum temperatureUnit;

    /**
     * Has nine slots, indices 0 to 8, all null when created, so each Zone must be created and
     * stored before its fields can be set.
     */
    public Zone[] zones = new Zone[9];

    /**
     * Holds the values for one zone; every field is boxed and stays null until written.
     */
    public static class Zone {
        public Boolean active;

        public ZoneStateEnum zoneState;

        public HVACModeParamEnum hvacMode;

        public Double temperature;
    }
}
