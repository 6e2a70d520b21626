package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;

import com.welvera.open.client.enumerations.HouseStatus;

import java.util.EventListener;

/**
 * Six callbacks covering automation item properties, house status, generic and extended
 * notifications, schedulation definitions and scheduled instances. Each array argument can carry
 * several items in one call. Extending EventListener lets implementations be stored in an
 * EventListenerList keyed by interface, the way the data access and device proxies store their
 * listeners.
 */
public interface IAutomationServantEventListener extends EventListener {

    /**
     * Called when the properties of a list of automation items have changed.
     * 
     * @param pAutomationItems
     *            the list of automation items.
     */
    void onAutomationItemsPropertiesChanged(AutomationProperties[] pAutomationItems);

    /**
     * Called when the current mode of the house has been modified.
     * 
     * @param pHouseStatus
     *            the new house status.
     */
    void onHouseStatusChanged(HouseStatus pHouseStatus);

    /**
     * Called when a list of generic notifications done.
     * 
     * @param pIds
     *            the notification ids.
     */
    void onNotificationDone(String[] pIds);

    /**
     * Called when new extended notifications are raised.
     * 
     * @param pNotificationData
     *            the extended notifications that occured.
     */
    void onNotificationRaised(ExtendedNotificationData[] pNotificationData);

    /**
     * Called when definitions of schedulations are added/updated/deleted.
     * 
     * @param pDefinitionChanges
     *            specifies the updates on the items.
     */
    void onSchedulationDefinitionsChanged(SchedulationDefinitionOperation[] pDefinitionChanges); // NOPMD

    /**
     * Called when schedulation instances are added/deleted.
     * 
     * @param pInstanceChanges
     *            specifies the updates on the items.
     */
    void onScheduledInstancesChanged(Instance[] pInstanceChanges);
}
