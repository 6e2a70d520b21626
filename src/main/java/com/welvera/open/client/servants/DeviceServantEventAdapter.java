/*
 * Gives empty bodies for both device servant callbacks, so a listener subclass overrides only the
 * events it handles and ignores the rest.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusData;

/**
 * Declared abstract without any abstract methods, so it can only be used through a subclass.
 */
public abstract class DeviceServantEventAdapter implements IDeviceServantEventListener {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvera.open.client.servants.IDeviceServantEventListener#onDevicePropertiesChanged(
     * DeviceProperties[])
     */
    @Override
    public void onDevicePropertiesChanged(DeviceProperties[] pDeviceProperties) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvera.open.client.servants.IDeviceServantEventListener#onSecurityStatusChanged(
     * SecurityStatusData)
     */
    @Override
    public void onSecurityStatusChanged(SecurityStatusData pSecurityStatusData) {
    }
}
