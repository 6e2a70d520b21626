package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A checked exception thrown by ExceptionManager.fireGetHistoryItemsException when the error is
 * not a communication error. It keeps whatever history items the server still returned.
 */
public class GetHistoryItemsException extends Exception {
	
	private static final long serialVersionUID = 8830512274422020359L;

	/**
		A history items exception is raised when retrieving the history items failed.
		
		@param errorCode This is the index number of the error.
		@param resultSets The ResultSets array.
		@param historyItems The history items that were retrieved, null if some errors occured during retrieve.
	*/
	public GetHistoryItemsException(ErrorCode errorCode,
			ResultContent[] resultSets,
			HistoryItem[] historyItems) {
		currentErrorCode = errorCode;
		currentResultSets = resultSets;
		currentHistoryItems = historyItems;
	}

	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private HistoryItem[] currentHistoryItems;

	/**
	 * Retrieve the error code.
	 * @return the actual error code.
	 */
	public final ErrorCode getErrorCode() {
		return currentErrorCode;
	}

	/**
	 * Retrieve the history items.
	 * @return the actual history items.
	 */
	public final HistoryItem[] getHistoryItems() {
		// This is the same array instance passed to the constructor, not a copy. It is null when
		// nothing was retrieved.
		return currentHistoryItems;
	}

	/**
	 * Retrieve the result content.
	 * @return the result content.
	 */
	public final ResultContent[] getResultSets() {
		return currentResultSets;
	}
}
