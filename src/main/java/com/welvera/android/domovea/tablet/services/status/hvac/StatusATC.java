/*
 * Extends the mixed-command thermostat status with four default setpoints, each a nullable Double
 * paired with a getter that formats it for display. An inner enum lists the matching device
 * properties, pairing a local key with a remote key and a value type, for code that works through
 * the DeviceProperties interface. The getters only read the fields, so a value must be stored on a
 * field before its getter returns anything but the placeholder.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.DeviceProperties;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Status du Thermostat ATC
 */
public class StatusATC extends StatusMixedCommandThermostat {

    public StatusATC(BaseIdentifier identifier) {
        super(identifier);
    }

    /**
     * Null until set, and while it is null getDefaultComfortSetpoint returns "---".
     */
    public Double defaultComfortSetpoint;
    /**
     * Only an exact match with UnitEnum.CELSIUS.unit selects Celsius; any other string, null
     * included, selects Fahrenheit. The other three getters follow the same rule.
     */
    public String getDefaultComfortSetpoint(String unit) {
        return defaultComfortSetpoint != null ? UnitUtils.formatUnit(defaultComfortSetpoint,
                UnitEnum.CELSIUS.unit.equals(unit) ? UnitEnum.CELSIUS : UnitEnum.FAHRENHEIT)
                : "---";
    }

    public Double defaultEcoSetpoint;
    public String getDefaultEcoSetPoint(String unit) {
        return defaultEcoSetpoint != null ? UnitUtils.formatUnit(defaultEcoSetpoint,
                UnitEnum.CELSIUS.unit.equals(unit) ? UnitEnum.CELSIUS : UnitEnum.FAHRENHEIT)
                : "---";
    }

    public Double defaultStandbySetpoint;
    public String getDefaultStandbySetpoint(String unit) {
        return defaultStandbySetpoint != null ? UnitUtils.formatUnit(defaultStandbySetpoint,
                UnitEnum.CELSIUS.unit.equals(unit) ? UnitEnum.CELSIUS : UnitEnum.FAHRENHEIT)
                : "---";
    }

    public Double defaultBuildingProtectionSetpoint;
    public String getDefaultBuildingProtectionSetpoint(String unit) {
        return defaultBuildingProtectionSetpoint != null ? UnitUtils.formatUnit(defaultBuildingProtectionSetpoint,
                UnitEnum.CELSIUS.unit.equals(unit) ? UnitEnum.CELSIUS : UnitEnum.FAHRENHEIT)
                : "---";
    }

    /**
     * Each constant ties the key used in this app to the key used on the remote side, along with
     * the declared value type, which is Integer for all four.
     */
    public enum ATCDeviceProperties implements DeviceProperties {
        DEFAULT_COMFORT_SETPOINT("DefaultComfortSetpoint", "ComfortSetpointValue", Integer.class),
        DEFAULT_STANDBY_SETPOINT("DefaultStandbySetpoint", "StandbySetpointValue", Integer.class),
        DEFAULT_ECO_SETPOINT("DefaultEcoSetpoint", "EcoSetpointValue", Integer.class),
        DEFAULT_BUILDINGPROTECTION_SETPOINT("DefaultProtectionSetpoint", "ProtectionSetpointValue", Integer.class);

        private final String localPropertyKey;
        private final String remotePropertyKey;
        private final Class propertyType;

        ATCDeviceProperties(String localPropertyKey, String remotePropertyKey, Class protpertyType) {
            this.localPropertyKey = localPropertyKey;
            this.remotePropertyKey = remotePropertyKey;
            this.propertyType = protpertyType;
        }

        @Override
        public String getLocalPropertyKey() {
            return localPropertyKey;
        }

        @Override
        public String getRemotePropertyKey() {
            return remotePropertyKey;
        }

        @Override
        public Class getPropertyType() {
            return propertyType;
        }
    }
}
