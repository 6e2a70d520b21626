package com.welvera.android.domovea.tablet.ui.common.measure.utils;

/**
 * Classe regroupant les outils de conversion
 */
public class ConversionUtils {

    /**
     * Celcius wise conversion to Fahrenheit
     * 
     * @param value : Température en Celcius
     * @return Température en Fahrenheit
     */
    public static final Float celciusToFahrenheit(Float value) {
        // A null input returns null. F = 9C/5 + 32, so 100 gives 212.
        return value == null ? null : Float.valueOf(((9 * value) / 5 + 32));
    }

    /**
     * Celcius wise conversion to Fahrenheit
     * 
     * @param value : Température en Celcius
     * @return Température en Fahrenheit
     */
    public static final Double celciusToFahrenheit(Double value) {
        return value == null ? null : Double.valueOf(((9 * value) / 5 + 32));
    }

    /**
     * Fahrenheit wise conversion in Celcius
     * 
     * @param value : Température en Fahrenheit
     * @return Température en Celcius
     */
    public static final Float fahrenheitToCelcius(Float value) {
        // A null input returns null. C = (F - 32) * 5 / 9, so 212 gives 100.
        return value == null ? null : Float.valueOf((((value - 32) * 5f) / 9f));
    }

    /**
     * Conversion des m/s en km/h
     * 
     * @param value : m/s
     * @return km/h
     */
    public static final Float meterPerSecondToKilometerPerHour(Float value) {
        // Multiplying by 3.6 turns 10 m/s into 36 km/h. A null input returns null.
        return value == null ? null : Float.valueOf(value * 3.6f);
    }

    /**
     * Conversion des m/s en km/h
     * 
     * @param value : m/s
     * @return km/h
     */
    public static final Double meterPerSecondToKilometerPerHour(Double value) {
        // The factor is the float literal 3.6f widened to double, so it carries float precision
        // rather than being exactly the double 3.6.
        return value == null ? null : Double.valueOf(value * 3.6f);
    }

    /**
     * Conversion des km/h en m/s
     * 
     * @param value : km/h
     * @return m/s
     */
    public static final Float kilometerPerHourToMeterPerSecond(Float value) {
        // Dividing by 3.6 turns 36 km/h into 10 m/s. A null input returns null.
        return value == null ? null : Float.valueOf(value / 3.6f);
    }

}
