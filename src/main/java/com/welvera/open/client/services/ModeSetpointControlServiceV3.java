/*
 * Holds the metadata keys, state names and action names for setpoint and HVAC-mode control,
 * repeating every value in ModeSetpointControlServiceV2. It adds metadata keys for the default
 * step-up and step-down setpoints, plus actions to set a default setpoint singly or in bulk. Each
 * class keeps its own copy of the strings, so a value changed here stays unchanged in the earlier
 * classes. The class cannot be instantiated.
 */
package com.welvera.open.client.services;

public final class ModeSetpointControlServiceV3 {
    // metadata
    public static final String STATUS_SETPOINT_ADDRESS_METADATA                 = "StatusSetpointAddress";
    public static final String TARGET_COMFORT_SETPOINT_ADDRESS_METADATA         = "TargetComfortSetpointAddress";
    /**
     * The default step keys use "SetPoint" with a capital P, matching the step action names rather
     * than the "Setpoint" spelling of the address keys.
     */
    public static final String DEFAULT_SETPOINT_STEPUP                          = "DefaultSetPointStepUp";
    public static final String DEFAULT_SETPOINT_STEPDOWN                        = "DefaultSetPointStepDown";
    public static final String STATUS_COOLING_COMFORT_SETPOINT_ADDRESS_METADATA = "StatusCoolingComfortSetpointAddress";
    public static final String STATUS_HVAC_MODE_ADDRESS_METADATA                = "StatusHVACModeAddress";
    public static final String TARGET_HVAC_MODE_ADDRESS_METADATA                = "TargetHVACModeAddress";
    public static final String HEATING_COOLING_MODE_ADDRESS_METADATA            = "HeatingCoolingModeAddress";
    public static final String HEATING_COOLING_MODE_INDICATION_ADDRESS_METADATA = "HeatingCoolingModeIndicationAddress";
    public static final String HEATING_ENABLE_INDICATION_ADDRESS_METADATA       = "TargetAddress";

    // states
    public static final String STATUS_SETPOINT                                  = "StatusSetpoint";
    public static final String STATUS_HVAC_MODE                                 = "StatusHVACMode";
    public static final String HEATING_COOLING_MODE                             = "HeatingCoolingMode";
    public static final String HEATING_COOLING_STATUS                            = "HeatingCoolingStatus";

    // actions
    public static final String SET_TARGET_COMFORT_SETPOINT_ACTION               = "SetTargetComfortSetpoint";
    /**
     * The singular and plural forms differ only by the trailing "s" ("SetTargetDefaultSetpoint"
     * versus "SetTargetDefaultSetpoints"), so each must be spelled exactly.
     */
    public static final String SET_TARGET_DEFAULT_SETPOINT                      = "SetTargetDefaultSetpoint";
    public static final String SET_TARGET_DEFAULT_SETPOINTS                     = "SetTargetDefaultSetpoints";
    public static final String SET_TARGET_MODE_ACTION                           = "SetTargetMode";
    public static final String SETPOINT_STEP_UP_ACTION                          = "SetPointStepUp";
    public static final String SETPOINT_STEP_DOWN_ACTION                        = "SetPointStepDown";
    public static final String SET_SETPOINT_UNITS_ACTION                        = "SetSetpointUnits";
    public static final String SET_HEATING_COOLING_MODE_ACTION                  = "SetHeatingCoolingMode";
    public static final String SETPOINT_UNIT                                    = "UnitsSetpoint";

    /**
     * Carried over with the same value as in ModeSetpointControlServiceV2.
     */
    public static final String GET_HEATING_COOLING_INDICATION                   = "GetHeatingCoolingIndication";

    private ModeSetpointControlServiceV3() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
