/*
 * Status of a ventilation device, made of a speed value and a timer state.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;

public class StatusVentilation extends AbstractStatusObject {

    public StatusVentilation(BaseIdentifier identifier){
        super(identifier);
    }

    /**
     * A primitive int, so it reads 0 before any update instead of null, unlike the boxed fields of
     * the other status classes.
     */
    public int speed;

    public TimerStateEnum timerState;

}
