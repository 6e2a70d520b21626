/*
 * Status record for a wind speed sensor with one nullable Double speed, the same field name that
 * StatusWeatherStation uses.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusWindSpeedSensor extends AbstractStatusObject {

    public Double speed;

    public StatusWindSpeedSensor(BaseIdentifier id) {
        super(id);
    }
}
