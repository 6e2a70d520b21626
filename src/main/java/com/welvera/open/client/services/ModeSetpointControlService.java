/*
 * Holds the metadata keys, state names and action names for setpoint and HVAC-mode control as
 * string constants. The metadata keys name status and target addresses for the comfort setpoint,
 * the HVAC mode and the heating/cooling mode. The states name the values read back. The actions
 * name the commands to set targets, step the setpoint, set units and set the heating/cooling mode.
 * The class cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class ModeSetpointControlService {
    // metadata
    public static final String STATUS_SETPOINT_ADDRESS_METADATA                 = "StatusSetpointAddress";
    public static final String TARGET_COMFORT_SETPOINT_ADDRESS_METADATA         = "TargetComfortSetpointAddress";
    public static final String STATUS_COOLING_COMFORT_SETPOINT_ADDRESS_METADATA = "StatusCoolingComfortSetpointAddress";
    public static final String STATUS_HVAC_MODE_ADDRESS_METADATA                = "StatusHVACModeAddress";
    public static final String TARGET_HVAC_MODE_ADDRESS_METADATA                = "TargetHVACModeAddress";
    public static final String HEATING_COOLING_MODE_ADDRESS_METADATA            = "HeatingCoolingModeAddress";
    public static final String HEATING_COOLING_MODE_INDICATION_ADDRESS_METADATA = "HeatingCoolingModeIndicationAddress";
    /**
     * Despite its name, this key's value is the generic "TargetAddress", the same string as
     * MetadataService.TARGET_ADDRESS. The value alone therefore does not mark an entry as a
     * heating-enable address.
     */
    public static final String HEATING_ENABLE_INDICATION_ADDRESS_METADATA       = "TargetAddress";

    // states
    public static final String STATUS_SETPOINT                                  = "StatusSetpoint";
    public static final String STATUS_HVAC_MODE                                 = "StatusHVACMode";
    public static final String HEATING_COOLING_MODE                             = "HeatingCoolingMode";
    public static final String HEATING_COOLING_STATUS                            = "HeatingCoolingStatus";

    // actions
    public static final String SET_TARGET_COMFORT_SETPOINT_ACTION               = "SetTargetComfortSetpoint";
    public static final String SET_TARGET_MODE_ACTION                           = "SetTargetMode";
    /**
     * The step actions are spelled "SetPointStepUp" and "SetPointStepDown" with a capital P, while
     * the address keys use "Setpoint". The exact casing matters in any case-sensitive match.
     */
    public static final String SETPOINT_STEP_UP_ACTION                          = "SetPointStepUp";
    public static final String SETPOINT_STEP_DOWN_ACTION                        = "SetPointStepDown";
    public static final String SET_SETPOINT_UNITS_ACTION                        = "SetSetpointUnits";
    public static final String SET_HEATING_COOLING_MODE_ACTION                  = "SetHeatingCoolingMode";
    /**
     * Listed among the actions, its value "UnitsSetpoint" reverses the word order of
     * SET_SETPOINT_UNITS_ACTION ("SetSetpointUnits"), so the two are distinct strings.
     */
    public static final String SETPOINT_UNIT                                    = "UnitsSetpoint";

    private ModeSetpointControlService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
