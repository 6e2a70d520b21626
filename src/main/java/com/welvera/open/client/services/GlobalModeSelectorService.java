/*
 * Holds string constants for a nine-zone mode selector. The metadata keys cover HVAC mode,
 * temperature, zone state, active flag and name for each zone, plus power-cut, system-state and
 * target addresses. The state names cover HVAC mode, temperature and zone state for each zone,
 * plus power cut, system state and temperature unit. The class cannot be instantiated, so every
 * member is reached statically. Each per-zone family repeats one pattern, with the zone digit 1 to
 * 9 as the last character of the value.
 */
package com.welvera.open.client.services;

/**
 * Final with a private constructor that throws, so the class works only as a namespace for the
 * keys below.
 */
public final class GlobalModeSelectorService {
    // metadata
    public static final String HVAC_MODE_STATUS_ADDRESS_Z1_METADATA    = "HvacModeZ1";
    /**
     * Each per-zone key is spelled out as its own constant rather than built from a number, so
     * adding a tenth zone means adding a constant to every family. In every family the trailing
     * digit of the value equals the Zn suffix of the constant name.
     */
    public static final String HVAC_MODE_STATUS_ADDRESS_Z2_METADATA    = "HvacModeZ2";
    public static final String HVAC_MODE_STATUS_ADDRESS_Z3_METADATA    = "HvacModeZ3";
    public static final String HVAC_MODE_STATUS_ADDRESS_Z4_METADATA    = "HvacModeZ4";
    public static final String HVAC_MODE_STATUS_ADDRESS_Z5_METADATA    = "HvacModeZ5";
    public static final String HVAC_MODE_STATUS_ADDRESS_Z6_METADATA    = "HvacModeZ6";
    public static final String HVAC_MODE_STATUS_ADDRESS_Z7_METADATA    = "HvacModeZ7";
    public static final String HVAC_MODE_STATUS_ADDRESS_Z8_METADATA    = "HvacModeZ8";
    public static final String HVAC_MODE_STATUS_ADDRESS_Z9_METADATA    = "HvacModeZ9";

    /**
     * Temperature metadata values read "TemperatureIndicationZn", which differs from the matching
     * state names further down ("TemperatureZn"). A metadata key and a state name for the same
     * zone's temperature are therefore different strings.
     */
    public static final String TEMPERATURE_STATUS_ADDRESS_Z1_METADATA  = "TemperatureIndicationZ1";
    public static final String TEMPERATURE_STATUS_ADDRESS_Z2_METADATA  = "TemperatureIndicationZ2";
    public static final String TEMPERATURE_STATUS_ADDRESS_Z3_METADATA  = "TemperatureIndicationZ3";
    public static final String TEMPERATURE_STATUS_ADDRESS_Z4_METADATA  = "TemperatureIndicationZ4";
    public static final String TEMPERATURE_STATUS_ADDRESS_Z5_METADATA  = "TemperatureIndicationZ5";
    public static final String TEMPERATURE_STATUS_ADDRESS_Z6_METADATA  = "TemperatureIndicationZ6";
    public static final String TEMPERATURE_STATUS_ADDRESS_Z7_METADATA  = "TemperatureIndicationZ7";
    public static final String TEMPERATURE_STATUS_ADDRESS_Z8_METADATA  = "TemperatureIndicationZ8";
    public static final String TEMPERATURE_STATUS_ADDRESS_Z9_METADATA  = "TemperatureIndicationZ9";

    /**
     * Zone-state metadata values are identical to the ZONE_STATE_Zn state names, so one string
     * serves as both the metadata key and the state name. Changing one value without the other
     * would make them different strings.
     */
    public static final String ZONE_STATE_STATUS_ADDRESS_Z1_METADATA   = "ZoneStateZ1";
    public static final String ZONE_STATE_STATUS_ADDRESS_Z2_METADATA   = "ZoneStateZ2";
    public static final String ZONE_STATE_STATUS_ADDRESS_Z3_METADATA   = "ZoneStateZ3";
    public static final String ZONE_STATE_STATUS_ADDRESS_Z4_METADATA   = "ZoneStateZ4";
    public static final String ZONE_STATE_STATUS_ADDRESS_Z5_METADATA   = "ZoneStateZ5";
    public static final String ZONE_STATE_STATUS_ADDRESS_Z6_METADATA   = "ZoneStateZ6";
    public static final String ZONE_STATE_STATUS_ADDRESS_Z7_METADATA   = "ZoneStateZ7";
    public static final String ZONE_STATE_STATUS_ADDRESS_Z8_METADATA   = "ZoneStateZ8";
    public static final String ZONE_STATE_STATUS_ADDRESS_Z9_METADATA   = "ZoneStateZ9";

    /**
     * The active-flag keys use the bare "StateZn" form and have no counterpart among the state
     * names below.
     */
    public static final String IS_ACTIVE_Z1_METADATA                   = "StateZ1";
    public static final String IS_ACTIVE_Z2_METADATA                   = "StateZ2";
    public static final String IS_ACTIVE_Z3_METADATA                   = "StateZ3";
    public static final String IS_ACTIVE_Z4_METADATA                   = "StateZ4";
    public static final String IS_ACTIVE_Z5_METADATA                   = "StateZ5";
    public static final String IS_ACTIVE_Z6_METADATA                   = "StateZ6";
    public static final String IS_ACTIVE_Z7_METADATA                   = "StateZ7";
    public static final String IS_ACTIVE_Z8_METADATA                   = "StateZ8";
    public static final String IS_ACTIVE_Z9_METADATA                   = "StateZ9";

    /**
     * Power-cut and system-state addresses are single, system-wide keys with no zone suffix. Their
     * state names, POWER_CUT_STATE and SYSTEM_STATE, end in "State" rather than "Address".
     */
    public static final String POWERCUT_STATUS_ADDRESS_METADATA        = "PowerCutAddress";
    public static final String SYSTEM_STATE_STATUS_ADDRESS_METADATA    = "SystemStateAddress";

    /**
     * Name keys are written in upper case ("NAMEZn"), unlike every other family here. A
     * case-sensitive comparison such as String.equals will not match a mixed-case spelling like
     * "NameZ1".
     */
    public static final String NAME_Z1_METADATA                        = "NAMEZ1";
    public static final String NAME_Z2_METADATA                        = "NAMEZ2";
    public static final String NAME_Z3_METADATA                        = "NAMEZ3";
    public static final String NAME_Z4_METADATA                        = "NAMEZ4";
    public static final String NAME_Z5_METADATA                        = "NAMEZ5";
    public static final String NAME_Z6_METADATA                        = "NAMEZ6";
    public static final String NAME_Z7_METADATA                        = "NAMEZ7";
    public static final String NAME_Z8_METADATA                        = "NAMEZ8";
    public static final String NAME_Z9_METADATA                        = "NAMEZ9";

    /**
     * Same value as MetadataService.TARGET_ADDRESS and the heating-enable keys of the
     * ModeSetpointControlService classes, so all of them are the one string "TargetAddress".
     */
    public static final String TARGET_ADDRESS_METADATA                 = "TargetAddress";

    // states

    public static final String HVAC_MODE_Z1                            = "HvacModeZ1";
    /**
     * HVAC mode state names repeat the HVAC mode metadata values exactly ("HvacModeZn"), so the
     * metadata key and the state name are the same string.
     */
    public static final String HVAC_MODE_Z2                            = "HvacModeZ2";
    public static final String HVAC_MODE_Z3                            = "HvacModeZ3";
    public static final String HVAC_MODE_Z4                            = "HvacModeZ4";
    public static final String HVAC_MODE_Z5                            = "HvacModeZ5";
    public static final String HVAC_MODE_Z6                            = "HvacModeZ6";
    public static final String HVAC_MODE_Z7                            = "HvacModeZ7";
    public static final String HVAC_MODE_Z8                            = "HvacModeZ8";
    public static final String HVAC_MODE_Z9                            = "HvacModeZ9";

    /**
     * Temperature state names drop the "Indication" part used by the temperature metadata keys
     * above.
     */
    public static final String TEMPERATURE_Z1                          = "TemperatureZ1";
    public static final String TEMPERATURE_Z2                          = "TemperatureZ2";
    public static final String TEMPERATURE_Z3                          = "TemperatureZ3";
    public static final String TEMPERATURE_Z4                          = "TemperatureZ4";
    public static final String TEMPERATURE_Z5                          = "TemperatureZ5";
    public static final String TEMPERATURE_Z6                          = "TemperatureZ6";
    public static final String TEMPERATURE_Z7                          = "TemperatureZ7";
    public static final String TEMPERATURE_Z8                          = "TemperatureZ8";
    public static final String TEMPERATURE_Z9                          = "TemperatureZ9";

    public static final String ZONE_STATE_Z1                           = "ZoneStateZ1";
    public static final String ZONE_STATE_Z2                           = "ZoneStateZ2";
    public static final String ZONE_STATE_Z3                           = "ZoneStateZ3";
    public static final String ZONE_STATE_Z4                           = "ZoneStateZ4";
    public static final String ZONE_STATE_Z5                           = "ZoneStateZ5";
    public static final String ZONE_STATE_Z6                           = "ZoneStateZ6";
    public static final String ZONE_STATE_Z7                           = "ZoneStateZ7";
    public static final String ZONE_STATE_Z8                           = "ZoneStateZ8";
    public static final String ZONE_STATE_Z9                           = "ZoneStateZ9";

    /**
     * Zone-independent state names; TEMPERATURE_UNIT has no metadata key of its own in this class.
     */
    public static final String POWER_CUT_STATE                         = "PowerCutState";
    public static final String SYSTEM_STATE                            = "SystemState";
    public static final String TEMPERATURE_UNIT                        = "TemperatureUnit";

    /**
     * Throwing AssertionError means that even a reflective call which makes this constructor
     * accessible fails to create an instance.
     */
    private GlobalModeSelectorService() {
        // this class is not instantiable
        throw new AssertionError();
    }
}
