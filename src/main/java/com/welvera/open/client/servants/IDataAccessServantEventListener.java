package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsV3;

import java.util.EventListener;

/**
 * Receives versions already converted to HouseConfigurationVersionsV3 by DataAccessServantProxy,
 * whatever version the server sent.
 */
public interface IDataAccessServantEventListener extends EventListener {

	/**
	 * Called when the house configuration changed.
	 *
	 * @param pHouseConfigurationVersionsV2
	 *            the versions of the different configuration elements.
	 */
	void onHouseConfigurationChanged(final HouseConfigurationVersionsV3 pHouseConfigurationVersionsV2);
}
