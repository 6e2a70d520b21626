/*
 * Translates between luminosity threshold constants and integer codes 0 to 8. The codes match each
 * constant's declaration position, and findLuminosityThresholdState reverses getValue.
 */
package com.welvera.open.client.enumerations;

public enum LuminosityThresholdState {
    Dark(0),
    LightBulb(1),
    ChandelierLighting(2),
    NeonLighting(3),
    SunlightRoom(4),
    Rain(5),
    Cloudy(6),
    PartiallyCloudy(7),
    FullSun(8);

    private final int value;

    private LuminosityThresholdState(int value) {
        this.value = value;
    }

    /**
     * Each case returns the constant whose code equals the argument, e.g. 5 gives Rain; negative
     * numbers or anything above 8 throw a RuntimeException with the value in its message.
     */
    public static LuminosityThresholdState findLuminosityThresholdState(int value) {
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
            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
