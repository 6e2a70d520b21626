/*
 * Maps sensor readings to Android drawable and string resource IDs for display. Each reading type
 * has a default image, used when the value is null and for the lowest band. Each type also has a
 * mapping method that picks a banded image. Wind speed and temperature first convert km/h or
 * Fahrenheit into m/s or Celsius, so one set of thresholds serves both units. Most image methods
 * take a small flag that chooses a reduced-size variant, and the no-argument default overloads
 * delegate with small set to false. All members are static and share no state.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.status.sensor.LuminosityThresholdEnum;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class SensorHelper {

    /**
     * Same drawable that luminosityImageId returns for DARK and for a null threshold.
     */
    public static Integer defaultLuminosityImageID() {
        return R.drawable.s_lum1;
    }

    public static Integer defaultHumidityImageId() {
        return R.drawable.s_humidity1;
    }

    public static Integer defaultRainStateImageID() {
        return defaultRainStateImageID(false);
    }

    public static Integer defaultRainStateImageID(boolean small) {
        return small ? R.drawable.s_norainsmall : R.drawable.s_norain;
    }

    public static Integer defaultTemperatureImageID() {
        return defaultTemperatureImageID(false);
    }

    public static Integer defaultTemperatureImageID(boolean small) {
        return small ? R.drawable.s_temperature1small : R.drawable.s_temperature1;
    }

    public static Integer defaultWindImageID() {
        return defaultWindImageID(false);
    }

    public static Integer defaultWindImageID(boolean small) {
        return small ? R.drawable.s_anemometer1small : R.drawable.s_anemometer1;
    }

    /**
     * Picks one of nine luminosity drawables per threshold, and a null threshold falls back to the
     * DARK image. Any enum constant not listed here throws IllegalStateException, so adding a
     * constant to LuminosityThresholdEnum requires a new case.
     */
    public static Integer luminosityImageId(LuminosityThresholdEnum threshold) {
        Integer imageResourceId;

        if (null != threshold) {
            switch (threshold) {
                case DARK:
                    imageResourceId = R.drawable.s_lum1;
                    break;
                case LIGHT_BULB:
                    imageResourceId = R.drawable.s_lum2;
                    break;
                case CHANDELIER_LIGHTING:
                    imageResourceId = R.drawable.s_lum3;
                    break;
                case NEON_LIGHTNING:
                    imageResourceId = R.drawable.s_lum4;
                    break;
                case SUNLIGHT_ROOM:
                    imageResourceId = R.drawable.s_lum5;
                    break;
                case RAIN:
                    imageResourceId = R.drawable.s_lum6;
                    break;
                case CLOUDY:
                    imageResourceId = R.drawable.s_lum7;
                    break;
                case PARTIALLY_CLOUDY:
                    imageResourceId = R.drawable.s_lum8;
                    break;
                case FULL_SUN:
                    imageResourceId = R.drawable.s_lum9;
                    break;
                default:
                    throw new IllegalStateException("unhandled LuminosityThresholdEnum : " + threshold.toString());
            }
        } else {
            imageResourceId = R.drawable.s_lum1;
        }

        return imageResourceId;
    }

    /**
     * Chooses an anemometer image from a speed converted to m/s, testing above 12, above 8, above
     * 4 and above 0 in that order, otherwise the default. Each comparison is strict, so exactly 4
     * m/s gets s_anemometer2. For example, 36 km/h becomes 10 m/s and selects s_anemometer4, while
     * zero, negative or NaN speeds select the default.
     */
    public static Integer imageWindSpeed(Double windSpeedValue, UnitEnum unit, boolean small) {
        Integer imageResourceId;

        if (null != windSpeedValue) {
            double _windSpeedValue = windSpeedValue;

            // The unit is checked only when a speed is present, so a null speed returns the
            // default image whatever the unit.
            if (UnitEnum.KILOMETER_PER_HOUR != unit && UnitEnum.METER_PER_SECOND != unit)
                throw new IllegalStateException("unhandled WindSpeed UnitEnum : " + unit.toString());

            if (UnitEnum.KILOMETER_PER_HOUR.equals(unit)) {
                // on fait une conversion : 1 km/h = 1/3.6 m/s
                _windSpeedValue /= 3.6;
            }

            if (_windSpeedValue > 12)
                imageResourceId = small ? R.drawable.s_anemometer5small : R.drawable.s_anemometer5;
            else if (_windSpeedValue > 8)
                imageResourceId = small ? R.drawable.s_anemometer4small : R.drawable.s_anemometer4;
            else if (_windSpeedValue > 4)
                imageResourceId = small ? R.drawable.s_anemometer3small : R.drawable.s_anemometer3;
            else if (_windSpeedValue > 0)
                imageResourceId = small ? R.drawable.s_anemometer2small : R.drawable.s_anemometer2;
            else
                imageResourceId = small ? defaultWindImageID(true) : defaultWindImageID();
        } else {
            // A missing reading shares the default image used for non-positive speeds.
            imageResourceId = small ? defaultWindImageID(true) : defaultWindImageID();
        }

        return imageResourceId;
    }

    /**
     * Nested ternary: raining selects the rain pair, then small picks the reduced variant from
     * that pair.
     */
    public static Integer imageRainState(boolean raining, boolean small) {
        return raining ?
                small ? R.drawable.s_rainsmall : R.drawable.s_rain
                :
                small ? R.drawable.s_norainsmall : R.drawable.s_norain;
    }

    /**
     * Returns a string resource ID, not a drawable, for labelling the rain state.
     */
    public static Integer textIdRainState(boolean raining) {
        return raining ? R.string.raining_key : R.string.no_raining_key;
    }

    /**
     * Five humidity bands split at 0.5, 33.5, 66.5 and 99.5 with strict less-than. So 50 gives
     * s_humidity3, 99.5 and above gives s_humidity5, and below 0.5 gives s_humidity1. There is no
     * unit or small variant.
     */
    public static Integer imageHumidity(Double humidityValue) {
        Integer imageResourceId;

        if (null != humidityValue) {
            if (humidityValue < 0.5)
                imageResourceId = R.drawable.s_humidity1;
            else if (humidityValue < 33.5)
                imageResourceId = R.drawable.s_humidity2;
            else if (humidityValue < 66.5)
                imageResourceId = R.drawable.s_humidity3;
            else if (humidityValue < 99.5)
                imageResourceId = R.drawable.s_humidity4;
            else
                imageResourceId = R.drawable.s_humidity5;
        } else {
            imageResourceId = defaultHumidityImageId();
        }

        return imageResourceId;
    }

    /**
     * Same banding scheme as imageWindSpeed on Celsius values: above 30, above 20, above 10, above
     * 0, otherwise the default. Fahrenheit is converted first, so 86°F becomes (86 - 32) / 1.8 =
     * 30, which is not above 30 and yields s_temperature4. Zero and below get the default image.
     */
    public static Integer imageTemperature(Double temperatureValue, UnitEnum unit, boolean small) {
        Integer imageResourceId;

        if (null != temperatureValue) {
            double _temperatureValue = temperatureValue;

            // Only Celsius and Fahrenheit are accepted, and only when a temperature is present. A
            // null reading returns the default image without looking at the unit.
            if (UnitEnum.CELSIUS != unit && UnitEnum.FAHRENHEIT != unit)
                throw new IllegalStateException("unhandled Temperature UnitEnum : " + unit.toString());

            if (UnitEnum.FAHRENHEIT.equals(unit)) {
                // on fait une conversion
                _temperatureValue = (_temperatureValue - 32) / 1.8;
            }

            if (_temperatureValue > 30)
                imageResourceId = small ? R.drawable.s_temperature5small : R.drawable.s_temperature5;
            else if (_temperatureValue > 20)
                imageResourceId = small ? R.drawable.s_temperature4small : R.drawable.s_temperature4;
            else if (_temperatureValue > 10)
                imageResourceId = small ? R.drawable.s_temperature3small : R.drawable.s_temperature3;
            else if (_temperatureValue > 0)
                imageResourceId = small ? R.drawable.s_temperature2small : R.drawable.s_temperature2;
            else
                imageResourceId = small ? defaultTemperatureImageID(true) : defaultTemperatureImageID();
        } else {
            imageResourceId = small ? defaultTemperatureImageID(true) : defaultTemperatureImageID();
        }

        return imageResourceId;
    }

}
