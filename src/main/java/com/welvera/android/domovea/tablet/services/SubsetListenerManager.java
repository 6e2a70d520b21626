package com.welvera.android.domovea.tablet.services;

import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;
import com.welvera.android.domovea.tablet.services.status.StatusSubsetListener;

import java.util.List;

/**
 * Device subset status listener manager interface.
 * 
 */
public interface SubsetListenerManager<IdentifierType, StatusType extends AbstractPropertyObject> {

	/**
	 * Register a StatusSubsetListener.
	 * 
	 * @param listener
	 *            to register.
	 */
	void subcribeToDeviceStatus(StatusSubsetListener<IdentifierType, StatusType> listener);

	/**
	 * Unregister a StatusSubsetListener.
	 * 
	 * @param listener
	 *            to unregister.
	 */
	void unsubscribeToDeviceStatus(StatusSubsetListener<IdentifierType, StatusType> listener);

	/**
	 * Retrieve the status synchronously.
	 * 
	 * @param identifier
	 *            the identifier of the device.
	 * @return the current status.
	 */
	AbstractPropertyObject getSyncDeviceStatus(IdentifierType identifier);

	/**
	 * Retrieve the status asynchronously.
	 * 
	 * @param identifiers
	 *            identifiers of the devices.
	 */
	void getAsyncDevicesStatus(List<IdentifierType> identifiers);

}
