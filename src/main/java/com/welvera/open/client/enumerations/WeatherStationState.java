/*
 * Maps weather station states to integer codes 0 to 17 and back. Codes 0 to 8 use the same names
 * and codes as LuminosityThresholdState, and codes 9 to 17 repeat those nine names with a Rain
 * suffix. getValue returns the code and findWeatherStationState turns a code back into its
 * constant.
 */
package com.welvera.open.client.enumerations;

public enum WeatherStationState {
    Dark(0),
    LightBulb(1),
    ChandelierLighting(2),
    NeonLighting(3),
    SunlightRoom(4),
    Rain(5),
    Cloudy(6),
    PartiallyCloudy(7),
    FullSun(8),

    /**
     * Each rain variant's code is its plain state's code plus 9, e.g. Cloudy 6 becomes CloudyRain
     * 15. The codes are only listed here, not computed, so any change must keep both halves
     * aligned by hand.
     */
    DarkRain(9),
    LightBulbRain(10),
    ChandelierLightingRain(11),
    NeonLightingRain(12),
    SunlightRoomRain(13),
    RainRain(14),
    CloudyRain(15),
    PartiallyCloudyRain(16),
    FullSunRain(17);

    private final int value;

    private WeatherStationState(int value) {
        this.value = value;
    }

    /**
     * Each case returns the constant with that code, e.g. 14 gives RainRain; codes below 0 or
     * above 17 throw a RuntimeException.
     */
    public static WeatherStationState findWeatherStationState(int value) {
        switch (value) {
            case 0:
                return Dark;
            case 1:
                return LightBulb;
            case 2:
                return ChandelierLighting;
            case 3:
                return NeonLighting;
            case 4:
                return SunlightRoom;
            case 5:
                return Rain;
            case 6:
                return Cloudy;
            case 7:
                return PartiallyCloudy;
            case 8:
                return FullSun;
            case 9:
                return DarkRain;
            case 10:
                return LightBulbRain;
            case 11:
                return ChandelierLightingRain;
            case 12:
                return NeonLightingRain;
            case 13:
                return SunlightRoomRain;
            case 14:
                return RainRain;
            case 15:
                return CloudyRain;
            case 16:
                return PartiallyCloudyRain;
            case 17:
                return FullSunRain;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
