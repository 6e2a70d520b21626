/*
 * Extends the temperature status with speed, luminosity, rain, frost and wind alarm flags, a
 * luminosity threshold and a WeatherStationStateEnum state, so one record carries a whole station
 * reading.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class StatusWeatherStation extends StatusTemperatureSensor {

    public Double speed;

    public Double luminosity;

    public boolean isRaining;

    public boolean isFrostAlarm;

    public boolean isWindAlarm;

    public LuminosityThresholdEnum luminosityThreshold;

    public WeatherStationStateEnum weatherStationState;

    public StatusWeatherStation(BaseIdentifier id) {
        super(id);
    }
}
