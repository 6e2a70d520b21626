/*
 * Holds the string keys for shutter automation: four Use keys, one activation key and an action
 * whose value is that activation key with Set in front, all compile-time constants copied into the
 * classes that read them.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.IShutterAutomationProfile IShutterAutomationProfile}.
 */
public final class ShutterAutomationService {

    /**
     * Throwing here, not just being private, also stops an instance from being made inside the
     * class or through reflection, so with the class final it can only hold constants.
     */
    private ShutterAutomationService() {
        throw new AssertionError();
    }

    public static final String AUTOMATION_ACTIVATION = "ShutterAutomationActivation";

    public static final String FROST_ALARM_USAGE = "UseFrostAlarm";

    public static final String SET_AUTOMATION_ACTIVATION_ACTION = "SetShutterAutomationActivation";

    public static final String SUN_TRACKING_USAGE = "UseSunTracking";

    public static final String WEATHER_COMFORT_USAGE = "UseWeatherComfort";

    public static final String WIND_ALARM_USAGE = "UseWindAlarm";
}
