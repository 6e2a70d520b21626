/*
 * Status record for a group that combines a shutter state, a nullable power flag, and six nullable
 * totals for electricity, gas and water consumption and cost since midnight.
 */
package com.welvera.android.domovea.tablet.services.status.other;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.shutter.ShutterStateEnum;

public class StatusGroup extends AbstractStatusObject {

    public ShutterStateEnum currentState;

    public Boolean powerState;

    /**
     * Boxed Doubles stay null until set, so a missing total differs from 0.0.
     */
    public Double electricalConsumptionSinceMidnight;

    public Double electricalCostSinceMidnight;

    public Double gasConsumptionSinceMidnight;

    public Double gasCostSinceMidnight;

    public Double waterConsumptionSinceMidnight;

    public Double waterCostSinceMidnight;

    public StatusGroup(BaseIdentifier id) {
        super(id);
    }
}
