/*
 * Mutable status record for a light, keyed by the BaseIdentifier passed up to
 * AbstractStatusObject. The power flag starts false and the timer state starts null until
 * assigned.
 */
package com.welvera.android.domovea.tablet.services.status.lights;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusLight extends AbstractStatusObject {

    public boolean powerState;

    public TimerStateEnum timerState;

    public StatusLight(BaseIdentifier id) {
        super(id);
    }
}
