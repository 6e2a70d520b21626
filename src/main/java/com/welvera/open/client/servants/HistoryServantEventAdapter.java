/*
 * Supplies do-nothing bodies for both history callbacks, letting a subclass override only the
 * change it cares about.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemOperation;

/**
 * Abstract even though every method has a body, so it is used only by subclassing, for example as
 * an anonymous class.
 */
public abstract class HistoryServantEventAdapter implements IHistoryServantEventListener {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvera.open.client.servants.IHistoryServantEventListener#onHistoryItemsChanged
	 * (HistoryItemOperation[])
	 */
	@Override
	public void onHistoryItemsChanged(HistoryItemOperation[] // NOPMD
			                              pUpdateHistoryResult) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvera.open.client.servants.IHistoryServantEventListener#onHistoryItemsDataChanged
	 * (HistoryItemData[])
	 */
	@Override
	public void onHistoryItemsDataChanged(HistoryItemData[] // NOPMD
			                                  pUpdateHistoryItemsDataResult) {
	}

}
