/*
 * Status contract that is itself a StatusListener and a subset listener manager keyed by
 * BaseIdentifier with AbstractStatusObject values. It adds a forced refresh of one device and
 * re-registration of all listened statuses. It also adds next-sequence-occurrence listeners,
 * clearing, and a preload that reports whether it reached a connector.
 */
package com.welvera.android.domovea.tablet.services.status;

import com.welvera.android.domovea.tablet.connector.StatusListener;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.SubsetListenerManager;

public interface StatusService extends StatusListener, SubsetListenerManager<BaseIdentifier, AbstractStatusObject> {
    public void forceRefreshDeviceStatus(BaseIdentifier baseIdentifier);

    public void clear();

    public void refreshAllStatuses();

    public void addNextSequenceOccurenceListener(NextSequenceOccurenceListener nextSequenceOccurenceHeaderFragment);

    public void removeNextSequenceOccurenceListener(NextSequenceOccurenceListener nextSequenceOccurenceHeaderFragment);

    public boolean preload();
}
