/*
 * Implements the profile listener with an empty change callback, so subclasses override only what
 * they need.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemOperation;

public abstract class ProfileServantEventAdapter implements IProfileServantEventListener {
    @Override
    public void onProfileItemsChanged(ProfileItemOperation[] profileItemOperations) {}
}
