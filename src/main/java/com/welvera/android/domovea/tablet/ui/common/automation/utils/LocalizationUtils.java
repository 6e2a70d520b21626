/*
 * Turns a stored automation command (device, command name, raw value) into a localized, readable
 * label for display. getLocalizedCommand picks a branch by the device's item type and then by
 * command name. It builds the text from string resources, device metadata overrides and the raw
 * value, and private helpers resolve alarm group names and sun-tracking front labels for it.
 * getDefaultWeekModelName and getTimerCommandLabel are separate lookups that replace placeholder
 * names with localized defaults. The class keeps no state beyond its log tag, so its methods can
 * be called in any order.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.PositionInclinaisonMode;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.utils.UnitEnum;
import com.welvera.open.client.enumerations.HVACMode;
import com.welvera.open.client.enumerations.PriorityState;

import java.util.Map;

/**
 * Static helpers only; every lookup reads resources through the Context or Resources passed in, so
 * results follow the current app language.
 */
public class LocalizationUtils {
	/**
	 * Log tag used when a degree conversion cannot parse its value.
	 */
	private static final String TAG = LocalizationUtils.class.getSimpleName();
	
	/**
	 * Method to get localized command
	 */
	public static String getLocalizedCommand(Context ctx ,DataObject dataObject, String commandname, String commandValue) {
		// Stays empty unless a branch matches both the item type and the command name, so unknown
		// types or commands yield "" rather than null. Branches that read metadata cast dataObject
		// to Device, so those device types must arrive as Device instances.
		String sCommand = "";
		// The item type, not the command name, selects the branch, so the same command name can be
		// worded differently per device family.
		ItemTypeEnum itemType = ItemTypeEnum.getById(dataObject.objectType);
		switch (itemType) {
		case BINARY_LIGHT:
		case DIMMABLE_LIGHT:
		case RELATIVE_DIMMABLE_LIGHT:
		case BINARY_OUTPUT:
		case OTHER_OUTPUT:
		case RGB_LIGHT: {
			if (commandname.equals(CommandEnum.LIGHT_SETTARGET.localCommandName)) {
				// Only the exact text "1" means on; any other value, including "0" or "true",
				// gives the off label.
				if (commandValue.equals("1")) {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOn);
				} else {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOff);
				}
			} else if (commandname.equals(CommandEnum.DIMMABLELIGHT_SETLOADLEVELTARGET.localCommandName)) {
				// The raw value is inserted unchanged into the resource template, with no unit or
				// rounding applied here.
				sCommand = String.format(ctx.getResources().getString(R.string.set_dimming_value), commandValue);
			}else if (commandname.equals(CommandEnum.RGBLIGHT_SET_BLUE_VALUE_TARGET.localCommandName)) {
				sCommand = String.format(ctx.getResources().getString(R.string.set_blue_value), commandValue);
			}
			else if (commandname.equals(CommandEnum.RGBLIGHT_SET_GREEN_VALUE_TARGET.localCommandName)) {
				sCommand = String.format(ctx.getResources().getString(R.string.set_green_value), commandValue);
			}
			else if (commandname.equals(CommandEnum.RGBLIGHT_SET_RED_VALUE_TARGET.localCommandName)) {
				sCommand = String.format(ctx.getResources().getString(R.string.set_red_value), commandValue);
			}			
			else if (commandname.equals(CommandEnum.RGBLIGHT_PLAY_PRESET.localCommandName)) {
				sCommand = String.format(ctx.getResources().getString(R.string.set_rgb_preset), commandValue);
			}
		}
			break;
		case SHUTTER:
		case SHUTTER_BLIND:
		case EXTENDED_SHUTTER:
		case EXTENDED_SHUTTER_BLIND:
		case MIXED_SHUTTER_BLIND:
		case MIXED_SHUTTER:
		case OTHER_SHUTTER:
		{
			if (commandname.equals(CommandEnum.SHUTTER_OPEN.localCommandName)) {
				sCommand = ctx.getResources().getString(R.string.open_key);
			} else if (commandname.equals(CommandEnum.SHUTTER_CLOSE.localCommandName)) {
				sCommand = ctx.getResources().getString(R.string.close_key);
			} else if (commandname.equals(CommandEnum.SHUTTER_STOP.localCommandName)) {
				sCommand = ctx.getResources().getString(R.string.stop_key);
			} else if (commandname.equals(CommandEnum.EXTENDEDSHUTTER_SETPOSITIONTARGET.localCommandName)) {
				sCommand = String.format(ctx.getResources().getString(R.string.set_position_value), commandValue);
			} else if (commandname.equals(CommandEnum.EXTENDEDSHUTTER_AUTOMATION_ACTIVATION.localCommandName)) {
				// Integer.valueOf throws NumberFormatException for non-numeric text, and that
				// exception leaves this method uncaught.
				if (Integer.valueOf(commandValue) == 1) {
					sCommand = ctx.getResources().getString(R.string.timeprogram_cmd_shutter_automation_on);
				} else {
					sCommand = ctx.getResources().getString(R.string.timeprogram_cmd_shutter_automation_off);
				}
			} else if (commandname.equals(CommandEnum.EXTENDEDSHUTTERBLIND_SETINCLINATION.localCommandName)) {
				// Starts as percent; only the degree conversion below switches it, and the
				// template choice further down depends on that switch.
				String unit = "%";
				if (itemType == ItemTypeEnum.MIXED_SHUTTER_BLIND) {
					// Used when the device has no inclination mode metadata, which keeps the
					// percent display.
					PositionInclinaisonMode positionInclinaisonMode = PositionInclinaisonMode.POSITION_INCLINATION_PERCENT;
					String positionInclinaisonModeString = ((Device) dataObject).metadata.get(MetadataEnum.POSITION_INCLINATION_MODE.id);
					if (positionInclinaisonModeString != null)
						positionInclinaisonMode = PositionInclinaisonMode.getByName(positionInclinaisonModeString);
					if (positionInclinaisonMode.equals(PositionInclinaisonMode.POSITION_PERCENT_INCLINATION_DEGREE)) {
						// Show in degree
						float value = 0;
						// Converts a percent inclination to degrees with 100% as 180 degrees; for
						// example "50" or "50|20" gives 50 * 1.8 = 90, truncated to an int.
						try {
							if(commandValue.contains("|")) {
								// With a pipe, only the first field is used as the percent value.
								value = Float.parseFloat(commandValue.split("\\|")[0]);
							}
							else {
								value = Float.parseFloat(commandValue);
							}
							int valueDegree = (int) (value * 1.8f);
							commandValue = String.valueOf(valueDegree);
							unit = "\u00b0";
						}
						catch (NumberFormatException e) {
							// On a parse failure the unit stays "%", so the raw value is shown
							// with the percent template instead of the degree one.
							Log.e(TAG, "Can't show degree value due to parsing error", e);
						}
					}
				}
				// The degree template is chosen only when the conversion above succeeded.
				int resourceId = R.string.set_inclination_value;
				if (unit.equals("\u00b0")) {
					resourceId = R.string.set_inclination_degree_value;
				}
				sCommand = String.format(ctx.getResources().getString(resourceId), commandValue);
			}
		}
			break;
		case WEATHER_COMFORT:
		case WEATHER_COMFORT_531: {
			if (commandname.equals(CommandEnum.WEATHER_COMFORT_ST_SETENABLED.localCommandName)) {
				// Any numeric value other than 1 counts as off; non-numeric text throws.
				if (Integer.valueOf(commandValue) == 1) {
					sCommand = ctx.getResources().getString(R.string.timeprogram_cmd_suntracking_on);
				} else {
					sCommand = ctx.getResources().getString(R.string.timeprogram_cmd_suntracking_off);
				}
			} else if (commandname.equals(CommandEnum.WEATHER_COMFORT_SETENABLED.localCommandName)) {
				if (Integer.valueOf(commandValue) == 1) {
					sCommand = ctx.getResources().getString(R.string.timeprogram_cmd_weathercomfort_on);
				} else {
					sCommand = ctx.getResources().getString(R.string.timeprogram_cmd_weathercomfort_off);
				}
			} else if (commandname.equals(CommandEnum.WEATHER_COMFORT_ST_FRONT1.localCommandName)) {
				// Builds "<on/off text> <front name>", where the sun-tracking helper adds the
				// trailing space; the index passed is zero-based, so FRONT1 uses 0.
				sCommand = getSunTrackingStringWithValue(ctx, Integer.valueOf(commandValue)) 
						+ frontNameWithMetadata(ctx, ((Device) dataObject).metadata.get(MetadataEnum.WEATHER_COMFORT_FRONT_NAME_1.id), 0);
			} else if (commandname.equals(CommandEnum.WEATHER_COMFORT_ST_FRONT2.localCommandName)) {
				sCommand = getSunTrackingStringWithValue(ctx, Integer.valueOf(commandValue))
						+ frontNameWithMetadata(ctx, ((Device) dataObject).metadata.get(MetadataEnum.WEATHER_COMFORT_FRONT_NAME_2.id), 1);
			} else if (commandname.equals(CommandEnum.WEATHER_COMFORT_ST_FRONT3.localCommandName)) {
				sCommand = getSunTrackingStringWithValue(ctx, Integer.valueOf(commandValue))
						+ frontNameWithMetadata(ctx, ((Device) dataObject).metadata.get(MetadataEnum.WEATHER_COMFORT_FRONT_NAME_3.id), 2);
			} else if (commandname.equals(CommandEnum.WEATHER_COMFORT_ST_FRONT4.localCommandName)) {
				sCommand = getSunTrackingStringWithValue(ctx, Integer.valueOf(commandValue))
						+ frontNameWithMetadata(ctx, ((Device) dataObject).metadata.get(MetadataEnum.WEATHER_COMFORT_FRONT_NAME_4.id), 3);
			} else if (commandname.equals(CommandEnum.WEATHER_COMFORT531_SETABSENCE.localCommandName)) {
				// set the absence mode
				sCommand = ctx.getResources().getString(R.string.setAbsenceAutomation);
			} else if (commandname.equals(CommandEnum.WEATHER_COMFORT531_SETPRESENCE.localCommandName)) {
				// set the presence mode
				sCommand = ctx.getResources().getString(R.string.setPresenceAutomation);
			}
		}
			break;
		case VENTILATION: {
			if (commandname.equals(CommandEnum.VENTILATION_SETTARGET.localCommandName)) {
				if (commandValue.equals("1")) {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOn);
				} else {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOff);
				}
			} else if (commandname.equals(CommandEnum.VENTILATION_SETSPEED.localCommandName)) {
				// The speed is parsed to an int before formatting, so a non-integer value throws
				// NumberFormatException here.
				sCommand = String.format(ctx.getResources().getString(R.string.fan_speed_command_key), Integer.parseInt(commandValue));
			} else if (commandname.equals(CommandEnum.VENTILATION_STARTBOOST.localCommandName)) {
				// set start boost
				if ((commandValue != null) && (commandValue.length() > 0) && !"CLBoostTimerLabelStart".equals(commandValue)) {
					// A non-empty value other than the placeholder label is treated as a
					// user-supplied boost label and shown as is.
					sCommand = commandValue;
				} else {
					// Null, empty or placeholder values fall back to the localized start boost
					// label.
					sCommand = ctx.getResources().getString(R.string.start_boost_key);
				}
			}
		}
			break;
		case ECS_MODE_SELECTOR:
		case GLOBAL_MODE_SELECTOR:
		case THERMOSTAT:
		case HEATING_COOLING_THERMOSTAT:
		case GENERIC_THERMOSTAT_DEVICE:
		case MIXED_COMMAND_THERMOSTAT:
		case ATC_THERMOSTAT:
		{
			if (commandname.equals(CommandEnum.THERMOSTAT_SETTARGETMODE.localCommandName)) {
				// Comfort, Economy and Standby get their own labels; any other numeric mode value
				// falls through to building protection.
				int hVACModeTargetValue = Integer.valueOf(commandValue);
				if (hVACModeTargetValue == (HVACMode.Comfort.getValue())) {
					sCommand = ctx.getResources().getString(R.string.set_comfort_mode);
				} else if (hVACModeTargetValue == (HVACMode.Economy.getValue())) {
					sCommand = ctx.getResources().getString(R.string.set_economy_mode);
				} else if (hVACModeTargetValue == (HVACMode.Standby.getValue())) {
					sCommand = ctx.getResources().getString(R.string.set_standby_mode);
				} else {
					sCommand = ctx.getResources().getString(R.string.set_building_protection_mode);
				}
			} else if (commandname.equals(CommandEnum.HEATINGCOOLINGTHERMOSTAT_SETHEATINGCOOLINGMODE.localCommandName)) {
				// set the mode
				if (Integer.valueOf(commandValue) == HeatingCoolingModeParamEnum.HEATING.id) {
					sCommand = ctx.getResources().getString(R.string.label_heatingCooling_action_modeChaud);
				} else {
					// Any value other than the heating id is labeled as cooling.
					sCommand = ctx.getResources().getString(R.string.label_heatingCooling_action_modeFroid);
				}
			} else if (commandname.equals(CommandEnum.GLOBALMODESELECTOR_SETTARGET.localCommandName)) {
				// set the mode
				if (commandValue.equals("1")) {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOn);
				} else {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOff);
				}
			} else if (commandname.equals(CommandEnum.ECSMODESELECTOR_DEROGATE.localCommandName)) {
				// restarts ECS
				sCommand = ctx.getResources().getString(R.string.ecs_button_restart_key);
			} else if (commandname.equals(CommandEnum.ECSMODESELECTOR_SETPRIORITYSTATETARGET.localCommandName)) {
				// set the priority state target
				if (Integer.valueOf(commandValue) == PriorityState.EndPriority.getValue()) {
					sCommand = ctx.getResources().getString(R.string.ecs_button_auto_key);
				} else {
					// Only EndPriority maps to the auto label; every other numeric state gets the
					// off label.
					sCommand = ctx.getResources().getString(R.string.ecs_button_off_key);
				}
			} else if (commandname.equals("SetTargetComfortSetpoint")) {
				// target value is prefix|setpoint
				String[] commandValues = commandValue.split("\\|");
				// Values without exactly one pipe leave the label empty; for "x|20" the setpoint
				// text is "20".
				if (commandValues.length == 2) {
					String value = commandValues[1];
					// Parsed even for Celsius, so a non-numeric setpoint throws here although the
					// Celsius path shows the original text.
					float floatValue = Float.valueOf(value);
					//Retrieve the unit
					String unity = null;
					// The unit comes from metadata when present; without it the setpoint is shown
					// in Celsius.
					if(((Device)dataObject).metadata.containsKey(MetadataEnum.TEMPERATURE_UNIT.id))
						unity = UnitEnum.getByKey(((Device) dataObject).metadata.get(MetadataEnum.TEMPERATURE_UNIT.id)).unit;
					String localUnit = "\u00b0C";
					if((unity!=null) && (unity.equals("\u00b0F"))) {
						localUnit = "\u00b0F";
						// Converts the stored Celsius value to Fahrenheit; for example 20 gives 20
						// * 9 / 5 + 32 = 68.
						float farenheightValue = (float) (floatValue * 9.0 / 5.0) + 32.0F;
						String temperatureFarenheitStr = String.format("%.1f", farenheightValue);
						// Formats to one decimal and uses a comma as the decimal mark, so 68
						// becomes "68,0" before "°F" is appended.
						value = temperatureFarenheitStr.replace('.', ',');
					}
					// The value and unit are joined into one argument, for example "20°C" or
					// "68,0°F", before going into the setpoint template.
					sCommand = String.format(ctx.getResources().getString(R.string.set_setpoint_value), String.format("%s%s", value, localUnit));
				}
			}
		}
			break;
		case PULSE_BUTTON:
			if (commandname.equals(CommandEnum.PULSEBUTTON_PULSE.localCommandName)) {
				// pulse action
				// if there's a custom metadata set, use it 
				sCommand = ((Device) dataObject).metadata.get(MetadataEnum.CUSTOM_BUTTON_LABEL_ON.id);
				if (sCommand == null) {
					// use the default
					sCommand = ctx.getResources().getString(R.string.label_pushButton_action_on);
				}
			}
			break;
		case PUSH_BUTTON:
			if (commandname.equals(CommandEnum.PUSHBUTTON_SETTARGET.localCommandName)) {
				// set the state
				if (commandValue.equals("1")) {
					// "1" reads the custom ON label and every other value reads the custom OFF
					// label, each falling back to its localized default.
					sCommand = ((Device) dataObject).metadata.get(MetadataEnum.CUSTOM_BUTTON_LABEL_ON.id);
					if (sCommand == null) {
						// use the default
						sCommand = ctx.getResources().getString(R.string.label_pushButton_action_on);
					}
				} else {
					sCommand = ((Device) dataObject).metadata.get(MetadataEnum.CUSTOM_BUTTON_LABEL_OFF.id);
					if (sCommand == null) {
						// use the default
						sCommand = ctx.getResources().getString(R.string.label_pushButton_action_off);
					}
				}
			}
			break;
		case SCENE:
			if (commandname.equals(CommandEnum.SCENE_LAUNCH.localCommandName)) {
				// launch the scene
				sCommand = ctx.getResources().getString(R.string.label_scene_action_launch);
			}
			break;
		case ALARM_CONTROL:
		case GLOBAL_ALARM_CONTROL:
		case ALARM_ZONE:
			if (commandname.equals(CommandEnum.ALARMCONTROLOLD_SETALARMTARGET.localCommandName)) {
				// set the state
				if (commandValue.equals("1")) {
					sCommand = ctx.getResources().getString(R.string.label_pushButton_action_on);
				} else {
					sCommand = ctx.getResources().getString(R.string.label_pushButton_action_off);
				}
			} else if (commandname.equals(CommandEnum.ALARMZONE_SETALARMTARGET.localCommandName)) {
				// set the state
				if (commandValue.equals("1")) {
					sCommand = ctx.getResources().getString(R.string.label_pushButton_action_on);
				} else {
					sCommand = ctx.getResources().getString(R.string.label_pushButton_action_off);
				}
			} else if (commandname.equals(CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET.localCommandName)) {
				// set the state
				// target value is group|state (or only state)
				String[] targets = commandValue.split("\\|");
				if (targets.length == 1) {
					if (commandValue.equals("1")) {
						sCommand = ctx.getResources().getString(R.string.label_pushButton_action_on);
					} else {
						sCommand = ctx.getResources().getString(R.string.label_pushButton_action_off);
					}
				} else if (targets.length == 2) {
					String group = targets[0];
					String targetState = targets[1];
					
					String customZoneName = null;
					// check if there's a custom ZoneName
					ResourceIdByNameResolver resourceIdByNameResolver = new ResourceIdByNameResolver(ctx);
					
					// Only groups "1" to "4" have a name metadata key; other group text keeps
					// customZoneName null, so the number itself is shown.
					if ("1".equals(group)) {
						customZoneName = resolveCustomZoneName(ctx, resourceIdByNameResolver, dataObject,
								MetadataEnum.ALARM_NAME_G1);
					} else if ("2".equals(group)) {
						customZoneName = resolveCustomZoneName(ctx, resourceIdByNameResolver, dataObject,
								MetadataEnum.ALARM_NAME_G2);
					} else if ("3".equals(group)) {
						customZoneName = resolveCustomZoneName(ctx, resourceIdByNameResolver, dataObject,
								MetadataEnum.ALARM_NAME_G3);
					} else if ("4".equals(group)) {
						customZoneName = resolveCustomZoneName(ctx, resourceIdByNameResolver, dataObject, 
								MetadataEnum.ALARM_NAME_G4);
					}					

					// Only "1" starts the group; any other state text builds the stop label.
					if (targetState.equals("1")) {
						// start on group
						if (customZoneName == null) {
							// use the default
							sCommand = String.format(ctx.getResources().getString(R.string.start_alarm_zone), group);
						} else {
							// For "2|1" with a stored name for group 2, the start template gets
							// that name; without one it gets "2".
							sCommand = String.format(ctx.getResources().getString(R.string.start_alarm_zone), customZoneName);
						}
					} else {
						// stop on group
						if (customZoneName == null) {
							// use the default
							sCommand = String.format(ctx.getResources().getString(R.string.stop_alarm_zone), group);
						} else {
							sCommand = String.format(ctx.getResources().getString(R.string.stop_alarm_zone), customZoneName);
						}
					}
				}
			}
			break;
		case PRIORITY:
		{
			if (commandname.equals(CommandEnum.PRIORITY_SETPRIORITYSTATETARGET.localCommandName)) {
				// set the state
				if (Integer.valueOf(commandValue) == PriorityState.EndPriority.getValue()) {
					// An empty custom label is still used, since only a missing one (null) falls
					// back to the default.
					sCommand = ((Device) dataObject).metadata.get(MetadataEnum.CUSTOM_ENDPRIORITY_LABEL.id);
					if (sCommand == null) {
						// use the default
						sCommand = ctx.getResources().getString(R.string.label_priority_action_cancel);
					}
				} else {
					sCommand = ((Device) dataObject).metadata.get(MetadataEnum.CUSTOM_BEGINPRIORITY_LABEL.id);
					if (sCommand == null) {
						// use the default
						sCommand = ctx.getResources().getString(R.string.label_priority_action_start);
					}
				}
			}
			break;
		}
		case AUDIO_ZONE:
			if (commandname.equals(CommandEnum.AUDIOZONE_SETTARGET.localCommandName)) {
				// set the state
				if (commandValue.equals("1")) {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOn);
				} else {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOff);
				}
			} else if (commandname.equals(CommandEnum.AUDIOZONE_SETMUTE.localCommandName)) {
				// set the mute state

				if (commandValue.equals("1")) {
					sCommand = ctx.getResources().getString(R.string.label_audioZone_label_mute);
				} else {
					sCommand = ctx.getResources().getString(R.string.label_audioZone_label_unmute);
				}
			} else if (commandname.equals("SetVolumeTarget")) {
				// set the volume
				sCommand = String.format(ctx.getResources().getString(R.string.set_volume), commandValue);
			}
			break;
		case GROUP: {
			// Groups reuse the light and shutter command names, so a group command is worded like
			// the same action on a single device.
			if (commandname.equals(CommandEnum.LIGHT_SETTARGET.localCommandName)) {
				if (commandValue.equals("1")) {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOn);
				} else {
					sCommand = ctx.getResources().getString(R.string.label_binaryLight_action_turnOff);
				}
			} else if (commandname.equals(CommandEnum.SHUTTER_OPEN.localCommandName)) {
				sCommand = ctx.getResources().getString(R.string.open_key);
			} else if (commandname.equals(CommandEnum.SHUTTER_CLOSE.localCommandName)) {
				sCommand = ctx.getResources().getString(R.string.close_key);
			} else if (commandname.equals(CommandEnum.SHUTTER_STOP.localCommandName)) {
				sCommand = ctx.getResources().getString(R.string.stop_key);
			}
		}
			break;
		case SEQUENCE: {
			// Sequences are matched on state names in commandname; commandValue is ignored here.
			if (commandname.equals("Running")) {
				// set the state
				sCommand = ctx.getResources().getString(R.string.sequences_launch_key);
			} else if (commandname.equals("Finished")) {
				// set the state
				sCommand = ctx.getResources().getString(R.string.sequences_stop_key);
			} else if (commandname.equals("Paused")) {
				// set the state
				sCommand = ctx.getResources().getString(R.string.sequences_suspend_key);
			}

		}
			break;
		case GENERIC_DEVICE:
		{
			// Read before the null check so the unit is appended only when a value exists.
			String unit = ((Device) dataObject).metadata.get(MetadataEnum.UNIT.id);
			sCommand = ctx.getResources().getString(R.string.generic_device_command);
			if(commandValue!=null)
			{
				// For value "42" and unit "W" the label becomes "<generic label> 42 W"; without a
				// value only the generic label is returned.
				sCommand += " " + commandValue;
				if(unit!=null)
					sCommand += " " + unit;
			}
		}
			break;
		default: {
			break;
		}
		}
		return sCommand;
	}

	/**
	 * Resolve the custom zone name using the metadata, the resolver, the dataobject
	 * and the metadataEnum. It is used to get the right key for the resolver in order
	 * to get the string id resource in order to resolve the zone name on the right language
	 */
	private static String resolveCustomZoneName(Context ctx, ResourceIdByNameResolver resourceIdByNameResolver, DataObject dataObject,
			MetadataEnum metadata) {
		// Returns null when the metadata key is absent, which callers treat as "use the group
		// number".
		String customZoneName = ((Device) dataObject).metadata.get(metadata.id);
		// The stored value equal to the key's own local name marks an unrenamed default, which is
		// then translated through a string resource found by its lower-cased name.
		if (metadata.localName.equals(customZoneName)) {
			// use resolver
			int id = resourceIdByNameResolver.getStringIdByName(customZoneName.toLowerCase());
			// The resolved id is passed straight to getString, so the resource named after the
			// placeholder must exist.
			customZoneName = ctx.getString(id);
		}
		return customZoneName;
	}

	/**
	 * get the good name of the default week for time programs command
	 */
	public static String getDefaultWeekModelName(Context context, String WeekName) {
		String name = WeekName;
		// Only this exact marker is replaced; every other week name, including null, is returned
		// unchanged.
		if ("_defaultweek".equals(name)) {
			name = context.getResources().getString(R.string.time_program_defaulweek_key);
		}
		return name;
	}

	/**
	 * return the localized string for the suntracking command
	 */
	private static String getSunTrackingStringWithValue(Context ctx, int value) {
		String result = new String();
		// Only 1 means on; any other value gives the off text, which also carries a trailing space
		// so a front name can follow.
		if( value == 1 ) {
			result = ctx.getResources().getString(R.string.timeprogram_cmd_suntracking_frontx_on) + " ";
		} else {
			result = ctx.getResources().getString(R.string.timeprogram_cmd_suntracking_frontx_off) + " ";
		}
		return result;
	}

	/**
	 * return the localized string for the front name of a suntracking device
	 * if the user or installer has not changed the name, this method will return
	 * in the current language "Front1" or other.
	 * the index value is used to get the default value if there's not any metadata
	 */
	public static String frontNameWithMetadata(Context ctx, String metadataValue, Integer index) {
		String result = metadataValue;
		// Converts the zero-based index to the one-based number used in the placeholder and
		// default names; index 0 checks "CLFrontName1".
		Integer i = index + 1;
		// Null, empty or the untouched placeholder for this front all fall back to the localized
		// default; any other text is a user-chosen name and kept.
		if (result == null || result.length() <= 0 || ("CLFrontName" + i.toString()).equals(result)) {
			switch (i) {
			case 1: {
				result = ctx.getResources().getString(R.string.default_front_name1);
			} break;
			case 2: {
				result = ctx.getResources().getString(R.string.default_front_name2);
			} break;
			case 3: {
				result = ctx.getResources().getString(R.string.default_front_name3);
			} break;
			case 4: {
				result = ctx.getResources().getString(R.string.default_front_name4);
			} break;
			default: {
				// Indexes outside 0 to 3 reuse the first front's default name.
				result = ctx.getResources().getString(R.string.default_front_name1);
			} break;
			}
		}
		return result;
	}
	
	/**
	 * get the label associated to the start timer command
	 * @param resources the device resources (contains localized labels)
	 * @param metadatas the device metadatas
	 * @return localized string label 
	 */
	public static String getTimerCommandLabel(Resources resources, Map<Integer,String> metadatas) {
		// A custom start label from the device metadata is preferred when it holds real text.
		String label = metadatas.get(MetadataEnum.CUSTOM_LABEL_START.id);
		// Empty values and the per-device-family placeholder labels are treated as unset, so they
		// are replaced by the localized start timer label.
		if (label == null || label.length() <= 0 
				||  "BOCustomLabelStart".equals(label) 
				|| "BLCustomLabelStart" .equals(label) 
				|| "DLCustomLabelStart".equals(label) 
				|| "RDCustomLabelStart".equals(label)) {
			label = resources.getString(R.string.start_timer_key);
		}
		// For example, metadata holding "DLCustomLabelStart" returns the start timer resource
		// text, while "Morning" is returned unchanged.
		return label;
	}
}
