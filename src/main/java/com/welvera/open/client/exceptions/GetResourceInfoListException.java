package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A checked exception thrown by ExceptionManager.fireGetResourceInfoListException for errors that
 * are not communication errors. It keeps the AResourceInfo array exactly as the server result
 * supplied it.
 */
public class GetResourceInfoListException extends Exception {

	private static final long serialVersionUID = 6661110290646715516L;

	/**
		A resource info list exception is raised when retrieving the resource information list failed.
	
		@param errorCode This is the index number of the error.
		@param resultSets The ResultSets array.
		@param resourceInfos The resource informations that were retrieved, null if some errors occured during retrieve.
	*/
	public GetResourceInfoListException(ErrorCode errorCode,
			ResultContent[] resultSets,
			AResourceInfo[] resourceInfos) {
		
		currentErrorCode = errorCode;
		currentResultSets = resultSets;
		currentResourceInfos = resourceInfos;
	}

	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private AResourceInfo[] currentResourceInfos;

	/**
		Retrieve the error code.
		@return actual error code.
	*/
	public final ErrorCode getErrorCode() {
		return currentErrorCode;
	}

	/**
		Retrieve the resource information array.
		@return actual resource information array.
	*/
	public final AResourceInfo[] getResourceInfos() {
		// Returns the stored array itself, not a copy. It is null when nothing was retrieved.
		return currentResourceInfos;
	}

	/**
		Retrieve the result set.
		@return the result set.
	*/
	public final ResultContent[] getResultSets() {
		return currentResultSets;
	}
}
