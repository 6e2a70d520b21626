package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusData;

import java.util.EventListener;

/**
 * Callbacks run on the thread that calls DeviceServantProxy.processServerEvents. One array can
 * cover several devices, and every registered listener gets the same array instance.
 */
public interface IDeviceServantEventListener extends EventListener {

    /**
     * Called when the devices' properties have changed.
     * 
     * @param pDeviceProperties
     *            the list of DeviceProperties structures containing the new properties of the
     *            changed devices.
     */
    void onDevicePropertiesChanged(DeviceProperties[] pDeviceProperties);

    /**
     * Called when the security status of the installation have changed, or when the extended
     * notification associated with the security status has changed.
     * 
     * @param pSecurityStatusData
     *            the new security status, with the associated extended notification if it
     *            exists.
     */
    void onSecurityStatusChanged(SecurityStatusData pSecurityStatusData);
}
