/*
 * Defines consecutive integer codes for the device view model kinds, starting at 0, each one the
 * previous plus one, with MAX_VIEWMODEL_TYPE naming the highest code.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel;

/**
 * List all the view model types
 */
public class DataObjectViewBuilderTypeEnum {
	/**
	 * Every following constant is its predecessor plus one, so inserting a new constant in the
	 * middle renumbers everything after it. For example, a constant added right after
	 * LIGHT_VIEWMODEL_TYPE would make SHUTTER_VIEWMODEL_TYPE 2 and
	 * WEATHER_COMFORT_531_VIEWMODEL_TYPE 34.
	 */
	public static final int LIGHT_VIEWMODEL_TYPE = 0;							
	public static final int SHUTTER_VIEWMODEL_TYPE = LIGHT_VIEWMODEL_TYPE+1;
	public static final int AUDIOZONE_VIEWMODEL_TYPE = SHUTTER_VIEWMODEL_TYPE+1;
	public static final int PRIORITY_VIEWMODEL_TYPE = AUDIOZONE_VIEWMODEL_TYPE+1;
	public static final int TEXT_SENSOR_VIEWMODEL_TYPE = PRIORITY_VIEWMODEL_TYPE+1;
	public static final int DEADMANBUTTON_VIEWMODEL_TYPE = TEXT_SENSOR_VIEWMODEL_TYPE+1;
	public static final int PULSEBUTTON_VIEWMODEL_TYPE = DEADMANBUTTON_VIEWMODEL_TYPE+1;
	public static final int PUSHBUTTON_VIEWMODEL_TYPE = PULSEBUTTON_VIEWMODEL_TYPE+1;
	/**
	 * Unlike its neighbours, this name has no _TYPE suffix; its value is 8, which puts
	 * OUTPUT_VIEWMODEL_TYPE at 9.
	 */
	public static final int IMAGE_AND_TEXT_SENSOR_VIEWMODEL = PUSHBUTTON_VIEWMODEL_TYPE+1;
	public static final int OUTPUT_VIEWMODEL_TYPE = IMAGE_AND_TEXT_SENSOR_VIEWMODEL+1;
	public static final int SCENE_VIEWMODEL_TYPE = OUTPUT_VIEWMODEL_TYPE+1;
	public static final int WEATHERSTATION_VIEWMODEL_TYPE = SCENE_VIEWMODEL_TYPE+1;
	public static final int ECS_MODE_SELECTOR_VIEWMODEL_TYPE = WEATHERSTATION_VIEWMODEL_TYPE+1;
	public static final int GLOBAL_MODE_SELECTOR_VIEWMODEL_TYPE = ECS_MODE_SELECTOR_VIEWMODEL_TYPE+1;
	public static final int THERMOSTAT_VIEWMODEL_TYPE = GLOBAL_MODE_SELECTOR_VIEWMODEL_TYPE+1;
	/**
	 * Counting up from LIGHT at 0, GROUP_VIEWMODEL_TYPE lands at 15.
	 */
	public static final int GROUP_VIEWMODEL_TYPE = THERMOSTAT_VIEWMODEL_TYPE+1;
	public static final int ENERGY_VIEWMODEL_TYPE = GROUP_VIEWMODEL_TYPE+1;
	public static final int ALARM_VIEWMODEL_TYPE = ENERGY_VIEWMODEL_TYPE+1;
	public static final int SEQUENCE_VIEWMODEL_TYPE = ALARM_VIEWMODEL_TYPE+1;
	public static final int ALARM_ZONE_VIEWMODEL_TYPE = SEQUENCE_VIEWMODEL_TYPE+1;				
	public static final int GLOBAL_ALARM_CONTROL_VIEWMODEL_TYPE = ALARM_ZONE_VIEWMODEL_TYPE+1;	
	public static final int GLOBAL_ALARM_ZONE_VIEWMODEL_TYPE = GLOBAL_ALARM_CONTROL_VIEWMODEL_TYPE+1;
	public static final int CAMERA_VIEWMODEL_TYPE = GLOBAL_ALARM_ZONE_VIEWMODEL_TYPE+1;
	public static final int GENERIC_DEVICE_VIEWMODEL_TYPE = CAMERA_VIEWMODEL_TYPE+1;
	public static final int GENERIC_THERMOSTAT_VIEWMODEL_TYPE = GENERIC_DEVICE_VIEWMODEL_TYPE+1;
	public static final int RGB_LIGHT_DEVICE_VIEWMODEL_TYPE = GENERIC_THERMOSTAT_VIEWMODEL_TYPE+1;
	public static final int VENTILATION_DEVICE_VIEWMODEL_TYPE = RGB_LIGHT_DEVICE_VIEWMODEL_TYPE+1;	
	public static final int POWER_VIEWMODEL_TYPE = VENTILATION_DEVICE_VIEWMODEL_TYPE+1;
	public static final int MIXED_ENERGY_VIEWMODEL_TYPE = POWER_VIEWMODEL_TYPE+1;
	public static final int WATER_METER_DEVICE_VIEW_MODEL_TYPE = MIXED_ENERGY_VIEWMODEL_TYPE+1;
	public static final int GAS_METER_DEVICE_VIEW_MODEL_TYPE = WATER_METER_DEVICE_VIEW_MODEL_TYPE+1;
	public static final int WEATHER_COMFORT_VIEWMODEL_TYPE = GAS_METER_DEVICE_VIEW_MODEL_TYPE+1;
	/**
	 * NOT_IMPLEMENTED_DEVICE_VIEWMODEL_TYPE is 32 and is not the last code; the constant after it,
	 * at 33, is the one MAX_VIEWMODEL_TYPE refers to.
	 */
	public static final int NOT_IMPLEMENTED_DEVICE_VIEWMODEL_TYPE = WEATHER_COMFORT_VIEWMODEL_TYPE+1;
	public static final int WEATHER_COMFORT_531_VIEWMODEL_TYPE = NOT_IMPLEMENTED_DEVICE_VIEWMODEL_TYPE+1;
	/**
	 * This is the highest value, not a count. Types run from 0 to 33, so there are 34 of them,
	 * that is MAX_VIEWMODEL_TYPE + 1. A type added after WEATHER_COMFORT_531_VIEWMODEL_TYPE must
	 * also become the new maximum here.
	 */
	public static final int MAX_VIEWMODEL_TYPE = WEATHER_COMFORT_531_VIEWMODEL_TYPE;
	
}
