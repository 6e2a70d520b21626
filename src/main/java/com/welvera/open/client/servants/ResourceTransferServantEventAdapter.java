/*
 * Gives empty bodies for the added, deleted and updated resource callbacks, so a subclass
 * overrides only the events it wants.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;

public abstract class ResourceTransferServantEventAdapter implements IResourceTransferServantEventListener {
    @Override
    public void onResourcesAdded(AResourceInfo[] resources) {}

    @Override
    public void onResourcesDeleted(AResourceInfo[] resources) {}

    @Override
    public void onResourcesUpdated(AResourceInfo[] resources) {}
}
