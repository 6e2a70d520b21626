/*
 * Status record for a CO2 sensor holding two nullable concentration readings, one of them in ppm,
 * and a CO2ThresholdEnum level; all three start null.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusCO2Sensor extends AbstractStatusObject {

    public Double co2Concentration;

    public Double co2ConcentrationPPM;

    public CO2ThresholdEnum co2Threshold;

    public StatusCO2Sensor(BaseIdentifier id) {
        super(id);
    }
}
