/*
 * Status record for an audio zone. Power and volume are primitives that default to false and 0,
 * while mute and loudness are Boolean and stay null until assigned.
 */
package com.welvera.android.domovea.tablet.services.status.other;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusAudioZone extends AbstractStatusObject {

    public boolean powerState;

    public int volume;

    public Boolean mute;

    public Boolean loudness;

    public StatusAudioZone(BaseIdentifier id) {
        super(id);
    }
}
