/*
 * Holds the string keys for the 531 weather comfort profile: the same front name, front count,
 * per-front state and sun-tracking keys as WeatherComfortService, but heat protection, heat
 * recovery and presence-absence keys with a presence-absence action in place of the weather
 * comfort ones.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.IWeatherComfort531Profile IWeatherComfort531Profile}.
 */
@SuppressWarnings({"DuplicateStringLiteralInspection", "unused"})
public final class WeatherComfortService531 {

    // Throwing AssertionError keeps the class from being instantiated even by reflection or its
    // own code.
    private WeatherComfortService531() {
        throw new AssertionError();
    }

    public static final String FRONTNAME1_METADATA = "FrontName1";

    public static final String FRONTNAME2_METADATA = "FrontName2";

    public static final String FRONTNAME3_METADATA = "FrontName3";

    public static final String FRONTNAME4_METADATA = "FrontName4";

    public static final String FRONTNUMBER_METADATA = "FrontNumber";

    public static final String HEATPROTECTION = "HeatProtection";

    public static final String HEATRECOVERY = "HeatRecovery";

    public static final String PRESENCEABSENCE = "PresenceAbsence";

    public static final String SET_PRESENCEABSENCE_ACTION = "SetPresenceAbsence";

    public static final String SET_SUNTRACKING_ACTION = "SetSunTracking";

    public static final String SET_SUNTRACKING_ALL_FRONTS_ACTION = "SetSunTrackingAllFronts";

    // The name says ON_FRONT but the value is SetSunTrackingOnSpecificFront; only the value counts
    // when a key is matched.
    public static final String SET_SUNTRACKING_ON_FRONT_ACTION = "SetSunTrackingOnSpecificFront";

    public static final String STFRONT1 = "STFront1";

    public static final String STFRONT2 = "STFront2";

    public static final String STFRONT3 = "STFront3";

    public static final String STFRONT4 = "STFront4";

}
