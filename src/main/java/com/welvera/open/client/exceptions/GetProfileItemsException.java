package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A checked exception thrown by ExceptionManager.fireGetProfileItemsException. Its getters use a
 * getCurrent prefix, unlike the sibling exceptions, so code handling several of these cannot rely
 * on shared accessor names.
 */
public class GetProfileItemsException extends Exception {
	
	private static final long serialVersionUID = 457435139223533098L;

	/**
	 * A profile items exception is raised when retrieving the profile items failed.
	 * @param errorCode This is the index number of the error.
	 * @param resultSets The ResultSets array.
	 * @param profileItems The profile items that were retrieved, null if some errors occured during retrieve.
	 */
	public GetProfileItemsException(ErrorCode errorCode, ResultContent[] resultSets, ProfileItem[] profileItems) {
		currentErrorCode = errorCode;
		currentResultSets = resultSets;
		currentProfileItems = profileItems;
	}

	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private ProfileItem[] currentProfileItems;
	
	/**
	 * Get the current error code.
	 * @return The current error code.
	 */
	public final ErrorCode getCurrentErrorCode() {
		return currentErrorCode;
	}
	
	/**
	 * Get the current profile items.
	 * @return The current profile items.
	 */
	public final ProfileItem[] getCurrentProfileItems() {
		// This is the same array instance passed to the constructor, not a copy. It may be null
		// when errors occurred during retrieval.
		return currentProfileItems;
	}
	
	/**
	 * Get the current result sets.
	 * @return The current result sets.
	 */
	public final ResultContent[] getCurrentResultSets() {
		return currentResultSets;
	}
}
