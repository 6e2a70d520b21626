/*
 * Holds the string keys for weather comfort: names and count of up to four fronts, a sun-tracking
 * state key per front, sun-tracking actions for one, all or a specific front, and weather comfort
 * keys with their action.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.IWeatherComfortProfile IWeatherComfortProfile}.
 */
@SuppressWarnings("DuplicateStringLiteralInspection")
public final class WeatherComfortService {

    private WeatherComfortService() {
        throw new AssertionError();
    }

    /**
     * FrontName1 to FrontName4, FrontNumber, STFront1 to STFront4 and the three SetSunTracking
     * action values repeat those in WeatherComfortService531, which the class-level
     * duplicate-literal suppression silences; a change here does not carry over there.
     */
    public static final String FRONTNAME1_METADATA = "FrontName1";

    public static final String FRONTNAME2_METADATA = "FrontName2";

    public static final String FRONTNAME3_METADATA = "FrontName3";

    public static final String FRONTNAME4_METADATA = "FrontName4";

    public static final String FRONTNUMBER_METADATA = "FrontNumber";

    public static final String SET_SUNTRACKING_ACTION = "SetSunTracking";

    public static final String SET_SUNTRACKING_ALL_FRONTS_ACTION = "SetSunTrackingAllFronts";

    public static final String SET_SUNTRACKING_ON_FRONT_ACTION = "SetSunTrackingOnSpecificFront";

    public static final String SET_WEATHERCOMFORT_ACTION = "SetWeatherComfort";

    public static final String STFRONT1 = "STFront1";

    public static final String STFRONT2 = "STFront2";

    public static final String STFRONT3 = "STFront3";

    public static final String STFRONT4 = "STFront4";

    public static final String WEATHERCOMFORT = "WeatherComfort";

    public static final String WEATHERCOMFORT_RUNNING = "WeatherComfortRunning";
}
