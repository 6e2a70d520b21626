/*
 * Status record for a temperature sensor that keeps a nullable Double reading together with a
 * UnitEnum unit. StatusWeatherStation extends it.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class StatusTemperatureSensor extends AbstractStatusObject {
    public Double temperature;

    public UnitEnum temperatureUnit;

    public StatusTemperatureSensor(BaseIdentifier id) {
        super(id);
    }
}
