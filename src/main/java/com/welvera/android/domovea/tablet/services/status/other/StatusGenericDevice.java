/*
 * Status record for a device whose state is kept as a free-form String, null until assigned,
 * beside the identifier held by AbstractStatusObject.
 */
package com.welvera.android.domovea.tablet.services.status.other;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

public class StatusGenericDevice extends AbstractStatusObject {
    public String state;

    public StatusGenericDevice(BaseIdentifier id) {
        super(id);
    }
}
