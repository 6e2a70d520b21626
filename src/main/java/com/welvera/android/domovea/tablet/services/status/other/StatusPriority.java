/*
 * Status record holding one PriorityStateEnum value, null until assigned, for the object named by
 * the identifier passed to the superclass.
 */
package com.welvera.android.domovea.tablet.services.status.other;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusPriority extends AbstractStatusObject {

    public PriorityStateEnum priorityState;

    public StatusPriority(BaseIdentifier id) {
        super(id);
    }
}
