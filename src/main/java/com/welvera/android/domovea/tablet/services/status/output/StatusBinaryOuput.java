/*
 * Status record for a binary output with the same shape as StatusLight: a primitive power flag
 * that defaults to false and a TimerStateEnum timer state that starts null.
 */
package com.welvera.android.domovea.tablet.services.status.output;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;

public class StatusBinaryOuput extends AbstractStatusObject {
    public boolean powerState;

    public TimerStateEnum timerState;

    public StatusBinaryOuput(BaseIdentifier id) {
        super(id);
    }
}
