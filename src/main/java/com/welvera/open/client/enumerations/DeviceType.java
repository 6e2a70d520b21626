package com.welvera.open.client.enumerations;

/**
 *  A device type
 *
 */
public enum DeviceType {

    //! Specifies a binary light
    BinaryLight(0),
    //! Specifies a binary output
    BinaryOutput(1),
    //! Specifies a dimmable light
    DimmableLight(2),
    //! Specifies an electrical shutter
    Shutter(3),
    //! Specifies a scene
    Scene(4),
    //! Specifies a temperature sensor
    TemperatureSensor(5),
    //! Specifies an IP camera
    IPCamera(6),
    //! Specifies a pan-tilt-zoom camera
    PTZCamera(7),
    //! Specifies a home server
    HomeServer(8),
    //! Specifies a slats-shutter
    ShutterBlind(9),
    //! Specifies a binary sensor (yes/no)
    BinarySensor(10),
    //! Specifies a thermostat
    Thermostat(11),
    //! Specifies a luminosity sensor
    LuminositySensor(12),
    //! Specifies a rain sensor
    RainSensor(13),
    //! Specifies a wind velocity sensor
    WindSpeedSensor(14),
    //! Specifies an extended shutter
    ExtendedShutter(15),
    //! Specifies an extended shutter-blind
    ExtendedShutterBlind(16),
    //! Specifies an audio zone device
    AudioZone(17),
    //! Specifies an relative dimmable light
    RelativeDimmableLight(18),
    //! Specifies a heating/cooling thermostat
    HeatingCoolingThermostat(19),
    //! Specifies a weather station
    WeatherStation(20),
    //! Specifies a humidity sensor
    HumiditySensor(21),
    //! Specifies a CO2 sensor
    CO2Sensor(22),
    //! Specifies an alarm sensor
    AlarmSensor(23),
    //! Specifies an alarm control
    AlarmControl(24),
    //! Specifies an electrical energy
    ElectricalEnergy(25),
    //! Specifies an electrical power
    ElectricalPower(26),
    //! Specifies an electrical tariff
    ElectricalTariff(27),
    //! Specifies a priority
    Priority(28),
    //! Specifies a push button
    PushButton(29),
    //! Specifies a dead man button
    DeadManButton(30),
    //! Specifies a pulse button
    PulseButton(31),
    //! Specifies an electric meter
    ElectricMeter(32),
    //! Specifies a sub electric meter
    SubElectricMeter(33),
    //! Specifies a production electric meter
    ProductionElectricMeter(34),
    //! Specifies an ECSModeSelector
    ECSModeSelector(35),
    //! Specifies a group
    Group(36),
    //! Specifies a global mode selector
    GlobalModeSelector(37),
    //! Specifies a pulse electric meter
    PulseElectricMeter(38),
    //! Specifies a mixed command thermostat
    MixedCommandThermostat(39),
    //! Specifies another output
    OtherOutput(40),
    //! Specifies a mixed shutter
    MixedShutter(41),
    //! Specifies a mixed shutter blind
    MixedShutterBlind(42),
    //! Specifies another shutter
    OtherShutter(43),
    //! Specifies an alarm zone
    AlarmZone(44),
    //! Specifies a global alarm control
    GlobalAlarmControl(45),
    //! Specifies a battery device
    Battery(46),
    //! Specifies a generic device
    GenericDevice(47),
    //! Specifies a RGB Dimmable light
    RGBLight(48),
    //! Specifies a mixed thermostat
    MixedThermostat(49),
    //! Specifies a ventilation device
    Ventilation(50),
    //! Specifies a mixed electric meter
    MixedElectricMeter(51),
    //! Specifies a water meter device
    WaterMeter(52),
    //! Specifies a gas meter device
    GasMeter(53),
    //! Specifies a weather comfort device
    WeatherComfort(54),
    //! Specifies a mixed ATC thermostat
    MixedAtcThermostat(55),
    //! Specifies a weather comfort device (531 variant)
    WeatherComfort531(56);

    /**
     * Codes run without gaps from 0 (BinaryLight) to 56 (WeatherComfort531). Changing one changes
     * what findDeviceType returns for that number.
     */
    private final int value;

    DeviceType(final int defaultValue) {
        value = defaultValue;
    }

    /**
     * Each code has its own case rather than a scan of values(), so a new constant also needs a
     * case here; without it getValue returns a code this method rejects. Example: 48 yields
     * RGBLight, 57 throws.
     */
    public static DeviceType findDeviceType(final int value) {
        DeviceType result;

        switch (value) {
        case 0: result = BinaryLight; break;
        case 1: result = BinaryOutput; break;
        case 2: result = DimmableLight; break;
        // Similar names carry distinct codes: Shutter 3, ShutterBlind 9, ExtendedShutter 15,
        // MixedShutter 41, OtherShutter 43; the thermostats are 11, 19, 39, 49 and 55.
        case 3: result = Shutter; break;
        case 4: result = Scene; break;
        case 5: result = TemperatureSensor; break;
        case 6: result = IPCamera; break;
        case 7: result = PTZCamera; break;
        case 8: result = HomeServer; break;
        case 9: result = ShutterBlind; break;
        case 10: result = BinarySensor; break;
        case 11: result = Thermostat; break;
        case 12: result = LuminositySensor; break;
        case 13: result = RainSensor; break;
        case 14: result = WindSpeedSensor; break;
        case 15: result = ExtendedShutter; break;
        case 16: result = ExtendedShutterBlind; break;
        case 17: result = AudioZone; break;
        case 18: result = RelativeDimmableLight; break;
        case 19: result = HeatingCoolingThermostat; break;
        case 20: result = WeatherStation; break;
        case 21: result = HumiditySensor; break;
        case 22: result = CO2Sensor; break;
        case 23: result = AlarmSensor; break;
        case 24: result = AlarmControl; break;
        case 25: result = ElectricalEnergy; break;
        case 26: result = ElectricalPower; break;
        case 27: result = ElectricalTariff; break;
        case 28: result = Priority; break;
        case 29: result = PushButton; break;
        case 30: result = DeadManButton; break;
        case 31: result = PulseButton; break;
        case 32: result = ElectricMeter; break;
        case 33: result = SubElectricMeter; break;
        case 34: result = ProductionElectricMeter; break;
        case 35: result = ECSModeSelector; break;
        case 36: result = Group; break;
        case 37: result = GlobalModeSelector; break;
        case 38: result = PulseElectricMeter; break;
        case 39: result = MixedCommandThermostat; break;
            case 40: result = OtherOutput; break;
            case 41: result = MixedShutter; break;
            case 42: result = MixedShutterBlind; break;
            case 43: result = OtherShutter; break;
            case 44: result = AlarmZone; break;
            case 45: result = GlobalAlarmControl; break;
            case 46: result = Battery; break;
            case 47: result = GenericDevice; break;
            case 48: result = RGBLight; break;
            case 49: result = MixedThermostat; break;
            case 50: result = Ventilation; break;
            case 51: result = MixedElectricMeter; break;
            case 52: result = WaterMeter; break;
            case 53: result = GasMeter; break;
            case 54: result = WeatherComfort; break;
            case 55: result = MixedAtcThermostat; break;
            case 56: result = WeatherComfort531; break;
            // A negative code or one above 56 ends here, so a code without a constant makes the
            // lookup fail instead of yielding null.
            default: throw new RuntimeException("Unknown value :" + value);
        }

        return result;
    }

    public int getValue() {
        return value;
    }
}
