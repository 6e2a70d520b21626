/*
 * Status record for a luminosity sensor that pairs a nullable numeric reading with a
 * LuminosityThresholdEnum level; both start null.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusLuminositySensor extends AbstractStatusObject {

    public Double luminosity;

    public LuminosityThresholdEnum luminosityThresholdState;

    public StatusLuminositySensor(BaseIdentifier id) {
        super(id);
    }
}
