/*
 * Turns one device's flat map of string properties into a typed status object that the tablet can
 * display. The public build method switches on the identifier's item type and hands the map to one
 * private builder per device family. Each builder reads different keys depending on whether the
 * map came from a LOCAL_ICE or a WEB server. Most builders convert values through the shared
 * parseDouble, parseInt and parseByte helpers, which turn missing, sentinel or malformed text into
 * null. The energy builders also use two list parsers for indexed tariff and history entries. The
 * class holds no state apart from its log tag, so every call works only from its arguments.
 */
package com.welvera.android.domovea.tablet.services.status;

import android.annotation.SuppressLint;
import android.util.Base64;
import android.util.Log;

import com.welvera.android.domovea.tablet.connector.common.BooleanUtils;
import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HVACModeParamEnum;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;
import com.welvera.android.domovea.tablet.services.status.alarm.GlobalAlarmControlStateEnum;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusAlarmControl;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusAlarmZone;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusGlobalAlarmControl;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusSecurity;
import com.welvera.android.domovea.tablet.services.status.automation.HouseStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurenceStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusHouse;
import com.welvera.android.domovea.tablet.services.status.automation.StatusSequence;
import com.welvera.android.domovea.tablet.services.status.camera.DtmfModeEnum;
import com.welvera.android.domovea.tablet.services.status.camera.StatusCamera;
import com.welvera.android.domovea.tablet.services.status.energy.AbstractEnergyStatus;
import com.welvera.android.domovea.tablet.services.status.energy.StatusElectricMeterConsumption;
import com.welvera.android.domovea.tablet.services.status.energy.StatusElectricMeterProduction;
import com.welvera.android.domovea.tablet.services.status.energy.StatusElectricTariff;
import com.welvera.android.domovea.tablet.services.status.energy.StatusElectricalDeviceTariff;
import com.welvera.android.domovea.tablet.services.status.energy.StatusElectricalEnergy;
import com.welvera.android.domovea.tablet.services.status.energy.StatusElectricalPower;
import com.welvera.android.domovea.tablet.services.status.energy.StatusEnergyHistory;
import com.welvera.android.domovea.tablet.services.status.energy.StatusMixedElectricMeter;
import com.welvera.android.domovea.tablet.services.status.energy.StatusPulseElectricMeter;
import com.welvera.android.domovea.tablet.services.status.energy.StatusVolumeMeterDevice;
import com.welvera.android.domovea.tablet.services.status.hvac.ECSSystemStateEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.HeatingCoolingStatusEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusATC;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusECSModeSelector;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusGenericThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusGlobalModeSelector;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusHeatingCoolingThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusMixedCommandThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusVentilation;
import com.welvera.android.domovea.tablet.services.status.hvac.SystemStateEnum;
import com.welvera.android.domovea.tablet.services.status.hvac.ZoneStateEnum;
import com.welvera.android.domovea.tablet.services.status.lights.StatusDimmableLight;
import com.welvera.android.domovea.tablet.services.status.lights.StatusLight;
import com.welvera.android.domovea.tablet.services.status.lights.StatusRGBLight;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.android.domovea.tablet.services.status.other.PriorityStateEnum;
import com.welvera.android.domovea.tablet.services.status.other.StatusAudioZone;
import com.welvera.android.domovea.tablet.services.status.other.StatusGenericDevice;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.services.status.other.StatusPriority;
import com.welvera.android.domovea.tablet.services.status.output.StatusBinaryOuput;
import com.welvera.android.domovea.tablet.services.status.sensor.CO2ThresholdEnum;
import com.welvera.android.domovea.tablet.services.status.sensor.LuminosityThresholdEnum;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusAlarmSensor;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusBinarySensor;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusCO2Sensor;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusHumiditySensor;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusLuminositySensor;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusRainSensor;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusTemperatureSensor;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusWeatherStation;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusWindSpeedSensor;
import com.welvera.android.domovea.tablet.services.status.sensor.WeatherStationStateEnum;
import com.welvera.android.domovea.tablet.services.status.shutter.ShutterStateEnum;
import com.welvera.android.domovea.tablet.services.status.shutter.StatusShutter;
import com.welvera.android.domovea.tablet.services.status.shutter.StatusShutterBlind;
import com.welvera.android.domovea.tablet.services.status.weathercomfort.StatusWeatherComfort;
import com.welvera.android.domovea.tablet.services.status.weathercomfort.StatusWeatherComfort531;
import com.welvera.android.domovea.tablet.utils.UnitEnum;
import com.welvera.open.client.utils.ISOParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusObjectFactory {

	/**
	 * Log tag used by the energy builders when a per-tariff consumption JSON string cannot be
	 * parsed.
	 */
	private static final String TAG = StatusObjectFactory.class.getSimpleName();
	
	/**
	 * Single entry point: the identifier's teItemType picks the builder, and every builder
	 * receives the same properties map and server type. The result is null when the item type has
	 * no case, or when an OTHER item is not the security status object. The properties map must
	 * hold the keys the chosen builder expects for that server type, because several builders call
	 * Integer.parseInt or Double.parseDouble directly. Those calls throw NumberFormatException on
	 * a missing or non-numeric value instead of returning null.
	 */
	@SuppressLint("ParserError")
	public static final AbstractPropertyObject build(BaseIdentifier identifier,
			Map<String/*id*/, String/*value*/> properties, ServerType serverType, Map<Integer, String> newMetadata) {
		AbstractPropertyObject result = null;
		// Several item types share one builder, for example all four shutter variants; the builder
		// then tells them apart only through the identifier it stores.
		switch (identifier.teItemType) {
		case OTHER:
			// OTHER items are matched by object identifier rather than by type, so only the
			// security status object yields a result; any other OTHER item leaves result null.
			if(identifier.objectIdentifier.equals(BaseIdentifier.SECURITY_STATUS_IDENTIFIER.objectIdentifier)){
				result = buildSecurityStatus(identifier, properties, serverType);
			}
			break;

		case BINARY_LIGHT:
			result = buildLightStatus(identifier, properties, serverType);
			break;
		
		case DIMMABLE_LIGHT:
		case RELATIVE_DIMMABLE_LIGHT:
			result = buildDimmableLightStatus(identifier, properties, serverType);
			break;

		case OTHER_SHUTTER:
		case SHUTTER:
		case EXTENDED_SHUTTER:
		case MIXED_SHUTTER:
			result = buildShutterStatus(identifier, properties, serverType);
			break;

		case ELECTRICAL_TARIFF:
			result = buildElectricTariffStatus(identifier, properties, serverType);
			break;
			
		case ELECTRICAL_ENERGY:
			result = buildEnergyStatus(identifier, properties, serverType);
			break;
		
		case PULSE_ELECTRIC_METER:
			result = buildPulseElectricEnergyStatus(identifier, properties, serverType);
			break;

		case ELECTRICAL_POWER:
			result = buildPowerStatus(identifier, properties, serverType);
			break;

		case PRODUCTION_ELECTRIC_METER:
		case SUB_ELECTRIC_METER:
			result = buildElectricMeterProductionStatus(identifier, properties, serverType);
			// Production meters and sub-meters share the production builder.
			break;

			
		case ELECTRIC_METER:
			// Plain electric meters use the consumption builder, which also reads the current
			// tariff byte on local servers.
			result = buildElectricMeterConsumptionStatus(identifier, properties, serverType);
			break;

		// ************** Shutter blind ****************************************
		case EXTENDED_SHUTTER_BLIND:
		case SHUTTER_BLIND:
		case MIXED_SHUTTER_BLIND:
			// All three blind variants share one builder, which adds inclination on top of the
			// shutter fields.
			result = buildShutterBlindStatus(identifier, properties, serverType);
			break;
		
		// ************** Sensors **********************************************
		case BINARY_SENSOR:
			result = buildBinarySensorStatus(identifier, properties, serverType);
			break;
		
		case CO2_SENSOR:
			result = buildCO2SensorStatus(identifier, properties, serverType);
			break;

		case HUMIDITY_SENSOR:
			result = buildHumiditySensorStatus(identifier, properties, serverType);
			break;

		case LUMINOSITY_SENSOR:
			result = buildLuminositySensorStatus(identifier, properties, serverType);
			break;

		case RAIN_SENSOR:
			result = buildRainSensorStatus(identifier, properties, serverType);
			break;

		case TEMPERATURE_SENSOR:
			result = buildTemperatureSensorStatus(identifier, properties, serverType);
			break;

		case WEATHER_STATION:
			result = buildWeatherStationStatus(identifier, properties, serverType);
			break;

		case WIND_SPEED_SENSOR:
			result = buildWindSpeedSensorStatus(identifier, properties, serverType);
			break;

		case ALARM_SENSOR:
			result = buildAlarmSensorStatus(identifier, properties, serverType);
			break;

		case ALARM_CONTROL:
			// ALARM_CONTROL maps to the simpler alarm builder, which keeps a single alarm flag
			// and, on local servers only, a default cause string.
			result = buildOldAlarmStatus(identifier, properties, serverType);
			break;
			
		case ALARM_ZONE:
			result = buildAlarmZoneStatus(identifier, properties, serverType);
			break;

		case GLOBAL_ALARM_CONTROL:
			result = buildGlobalAlarmSensorStatus(identifier, properties, serverType);
			break;

		// ************** Binary output ****************************************
		case BINARY_OUTPUT:
		case OTHER_OUTPUT:
			// Both output types go through the same builder, which sets a power flag from "1" on
			// local servers or "True" on the web.
			result = buildBinaryOutpuStatus(identifier, properties, serverType);
			break;
			
		// ***************** Priority *****************************************
		case PRIORITY:
			result = buildPriorityStatus(identifier, properties, serverType);
			break;

		// ***************** Audio Zone *****************************************
		case AUDIO_ZONE:
			result = buildAudioZoneStatus(identifier, properties, serverType);
			break;
			
		case IP_CAMERA:
		case PTZ_CAMERA:
			// Both camera kinds share a builder: local servers supply stream and door phone
			// settings, while web servers supply only a snapshot image.
			result = buildCameraStatus(identifier, properties, serverType);
			break;
		
		case SEQUENCE:
			result = buildSequenceStatus(identifier, properties, serverType);
			break;
			
		/***************************** HVAC **************************************************/
		case THERMOSTAT:
			result = buildThermostatStatus(identifier, properties, serverType);
			break;
			
		case HEATING_COOLING_THERMOSTAT:
			result = buildHeatingCoolingThermostatStatus(identifier, properties, serverType);
			break;
			
		case ATC_THERMOSTAT:
			result = buildATCStatus(identifier, properties, serverType);
			break;

		case MIXED_COMMAND_THERMOSTAT:
			result = buildMixedCommandThermostatStatus(identifier, properties, serverType);
			break;

		case GLOBAL_MODE_SELECTOR:
			result = buildGlobalModeSelectorStatus(identifier, properties, serverType);
			break;
			
		case ECS_MODE_SELECTOR:
			result = buildECSModeSelectorStatus(identifier, properties, serverType);
			break;
			
		case HOUSE_STATUS:
			result = buildHouseStatus(identifier, properties, serverType);
			break;
			
		case GROUP:
			result = buildGroupStatus(identifier, properties, serverType);
			break;
			
		case GENERIC_DEVICE:
			result = buildGenericDeviceStatus(identifier, properties, serverType);
			break;
		
		case RGB_LIGHT:
			result = buildRGBLightStatus(identifier, properties, serverType);
			break;
		
		case GENERIC_THERMOSTAT_DEVICE:
			result = buildGenericThermostatStatus(identifier, properties, serverType);
			break;
		
		case VENTILATION:
			result = buildVentilationStatus(identifier, properties, serverType);
			break;
			
		case MIXED_ELECTRIC_METER:
			result = buildMixedElectricMeterStatus(identifier, properties, serverType);
			break;
		
		case GAS_METER:
		case WATER_METER:
			// Gas and water meters share the volume meter builder, so their counts are read from
			// the same keys.
			result = buildVolumeMeterStatus(identifier, properties, serverType);
			break;
			
		case WEATHER_COMFORT:
			result = buildWeatherComfortStatus(identifier, properties, serverType);
			break;
		case WEATHER_COMFORT_531:
			result = buildWeatherComfort531Status(identifier, properties, serverType);
			break;
		
		default:
			// Unknown item types fall through with result still null, and the metadata block below
			// is then skipped.
			break;
		}
		// Metadata is attached only when a status was built and new metadata was supplied; the
		// metadatasChanged flag tells consumers to take newMetadata into account.
		if(newMetadata != null && result != null){
			result.metadatasChanged= true;
			result.newMetadata = newMetadata;
		}
		return result;
	}

	/**
	 * Fills the global mode selector and one Zone object per slot in status.zones; the array's
	 * length, set by the status class, decides how many numbered keys are read. LOCAL_ICE uses
	 * keys such as "TemperatureZ1" and numeric ids. WEB uses keys such as "Zone1Temperature" and
	 * name lookups. Any other server type leaves every zone slot unset.
	 */
	private static AbstractStatusObject buildGlobalModeSelectorStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusGlobalModeSelector status = new StatusGlobalModeSelector(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			// Local keys SystemState, TemperatureUnit and each HvacModeZ/ZoneStateZ key must be
			// present and integer, or Integer.parseInt throws and no status is returned.
			status.powerCutState = BooleanUtils.parseBoolean(properties.get("PowerCutState"));
			status.powerState = BooleanUtils.parseBoolean(properties.get("PowerState"));
			status.systemState = SystemStateEnum.getById(Integer.parseInt(properties.get("SystemState")));
			status.temperatureUnit = UnitEnum.getById(Integer.parseInt(properties.get("TemperatureUnit")));
			// The index runs from 1 to zones.length because the key suffixes are 1-based, while
			// the array slot is i-1; with three slots, for example, keys Z1..Z3 fill
			// zones[0]..zones[2].
			for(int i=1;i<=status.zones.length;i++){
				StatusGlobalModeSelector.Zone zone = new StatusGlobalModeSelector.Zone();
				zone.temperature = parseDouble(properties.get("TemperatureZ" + i));
				zone.hvacMode = HVACModeParamEnum.getByStatusId(Integer.parseInt(properties.get("HvacModeZ" + i)));
				zone.zoneState = ZoneStateEnum.getById(Integer.parseInt(properties.get("ZoneStateZ" + i)));
				status.zones[i-1] = zone;
			}
		}else if(serverType == ServerType.WEB){
			status.powerCutState =  BooleanUtils.parseBoolean(properties.get("PowerCutState"));
			status.systemState = SystemStateEnum.getByName(properties.get("SelectorState"));
			for(int i=1;i<=status.zones.length;i++){
				StatusGlobalModeSelector.Zone zone = new StatusGlobalModeSelector.Zone();
				zone.temperature = parseDouble(properties.get("Zone" + i + "Temperature"));
				zone.hvacMode = HVACModeParamEnum.getByStatusName(properties.get("Zone" + i + "Mode"));
				zone.zoneState = ZoneStateEnum.getByName(properties.get("Zone" + i + "State"));
				// Only the web branch sets zone.active; local zones keep the Zone class default.
				zone.active = BooleanUtils.parseBoolean(properties.get("Zone" + i + "Active"));
				status.zones[i-1] = zone;
			}
		}
		// An unknown web selector name, or a server type that is neither LOCAL_ICE nor WEB, leaves
		// systemState null, so it falls back to AUTOMATIC and consumers always get a value.
		if(status.systemState==null){
			status.systemState = SystemStateEnum.AUTOMATIC;
		}
		return status;
	}

	/**
	 * Local servers report the house status as a local id under "HouseStatus", while web servers
	 * send a remote name under "Status"; other server types leave status unset.
	 */
	private static AbstractStatusObject buildHouseStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusHouse status = new StatusHouse(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.status = HouseStatusEnum.getByLocalId(properties.get("HouseStatus"));
		}else if(serverType == ServerType.WEB){
			status.status = HouseStatusEnum.getByRemoteName(properties.get("Status"));
		}
		return status;
	}
	
	/**
	 * Reads the same two keys whatever the server type. NumberOfAttempts must be a present
	 * integer, or Integer.parseInt throws.
	 */
	private static AbstractPropertyObject buildSecurityStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusSecurity status = new StatusSecurity(identifier);
		status.isBlocked = BooleanUtils.parseBoolean(properties.get("IsBlocked"));
		status.numberOfLeftAttempts = Integer.parseInt(properties.get("NumberOfAttempts"));
		return status;
	}
	
	/**
	 * The local and web key sets differ only in names and case, for example "IsBlocked" against
	 * "isBlocked", so a key with the wrong case is simply not found.
	 */
	private static AbstractPropertyObject buildAlarmZoneStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusAlarmZone status = new StatusAlarmZone(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.alarmState = BooleanUtils.parseBoolean(properties.get("AlarmState"));
			status.isBlocked = BooleanUtils.parseBoolean(properties.get("IsBlocked"));
		}else if(serverType == ServerType.WEB){
			status.alarmState = BooleanUtils.parseBoolean(properties.get("Status"));
			status.isBlocked = BooleanUtils.parseBoolean(properties.get("isBlocked"));
		}
		return status;
	}

	/**
	 * Builds the global alarm control from either the local Is* flags or the web lower-case flags;
	 * the overall state comes from a local id or a remote name.
	 */
	private static AbstractPropertyObject buildGlobalAlarmSensorStatus(BaseIdentifier identifier,
			Map<String, String> properties, ServerType serverType) {
		StatusGlobalAlarmControl status = new StatusGlobalAlarmControl(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.state = GlobalAlarmControlStateEnum.getByLocalId(properties.get("State"));
			status.stateG1 = BooleanUtils.parseBoolean(properties.get("StateG1"));
			status.stateG2 = BooleanUtils.parseBoolean(properties.get("StateG2"));
			status.stateG3 = BooleanUtils.parseBoolean(properties.get("StateG3"));
			status.stateG4 = BooleanUtils.parseBoolean(properties.get("StateG4"));
			status.isAnomaly = BooleanUtils.parseBoolean(properties.get("IsAnomaly"));
			status.isSilentAlert = BooleanUtils.parseBoolean(properties.get("IsSilentAlert"));
			status.isIntrusion = BooleanUtils.parseBoolean(properties.get("IsIntrusion"));
			// The local key really is "InIntrusionConfirmed", and it feeds isIntrusionConfirmed.
			status.isIntrusionConfirmed = BooleanUtils.parseBoolean(properties.get("InIntrusionConfirmed"));
			status.isDiscretePreAlarm = BooleanUtils.parseBoolean(properties.get("IsDiscretePreAlarm"));
			status.isFullPreAlarm = BooleanUtils.parseBoolean(properties.get("IsFullPreAlarm"));
			status.isFireAlarm = BooleanUtils.parseBoolean(properties.get("IsFireAlarm"));
			status.isTechnicalAlarm = BooleanUtils.parseBoolean(properties.get("IsTechnicalAlarm"));
			status.isDoorOpened = BooleanUtils.parseBoolean(properties.get("IsDoorOpened"));
			status.isBlocked = BooleanUtils.parseBoolean(properties.get("IsBlocked"));
		}else if(serverType == ServerType.WEB){
			status.state = GlobalAlarmControlStateEnum.getByRemoteName(properties.get("State"));
			// On the web a group's state is read only when its group_N_enabled flag parses true; a
			// disabled group's stateGN keeps the value the status class gives it.
			if(BooleanUtils.parseBoolean(properties.get("group_1_enabled"))){
				status.stateG1 = BooleanUtils.parseBoolean(properties.get("group_1_state"));
			}
			if(BooleanUtils.parseBoolean(properties.get("group_2_enabled"))){
				status.stateG2 = BooleanUtils.parseBoolean(properties.get("group_2_state"));
			}
			if(BooleanUtils.parseBoolean(properties.get("group_3_enabled"))){
				status.stateG3 = BooleanUtils.parseBoolean(properties.get("group_3_state"));
			}
			if(BooleanUtils.parseBoolean(properties.get("group_4_enabled"))){
				status.stateG4 = BooleanUtils.parseBoolean(properties.get("group_4_state"));
			}
			status.isBlocked = BooleanUtils.parseBoolean(properties.get("isBlocked"));
			status.isDoorOpened = BooleanUtils.parseBoolean(properties.get("doorOpened"));
			status.isAnomaly = BooleanUtils.parseBoolean(properties.get("anomaly"));
			status.isSilentAlert = BooleanUtils.parseBoolean(properties.get("silentAlert"));
			status.isIntrusion = BooleanUtils.parseBoolean(properties.get("intrusion"));
			status.isIntrusionConfirmed = BooleanUtils.parseBoolean(properties.get("intrusionConfirmed"));
			status.isDiscretePreAlarm = BooleanUtils.parseBoolean(properties.get("discretePreAlarm"));
			status.isFullPreAlarm = BooleanUtils.parseBoolean(properties.get("fullPreAlarm"));
			status.isFireAlarm = BooleanUtils.parseBoolean(properties.get("fireAlarm"));
			status.isTechnicalAlarm = BooleanUtils.parseBoolean(properties.get("technicalAlarm"));
		}
		return status;
	}
	
	/**
	 * Every read is guarded by containsKey, so absent keys leave fields at their class defaults
	 * instead of failing.
	 */
	private static AbstractPropertyObject buildGroupStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusGroup status = new StatusGroup(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			// A present CurrentState must still be an integer for Integer.parseInt.
			if(properties.containsKey("CurrentState")){
				status.currentState = ShutterStateEnum.getById(Integer.parseInt(properties.get("CurrentState")));
			}
			if(properties.containsKey("PowerState")){
				status.powerState = BooleanUtils.parseBoolean(properties.get("PowerState"));
			}
			if(properties.containsKey("ElectricalCostSinceMidnight")){
				// These reads use Double.parseDouble directly, so unlike the parseDouble helper
				// they accept no comma decimal separator and throw on sentinel text such as "nan".
				status.electricalCostSinceMidnight = Double.parseDouble(properties.get("ElectricalCostSinceMidnight"));
			}
			if(properties.containsKey("ElectricalConsumptionSinceMidnight")){
				status.electricalConsumptionSinceMidnight = Double.parseDouble(properties.get("ElectricalConsumptionSinceMidnight"));
			}
			if(properties.containsKey("GasCostSinceMidnight")){
				status.gasCostSinceMidnight = Double.parseDouble(properties.get("GasCostSinceMidnight"));
			}
			if(properties.containsKey("GasConsumptionSinceMidnight")){
				status.gasConsumptionSinceMidnight = Double.parseDouble(properties.get("GasConsumptionSinceMidnight"));
			}
			if(properties.containsKey("WaterCostSinceMidnight")){
				status.waterCostSinceMidnight = Double.parseDouble(properties.get("WaterCostSinceMidnight"));
			}
			if(properties.containsKey("WaterConsumptionSinceMidnight")){
				status.waterConsumptionSinceMidnight = Double.parseDouble(properties.get("WaterConsumptionSinceMidnight"));
			}
		}else if(serverType == ServerType.WEB){
			// The web exposes only the aggregated light and shutter states of the group; no cost
			// or consumption figures are read on this path.
			if(properties.containsKey("status_Light")){
				status.powerState = BooleanUtils.parseBoolean(properties.get("status_Light"));
			}
			if(properties.containsKey("status_Shutter")){
				status.currentState = ShutterStateEnum.getByName(properties.get("status_Shutter"));
			}
		}
		return status;
	}
	
	/**
	 * Local servers provide state, priority and ECS system state as ids, while the web provides
	 * only state and a named system status; priorityState stays unset on the web.
	 */
	private static AbstractPropertyObject buildECSModeSelectorStatus(BaseIdentifier identifier,
			Map<String, String> properties, ServerType serverType) {
		StatusECSModeSelector status = new StatusECSModeSelector(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.state = BooleanUtils.parseBoolean(properties.get("State"));
			// PriorityState and ECSSystemState must be present integers here, because
			// Integer.parseInt throws otherwise.
			status.priorityState = PriorityStateEnum.getById(Integer.parseInt(properties.get("PriorityState")));
			status.ecsSystemState = ECSSystemStateEnum.getById(Integer.parseInt(properties.get("ECSSystemState")));
		}else if(serverType == ServerType.WEB){
			status.state = BooleanUtils.parseBoolean(properties.get("Status"));
			status.ecsSystemState = ECSSystemStateEnum.getByName(properties.get("SystemStatus"));			
		}

		return status;
	}

	/**
	 * Power is on only for an exact "1" on local servers or an exact, case-sensitive "True" on the
	 * web; null or any other text gives false.
	 */
	private static StatusLight buildLightStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusLight status = new StatusLight(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.powerState = "1".equals(properties.get("PowerState"));
			// The timer state goes through the null-tolerant parseInt, so a missing or malformed
			// value gives a null id for the enum lookup instead of an exception.
			status.timerState = TimerStateEnum.getById(parseInt(properties.get("TimerState")));
		}else if(serverType == ServerType.WEB){
			status.powerState = "True".equals(properties.get("Status"));
		}
		return status;
	}

	/**
	 * Builds the dimmable light's power and timer state like the binary light, then reads
	 * LoadLevel under the same key for every server type.
	 */
	private static StatusDimmableLight buildDimmableLightStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusDimmableLight status = new StatusDimmableLight(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.powerState = "1".equals(properties.get("PowerState"));
			status.timerState = TimerStateEnum.getById(properties.get("TimerState"));
		}else if(serverType == ServerType.WEB){
			status.powerState = "True".equals(properties.get("Status"));
		}
		// Out-of-range levels are dropped to null rather than clamped: 150 or -1 becomes null,
		// while 0 and 100 are kept.
		status.loadLevel = parseInt(properties.get("LoadLevel"));
		if(status.loadLevel != null && (status.loadLevel < 0 || status.loadLevel > 100)){
			status.loadLevel = null;
		}
		return status;
	}
	
	/**
	 * Every channel is read under the same key for any server type and validated separately, so
	 * one bad channel nulls only itself.
	 */
	private static StatusRGBLight buildRGBLightStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusRGBLight status = new StatusRGBLight(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.powerState = "1".equals(properties.get("PowerState"));
			status.timerState = TimerStateEnum.getById(properties.get("TimerState"));
		}else if(serverType == ServerType.WEB){
			status.powerState = "True".equals(properties.get("Status"));
		}
		
		status.loadLevel = parseInt(properties.get("LoadLevel"));
		if(status.loadLevel != null && (status.loadLevel < 0 || status.loadLevel > 100)){
			status.loadLevel = null;
		}
		// Red, green, blue, saturation and load level must lie in 0..100, and hue in 0..360; for
		// example a HueValue of 400 becomes null while a RedValue of 100 stays.
		status.redValue = parseInt(properties.get("RedValue"));
		if(status.redValue != null && (status.redValue < 0 || status.redValue > 100)){
			status.redValue = null;
		}
		status.greenValue = parseInt(properties.get("GreenValue"));
		if(status.greenValue != null && (status.greenValue < 0 || status.greenValue > 100)){
			status.greenValue = null;
		}
		status.blueValue = parseInt(properties.get("BlueValue"));
		if(status.blueValue != null && (status.blueValue < 0 || status.blueValue > 100)){
			status.blueValue = null;
		}
		status.hueValue = parseInt(properties.get("HueValue"));
		if(status.hueValue != null && (status.hueValue < 0 || status.hueValue > 360)){
			status.hueValue = null;
		}
		status.saturationValue = parseInt(properties.get("SaturationValue"));
		if(status.saturationValue != null && (status.saturationValue < 0 || status.saturationValue > 100)){
			status.saturationValue = null;
		}
		return status;
	}

	/**
	 * Shutter keys come from the ShutterDeviceProperties enum, using the local or remote key for
	 * each property, so renaming a key only needs a change in that enum.
	 */
	private static StatusShutter buildShutterStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusShutter status = new StatusShutter(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			// Locally the position uses the null-tolerant parseInt, but CURRENT_STATE goes through
			// Integer.parseInt and must be a present integer.
			status.currentPosition = parseInt(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_POSITION.getLocalPropertyKey()));
			status.currentState = ShutterStateEnum.getById(Integer.parseInt(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_STATE.getLocalPropertyKey())));
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_FROST_ALARM.getLocalPropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_WIND_ALARM.getLocalPropertyKey()));
			status.weatherComfort = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.WEATHER_COMFORT.getLocalPropertyKey()));
			status.weatherComfortRunning = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.WEATHER_COMFORT_RUNNING.getLocalPropertyKey()));
			status.sunTrackingState = properties.get(StatusShutter.ShutterDeviceProperties.SUN_TRACKING_STATE.getLocalPropertyKey());
			status.shutterAutomationActivation = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.SHUTTER_AUTOMATION_ACTIVATION.getLocalPropertyKey()));
		}else if (serverType == ServerType.WEB){
			// The web state is first taken by name and then overridden whenever a position is
			// present, so the position decides the displayed state.
			status.currentState = ShutterStateEnum.getByName(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_STATE.getRemotePropertyKey()));
			if(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_POSITION.getRemotePropertyKey()) == null){
				status.currentPosition = null;
			}else{
				// The position is derived into a state: 0 gives OPENED, 100 gives CLOSED, and any
				// other value, such as 45, gives INTERMEDIATE. A present but non-numeric position
				// throws NumberFormatException.
				status.currentPosition = Integer.parseInt(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_POSITION.getRemotePropertyKey()));
				if(status.currentPosition != null){
					if(status.currentPosition == 0){
						status.currentState = ShutterStateEnum.OPENED;
					}else if(status.currentPosition == 100){
						status.currentState = ShutterStateEnum.CLOSED;
					}else{
						status.currentState = ShutterStateEnum.INTERMEDIATE;
					}
				}
			}
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_FROST_ALARM.getRemotePropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_WIND_ALARM.getRemotePropertyKey()));
			status.weatherComfort = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.WEATHER_COMFORT.getRemotePropertyKey()));
			status.weatherComfortRunning = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.WEATHER_COMFORT_RUNNING.getRemotePropertyKey()));
			status.sunTrackingState = properties.get(StatusShutter.ShutterDeviceProperties.SUN_TRACKING_STATE.getRemotePropertyKey());
			status.shutterAutomationActivation = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.SHUTTER_AUTOMATION_ACTIVATION.getRemotePropertyKey()));
		}
		return status;
	}
	
	/**
	 * Same flow as the shutter builder plus the inclination. Here both the local position and the
	 * inclination on either server use Integer.parseInt, so those keys must be present integers.
	 */
	private static StatusShutterBlind buildShutterBlindStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusShutterBlind status = new StatusShutterBlind(identifier);
		if(serverType == ServerType.LOCAL_ICE){ 
			status.currentPosition = Integer.parseInt(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_POSITION.getLocalPropertyKey()));
			status.currentState = ShutterStateEnum.getById(Integer.parseInt(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_STATE.getLocalPropertyKey())));
			status.currentInclinaison = Integer.parseInt(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_INCLINATION.getLocalPropertyKey()));
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_FROST_ALARM.getLocalPropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_WIND_ALARM.getLocalPropertyKey()));
			status.weatherComfort = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.WEATHER_COMFORT.getLocalPropertyKey()));
			status.weatherComfortRunning = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.WEATHER_COMFORT_RUNNING.getLocalPropertyKey()));
			status.sunTrackingState = properties.get(StatusShutter.ShutterDeviceProperties.SUN_TRACKING_STATE.getLocalPropertyKey());
			status.shutterAutomationActivation =BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.SHUTTER_AUTOMATION_ACTIVATION.getLocalPropertyKey()));
		}else if (serverType == ServerType.WEB){
			status.currentState = ShutterStateEnum.getByName(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_STATE.getRemotePropertyKey()));
			if(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_POSITION.getRemotePropertyKey()) == null){
				status.currentPosition = null;
			}else{
				status.currentPosition = Integer.parseInt(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_POSITION.getRemotePropertyKey()));
				if(status.currentPosition != null){
					// As for shutters, a web position of 0 means OPENED, 100 means CLOSED, and
					// anything between means INTERMEDIATE, replacing the named state.
					if(status.currentPosition == 0){
						status.currentState = ShutterStateEnum.OPENED;
					}else if(status.currentPosition == 100){
						status.currentState = ShutterStateEnum.CLOSED;
					}else{
						status.currentState = ShutterStateEnum.INTERMEDIATE;
					}
				}
			}
			// The web inclination is read strictly after the position; if it is missing, the
			// exception aborts the build even though the position was already set.
			status.currentInclinaison = Integer.parseInt(properties.get(StatusShutter.ShutterDeviceProperties.CURRENT_INCLINATION.getRemotePropertyKey()));
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_FROST_ALARM.getRemotePropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_WIND_ALARM.getRemotePropertyKey()));
			status.weatherComfort = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.WEATHER_COMFORT.getRemotePropertyKey()));
			status.weatherComfortRunning = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.WEATHER_COMFORT_RUNNING.getRemotePropertyKey()));
			status.sunTrackingState = properties.get(StatusShutter.ShutterDeviceProperties.SUN_TRACKING_STATE.getRemotePropertyKey());
			status.shutterAutomationActivation = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.SHUTTER_AUTOMATION_ACTIVATION.getRemotePropertyKey()));
		}
		return status;
	}
	
	/**
	 * Every server type other than WEB, not only LOCAL_ICE, reads the "BinaryState" key.
	 */
	private static StatusBinarySensor buildBinarySensorStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusBinarySensor status = new StatusBinarySensor(identifier);
		if (serverType == ServerType.WEB) {
			status.binaryState = BooleanUtils.parseBoolean(properties.get("Status"));
		} else {
			status.binaryState = BooleanUtils.parseBoolean(properties.get("BinaryState"));
		}
		return status;
	}
	
	/**
	 * Both concentration values are read the same way for any server type. Only the threshold
	 * differs: a name on the web, or a strict integer id elsewhere.
	 */
	private static StatusCO2Sensor buildCO2SensorStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusCO2Sensor status = new StatusCO2Sensor(identifier);
		status.co2Concentration = parseDouble(properties.get("CO2Concentration"));
		status.co2ConcentrationPPM = parseDouble(properties.get("CO2ConcentrationPPM"));
		if (serverType == ServerType.WEB) {
			status.co2Threshold = CO2ThresholdEnum.getByName(properties.get("CO2Threshold"));
		} else {
			// CO2ConcentrationThresholdState must be a present integer on non-web servers.
			status.co2Threshold = CO2ThresholdEnum.getById(Integer.parseInt(properties.get("CO2ConcentrationThresholdState")));
		}
		return status;
	}

	private static StatusHumiditySensor buildHumiditySensorStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusHumiditySensor status = new StatusHumiditySensor(identifier);
		status.humidity = parseDouble(properties.get("Humidity"));
		return status;
	}

	/**
	 * The luminosity is tolerant of bad input through parseDouble, but the non-web threshold id
	 * uses Integer.parseInt and must be present.
	 */
	private static StatusLuminositySensor buildLuminositySensorStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusLuminositySensor status = new StatusLuminositySensor(identifier);
		status.luminosity = parseDouble(properties.get("Luminosity"));
		if (serverType == ServerType.WEB) {
			status.luminosityThresholdState = LuminosityThresholdEnum.getByName(properties.get("ThresholdState"));
		} else {
			status.luminosityThresholdState = LuminosityThresholdEnum.getById(Integer.parseInt(properties.get("LuminosityThreshold")));
		}
		return status;
	}

	private static StatusRainSensor buildRainSensorStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusRainSensor status = new StatusRainSensor(identifier);
		status.isRaining = BooleanUtils.parseBoolean(properties.get("IsRaining"));
		return status;
	}

	/**
	 * Combines luminosity, weather state, frost and wind alarms, rain, wind speed and temperature
	 * into one station status. Only the threshold, the weather state and the alarm keys depend on
	 * the server type.
	 */
	private static StatusWeatherStation buildWeatherStationStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusWeatherStation status = new StatusWeatherStation(identifier);
		status.luminosity = parseDouble(properties.get("Luminosity"));
		if (serverType == ServerType.WEB) {
			status.luminosityThreshold = LuminosityThresholdEnum.getByName(properties.get("LuminosityThreshold"));
			status.weatherStationState = WeatherStationStateEnum.getByName(properties.get("WeatherIndication"));
			// The frost and wind alarm keys are borrowed from the shutter property enum, so they
			// match whatever keys shutters use on the same server type.
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_FROST_ALARM.getRemotePropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_WIND_ALARM.getRemotePropertyKey()));
		} else {
			// Non-web ids go through the null-tolerant parseInt, so missing values reach the enum
			// lookups as null instead of throwing.
			status.luminosityThreshold = LuminosityThresholdEnum.getById(parseInt(properties.get("LuminosityThreshold")));
			status.weatherStationState = WeatherStationStateEnum.getById(parseInt(properties.get("WeatherStationState")));
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_FROST_ALARM.getLocalPropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusShutter.ShutterDeviceProperties.IS_WIND_ALARM.getLocalPropertyKey()));
		}
		// A missing or unknown weather state is normalised to NONE, so the field is never null
		// after this builder.
		if(status.weatherStationState==null){
			status.weatherStationState = WeatherStationStateEnum.NONE;
		}
		status.isRaining = BooleanUtils.parseBoolean(properties.get("IsRaining"));
		status.speed = parseDouble(properties.get("Speed"));
		status.temperature = parseDouble(properties.get("Temperature"));
		// The unit is looked up from the "Unit" key through parseInt, so a missing unit reaches
		// UnitEnum.getById as null.
		status.temperatureUnit = UnitEnum.getById(parseInt(properties.get("Unit")));
		return status;
	}

	private static StatusWindSpeedSensor buildWindSpeedSensorStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusWindSpeedSensor status = new StatusWindSpeedSensor(identifier);
		status.speed = parseDouble(properties.get("Speed"));
		return status;
	}

	/**
	 * The temperature and unit are read the same way for any server type; a missing or malformed
	 * value leaves temperature null.
	 */
	private static StatusTemperatureSensor buildTemperatureSensorStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusTemperatureSensor status = new StatusTemperatureSensor(identifier);
		status.temperature = parseDouble(properties.get("Temperature"));
		status.temperatureUnit = UnitEnum.getById(parseInt(properties.get("Unit")));
		return status;
	}
	
	/**
	 * Same power and timer mapping as a binary light: "1" locally, "True" on the web, and anything
	 * else false.
	 */
	private static StatusBinaryOuput buildBinaryOutpuStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusBinaryOuput status = new StatusBinaryOuput(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.powerState = "1".equals(properties.get("PowerState"));
			status.timerState = TimerStateEnum.getById(properties.get("TimerState"));
		}else if(serverType == ServerType.WEB){
			status.powerState = "True".equals(properties.get("Status"));
		}
		return status;
	}

	/**
	 * The local priority comes from an id string under "PriorityState" and the web value from a
	 * name under "State"; other server types leave it unset.
	 */
	private static StatusPriority buildPriorityStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusPriority status = new StatusPriority(identifier);
		if(serverType==ServerType.LOCAL_ICE){
			status.priorityState = PriorityStateEnum.getById(properties.get("PriorityState"));
		}else if(serverType == ServerType.WEB){
			status.priorityState = PriorityStateEnum.getByName(properties.get("State"));
		}
		return status;
	}
	
	/**
	 * The alarm flag is read from "Status" on the web and from "AlarmStatus" on any other server
	 * type.
	 */
	private static StatusAlarmSensor buildAlarmSensorStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusAlarmSensor status = new StatusAlarmSensor(identifier);
		if(serverType == ServerType.WEB){
			status.alarmStatus = BooleanUtils.parseBoolean(properties.get("Status"));
		}else{
			status.alarmStatus = BooleanUtils.parseBoolean(properties.get("AlarmStatus"));
		}
		return status;
	}
	
	/**
	 * Reads the same alarm flag keys as the alarm sensor. Only non-web servers add the raw
	 * DefaultCause string, which is stored unparsed.
	 */
	private static StatusAlarmControl buildOldAlarmStatus(
			BaseIdentifier identifier, Map<String, String> properties,
			ServerType serverType) {
		StatusAlarmControl status = new StatusAlarmControl(identifier);
		if(serverType == ServerType.WEB){
			status.alarmStatus = BooleanUtils.parseBoolean(properties.get("Status"));
		}else{
			status.alarmStatus = BooleanUtils.parseBoolean(properties.get("AlarmStatus"));
			status.defaultCause = properties.get("DefaultCause");
		}
		return status;
	}

	/**
	 * On the web, mute and loudness stay at their defaults and power comes from an exact "True".
	 * In both branches, Volume must be a present integer.
	 */
	private static StatusAudioZone buildAudioZoneStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusAudioZone status = new StatusAudioZone(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.mute = BooleanUtils.parseBoolean(properties.get("Mute"));
			status.loudness = BooleanUtils.parseBoolean(properties.get("Loudness"));
			status.powerState = BooleanUtils.parseBoolean(properties.get("PowerState"));
			status.volume = Integer.parseInt(properties.get("Volume"));
		}else if(serverType == ServerType.WEB){
			status.volume = Integer.parseInt(properties.get("Volume"));
			status.powerState = "True".equals(properties.get("Status"));
		}
		return status;
	}

	/**
	 * Locally copies the camera's stream, door phone, SIP and DTMF settings as raw strings or
	 * flags, where a flag is true only for an exact "1". On the web only a snapshot image is
	 * decoded.
	 */
	private static StatusCamera buildCameraStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusCamera status = new StatusCamera(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.bellUrn = properties.get("BellUrn");
			status.lightUrn = properties.get("LightUrn");
			status.pulseButtonUrn = properties.get("PulseButtonUrn");
			// The flag key is "DisplayLightButtons" (plural) while the pulse key is singular; each
			// is matched exactly as written.
			status.displayLightButton = "1".equals(properties.get("DisplayLightButtons"));
			status.displayPulseButton = "1".equals(properties.get("DisplayPulseButton"));
			status.isDoorPhone = "1".equals(properties.get("IsDoorPhone"));
			status.cameraLogin = properties.get("Login");
			status.cameraPassword = properties.get("Password");
			status.mjpegStream = properties.get("MotionImageUrl");
			status.stillImageStream = properties.get("StillImageUrl");
			status.jumpDelay = properties.get("JumpDelay");
			status.isSipDoophone = "1".equals(properties.get("IsSipDoorphone"));
			status.sipConfigurationVersion = properties.get("SipConfigurationVersion");
			status.sipCallList = properties.get("SipCallList");
			status.sipPeerNumber = properties.get("SipDoorphoneNumber");
			// DTMF mode and codes go through the null-tolerant parseInt, so absent values become
			// null instead of failing the build.
			status.dtmfModeEnum = DtmfModeEnum.getById(parseInt(properties.get("DtmfMode")));
			status.dtmfDoorCode = parseInt(properties.get("DtmfDoor"));
			status.dtmfLightCode = parseInt(properties.get("DtmfLight"));
			status.ip = properties.get("IpAddress");
			// The port is assigned only when it parses, so a missing or bad Port keeps whatever
			// default the status class gives the field.
			Integer port = parseInt(properties.get("Port"));
			if(port!=null){
				status.port = port;
			}
		}else if(serverType == ServerType.WEB){
			if(properties != null){
				// The snapshot is Base64 text decoded with the DEFAULT flags into the raw image
				// bytes stored on the status.
				status.snapshot = Base64.decode(properties.get("Snapshot"),Base64.DEFAULT);
			}
		}
		return status;
	}
	
	/**
	 * Reads indexed tariff entries: TariffNumber gives a count N, and suffixes 0..N-1 select the
	 * keys, so a count of 2 reads EnergyTariff0 and EnergyTariff1. Without TariffNumber an empty
	 * list is returned, never null.
	 */
	private static List<StatusElectricalDeviceTariff> parseElectricalDeviceTariffs(Map<String, String> properties){
		List<StatusElectricalDeviceTariff> result = new ArrayList<StatusElectricalDeviceTariff>();
		if(properties.containsKey("TariffNumber")){
			int nbElts = Integer.parseInt(properties.get("TariffNumber"));
			for(int i=0;i<nbElts;i++){
				StatusElectricalDeviceTariff tariff = new StatusElectricalDeviceTariff();
				// The per-entry values use strict parsers, so any missing or malformed indexed key
				// throws and aborts the whole status build.
				tariff.energy = Double.parseDouble(properties.get("EnergyTariff"+i));
				tariff.domoveaTariffId = Integer.parseInt(properties.get("DomoveaTariffId"+i));
				tariff.tariffId = Integer.parseInt(properties.get("TariffId"+i));
				// Boolean.parseBoolean is true only for "true" in any letter case, so "1" gives
				// false here.
				tariff.isDomoveaTariff = Boolean.parseBoolean(properties.get("IsDomoveaTariff"+i));
				result.add(tariff);
			}
		}
		return result;
	}
	
	/**
	 * Reads HistoryNumber indexed cost, energy and date triples in the same way as the tariff
	 * parser, returning an empty list when HistoryNumber is absent.
	 */
	private static List<StatusEnergyHistory> parseEnergyHistories(Map<String, String> properties){
		List<StatusEnergyHistory> result = new ArrayList<StatusEnergyHistory>();
		
		if(properties.containsKey("HistoryNumber")){
			int nbElts = Integer.parseInt(properties.get("HistoryNumber"));
			for(int i=0;i<nbElts;i++){
				StatusEnergyHistory histo = new StatusEnergyHistory();
				histo.cost = Double.parseDouble(properties.get("Cost"+i));
				histo.energy = Double.parseDouble(properties.get("Energy"+i));
				// A date that ISO8601Util cannot parse keeps the entry but with a null date,
				// unlike cost and energy, which throw when malformed.
				try {
					histo.date = ISO8601Util.parseDateISO8601(properties.get("Date"+i)).getTime();
				} catch (ISOParseException e) {
					histo.date = null;
				}
				result.add(histo);
			}
		}
		return result;
	}

	/**
	 * Locally reads the energy counters, tariff byte, tariff list and history list. On the web it
	 * reads power, energy, totals, cost and threshold through the shared remote keys of the mixed
	 * meter and energy meter enums.
	 */
	private static StatusElectricalEnergy buildEnergyStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusElectricalEnergy status = new StatusElectricalEnergy(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.energy = parseDouble(properties.get("ElectricalEnergy"));
			status.totalEnergy = parseDouble(properties.get("Energy"));
			status.tariff = parseByte(properties.get("Tariff"));
			status.tariffs = parseElectricalDeviceTariffs(properties);
			status.histos = parseEnergyHistories(properties);
		}else if (serverType == ServerType.WEB){
			status.power = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.POWER.getRemotePropertyKey()));
			status.energy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.ENERGY.getRemotePropertyKey()));
			status.totalEnergy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.TOTAL_ENERGY.getRemotePropertyKey()));
			status.costSinceMidnight = parseDouble(properties.get(AbstractEnergyStatus.EnergyMeterProperties.COST_SINCE_MIDNIGHT.getRemotePropertyKey()));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get(AbstractEnergyStatus.EnergyMeterProperties.THRESHOLD_STATUS.getRemotePropertyKey()));
			String jsonString = properties.get(AbstractEnergyStatus.EnergyMeterProperties.CONSUMPTION_BY_TARIFFS.getRemotePropertyKey());
			// When the consumption-by-tariffs JSON array is present, its sum replaces totalEnergy;
			// for example [{"Consumption":1.5},{"Consumption":2.0}] sets it to 3.5.
			if(jsonString != null && !"".equals(jsonString)){
				try {
					JSONArray tariffsList = new JSONArray(jsonString);
					Double sum = 0.0;
					for(int i=0; i <tariffsList.length();i++){
						// getDouble throws JSONException when an element lacks Consumption; since
						// the sum is assigned only after the loop, totalEnergy then keeps the
						// value read from the total energy key.
						Double consumption = ((JSONObject)tariffsList.get(i)).getDouble("Consumption");
						sum += consumption;
					}
					status.totalEnergy = sum;
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON response : "+jsonString,e);
				}
			}
		}
		return status;
	}
	
	/**
	 * Same flow as the energy builder but without the tariff byte; the web path also replaces
	 * totalEnergy with the per-tariff JSON sum when that array is present.
	 */
	private static StatusPulseElectricMeter buildPulseElectricEnergyStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusPulseElectricMeter status = new StatusPulseElectricMeter(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.energy = parseDouble(properties.get("ElectricalEnergy"));
			status.totalEnergy = parseDouble(properties.get("Energy"));
			status.tariffs = parseElectricalDeviceTariffs(properties);
			status.histos = parseEnergyHistories(properties);
		}else if (serverType == ServerType.WEB){
			status.power = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.POWER.getRemotePropertyKey()));
			status.energy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.ENERGY.getRemotePropertyKey()));
			status.totalEnergy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.TOTAL_ENERGY.getRemotePropertyKey()));
			status.costSinceMidnight = parseDouble(properties.get(AbstractEnergyStatus.EnergyMeterProperties.COST_SINCE_MIDNIGHT.getRemotePropertyKey()));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get(AbstractEnergyStatus.EnergyMeterProperties.THRESHOLD_STATUS.getRemotePropertyKey()));
			String jsonString = properties.get(AbstractEnergyStatus.EnergyMeterProperties.CONSUMPTION_BY_TARIFFS.getRemotePropertyKey());
			// An empty or absent JSON string skips the summing, and the remote total energy value
			// stays in place.
			if(jsonString != null && !"".equals(jsonString)){
				try {
					JSONArray tariffsList = new JSONArray(jsonString);
					Double sum = 0.0;
					for(int i=0; i <tariffsList.length();i++){
						Double consumption = ((JSONObject)tariffsList.get(i)).getDouble("Consumption");
						sum += consumption;
					}
					status.totalEnergy = sum;
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON response : "+jsonString,e);
				}
			}
		}
		return status;
	}

	/**
	 * "Power" is read first for every server type; the web branch then overwrites it from the
	 * mixed meter remote key. The local branch sets cost, threshold and the lists, but no energy
	 * fields.
	 */
	private static StatusElectricalPower buildPowerStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusElectricalPower status = new StatusElectricalPower(identifier);
		status.power = parseDouble(properties.get("Power"));
		if(serverType == ServerType.LOCAL_ICE){
			status.instantCost = parseDouble(properties.get("InstantCost"));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get("ThresholdStatus"));
			status.tariffs = parseElectricalDeviceTariffs(properties);
			status.histos = parseEnergyHistories(properties);
		}else if (serverType == ServerType.WEB){
			status.power = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.POWER.getRemotePropertyKey()));
			status.energy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.ENERGY.getRemotePropertyKey()));
			status.totalEnergy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.TOTAL_ENERGY.getRemotePropertyKey()));
			status.costSinceMidnight = parseDouble(properties.get(AbstractEnergyStatus.EnergyMeterProperties.COST_SINCE_MIDNIGHT.getRemotePropertyKey()));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get(AbstractEnergyStatus.EnergyMeterProperties.THRESHOLD_STATUS.getRemotePropertyKey()));
			String jsonString = properties.get(AbstractEnergyStatus.EnergyMeterProperties.CONSUMPTION_BY_TARIFFS.getRemotePropertyKey());
			// As in the other meter builders, the web totalEnergy becomes the sum of the
			// per-tariff Consumption values, and a parse failure is only logged.
			if(jsonString != null && !"".equals(jsonString)){
				try {
					JSONArray tariffsList = new JSONArray(jsonString);
					Double sum = 0.0;
					for(int i=0; i <tariffsList.length();i++){
						Double consumption = ((JSONObject)tariffsList.get(i)).getDouble("Consumption");
						sum += consumption;
					}
					status.totalEnergy = sum;
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON response : "+jsonString,e);
				}
			}
		}
		return status;
	}
	
	/**
	 * Local servers fill cost, threshold, energy counters and the tariff and history lists; web
	 * servers fill power, energy, cost and threshold from shared remote keys. No tariff byte is
	 * read for production meters.
	 */
	private static StatusElectricMeterProduction buildElectricMeterProductionStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusElectricMeterProduction status = new StatusElectricMeterProduction(identifier);
		status.power = parseDouble(properties.get("Power"));
		if(serverType == ServerType.LOCAL_ICE){
			status.instantCost = parseDouble(properties.get("InstantCost"));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get("ThresholdStatus"));
			status.energy = parseDouble(properties.get("ElectricalEnergy"));
			status.totalEnergy = parseDouble(properties.get("Energy"));
			status.tariffs = parseElectricalDeviceTariffs(properties);
			status.histos = parseEnergyHistories(properties);
		}else if (serverType == ServerType.WEB){
			status.power = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.POWER.getRemotePropertyKey()));
			status.energy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.ENERGY.getRemotePropertyKey()));
			status.totalEnergy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.TOTAL_ENERGY.getRemotePropertyKey()));
			status.costSinceMidnight = parseDouble(properties.get(AbstractEnergyStatus.EnergyMeterProperties.COST_SINCE_MIDNIGHT.getRemotePropertyKey()));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get(AbstractEnergyStatus.EnergyMeterProperties.THRESHOLD_STATUS.getRemotePropertyKey()));
			String jsonString = properties.get(AbstractEnergyStatus.EnergyMeterProperties.CONSUMPTION_BY_TARIFFS.getRemotePropertyKey());
			// A well-formed consumption array overrides the remote total energy; on a JSON error
			// the earlier value stays and the string is logged.
			if(jsonString != null && !"".equals(jsonString)){
				try {
					JSONArray tariffsList = new JSONArray(jsonString);
					Double sum = 0.0;
					for(int i=0; i <tariffsList.length();i++){
						Double consumption = ((JSONObject)tariffsList.get(i)).getDouble("Consumption");
						sum += consumption;
					}
					status.totalEnergy = sum;
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON response : "+jsonString,e);
				}
			}
		}
		return status;
	}
	
	/**
	 * Mirrors the production builder and adds the current tariff byte on local servers, which
	 * parseByte leaves null when missing or outside -128..127.
	 */
	private static StatusElectricMeterConsumption buildElectricMeterConsumptionStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusElectricMeterConsumption status = new StatusElectricMeterConsumption(identifier);
		status.power = parseDouble(properties.get("Power"));
		if(serverType == ServerType.LOCAL_ICE){
			status.instantCost = parseDouble(properties.get("InstantCost"));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get("ThresholdStatus"));
			status.energy = parseDouble(properties.get("ElectricalEnergy"));
			status.totalEnergy = parseDouble(properties.get("Energy"));
			status.tariff = parseByte(properties.get("Tariff"));
			status.tariffs = parseElectricalDeviceTariffs(properties);
			status.histos = parseEnergyHistories(properties);
		}else if (serverType == ServerType.WEB){
			status.power = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.POWER.getRemotePropertyKey()));
			status.energy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.ENERGY.getRemotePropertyKey()));
			status.totalEnergy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.TOTAL_ENERGY.getRemotePropertyKey()));
			status.costSinceMidnight = parseDouble(properties.get(AbstractEnergyStatus.EnergyMeterProperties.COST_SINCE_MIDNIGHT.getRemotePropertyKey()));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get(AbstractEnergyStatus.EnergyMeterProperties.THRESHOLD_STATUS.getRemotePropertyKey()));
			String jsonString = properties.get(AbstractEnergyStatus.EnergyMeterProperties.CONSUMPTION_BY_TARIFFS.getRemotePropertyKey());
			// The per-tariff JSON sum replaces totalEnergy on the web, as in the other electric
			// meter builders.
			if(jsonString != null && !"".equals(jsonString)){
				try {
					JSONArray tariffsList = new JSONArray(jsonString);
					Double sum = 0.0;
					for(int i=0; i <tariffsList.length();i++){
						Double consumption = ((JSONObject)tariffsList.get(i)).getDouble("Consumption");
						sum += consumption;
					}
					status.totalEnergy = sum;
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON response : "+jsonString,e);
				}
			}
		}
		return status;
	}

	/**
	 * Both server types read "Tariff" the same way; any other server type leaves tariff null.
	 */
	private static StatusElectricTariff buildElectricTariffStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusElectricTariff status = new StatusElectricTariff(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.tariff = parseByte(properties.get("Tariff"));
		}else if(serverType == ServerType.WEB){
			status.tariff = parseByte(properties.get("Tariff"));
		}
		return status;
	}
	
	/**
	 * Power is read with the local key before the branch, and both branches overwrite it again.
	 * Unlike most builders, every non-local server type, not only WEB, takes the remote-key path.
	 */
	private static AbstractStatusObject buildMixedElectricMeterStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusMixedElectricMeter status = new StatusMixedElectricMeter(identifier);
		status.power = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.POWER.getLocalPropertyKey()));
		if(serverType == ServerType.LOCAL_ICE){
			status.power = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.POWER.getLocalPropertyKey()));
			status.instantCost = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.INSTANT_COST.getLocalPropertyKey()));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.THRESHOLD_STATUS.getLocalPropertyKey()));
			status.energy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.ENERGY.getLocalPropertyKey()));
			status.totalEnergy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.TOTAL_ENERGY.getLocalPropertyKey()));
			// The local tariff byte and counters all use the mixed meter enum's local keys, so
			// keys for this meter change only in that enum.
			status.tariff = parseByte(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.TARIFF.getLocalPropertyKey()));
			status.tariffs = parseElectricalDeviceTariffs(properties);
			status.histos = parseEnergyHistories(properties);
		}else {
			status.power = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.POWER.getRemotePropertyKey()));
			status.energy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.ENERGY.getRemotePropertyKey()));
			status.totalEnergy = parseDouble(properties.get(StatusMixedElectricMeter.MixedElectricMeterProperties.TOTAL_ENERGY.getRemotePropertyKey()));
			status.costSinceMidnight = parseDouble(properties.get(AbstractEnergyStatus.EnergyMeterProperties.COST_SINCE_MIDNIGHT.getRemotePropertyKey()));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get(AbstractEnergyStatus.EnergyMeterProperties.THRESHOLD_STATUS.getRemotePropertyKey()));
			String jsonString = properties.get(AbstractEnergyStatus.EnergyMeterProperties.CONSUMPTION_BY_TARIFFS.getRemotePropertyKey());
			// As for the other meters, a present consumption-by-tariffs array replaces totalEnergy
			// with the sum of its Consumption entries.
			if(jsonString != null && !"".equals(jsonString)){
				try {
					JSONArray tariffsList = new JSONArray(jsonString);
					Double sum = 0.0;
					for(int i=0; i <tariffsList.length();i++){
						Double consumption = ((JSONObject)tariffsList.get(i)).getDouble("Consumption");
						sum += consumption;
					}
					status.totalEnergy = sum;
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON response : "+jsonString,e);
				}
			}
		}
		return status;
	}
	
	/**
	 * Volume meters read Count, VolumeCount and Flow under the same key names on either path.
	 * Locally tariff and history data are added; on other servers cost and threshold come from the
	 * energy meter remote keys.
	 */
	private static AbstractStatusObject buildVolumeMeterStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusVolumeMeterDevice status = new StatusVolumeMeterDevice(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.count = parseDouble(properties.get("Count"));
			status.volumeCount = parseDouble(properties.get("VolumeCount"));
			status.flow = parseDouble(properties.get("Flow"));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get("ThresholdStatus"));
			status.tariff = parseByte(properties.get("Tariff"));
			status.tariffs = parseElectricalDeviceTariffs(properties);
			status.histos = parseEnergyHistories(properties);
		}else {
			status.count = parseDouble(properties.get("Count"));
			status.volumeCount = parseDouble(properties.get("VolumeCount"));
			status.flow = parseDouble(properties.get("Flow"));
			status.costSinceMidnight = parseDouble(properties.get(AbstractEnergyStatus.EnergyMeterProperties.COST_SINCE_MIDNIGHT.getRemotePropertyKey()));
			status.thresholdStatus = BooleanUtils.parseBoolean(properties.get(AbstractEnergyStatus.EnergyMeterProperties.THRESHOLD_STATUS.getRemotePropertyKey()));
			String jsonString = properties.get(AbstractEnergyStatus.EnergyMeterProperties.CONSUMPTION_BY_TARIFFS.getRemotePropertyKey());
			if(jsonString != null && !"".equals(jsonString)){
				try {
					JSONArray tariffsList = new JSONArray(jsonString);
					Double sum = 0.0;
					for(int i=0; i <tariffsList.length();i++){
						Double consumption = ((JSONObject)tariffsList.get(i)).getDouble("Consumption");
						sum += consumption;
					}
					// For volume meters the per-tariff consumption sum replaces count rather than
					// totalEnergy, so a JSON of [{"Consumption":3},{"Consumption":4}] sets count
					// to 7.0.
					status.count = sum;
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing JSON response : "+jsonString,e);
				}
			}
		}
		return status;
	}
	
	/**
	 * Fills four sun-tracking front flags plus the comfort, alarm and sun tracking fields, using
	 * local keys only for LOCAL_ICE and remote keys for any other server type.
	 */
	private static AbstractStatusObject buildWeatherComfortStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusWeatherComfort status = new StatusWeatherComfort(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			// Fronts are stored at indexes 0..3 while their keys are numbered 1..4, so index 0
			// comes from "STFront1" locally or "FrontActivation_1" remotely.
			for(int i=0; i<4; i++){
				status.STFronts.append(i,BooleanUtils.parseBoolean(properties.get("STFront" + (i+1))));
			}
			status.weatherComfort = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.WEATHER_COMFORT.getLocalPropertyKey()));
			status.weatherComfortRunning = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.WEATHER_COMFORT_RUNNING.getLocalPropertyKey()));
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_FROST_ALARM.getLocalPropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_WIND_ALARM.getLocalPropertyKey()));
			// The sun tracking state is kept as the raw string, with no parsing or validation.
			status.sunStrackingState = properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.SUN_TRACKING_STATE.getLocalPropertyKey());
		}else {
			for(int i=0; i<4; i++){
				status.STFronts.append(i,BooleanUtils.parseBoolean(properties.get("FrontActivation_" + (i+1)))); 
			}
			status.weatherComfort = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.WEATHER_COMFORT.getRemotePropertyKey()));
			status.weatherComfortRunning = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.WEATHER_COMFORT_RUNNING.getRemotePropertyKey()));
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_FROST_ALARM.getRemotePropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_WIND_ALARM.getRemotePropertyKey()));
			status.sunStrackingState = properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.SUN_TRACKING_STATE.getRemotePropertyKey());

		}
		return status;
	}
	
	/**
	 * Same four-front reading as the plain weather comfort builder, using that class's property
	 * enum for keys, with heating protection, heating recovery and presence flags instead of the
	 * comfort flags.
	 */
	private static AbstractStatusObject buildWeatherComfort531Status(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusWeatherComfort531 status = new StatusWeatherComfort531(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			for(int i=0; i<4; i++){
				status.STFronts.append(i,BooleanUtils.parseBoolean(properties.get("STFront" + (i+1))));
			}
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_FROST_ALARM.getLocalPropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_WIND_ALARM.getLocalPropertyKey()));
			status.isHeatingProtection = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_HEATING_PROTECTION.getLocalPropertyKey()));
			status.isHeatingRecovery = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_HEATING_RECOVERY.getLocalPropertyKey()));
			// presenceAbsence reads the key from the ABSENCE_PRESENCE enum constant; the parsed
			// boolean is stored as given.
			status.presenceAbsence = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.ABSENCE_PRESENCE.getLocalPropertyKey()));
			status.sunStrackingState = properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.SUN_TRACKING_STATE.getLocalPropertyKey());
		}else {
			for(int i=0; i<4; i++){
				status.STFronts.append(i,BooleanUtils.parseBoolean(properties.get("FrontActivation_" + (i+1)))); 
			}
			status.isFrostAlarm = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_FROST_ALARM.getRemotePropertyKey()));
			status.isWindAlarm = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_WIND_ALARM.getRemotePropertyKey()));
			status.isHeatingProtection = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_HEATING_PROTECTION.getRemotePropertyKey()));
			status.isHeatingRecovery = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.IS_HEATING_RECOVERY.getRemotePropertyKey()));
			status.presenceAbsence = BooleanUtils.parseBoolean(properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.ABSENCE_PRESENCE.getRemotePropertyKey()));
			status.sunStrackingState = properties.get(StatusWeatherComfort.WeatherComfortDeviceProperties.SUN_TRACKING_STATE.getRemotePropertyKey());
		}
		return status;
	}
	
	/**
	 * Reads one typed value described by a DeviceProperties entry: the key is chosen by server
	 * type and the conversion by the declared property type. It returns null when the key is null
	 * or absent from the map.
	 */
	private static Object getValueFromProperty(DeviceProperties deviceProperties, Map<String, String> properties, ServerType serverType) {
		// A null map is rejected up front with IllegalStateException rather than failing later
		// inside containsKey.
		if(properties == null){
			throw new IllegalStateException("Properties device must not be null");
		}
		Object o = null;
		String propertyKey;
		if(serverType == ServerType.LOCAL_ICE){
			propertyKey = deviceProperties.getLocalPropertyKey();
		}else {
			propertyKey = deviceProperties.getRemotePropertyKey();
		}
		if(propertyKey != null && properties.containsKey(propertyKey)){
			if(deviceProperties.getPropertyType().equals(Double.class)){
				o = parseDouble(properties.get(propertyKey));
			}else if(deviceProperties.getPropertyType().equals(Boolean.class)){
				o = BooleanUtils.parseBoolean(properties.get(propertyKey));
			}else if(deviceProperties.getPropertyType().equals(Byte.class)){
				// Bytes use Byte.parseByte directly, so unlike the parseByte helper a present but
				// malformed or out-of-range value throws NumberFormatException.
				o = Byte.parseByte(properties.get(propertyKey));
			}else{
				// Only Double, Boolean and Byte types are converted; any other declared type
				// throws IllegalStateException when its key is present.
				throw new IllegalStateException("Property type is not managed, TODO " + deviceProperties.getClass());
			}
		}
		return o;
	}
	
	
	/**
	 * On the web the status holds at most one occurrence, built from NextLaunchDate. Locally it
	 * holds one occurrence per indexed instance whose original date is a real date. Both paths add
	 * to the status's existing occurenceList.
	 */
	private static StatusSequence buildSequenceStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusSequence status = new StatusSequence(identifier);
		if(serverType == ServerType.WEB){
			status.status = SequenceStatusEnum.getByRemoteName(properties.get("Status"));
			status.mode = SequenceModeEnum.getByRemoteName(properties.get("Mode"));
			// Web sequences always set hideOffset to true; the local path leaves it at the class
			// default.
			status.hideOffset = true;
			// A next launch date containing "01/01/0001 00:00:00" is treated as no scheduled run,
			// so no occurrence is added.
			if(properties.containsKey("NextLaunchDate") && !properties.get("NextLaunchDate").contains("01/01/0001 00:00:00")){
				SequenceOccurence occurence = new SequenceOccurence();
				occurence.originalDate = parseCalendar(properties.get("NextLaunchDate"));
				// The scheduled and original dates share the same Calendar object, so changing one
				// through its setters changes the other. If parseCalendar fails, both are null.
				occurence.scheduledDate = occurence.originalDate;
				status.occurenceList.add(occurence);
			}
		}else if(serverType == ServerType.LOCAL_ICE){
			status.status = SequenceStatusEnum.getByLocalId(properties.get("SequenceStatus"));
			status.mode = SequenceModeEnum.getByLocalId(properties.get("SequenceMode"));
			// InstanceNumber must be a present integer; instances are then read from suffixes
			// 0..InstanceNumber-1.
			int instanceNumber = Integer.parseInt(properties.get("InstanceNumber"));
			for(int i=0;i<instanceNumber;i++){
				try{
				SequenceOccurence occurence = new SequenceOccurence();
				occurence.identifier = properties.get("InstancePatternId"+i);
				// An original date containing "9999-12-31T23:59:59" marks an instance with no real
				// date, and it is skipped. The InstanceOriginalDate key must exist, because
				// contains is called on it directly.
				if(!properties.get("InstanceOriginalDate"+i).contains("9999-12-31T23:59:59")){
					occurence.originalDate = ISO8601Util.parseDateISO8601(properties.get("InstanceOriginalDate"+i));
					// A missing scheduled date, or one set to the same far-future marker, falls
					// back to the original date.
					if(properties.get("InstanceScheduledDate"+i) != null && !properties.get("InstanceScheduledDate"+i).contains("9999-12-31T23:59:59")){
						occurence.scheduledDate = ISO8601Util.parseDateISO8601(properties.get("InstanceScheduledDate"+i));
					}else{
						occurence.scheduledDate = occurence.originalDate;
					}
					occurence.setStatus(SequenceOccurenceStatusEnum.getByLocalId(properties.get("InstanceState"+i)));
					status.occurenceList.add(occurence);
					}
				} catch (ISOParseException e) {
					// an occurrence with an unparsable date is skipped
				}
			}
		}
		return status;
	}
	
	/**
	 * The web gives the temperature, a named HVAC mode and SetPointValue. Locally it adds the
	 * unit, power and the setpoint's unit, with Unit, StatusHVACMode and UnitsSetpoint read
	 * through Integer.parseInt, so they must be present integers.
	 */
	private static StatusThermostat buildThermostatStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusThermostat status = new StatusThermostat(identifier);
		if(serverType == ServerType.WEB){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.hvacMode = HVACModeParamEnum.getByStatusName(properties.get("HVACMode"));
			status.statusSetpoint = parseDouble(properties.get("SetPointValue"));
		}else if(serverType == ServerType.LOCAL_ICE){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.temperatureUnit = UnitEnum.getById(Integer.parseInt(properties.get("Unit")));
			status.powerState = BooleanUtils.parseBoolean(properties.get("PowerState"));
			status.statusSetpoint = parseDouble(properties.get("StatusSetpoint"));
			status.hvacMode = HVACModeParamEnum.getByStatusId(Integer.parseInt(properties.get("StatusHVACMode")));
			status.setpointTemperatureUnit = UnitEnum.getById(Integer.parseInt(properties.get("UnitsSetpoint")));
		}
		return status;
	}
	
	/**
	 * Extends the thermostat fields with the heating or cooling mode. Locally Unit and
	 * StatusHVACMode go through the null-tolerant parseInt, but HeatingCoolingMode is strict.
	 */
	private static StatusHeatingCoolingThermostat buildHeatingCoolingThermostatStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusHeatingCoolingThermostat status = new StatusHeatingCoolingThermostat(identifier);
		if(serverType == ServerType.WEB){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.hvacMode = HVACModeParamEnum.getByStatusName(properties.get("HVACMode"));
			status.statusSetpoint = parseDouble(properties.get("SetPointValue"));
			status.heatingCoolingMode = HeatingCoolingModeParamEnum.getByName(properties.get("HeatingCoolingMode"));
		}else if(serverType == ServerType.LOCAL_ICE){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.temperatureUnit = UnitEnum.getById(parseInt(properties.get("Unit")));
			status.powerState = BooleanUtils.parseBoolean(properties.get("PowerState"));
			status.statusSetpoint = parseDouble(properties.get("StatusSetpoint"));
			status.hvacMode = HVACModeParamEnum.getByStatusId(parseInt(properties.get("StatusHVACMode")));
			status.heatingCoolingMode = HeatingCoolingModeParamEnum.getById(Integer.parseInt(properties.get("HeatingCoolingMode")));
		}
		return status;
	}
	
	/**
	 * Like the heating/cooling thermostat plus the current heating or cooling status. The web
	 * reads it by name from "HeatingCoolingIndication", while the local id comes from
	 * "HeatingCoolingStatus".
	 */
	private static StatusMixedCommandThermostat buildMixedCommandThermostatStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusMixedCommandThermostat status = new StatusMixedCommandThermostat(identifier);
		if(serverType == ServerType.WEB){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.hvacMode = HVACModeParamEnum.getByStatusName(properties.get("HVACMode"));
			status.statusSetpoint = parseDouble(properties.get("SetPointValue"));
			status.heatingCoolingMode = HeatingCoolingModeParamEnum.getByName(properties.get("HeatingCoolingMode"));
			status.heatingCoolingStatus = HeatingCoolingStatusEnum.getByName(properties.get("HeatingCoolingIndication"));
		}else if(serverType == ServerType.LOCAL_ICE){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.temperatureUnit = UnitEnum.getById(Integer.parseInt(properties.get("Unit")));
			status.powerState = BooleanUtils.parseBoolean(properties.get("PowerState"));
			status.statusSetpoint = parseDouble(properties.get("StatusSetpoint"));
			// Every local numeric key here, including Unit, StatusHVACMode, HeatingCoolingMode and
			// HeatingCoolingStatus, uses Integer.parseInt and must be present.
			status.hvacMode = HVACModeParamEnum.getByStatusId(Integer.parseInt(properties.get("StatusHVACMode")));
			status.heatingCoolingMode = HeatingCoolingModeParamEnum.getById(Integer.parseInt(properties.get("HeatingCoolingMode")));
			status.heatingCoolingStatus = HeatingCoolingStatusEnum.getById(Integer.parseInt(properties.get("HeatingCoolingStatus")));
		}
		return status;
	}
	
	/**
	 * Reads exactly the same keys and conversions as the mixed command thermostat, into a generic
	 * thermostat status.
	 */
	private static StatusGenericThermostat buildGenericThermostatStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusGenericThermostat status = new StatusGenericThermostat(identifier);
		if(serverType == ServerType.WEB){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.hvacMode = HVACModeParamEnum.getByStatusName(properties.get("HVACMode"));
			status.statusSetpoint = parseDouble(properties.get("SetPointValue"));
			status.heatingCoolingMode = HeatingCoolingModeParamEnum.getByName(properties.get("HeatingCoolingMode"));
			status.heatingCoolingStatus = HeatingCoolingStatusEnum.getByName(properties.get("HeatingCoolingIndication"));
		}else if(serverType == ServerType.LOCAL_ICE){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.temperatureUnit = UnitEnum.getById(Integer.parseInt(properties.get("Unit")));
			status.powerState = BooleanUtils.parseBoolean(properties.get("PowerState"));
			status.statusSetpoint = parseDouble(properties.get("StatusSetpoint"));
			status.hvacMode = HVACModeParamEnum.getByStatusId(Integer.parseInt(properties.get("StatusHVACMode")));
			status.heatingCoolingMode = HeatingCoolingModeParamEnum.getById(Integer.parseInt(properties.get("HeatingCoolingMode")));
			status.heatingCoolingStatus = HeatingCoolingStatusEnum.getById(Integer.parseInt(properties.get("HeatingCoolingStatus")));
		}
		return status;
		}
	
	/**
	 * Combines the heating/cooling thermostat fields with four default setpoints, read through the
	 * ATCDeviceProperties local or remote keys.
	 */
	private static StatusATC buildATCStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusATC status = new StatusATC(identifier);
		if(serverType == ServerType.WEB){
			status.temperature = parseDouble(properties.get("Temperature"));
			status.hvacMode = HVACModeParamEnum.getByStatusName(properties.get("HVACMode"));
			status.statusSetpoint = parseDouble(properties.get("SetPointValue"));
			status.heatingCoolingMode = HeatingCoolingModeParamEnum.getByName(properties.get("HeatingCoolingMode"));
			status.heatingCoolingStatus = HeatingCoolingStatusEnum.getByName(properties.get("HeatingCoolingIndication"));
			status.defaultComfortSetpoint = parseDouble(properties.get(StatusATC.ATCDeviceProperties.DEFAULT_COMFORT_SETPOINT.getRemotePropertyKey()));
			status.defaultStandbySetpoint = parseDouble(properties.get(StatusATC.ATCDeviceProperties.DEFAULT_STANDBY_SETPOINT.getRemotePropertyKey()));
			status.defaultEcoSetpoint = parseDouble(properties.get(StatusATC.ATCDeviceProperties.DEFAULT_ECO_SETPOINT.getRemotePropertyKey()));
			status.defaultBuildingProtectionSetpoint = parseDouble(properties.get(StatusATC.ATCDeviceProperties.DEFAULT_BUILDINGPROTECTION_SETPOINT.getRemotePropertyKey()));
		}else if(serverType == ServerType.LOCAL_ICE){
			status.temperature = parseDouble(properties.get("Temperature"));
			// Unit and HVAC mode tolerate missing values through parseInt, but the two
			// heating/cooling ids use Integer.parseInt and must be present.
			status.temperatureUnit = UnitEnum.getById(parseInt(properties.get("Unit")));
			status.powerState = BooleanUtils.parseBoolean(properties.get("PowerState"));
			status.statusSetpoint = parseDouble(properties.get("StatusSetpoint"));
			status.hvacMode = HVACModeParamEnum.getByStatusId(parseInt(properties.get("StatusHVACMode")));
			status.heatingCoolingStatus = HeatingCoolingStatusEnum.getById(Integer.parseInt(properties.get("HeatingCoolingStatus")));
			status.heatingCoolingMode = HeatingCoolingModeParamEnum.getById(Integer.parseInt(properties.get("HeatingCoolingMode")));
			status.defaultComfortSetpoint = parseDouble(properties.get(StatusATC.ATCDeviceProperties.DEFAULT_COMFORT_SETPOINT.getLocalPropertyKey()));
			status.defaultStandbySetpoint = parseDouble(properties.get(StatusATC.ATCDeviceProperties.DEFAULT_STANDBY_SETPOINT.getLocalPropertyKey()));
			status.defaultEcoSetpoint = parseDouble(properties.get(StatusATC.ATCDeviceProperties.DEFAULT_ECO_SETPOINT.getLocalPropertyKey()));
			status.defaultBuildingProtectionSetpoint = parseDouble(properties.get(StatusATC.ATCDeviceProperties.DEFAULT_BUILDINGPROTECTION_SETPOINT.getLocalPropertyKey()));
		}
		return status;
	}
	
	/**
	 * The state is copied as a raw string, from "ReadState" locally or "Value" for any other
	 * server type; no parsing is done.
	 */
	private static StatusGenericDevice buildGenericDeviceStatus(BaseIdentifier identifier, Map<String, String> properties, ServerType serverType) {
		StatusGenericDevice status = new StatusGenericDevice(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.state = properties.get("ReadState");
		}else{
			status.state = properties.get("Value");
		}
		return status;
	}

	/**
	 * The speed uses the same key on both server types; only local servers also report a timer
	 * state.
	 */
	private static StatusVentilation buildVentilationStatus(BaseIdentifier identifier,
			Map<String, String> properties, ServerType serverType) {
		StatusVentilation status = new StatusVentilation(identifier);
		if(serverType == ServerType.LOCAL_ICE){
			status.speed = parseInt(properties.get("VentilationSpeed"));
			status.timerState = TimerStateEnum.getById(properties.get("TimerState"));
		}else if(serverType == ServerType.WEB){
			status.speed = parseInt(properties.get("VentilationSpeed"));
		}
		return status;
	}
	
	/**
	 * Converts to a Double, giving null for sentinel strings, unparsable text and NaN. A comma is
	 * accepted as the decimal separator, so "21,5" yields 21.5.
	 */
	private static Double parseDouble(String stringValue){
		Double result = null;
		if(isNullValue(stringValue)){
			result = null;
		}else{
			try{
				// Replacing every comma assumes it is the only separator; "1,234.5" becomes
				// "1.234.5", which fails to parse and so returns null.
				result = Double.valueOf(stringValue.replace(",","."));
				// Double.valueOf accepts "NaN" without throwing, so NaN results are mapped to null
				// here. Infinity values are kept.
				if(result.isNaN()){
					result = null;
				}
			}catch (NumberFormatException e) {
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * Byte.parseByte accepts only -128..127, so "200" throws inside and becomes null, as do blanks
	 * and sentinel strings.
	 */
	private static Byte parseByte(String stringValue){
		Byte result = null;
		if(isNullValue(stringValue)){
			result = null;
		}else{
			try{
				result = Byte.parseByte(stringValue);
			}catch (NumberFormatException e) {
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * Decimal text such as "12.0" is not an integer for Integer.parseInt and becomes null, as does
	 * a value outside the int range.
	 */
	private static Integer parseInt(String stringValue){
		Integer result = null;
		if(isNullValue(stringValue)){
			result = null;
		}else{
			try{
				result = Integer.parseInt(stringValue);
			}catch (NumberFormatException e) {
				result = null;
			}
		}
		return result;
	}

	/**
	 * Matches exactly and case-sensitively: null, "Non Numérique", "nan" and "null" count as no
	 * value, while "NaN" or "NULL" pass through to the parsers.
	 */
	private static boolean isNullValue(String stringValue) {
		return stringValue == null || stringValue.equals("Non Numérique") || stringValue.equals("nan") ||stringValue.equals("null");
	}

	
	/**
	 * Parses day/month/year with 24-hour time in the default time zone, returning null when the
	 * text does not match. A fresh SimpleDateFormat is created on each call, so no formatter
	 * instance is shared between callers.
	 */
	public static Calendar parseCalendar(String stringValue) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		try {
			// SimpleDateFormat is lenient by default, so an out-of-range field such as day 32
			// rolls over into the next month instead of failing.
			cal.setTime(dateFormat.parse(stringValue));
		} catch (ParseException e) {
			// On a parse failure the method returns null instead of throwing, so callers such as
			// the web sequence path must accept a null date.
			cal = null;
		}
		return cal;
	}
}
