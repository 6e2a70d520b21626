package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A generic communication exception. This exception is thrown when Open server has reported an error on
 * the action sent to the server.
 */
public class CommunicationActionException extends Exception {

	private static final long serialVersionUID = 2984287544545154887L;

	/**
		A generic Open exception.
	
		@param errorCode This is the index number of the error.
		@param resultSets This is the returned result array.
	*/
	public CommunicationActionException(ErrorCode errorCode, ResultContent[] resultSets) {
		// Both values are stored as given, and getResultSets hands back the same array without
		// copying, so the caller shares it with whoever built this exception.
		currentErrorCode = errorCode;
		currentResultSets = resultSets;
	}

	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;

	/**
		Retrieve the error code.
		
		@return actual error code.
	*/
	public final ErrorCode getErrorCode() {
		return currentErrorCode;
	}

	/**
		Retrieve the resultcontent.
		@return the resultcontent.
	*/
	public final ResultContent[] getResultSets() {
		return currentResultSets;
	}
}
