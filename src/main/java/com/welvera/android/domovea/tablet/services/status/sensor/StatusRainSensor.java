/*
 * Status record for a rain sensor holding one primitive flag, false by default, for the identifier
 * kept by AbstractStatusObject.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusRainSensor extends AbstractStatusObject {

    public boolean isRaining;

    public StatusRainSensor(BaseIdentifier id) {
        super(id);
    }
}
