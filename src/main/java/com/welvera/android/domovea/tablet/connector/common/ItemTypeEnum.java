/*
 * Lists item types, each with a numeric id, an optional external name, an optional local id and
 * the CategoryEnum it belongs to. A static initializer indexes every constant into three lookup
 * tables, so getByName, getById and getByLocalId look values up without scanning values(). A type
 * with a null name or local id is left out of the matching table, and a lookup that finds nothing
 * returns null.
 */
package com.welvera.android.domovea.tablet.connector.common;

import android.util.SparseArray;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ItemTypeEnum {
	
	/**
	 * Local id -1 makes getByLocalId(-1) return OTHER, and its null name keeps it out of name
	 * lookups.
	 */
	OTHER(0, null, -1, CategoryEnum.NONE),
	/**
	 * With a null local id, HOUSE_STATUS and SEQUENCE can be found by name or id but not by
	 * getByLocalId.
	 */
	HOUSE_STATUS(1, "HomeStatus", null, CategoryEnum.AUTOMATION),
	GROUP(2, "Group", 36, CategoryEnum.GROUPED_COMMAND),
	BINARY_LIGHT(3, "BinaryLight", 0, CategoryEnum.LIGHTNINGS),
	ALARM_CONTROL(4, "AlarmControl", 24, CategoryEnum.SECURITY),
	ALARM_SENSOR(5, "AlarmSensor", 23, CategoryEnum.SECURITY),
	ALARM_ZONE(6, "AlarmZone", 44, CategoryEnum.SECURITY),
	GLOBAL_ALARM_CONTROL(7, "GlobalAlarmControl", 45, CategoryEnum.SECURITY),
	AUDIO_ZONE(8, "AudioZone", 17, CategoryEnum.OTHERS),
	BINARY_OUTPUT(9, "BinaryOutput", 1, CategoryEnum.APPLIANCES),
	BINARY_SENSOR(10, "BinarySensor", 10, CategoryEnum.SAFETY),
	CO2_SENSOR(11, "CO2Sensor", 22, CategoryEnum.SAFETY),
	DEAD_MAN_BUTTON(12, "DeadManButton", 30, CategoryEnum.COMMAND),
	DIMMABLE_LIGHT(13, "DimmableLight", 2, CategoryEnum.LIGHTNINGS),
	ECS_MODE_SELECTOR(14, "ECSModeSelector", 35, CategoryEnum.HVAC),
	ELECTRICAL_ENERGY(15, "ElectricalEnergy", 25, CategoryEnum.ENERGY_MANAGEMENT),
	ELECTRICAL_POWER(16, "ElectricalPower", 26, CategoryEnum.ENERGY_MANAGEMENT),
	ELECTRICAL_TARIFF(17, "ElectricalTariff", 27, CategoryEnum.NONE),
	ELECTRIC_METER(18, "ElectricMeter", 32, CategoryEnum.ENERGY_MANAGEMENT),
	GLOBAL_MODE_SELECTOR(19, "GlobalModeSelector", 37, CategoryEnum.HVAC),
	TEMPERATURE_SENSOR(20, "TemperatureSensor", 5, CategoryEnum.HVAC),
	THERMOSTAT(21, "Thermostat", 11, CategoryEnum.HVAC),
	HEATING_COOLING_THERMOSTAT(22, "HeatingCoolingThermostat", 19, CategoryEnum.HVAC),
	HUMIDITY_SENSOR(23, "HumiditySensor", 21, CategoryEnum.SAFETY),
	LUMINOSITY_SENSOR(24, "LuminositySensor", 12, CategoryEnum.SAFETY),
	PRIORITY(25, "Priority", 28, CategoryEnum.OTHERS),
	PRODUCTION_ELECTRIC_METER(26, "ProductionElectricMeter", 34, CategoryEnum.ENERGY_MANAGEMENT),
	PULSE_BUTTON(27, "PulseButton", 31, CategoryEnum.COMMAND),
	PUSH_BUTTON(28, "PushButton", 29, CategoryEnum.COMMAND),
	RAIN_SENSOR(29, "RainSensor", 13, CategoryEnum.SAFETY),
	RELATIVE_DIMMABLE_LIGHT(30, "RelativeDimmableLight", 18, CategoryEnum.LIGHTNINGS),
	SCENE(31, "Scene", 4, CategoryEnum.KNXSCENE),
	SUB_ELECTRIC_METER(32, "SubElectricMeter", 33, CategoryEnum.ENERGY_MANAGEMENT),
	WEATHER_STATION(33, "WeatherStation", 20, CategoryEnum.SAFETY),
	WIND_SPEED_SENSOR(34, "WindSpeedSensor", 14, CategoryEnum.SAFETY),
	SHUTTER(35, "Shutter", 3, CategoryEnum.SHUTTER),
	EXTENDED_SHUTTER(36, "ExtendedShutter", 15, CategoryEnum.SHUTTER),
	EXTENDED_SHUTTER_BLIND(37, "ExtendedShutterBlind", 16, CategoryEnum.SHUTTER),
	SHUTTER_BLIND(38, "ShutterBlind", 9, CategoryEnum.SHUTTER),
	MIXED_SHUTTER_BLIND(39, "MixedShutterBlind", 42, CategoryEnum.SHUTTER),
	MIXED_SHUTTER(40, "MixedShutter", 41, CategoryEnum.SHUTTER),
	OTHER_SHUTTER(41, "OtherShutter", 43, CategoryEnum.SHUTTER),
	OTHER_OUTPUT(42, "OtherOutput", 40, CategoryEnum.APPLIANCES),
	MIXED_COMMAND_THERMOSTAT(43, "MixedCommandThermostat", 39, CategoryEnum.HVAC),
	PULSE_ELECTRIC_METER(44, "PulseElectricMeter", 38, CategoryEnum.ENERGY_MANAGEMENT),
	IP_CAMERA(45, "IPCamera", 6, CategoryEnum.CAMERA),
	PTZ_CAMERA(46, "PTZCamera", 7, CategoryEnum.CAMERA),
	SEQUENCE(47, "Sequence", null, CategoryEnum.AUTOMATION),
	/**
	 * These six types have neither a name nor a local id, so only getById can find them.
	 */
	RESOURCE_ARCHIVE(48, null, null, CategoryEnum.NONE),
	RESOURCE_CUSTOMRESOURCE(49, null, null, CategoryEnum.NONE),
	RESOURCE_CAMERAPRESET(50, null, null, CategoryEnum.NONE),
	NOTIFICATION_BASIC(51, null, null, CategoryEnum.NONE),
	NOTIFICATION_DOORPHONE(52, null, null, CategoryEnum.NONE),
	NOTIFICATION_EXTENDED(53, null, null, CategoryEnum.NONE),
	GENERIC_DEVICE(54, "GenericDevice", 47, CategoryEnum.OTHERS),
	RGB_LIGHT(55, "RGBLight", 48, CategoryEnum.LIGHTNINGS),
	/**
	 * The name differs from the constant, so getByName("MixedThermostat") returns
	 * GENERIC_THERMOSTAT_DEVICE, while valueOf would not find it.
	 */
	GENERIC_THERMOSTAT_DEVICE(56, "MixedThermostat", 49, CategoryEnum.HVAC),
	VENTILATION(57, "Ventilation", 50, CategoryEnum.HVAC),
	MIXED_ELECTRIC_METER(58, "MixedElectricMeter", 51, CategoryEnum.ENERGY_MANAGEMENT),
	WATER_METER(59, "WaterMeter", 52, CategoryEnum.ENERGY_MANAGEMENT),
	GAS_METER(60, "GasMeter", 53, CategoryEnum.ENERGY_MANAGEMENT),
	WEATHER_COMFORT(61, "WeatherComfort", 54, CategoryEnum.SHUTTER),
	ATC_THERMOSTAT(62, "MixedAtcThermostat", 55, CategoryEnum.HVAC),
	WEATHER_COMFORT_531(63, "WeatherComfort531", 56, CategoryEnum.SHUTTER);

	/**
	 * Ids run from 0 to 63 in declaration order, and getById relies on them being distinct.
	 */
	public int id;
	public String name;
	/**
	 * A separate numbering from id, e.g. local id 0 is BINARY_LIGHT while id 0 is OTHER.
	 */
	public Integer localId;
	public CategoryEnum category;

	private static final Map<String, ItemTypeEnum> mapByName;
	private static final SparseArray<ItemTypeEnum> mapById;
	private static final SparseArray<ItemTypeEnum> mapByLocalId;
	static {
		mapByName = new HashMap<String, ItemTypeEnum>();
		mapById = new SparseArray<ItemTypeEnum>();
		mapByLocalId = new SparseArray<ItemTypeEnum>();
		// EnumSet.allOf iterates in declaration order, so if two constants shared a key, the later
		// one would replace the earlier in the table.
		for (ItemTypeEnum type : EnumSet.allOf(ItemTypeEnum.class)) {
			if (type.name != null) {
				mapByName.put(type.name, type);
			}
			mapById.put(type.id, type);
			// Putting a null localId into the int-keyed SparseArray would unbox null and throw
			// during class initialisation, so null local ids are skipped.
			if (type.localId != null) {
				mapByLocalId.put(type.localId, type);
			}
		}
	}

	private ItemTypeEnum(int id, String name, Integer localId, CategoryEnum category) {
		this.id = id;
		this.name = name;
		this.localId = localId;
		this.category = category;
	}

	public static ItemTypeEnum getByName(String name) {
		// The match is exact and case-sensitive: "BinaryLight" gives BINARY_LIGHT, while
		// "binarylight" or null gives null.
		return mapByName.get(name);
	}

	public static ItemTypeEnum getById(int id) {
		return mapById.get(id);
	}

	public static ItemTypeEnum getByLocalId(int localId){
		return mapByLocalId.get(localId);
	}
}
