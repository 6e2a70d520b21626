package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A checked exception for a failed history item data request. It carries no data payload, only the
 * error code and the server's result sets.
 */
public class GetHistoryItemDataException extends Exception {

	private static final long serialVersionUID = -5997152915114294300L;

	/**
		A generic Open exception.
	
		@param errorCode This is the index number of the error.
		@param resultSets This is the returned result array.
	*/
	public GetHistoryItemDataException(ErrorCode errorCode,
			ResultContent[] resultSets) {
		currentErrorCode = errorCode;
		currentResultSets = resultSets;
	}

	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;

	/**
	 * Retrieve the error code.
	 * 
	 * @return the actual error code.
	 */
	public final ErrorCode getErrorCode() {
		return currentErrorCode;
	}

	/**
	 * Retrieve the resultcontent.
	 * 
	 * @return the resultcontent.
	 */
	public final ResultContent[] getResultSets() {
		return currentResultSets;
	}
}
