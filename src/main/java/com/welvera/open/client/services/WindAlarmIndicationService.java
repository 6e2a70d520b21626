package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for a
 * {@link com.welvera.open.client.devices.profiles.IWindAlarmIndicationProfile IWindAlarmIndicationProfile}.
 */
public final class WindAlarmIndicationService {

    /**
     * Not instantiable; the error also stops construction through reflection.
     */
    private WindAlarmIndicationService() {
        throw new AssertionError();
    }

    /**
     * IS_WIND_ALARM and WIND_ALARM_MODE are separate keys with no matching action here.
     */
    public static final String IS_WIND_ALARM = "IsWindAlarm";

    public static final String WIND_ALARM_MODE = "WindAlarmMode";
}
