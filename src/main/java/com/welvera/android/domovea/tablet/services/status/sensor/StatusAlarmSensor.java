/*
 * Status record for an alarm sensor reduced to one primitive flag, false until assigned, attached
 * to the identifier held by the superclass.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusAlarmSensor extends AbstractStatusObject {
    public boolean alarmStatus;

    public StatusAlarmSensor(BaseIdentifier id) {
        super(id);
    }
}
