package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.IWeatherComfortIndicationProfile IWeatherComfortIndicationProfile}.
 */
public final class WeatherComfortIndicationService {

    /**
     * Not instantiable; the error also stops construction through reflection.
     */
    private WeatherComfortIndicationService() {
        throw new AssertionError();
    }

    /**
     * The value is camel-cased "SunTrackingState", unlike the constant name.
     */
    public static final String SUNTRACKINGSTATE = "SunTrackingState";
}
