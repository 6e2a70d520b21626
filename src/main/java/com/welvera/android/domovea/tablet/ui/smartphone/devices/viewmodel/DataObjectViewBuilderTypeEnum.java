/*
 * Gives each kind of device view model a plain int code. The codes run from 0 to 42 with no gaps
 * and no duplicates, and MAX_VIEWMODEL_TYPE is one past the last code. Because the codes are
 * contiguous, every code c satisfies 0 <= c < MAX_VIEWMODEL_TYPE. That lets a code index a table
 * sized by that bound.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel;

/**
 * Identifiers of the kinds of view that can be built for a device.
 */
public class DataObjectViewBuilderTypeEnum {
    /**
     * The codes are int constants rather than a Java enum, so they can be switched on and compared
     * as numbers. Any two kinds that share a value would be indistinguishable.
     */
    public static final int GROUP_VIEWMODEL_TYPE = 0;
    public static final int LIGHT_VIEWMODEL_TYPE = 1;
    public static final int SHUTTER_VIEWMODEL_TYPE = 2;
    public static final int TEXT_SENSOR_VIEWMODEL_TYPE = 3;
    public static final int TEXT_AND_IMAGE_SENSOR_VIEWMODEL_TYPE = 4;
    public static final int SCENE_VIEWMODEL_TYPE = 5;
    public static final int WEATHERSTATION_VIEWMODEL_TYPE = 6;
    public static final int AUDIOZONE_VIEWMODEL_TYPE = 7;
    public static final int OUTPUT_VIEWMODEL_TYPE = 8;
    public static final int PRIORITY_VIEWMODEL_TYPE = 9;
    public static final int CAMERA_VIEWMODEL_TYPE = 10;
    public static final int TWO_BUTTONS_COMMAND_VIEWMODEL_TYPE = 11;
    public static final int ONE_TEXT_ENERGY_VIEWMODEL_TYPE = 12;
    public static final int TWO_TEXT_ENERGY_VIEWMODEL_TYPE = 13;
    public static final int THERMOSTAT_VIEWMODEL_TYPE = 14;
    public static final int SEQUENCE_VIEWMODEL_TYPE = 15;
    public static final int GLOBAL_MODE_SELECTOR_VIEWMODEL_TYPE = 16;
    public static final int ECS_MODE_SELECTOR_VIEWMODEL_TYPE = 17;
    public static final int ALARM_VIEWMODEL_TYPE = 18;
    /**
     * The dashboard codes (19 to 24, and 30) are distinct from the light, shutter and thermostat
     * codes (1, 2, 14). A caller must choose the dashboard or the regular code explicitly.
     */
    public static final int DASHBOARD_LIGHT_VIEWMODEL_TYPE = 19;
    public static final int DASHBOARD_SHUTTER_VIEWMODEL_TYPE = 20;
    public static final int DASHBOARD_THERMOSTAT_VIEWMODEL_TYPE = 21;
    public static final int DASHBOARD_HOMESTATUS_VIEWMODEL_TYPE = 22;
    public static final int DASHBOARD_TEMPERATURE_VIEWMODEL_TYPE = 23;
    public static final int DASHBOARD_NOTIFICATION_VIEWMODEL_TYPE = 24;
    public static final int LUMINOSITYSENSOR_VIEWMODEL_TYPE = 25;
    public static final int RAINSENSOR_VIEWMODEL_TYPE = 26;
    public static final int ALARM_ZONE_VIEWMODEL_TYPE = 27;
    public static final int GLOBAL_ALARM_CONTROL_VIEWMODEL_TYPE = 28;
    public static final int GLOBAL_ALARM_ZONE_VIEWMODEL_TYPE = 29;
    public static final int DASHBOARD_SECURITY_VIEWMODEL_TYPE = 30;
    public static final int GENERIC_DEVICE_VIEWMODEL_TYPE = 31;
    public static final int RGB_LIGHT_DEVICE_VIEWMODEL_TYPE = 32;
    public static final int GENERIC_THERMOSTAT_VIEWMODEL_TYPE = 33;
    public static final int VENTILATION_VIEWMODEL_TYPE = 34;
    public static final int ENERGY_VIEWMODEL_TYPE = 35;
    public static final int POWER_VIEWMODEL_TYPE = 36;
    public static final int MIXED_ENERGY_VIEWMODEL_TYPE = 37;
    public static final int GAS_METER_VIEWMODEL_TYPE = 38; // for gas managed by counters
    public static final int WATER_METER_VIEWMODEL_TYPE = 39; // for water managed by counters
    public static final int WEATHER_COMFORT_VIEWMODEL_TYPE = 40;
    public static final int WEATHER_COMFORT_531_VIEWMODEL_TYPE = 41;

    /**
     * This is the highest code, 42, so MAX_VIEWMODEL_TYPE works out to 43, which is exactly the
     * number of codes from 0 through 42.
     */
    public static final int NOT_IMPLEMENTED_DEVICE_VIEWMODEL_TYPE = 42;
    //update this one each time one type is added
    public static final int MAX_VIEWMODEL_TYPE = NOT_IMPLEMENTED_DEVICE_VIEWMODEL_TYPE + 1;

}
