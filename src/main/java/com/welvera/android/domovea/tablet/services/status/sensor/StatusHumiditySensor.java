/*
 * Status record for a humidity sensor whose single reading is a boxed Double, null until assigned,
 * so a missing value differs from 0.0.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusHumiditySensor extends AbstractStatusObject {
    public Double humidity;

    public StatusHumiditySensor(BaseIdentifier id) {
        super(id);
    }
}
