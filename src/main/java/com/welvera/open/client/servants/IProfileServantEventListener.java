package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemOperation;

import java.util.EventListener;

/**
 * Single-callback listener. One call can report several profile item operations at once.
 */
public interface IProfileServantEventListener extends EventListener {

	/**
	 * Called when the profile items have changed.
	 *
	 * @param pUserOperations
	 *            an array containing the operations executed on the profile items.
	 */
	void onProfileItemsChanged(ProfileItemOperation[] pUserOperations);
}
