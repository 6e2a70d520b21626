/*
 * Defines the fixed set of commands as enum constants, each carrying two name strings that the
 * constructor stores in the public fields localCommandName and webCommandName. Constants are
 * grouped by the device kind in their prefix, and many kinds reuse the same pair, such as
 * SetTarget or Open, so a name alone does not identify the constant. Either string may be null,
 * which leaves that field null. MetadataCommand picks SET_METADATA itself; the other constants are
 * chosen by whoever builds a Command.
 */
package com.welvera.android.domovea.tablet.services.command;

public enum CommandEnum {

	/**
	 * The two alarm-target variants differ only in their names: the older one pairs TurnOnOff with
	 * SetAlarmTarget, the newer one SetAlarmTarget with command_general, so picking the other
	 * variant sends a different name on each side.
	 */
	ALARMCONTROLOLD_SETALARMTARGET("TurnOnOff", "SetAlarmTarget"),
	ALARMCONTROLNEW_SETALARMTARGET("SetAlarmTarget", "command_general"),
	ALARMZONE_SETALARMTARGET("SetAlarmTarget", "SetAlarmTarget"),
	ALARMCONTROL_CHANGECODE("ChangeCode", "ChangeCode"),
	ALARMCONTROL_CHECKCODE("CheckCode", "CheckCode"),
	/**
	 * Group targets are split: the whole-group constant has only a first name, while each of the
	 * four numbered groups has only a second name, command_group1 to command_group4.
	 */
	ALARMCONTROL_SETALARMGROUPTARGET("SetAlarmGroupTarget", null),
	ALARMCONTROL_SETALARMGROUPTARGET1(null, "command_group1"),
	ALARMCONTROL_SETALARMGROUPTARGET2(null, "command_group2"),
	ALARMCONTROL_SETALARMGROUPTARGET3(null, "command_group3"),
	ALARMCONTROL_SETALARMGROUPTARGET4(null, "command_group4"),
	
	AUDIOZONE_NEXTSOURCE("NextSource", "NextSource"),
	AUDIOZONE_PREVIOUSSOURCE("PreviousSource", "PreviousSource"),
	AUDIOZONE_SETMUTE("SetMute", "SetMute"),
	AUDIOZONE_SETTARGET("SetTarget", "SetTarget"),
	AUDIOZONE_SETVOLUMETARGET("SetVolumeTarget", "SetVolumeTarget"),
	AUDIOZONE_STEPDOWN("StepDown", "StepDown"),
	AUDIOZONE_STEPUP("StepUp", "StepUp"),

	BINARYOUTPUT_SETTARGET("SetTarget", "SetTarget"),
	/**
	 * These timer commands have no second name, so webCommandName stays null for them; the same
	 * first names recur under the LIGHT_ and SET_TIMER_ constants.
	 */
	BINARYOUTPUT_SETTIMERCONFIGURATION("SetTimerConfiguration", null),
	BINARYOUTPUT_SETTIMERSTATE("SetTimerState", null),
	
	CAMERA_REFRESH("Refresh", "Refresh"),
	/**
	 * One of the cases where the two names differ: TakeCameraSnapshot versus TakeSnapshot.
	 */
	CAMERA_TAKESNAPSHOT("TakeCameraSnapshot", "TakeSnapshot"),
	
	/**
	 * Dead-man button commands carry a first name only.
	 */
	DEADMANBUTTON_OPEN("Open", null),
	DEADMANBUTTON_CLOSE("Close", null),
	DEADMANBUTTON_STOP("Stop", null),
	/**
	 * The first name ends in Target but the second is SetLoadLevel; RGBLIGHT_SETLOADLEVELTARGET
	 * uses the same pair.
	 */
	DIMMABLELIGHT_SETLOADLEVELTARGET("SetLoadLevelTarget", "SetLoadLevel"),
	
	ECSMODESELECTOR_DEROGATE("Derogate", "Derogate"),
	ECSMODESELECTOR_SETPRIORITYSTATETARGET("SetPriorityStateTarget", "SetPriorityStateTarget"),
	
	EXTENDEDSHUTTER_POSITIONSTEPDOWN("PositionStepDown", "PositionStepDown"),
	EXTENDEDSHUTTER_POSITIONSTEPUP("PositionStepUp", "PositionStepUp"),
	EXTENDEDSHUTTER_SETPOSITIONTARGET("SetPositionTarget", "SetPositionTarget"),
	EXTENDEDSHUTTER_AUTOMATION_ACTIVATION("SetShutterAutomationActivation", "SetShutterAutomationActivation"),
	
	EXTENDEDSHUTTERBLIND_POSITIONSTEPDOWN("PositionStepDown", "PositionStepDown"),
	EXTENDEDSHUTTERBLIND_POSITIONSTEPUP("PositionStepUp", "PositionStepUp"),
	EXTENDEDSHUTTERBLIND_SETPOSITIONTARGET("SetPositionTarget", "SetPositionTarget"),
	EXTENDEDSHUTTERBLIND_STEPDOWN("StepDown", "StepDown"),
	EXTENDEDSHUTTERBLIND_STEPUP("StepUp", "StepUp"),
	EXTENDEDSHUTTERBLIND_SETINCLINATION("SetInclinationTarget", "SetInclinationTarget"),
	EXTENDEDSHUTTERBLIND_AUTOMATION_ACTIVATION("SetShutterAutomationActivation", "SetShutterAutomationActivation"),
	
	/**
	 * Both this and HOMESTATUS_SETVALUE have the second name SetValue, with different first names,
	 * WriteValue and SetHouseStatus.
	 */
	GENERIC_DEVICE_SEND("WriteValue", "SetValue"),
	GLOBALMODESELECTOR_SELECTZONE("SelectZone", "SelectZone"),
	GLOBALMODESELECTOR_SETTARGET("SetTarget", "SetTarget"),
	HEATINGCOOLINGTHERMOSTAT_SETHEATINGCOOLINGMODE("SetHeatingCoolingMode", "SetHeatingCoolingMode"),
	HEATINGCOOLINGTHERMOSTAT_SETPOINTSTEPDOWN("SetPointStepDown", "SetPointStepDown"),
	HEATINGCOOLINGTHERMOSTAT_SETPOINTSTEPUP("SetPointStepUp", "SetPointStepUp"),
	HEATINGCOOLINGTHERMOSTAT_SETTARGETMODE("SetTargetMode", "SetTargetMode"),
	
	HOMESTATUS_SETVALUE("SetHouseStatus", "SetValue"),
	
	LIGHT_SETTARGET("SetTarget", "SetTarget"),
	LIGHT_SETTIMERSTATE("SetTimerState", null),
	LIGHT_SETTIMERCONFIGURATION("SetTimerConfiguration", null),
	MIXEDSHUTTER_OPEN("Open", "Open"),
	MIXEDSHUTTER_CLOSE("Close", "Close"),
	MIXEDSHUTTER_STOP("Stop", "Stop"),
	MIXEDSHUTTER_SETPOSITIONTARGET("SetPositionTarget", "SetPositionTarget"),
	MIXEDSHUTTER_SETPOSITIONSTEPDELTA("SetPositionStepDelta", "SetPositionStepDelta"),
	MIXEDSHUTTER_POSITIONSTEPUP("PositionStepUp", "PositionStepUp"),
	MIXEDSHUTTER_POSITIONSTEPDOWN("PositionStepDown", "PositionStepDown"),
	MIXEDSHUTTER_AUTOMATION_ACTIVATION("SetShutterAutomationActivation", "SetShutterAutomationActivation"),
	
	MIXEDSHUTTERBLIND_OPEN("Open", "Open"),
	MIXEDSHUTTERBLIND_CLOSE("Close", "Close"),
	MIXEDSHUTTERBLIND_STOP("Stop", "Stop"),
	MIXEDSHUTTERBLIND_SETPOSITIONTARGET("SetPositionTarget", "SetPositionTarget"),
	MIXEDSHUTTERBLIND_SETPOSITIONSTEPDELTA("SetPositionStepDelta", "SetPositionStepDelta"),
	MIXEDSHUTTERBLIND_POSITIONSTEPUP("PositionStepUp", "PositionStepUp"),
	MIXEDSHUTTERBLIND_POSITIONSTEPDOWN("PositionStepDown", "PositionStepDown"),
	MIXEDSHUTTERBLIND_SETINCLINAISONTARGET("SetInclinationTarget", "SetInclinationTarget"),
	MIXEDSHUTTERBLIND_STEPUP("StepUp", "StepUp"),
	MIXEDSHUTTERBLIND_STEPDOWN("StepDown", "StepDown"),
	MIXEDSHUTTERBLIND_AUTOMATION_ACTIVATION("SetShutterAutomationActivation", "SetShutterAutomationActivation"),
	
	OTHERSHUTTER_CLOSE("Close", "Close"),
	OTHERSHUTTER_OPEN("Open", "Open"),
	OTHERSHUTTER_STOP("Stop", "Stop"),
	OTHERSHUTTER_SETPOSITIONTARGET("SetPositionTarget", "SetPositionTarget"),
	OTHERSHUTTER_AUTOMATION_ACTIVATION("SetShutterAutomationActivation", "SetShutterAutomationActivation"),
	
	PRIORITY_SETPRIORITYSTATETARGET("SetPriorityStateTarget", "SetPriorityStateTarget"),
	
	PTZCAMERA_MOVE("Move", "Move"),
	PTZCAMERA_ZOOM("Zoom", "Zoom"),
	
	PULSEBUTTON_PULSE("Pulse", "Pulse"),
	
	PUSHBUTTON_SETTARGET("SetTarget", "SetTarget"),
	RELATIVEDIMMABLELIGHT_STEPDOWN("StepDown", "StepDown"),
	RELATIVEDIMMABLELIGHT_STEPUP("StepUp", "StepUp"),
	RELATIVEDIMMABLELIGHT_STOP("Stop", "Stop"),
	
	SCENE_LEARN("Learn", "Learn"),
	SCENE_LAUNCH("Launch", "Launch"),
	
	SEQUENCE_EXECUTESEQUENCEACTION("ExecuteSequenceAction", "ExecuteSequenceAction"),
	SEQUENCE_SETMODE("SetSequenceMode", "SetMode"),
	SEQUENCE_OCCURENCE_UPDATE("SetScheduledInstanceState", null),
	
	/**
	 * These three constants carry no device prefix and have only a first name; SET_TIMER_STATE and
	 * SET_TIMER_CONFIGURATION share their strings with the LIGHT_ and BINARYOUTPUT_ timer
	 * constants.
	 */
	SET_BOOST_SPEED("SetBoostSpeed", null),
	SET_TIMER_STATE("SetTimerState", null),
	SET_TIMER_CONFIGURATION("SetTimerConfiguration", null),
	
	SHUTTER_CLOSE("Close", "Close"),
	SHUTTER_OPEN("Open", "Open"),
	SHUTTER_STOP("Stop", "Stop"),
	SHUTTER_SETPOSITIONTARGET("SetPositionTarget", "SetPositionTarget"),
	SHUTTER_AUTOMATION_ACTIVATION("SetShutterAutomationActivation", "SetShutterAutomationActivation"),
	
	SHUTTERBLIND_STEPDOWN("StepDown", "StepDown"),
	SHUTTERBLIND_STEPUP("StepUp", "StepUp"),
	SHUTTERBLIND_AUTOMATION_ACTIVATION("SetShutterAutomationActivation", "SetShutterAutomationActivation"),
	
	THERMOSTAT_SETPOINTSTEPDOWN("SetPointStepDown", "SetPointStepDown"),
	THERMOSTAT_SETPOINTSTEPUP("SetPointStepUp", "SetPointStepUp"),
	THERMOSTAT_SETTARGETMODE("SetTargetMode", "SetTargetMode"),
	
	CAMERA_PRESET("GotoPreset", "GotoPreset"),
	
	RGBLIGHT_SETTARGET("SetTarget", "SetTarget"),
	RGBLIGHT_SETLOADLEVELTARGET("SetLoadLevelTarget", "SetLoadLevel"),
	RGBLIGHT_SET_PRESET("SetPreset", "SetPreset"),
	RGBLIGHT_PLAY_PRESET("PlayPreset", "PlayPreset"),
	RGBLIGHT_SET_RED_VALUE_TARGET("SetRedValueTarget", "SetRedValueTarget"),
	RGBLIGHT_SET_GREEN_VALUE_TARGET("SetGreenValueTarget", "SetGreenValueTarget"),
	RGBLIGHT_SET_BLUE_VALUE_TARGET("SetBlueValueTarget", "SetBlueValueTarget"),
	RGBLIGHT_SET_HUE_VALUE_TARGET("SetHueValueTarget", "SetHueValueTarget"),
	RGBLIGHT_SET_SATURATION_VALUE("SetSaturationValue", "SetSaturationValue"),
	RGBLIGHT_SET_HSV_VALUE("SetHSVTarget", "SetHSVTarget"),
	RGBLIGHT_SET_RGB_VALUE("SetRGBTarget", "SetRGBTarget"),
	RGBLIGHT_STEPDOWN("StepDown", "StepDown"),
	RGBLIGHT_STEPUP("StepUp", "StepUp"),	
	
	GENERICTHERMOSTAT_SETHEATINGCOOLINGMODE("SetHeatingCoolingMode", "SetHeatingCoolingMode"),
	GENERICTHERMOSTAT_SETPOINTSTEPDOWN("SetPointStepDown", "SetPointStepDown"),
	GENERICTHERMOSTAT_SETPOINTSTEPUP("SetPointStepUp", "SetPointStepUp"),
	GENERICTHERMOSTAT_SETTARGETMODE("SetTargetMode", "SetTargetMode"),
	
	VENTILATION_SETSPEED("SetVentilationSpeed", "SetVentilationSpeed"),
	VENTILATION_SETTARGET("SetTarget", "SetTarget"),
	VENTILATION_STARTBOOST("StartBoost", "StartBoost"),
	
	/**
	 * SET_METADATA is the constant MetadataCommand passes to its superclass; neither it nor
	 * DYNAMIC_BOOST has a second name.
	 */
	SET_METADATA("SetMetadata", null),
	DYNAMIC_BOOST("DynamicBoost", null),
	
	WEATHER_COMFORT_SETENABLED("SetWeatherComfort", "SetWeatherComfort"),
	/**
	 * Turning sun tracking on or off has only a first name, while the specific-front and
	 * all-fronts setters have both; the four numbered fronts again have only a first name.
	 */
	WEATHER_COMFORT_ST_SETENABLED("SetSunTracking", null),
	WEATHER_COMFORT_ST_SETFRONTENABLED("SetSunTrackingOnSpecificFront", "SetSunTrackingOnSpecificFront"),
	WEATHER_COMFORT_ST_SETALLFRONTS("SetSunTrackingAllFronts", "SetSunTrackingAllFronts"),
	WEATHER_COMFORT_ST_FRONT1("SetSunTrackingOnFront1", null),
	WEATHER_COMFORT_ST_FRONT2("SetSunTrackingOnFront2", null),
	WEATHER_COMFORT_ST_FRONT3("SetSunTrackingOnFront3", null),
	WEATHER_COMFORT_ST_FRONT4("SetSunTrackingOnFront4", null),
	/**
	 * Presence and absence carry an identical pair, SetPresenceAbsence, so only the constant
	 * itself tells them apart.
	 */
	WEATHER_COMFORT531_SETPRESENCE("SetPresenceAbsence", "SetPresenceAbsence"),
	WEATHER_COMFORT531_SETABSENCE("SetPresenceAbsence", "SetPresenceAbsence"),
	
	/**
	 * New constants go above this one, which ends the constant list with the semicolon.
	 */
	ATC_DEFAULT_STEPDOWN_TOMODE("DefaultSetPointStepDown", "DefaultSetPointStepDown"),
	ATC_DEFAULT_STEPUP_TOMODE("DefaultSetPointStepUp", "DefaultSetPointStepUp");
	
	/**
	 * Field initializers run before the constructor body, so this null is always overwritten by
	 * the constructor argument, which may itself be null. Both fields are public and not final, so
	 * assigning one changes it for the single shared constant everywhere.
	 */
	public String localCommandName = null;
	public String webCommandName = null;
	
	/**
	 * The first argument is stored as localCommandName and the second, tomodeName, as
	 * webCommandName.
	 */
	CommandEnum(String localName, String tomodeName) {
		localCommandName = localName;
		webCommandName = tomodeName;
	}
}
