package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.CalendarDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A checked exception thrown by ExceptionManager.fireGetCalendarDefinitionException for errors
 * that are not communication errors. Unlike the list-based exceptions, its payload is a single
 * CalendarDefinition, not an array.
 */
public class GetCalendarDefinitionException extends Exception {

	private static final long serialVersionUID = 441505388894253258L;

	/**
		A calendar definition exception is raised when retrieving the calendar definition failed.
		
		@param errorCode This is the index number of the error.
		@param resultSets The ResultSets array.
		@param calendarDefinition The calendar definition that was retrieved, null if some errors occured during retrieve.
	*/
	public GetCalendarDefinitionException(ErrorCode errorCode,
			ResultContent[] resultSets,
			CalendarDefinition calendarDefinition) {
		currentErrorCode = errorCode;
		currentResultSets = resultSets;
		currentCalendarDefinition = calendarDefinition;
	}

	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private CalendarDefinition currentCalendarDefinition;

	/**
		Retrieve the calendar definition.
		@return actual calendar definition.
	*/
	public final CalendarDefinition getCalendarDefinition() {
		// Returned exactly as stored. It may be null when an error occurred during retrieval, as
		// the constructor allows.
		return currentCalendarDefinition;
	}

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
