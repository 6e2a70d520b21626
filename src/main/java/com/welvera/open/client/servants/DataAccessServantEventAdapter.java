package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsV3;

/**
 * No-op implementation of the listener, so subclasses override only the callbacks they need and
 * ignore the rest.
 */
public abstract class DataAccessServantEventAdapter implements IDataAccessServantEventListener {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvera.open.client.servants.IDataAccessServantEventListener#onHouseConfigurationChanged
     * (HouseConfigurationVersionsV3)
     */
    @Override
    public void onHouseConfigurationChanged(HouseConfigurationVersionsV3 pHouseConfigurationVersionsV2) {
        //Empty method to be overriden if needed
    }
}
