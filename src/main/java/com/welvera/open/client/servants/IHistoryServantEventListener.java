package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemOperation;

import java.util.EventListener;

/**
 * HistoryServantEventAdapter gives empty bodies for both callbacks, so its subclasses need to
 * override only the one they use.
 */
public interface IHistoryServantEventListener extends EventListener {

	/**
	 * Called when the history items are modified.
	 *
	 * @param pUpdateHistoryResult
	 *            the operations executed on the history items.
	 */
	void onHistoryItemsChanged(HistoryItemOperation[] pUpdateHistoryResult);

	/**
	 * Called when the history items data is modified.
	 *
	 * @param pUpdateHistoryItemsDataResult
	 *            the updated history item data.
	 */
	void onHistoryItemsDataChanged(HistoryItemData[] pUpdateHistoryItemsDataResult);
}
