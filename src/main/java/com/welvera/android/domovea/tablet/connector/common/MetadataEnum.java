/*
 * Enumerates metadata keys, each with a numeric id, a local name and a remote name, and either
 * name may be null. After the constants are built, the static block indexes them into three hash
 * maps that back getById, getByLocalName and getByRemoteName. Constants with a null name are left
 * out of that name's map, so a constant with both names null is reachable only by id or directly.
 * When two constants share a key, the one declared later overwrites the earlier in the map: remote
 * "Login" belongs to both CAMERA_LOGIN (2) and DISTANT_LOGIN (62), so getByRemoteName("Login")
 * returns DISTANT_LOGIN.
 */
package com.welvera.android.domovea.tablet.connector.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Metadata enumeration used in XML files
 */
public enum MetadataEnum {
    /***************************/
    /**      VIDEOS STUFF     **/
    /***************************/
    URN_VIDEO(0, "MotionImageUrl", "MotionImageUrl"),
    URN_STILLIMAGE(1, "StillImageUrl", "StillImageUrl"),
    CAMERA_LOGIN(2, "Login", "Login"),
    CAMERA_PASSWORD(3, "Password", "Password"),

    /**
     * With a null remote name, this key is found only by local name or id.
     */
    CAMERA_PRESETS(4, "CameraPresets", null),
    /**
     * The local and remote names differ here ("ZoomEnabled" versus "IsZoomEnabled"), so
     * translating between the two sides must go through the enum.
     */
    ZOOM_ENABLED(5, "ZoomEnabled", "IsZoomEnabled"),
    TILT_ENABLED(6, "TiltEnabled", "IsTiltEnabled"),
    PAN_ENABLED(7, "PanEnabled", "IsPanEnabled"),

    BELL_URN(8, "BellUrn", null),
    PULSE_BUTTON_URN(9, "PulseButtonUrn", null),
    LIGHT_URN(10, "LightUrn", null),
    IS_DOOR_PHONE(11, "IsDoorPhone", null),
    DISPLAY_PULSE_BUTTON(12, "DisplayPulseButton", null),
    DISPLAY_LIGHT_BUTTON(13, "DisplayLightButtons", null),
    JUMP_DELAY(14, "JumpDelay", null),

    /*****************************/
    /**      LOGIC STUFF        **/
    /*****************************/
    CUSTOM_LABEL_ON(15, "CustomLabelON", "CustomLabelON"),
    CUSTOM_LABEL_OFF(16, "CustomLabelOFF", "CustomLabelOFF"),
    CUSTOM_BEGINPRIORITY_LABEL(17, "CustomLabelBeginPriority", "CustomLabelBeginPriority"),
    CUSTOM_ENDPRIORITY_LABEL(18, "CustomLabelEndPriority", "CustomLabelEndPriority"),
    CUSTOM_BUTTON_LABEL_ON(19, "CustomButtonLabelON", "CustomButtonLabelON"),
    CUSTOM_BUTTON_LABEL_OFF(20, "CustomButtonLabelOFF", "CustomButtonLabelOFF"),
    /**
     * Only the case differs ("UP" versus "Up"); map keys are case-sensitive, so each side's exact
     * spelling is needed.
     */
    CUSTOM_BUTTON_LABEL_UP(21, "CustomButtonLabelUP", "CustomButtonLabelUp"),
    CUSTOM_BUTTON_LABEL_DOWN(22, "CustomButtonLabelDOWN", "CustomButtonLabelDown"),

    ZONE_NAME_1(23, "NAMEZ1", "NAMEZ1"),
    ZONE_NAME_2(24, "NAMEZ2", "NAMEZ2"),
    ZONE_NAME_3(25, "NAMEZ3", "NAMEZ3"),
    ZONE_NAME_4(26, "NAMEZ4", "NAMEZ4"),
    ZONE_NAME_5(27, "NAMEZ5", "NAMEZ5"),
    ZONE_NAME_6(28, "NAMEZ6", "NAMEZ6"),
    ZONE_NAME_7(29, "NAMEZ7", "NAMEZ7"),
    ZONE_NAME_8(30, "NAMEZ8", "NAMEZ8"),
    ZONE_NAME_9(31, "NAMEZ9", "NAMEZ9"),

    /**
     * The local name "StateZ1" and the remote name "STATEZ1" differ only in case.
     */
    ZONE_STATE_1(32, "StateZ1", "STATEZ1"),
    ZONE_STATE_2(33, "StateZ2", "STATEZ2"),
    ZONE_STATE_3(34, "StateZ3", "STATEZ3"),
    ZONE_STATE_4(35, "StateZ4", "STATEZ4"),
    ZONE_STATE_5(36, "StateZ5", "STATEZ5"),
    ZONE_STATE_6(37, "StateZ6", "STATEZ6"),
    ZONE_STATE_7(38, "StateZ7", "STATEZ7"),
    ZONE_STATE_8(39, "StateZ8", "STATEZ8"),
    ZONE_STATE_9(40, "StateZ9", "STATEZ9"),

    TEMPERATURE_UNIT(41, "TemperatureUnit", "TemperatureUnit"),
    SPEED_UNIT(42, "SpeedUnit", "SpeedUnit"),
    SEQUENCE_MODE(43, "SequenceMode", "SequenceMode"),
    GROUP_AGGREGATION_EXCLUSION(44, "GroupAggregationExclusion", "GroupAggregationExclusion"),
    POSITION_INCLINATION_MODE(45, "PositionInclinationMode", "PositionInclinationMode"),
    /**
     * Both names are null, so only getById(46) or the constant itself reaches this key.
     */
    GROUP_HAS_SHUTTER(46, null, null),
    GROUP_HAS_LIGHT(47, null, null),
    POSITION_ENABLED(48, "PositionEnabled", "PositionEnabled"),

    ALARM_STATE_G1(49, "AlarmStateG1", null),
    ALARM_STATE_G2(50, "AlarmStateG2", null),
    ALARM_STATE_G3(51, "AlarmStateG3", null),
    ALARM_STATE_G4(52, "AlarmStateG4", null),

    ALARM_NAME_G1(53, "NAMEG1", "NAMEG1"),
    ALARM_NAME_G2(54, "NAMEG2", "NAMEG2"),
    ALARM_NAME_G3(55, "NAMEG3", "NAMEG3"),
    ALARM_NAME_G4(56, "NAMEG4", "NAMEG4"),

    SECURITY_CODE_SCOPE(57, "CodeClientSource", null),
    SCENE_KNX_ALLOW_LEARNING(58, "AllowLearning", null),

    /**
     * These keys exist only remotely; getByLocalName never returns them.
     */
    DISTANT_ACCESS_ACTIVATED(59, null, "DistantAccessActivated"),
    DISTANT_STILLIMAGE_URL(60, null, "DistantStillImageUrl"),
    DISTANT_STREAM_URL(61, null, "DistantStreamUrl"),
    /**
     * Its remote name "Login" duplicates CAMERA_LOGIN; because this constant comes later, the
     * remote map resolves "Login" to it, and the same holds for "Password" on the next line.
     */
    DISTANT_LOGIN(62, null, "Login"),
    DISTANT_PASSWORD(63, null, "Password"),

    TIMER_ACTIVATION(64, "TimerActivation", "TimerActivation"),
    TIMER_DURATION(65, "TimerDuration", null),

    READ_WRITE_MODE(66, "ReadWriteMode", "ReadWriteMode"),
    DATA_FORMAT(67, "DataFormat", "DataFormat"),
    UNIT(68, "Unit", "Unit"),
    ROUND_MODE(69, "RoundMode", "RoundMode"),

    RGB_PRESET1(70, "RGBPreset1", "RGBPreset1"),
    RGB_PRESET2(71, "RGBPreset2", "RGBPreset2"),
    RGB_PRESET3(72, "RGBPreset3", "RGBPreset3"),
    RGB_PRESET4(73, "RGBPreset4", "RGBPreset4"),
    RGB_PRESET5(74, "RGBPreset5", "RGBPreset5"),
    RGB_PRESET6(75, "RGBPreset6", "RGBPreset6"),

    THERMOSTAT_TYPE(76, "ThermostatType", "ThermostatType"),
    ENCODING_HVACMODE(77, "EncodingHVACMode", "EncodingHVACMode"),
    STATE_INDICATION(78, "StateIndication", "StateIndication"),
    SETPOINT_MODE(79, "SetPointMode", "SetPointMode"),
    INDICATION(80, "Indication", "Indication"),
    SETPOINT_TEMPERATURE(81, "SetpointTemperature", "SetpointTemperature"),
    SHIFTING_RANGE(82, "ShiftingRange", "ShiftingRange"),
    MEASURE_ELECTRICAL_CONSUMPTION_ID(83, null, null),
    MEASURE_ELECTRICAL_PRODUCTION_ID(84, null, null),
    MEASURE_TEMPERATURE_ID(85, null, null),
    MEASURE_HUMIDITY_ID(86, null, null),
    MEASURE_LUMINOSITY_ID(87, null, null),
    MEASURE_CO2_ID(88, null, null),
    MEASURE_WIND_SPEED_ID(89, null, null),

    SHUTTER_STATE_MODE(90, "ShutterStateMode", "ShutterStateMode"),

    CUSTOM_LABEL_START(91, "CustomLabelStart", "CustomLabelStart"),
    GROUP_CHILDREN_CATEGORIES(92, null, null),

    VENTILATION_MAXIMUM_SPEED(93, "MaximumSpeed", "MaximumSpeed"),

    MIXED_ELECTRIC_METER_MAXIMUM_POWER(94, "MaximumPowerValue", "MaximumPowerValue"),
    MIXED_ELECTRIC_METER_MAXIMUM_DEVISE_PER_DAY(95, "MaximumDevisePerDayValue", "MaximumDevisePerDayValue"),
    MIXED_ELECTRIC_METER_DISPLAY(96, "ElectricMeterDisplay", "ElectricMeterDisplay"),

    WEIGHT_STEP(97, "WeightStep", "WeightStep"),
    VOLUME_METER_DISPLAY(98, "VolumeMeterDisplay", "VolumeMeterDisplay"),
    MAXIMUM_FLOW_VALUE(99, "MaximumFlowValue", "MaximumFlowValue"),
    ALERT_THRESHOLD_LEAKAGE(100, "AlertThresholdLeakage", "AlertThresholdLeakage"),

    /**
     * Ids jump from 100 to 102, so getById(101) returns null.
     */
    SUBSCRIPTION_ELECTRICAL_CONSUMPTION_ID(102, null, null),
    SUBSCRIPTION_ELECTRICAL_PRODUCTION_ID(103, null, null),
    SUBSCRIPTION_TEMPERATURE_ID(104, null, null),
    SUBSCRIPTION_HUMIDITY_ID(105, null, null),
    SUBSCRIPTION_LUMINOSITY_ID(106, null, null),
    SUBSCRIPTION_CO2_ID(107, null, null),
    SUBSCRIPTION_WIND_SPEED_ID(108, null, null),
    SUBSCRIPTION_WATER_ID(109, null, null),
    SUBSCRIPTION_GAS_ID(110, null, null),
    MEASURE_WATER_ID(111, null, null),
    MEASURE_GAS_ID(112, null, null),
    SUBSCRIPTION_ID(113, null, null),
    TARIFFS_ID(114, null, null),
    USAGE_ID(115, null, null),
    ENERGY_GATHERING_ID(116, null, null),

    /**
     * The remote name "HasEnergType" is spelled differently from the local "HasEnergyType"; a
     * remote lookup needs that exact string.
     */
    GROUP_HAS_ENERGY(117, "HasEnergyType", "HasEnergType"),
    GROUP_HAS_ELECTRIC_DEVICE(118, null, null),
    GROUP_HAS_WATER_DEVICE(119, null, null),
    GROUP_HAS_GAS_DEVICE(120, null, null),
    VENTILATION_CUSTOM_BOOST_TIMER_LABEL(121, "BoostTimerLabelStart", "BoostTimerLabelStart"),
    VENTILATION_BOOST_SPEED(122, "BoostSpeed", "BoostSpeed"),
    DISABLE_METER_SETTINGS(123, null, null),
    DISABLE_TARIFF_DISPLAY(124, null, null),
    DISABLE_METER_CONSUMPTIONS(125, null, null),
    DATAOBJECT_IS_DEVICE_TARIFF(126, null, null),
    GROUP_HAS_ELECTRIC_DEVICE_WITH_ENERGY(127, null, null),
    GROUP_HAS_WATER_DEVICE_WITH_ENERGY(128, null, null),
    GROUP_HAS_GAS_DEVICE_WITH_ENERGY(129, null, null),
    WEATHER_COMFORT_NUMBER_OF_FRONTS(130, "NumberOfFronts", "NumberOfFronts"),
    WEATHER_COMFORT_FRONT_NAME_1(131, "FrontName1", "FrontName1"),
    WEATHER_COMFORT_FRONT_NAME_2(132, "FrontName2", "FrontName2"),
    WEATHER_COMFORT_FRONT_NAME_3(133, "FrontName3", "FrontName3"),
    WEATHER_COMFORT_FRONT_NAME_4(134, "FrontName4", "FrontName4"),
    USE_SUN_TRACKING(135, "UseSunTracking", "UseSunTracking"),
    USE_WEATHER_COMFORT(136, "UseWeatherComfort", "UseWeatherComfort"),
    USE_WIND_ALARM(137, "UseWindAlarm", "UseWindAlarm"),
    /**
     * Ids 139 and 138 appear out of declaration order; byId is keyed by value, so getById(139)
     * still returns USE_FROST_ALARM.
     */
    USE_FROST_ALARM(139, "UseFrostAlarm", "UseFrostAlarm"),
    THERMOSTAT_SET_POINT_TEMPERATURE_TYPE(138, "SetPointTemperatureType", "SetPointTemperatureType");

    /**
     * Map of metadata associated with remote name
     */
    private static Map<String, MetadataEnum> byRemoteName = new HashMap<>(114);

    /**
     * Map of metadata associated with local name
     */
    private static Map<String, MetadataEnum> byLocalName = new HashMap<>(114);

    /**
     * Map of metadata associated with id
     */
    private static Map<Integer, MetadataEnum> byId = new HashMap<>(114);

    /**
     * Fill maps ..
     */
    static {
        // Enum constants are created before this block runs, and the maps are initialized above it
        // in textual order; declaring them below the block would leave them null here.
        MetadataEnum[] mes = MetadataEnum.values();
        for (MetadataEnum item : mes) {
            // Skipping null names keeps null out of the maps as a key, so getByRemoteName(null)
            // returns null rather than the last null-named constant.
            if (item.remoteName != null) {
                byRemoteName.put(item.remoteName, item);
            }
            if (item.localName != null) {
                byLocalName.put(item.localName, item);
            }
            // Every constant gets an id entry; a repeated id would make the later constant replace
            // the earlier one.
            byId.put(item.id, item);
        }
    }

    /**
     * ID of the metadata
     */
    public int id;

    /**
     * Local name of the metadata
     */
    public String localName;

    /**
     * Remote name of the metadata
     */
    public String remoteName;

    /**
     * Private constructor
     */
    private MetadataEnum(int id, String localName, String remoteName) {
        // The maps are built once at class initialization from these values, so reassigning these
        // public fields later does not update the lookups.
        this.id = id;
        this.localName = localName;
        this.remoteName = remoteName;
    }

    /**
     * Get MetadataEnum from his internal (local) name
     *
     * @param localName Internal name
     * @return Item, or null if item doesn't exist
     */
    public static MetadataEnum getByLocalName(String localName) {
        // Exact, case-sensitive match on the local name; an unknown name or null yields null, so
        // "IsZoomEnabled" here returns null.
        return byLocalName.get(localName);
    }

    /**
     * Get MetadataEnum from his remote name
     *
     * @param remoteName Remote name
     * @return Item, or null if item doesn't exist
     */
    public static MetadataEnum getByRemoteName(String remoteName) {
        // For example, "IsZoomEnabled" returns ZOOM_ENABLED, while the local-only "ZoomEnabled"
        // returns null.
        return byRemoteName.get(remoteName);
    }

    /**
     * Get MetadataEnum from his ID
     *
     * @param id ID
     * @return Item, or null if id doesn't exist
     */
    public static MetadataEnum getById(int id) {
        // The int is boxed for the map lookup; gaps such as 101 return null.
        return byId.get(id);
    }
}
