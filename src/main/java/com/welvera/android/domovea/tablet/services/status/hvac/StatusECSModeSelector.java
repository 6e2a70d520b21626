/*
 * Status of a mode selector, holding its system state, a priority state and an on/off flag as
 * public fields that stay null until assigned.
 */
package com.welvera.android.domovea.tablet.services.status.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.other.PriorityStateEnum;

/**
 * Status du selecteur de mode d'ECS
 */
public class StatusECSModeSelector extends AbstractStatusObject {

    public StatusECSModeSelector(BaseIdentifier identifier) {
        super(identifier);
    }

    /**
     * Holds one of AUTOMATIC, SKIPPED_ON or SKIPPED_OFF, or null while unset.
     */
    public ECSSystemStateEnum ecsSystemState;

    public PriorityStateEnum priorityState;

    public Boolean state;
}
