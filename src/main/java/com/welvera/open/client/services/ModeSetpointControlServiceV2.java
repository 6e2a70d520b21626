/*
 * Holds the same metadata keys, state names and action names as ModeSetpointControlService, value
 * for value, and adds one action name for getting the heating/cooling indication. Each class keeps
 * its own copy of the strings, so changing a shared value in one class leaves the others
 * unchanged. The class cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class ModeSetpointControlServiceV2 {
    // metadata
    public static final String STATUS_SETPOINT_ADDRESS_METADATA                 = "StatusSetpointAddress";
    public static final String TARGET_COMFORT_SETPOINT_ADDRESS_METADATA         = "TargetComfortSetpointAddress";
    public static final String STATUS_COOLING_COMFORT_SETPOINT_ADDRESS_METADATA = "StatusCoolingComfortSetpointAddress";
    public static final String STATUS_HVAC_MODE_ADDRESS_METADATA                = "StatusHVACModeAddress";
    public static final String TARGET_HVAC_MODE_ADDRESS_METADATA                = "TargetHVACModeAddress";
    public static final String HEATING_COOLING_MODE_ADDRESS_METADATA            = "HeatingCoolingModeAddress";
    public static final String HEATING_COOLING_MODE_INDICATION_ADDRESS_METADATA = "HeatingCoolingModeIndicationAddress";
    /**
     * As in ModeSetpointControlService, the heating-enable key's value is the generic
     * "TargetAddress" shared with MetadataService.TARGET_ADDRESS.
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
    public static final String SETPOINT_STEP_UP_ACTION                          = "SetPointStepUp";
    public static final String SETPOINT_STEP_DOWN_ACTION                        = "SetPointStepDown";
    public static final String SET_SETPOINT_UNITS_ACTION                        = "SetSetpointUnits";
    public static final String SET_HEATING_COOLING_MODE_ACTION                  = "SetHeatingCoolingMode";
    public static final String SETPOINT_UNIT                                    = "UnitsSetpoint";

    /**
     * The one constant with no counterpart in ModeSetpointControlService. Its "Get" prefix sets it
     * apart from the Set and step commands above.
     */
    public static final String GET_HEATING_COOLING_INDICATION                   = "GetHeatingCoolingIndication";

    private ModeSetpointControlServiceV2() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
