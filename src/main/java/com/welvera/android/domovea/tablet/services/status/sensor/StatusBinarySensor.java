/*
 * Status record for a binary sensor with a boolean state and an int behavior code, which default
 * to false and 0 until set.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusBinarySensor extends AbstractStatusObject {
    public boolean binaryState;

    public int currentBehavior;

    public StatusBinarySensor(BaseIdentifier id) {
        super(id);
    }
}
