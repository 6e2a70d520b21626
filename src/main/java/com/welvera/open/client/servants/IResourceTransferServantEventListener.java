package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;

import java.util.EventListener;

/**
 * Three callbacks, split by kind of change. Each receives the affected AResourceInfo entries as an
 * array of added, deleted or updated resources.
 */
public interface IResourceTransferServantEventListener extends EventListener {
	
	/**
	 * Is called when resources have been added.
	 *
	 * @param updatedResources
	 *            the added resources.
	 */
	void onResourcesAdded(AResourceInfo[]  updatedResources);

	/**
	 * Is called when resources have been deleted.
	 *
	 * @param updatedResources
	 *            the deleted resources.
	 */
	void onResourcesDeleted(AResourceInfo[]  updatedResources);

	/**
	 * Is called when resources have been updated.
	 *
	 * @param updatedResources
	 *            the updated resources.
	 */
	void onResourcesUpdated(AResourceInfo[] updatedResources);
}
