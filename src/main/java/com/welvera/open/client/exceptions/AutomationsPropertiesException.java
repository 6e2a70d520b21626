package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A checked exception carrying the error code, the server's result sets and any automation
 * properties returned with a failed request. ExceptionManager throws it only when the error is not
 * a communication error.
 */
public class AutomationsPropertiesException extends Exception {
	private static final long serialVersionUID = 2586470093961403252L;

	/**
		An automation properties exception is raised when retrieving the automations properties failed.
	
		@param errorCode This is the index number of the error.
		@param resultSets The ResultSets array.
		@param automationsProperties The automations properties that were retrieved, null if some errors occured during retrieve.
	*/
	public AutomationsPropertiesException(ErrorCode errorCode,
			ResultContent[] resultSets,
			AutomationProperties[] automationsProperties) {
		currentErrorCode = errorCode;
		currentResultSets = resultSets;
		currentAutomationProperties = automationsProperties;
	}

	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private AutomationProperties[] currentAutomationProperties;

	/**
		Retrieve the automations properties.
		@return actual automations properties.
	*/
	public final AutomationProperties[] getAutomationProperties() {
		// Returns the array given to the constructor itself, not a copy, so every holder sees the
		// same contents. It may be null, as the constructor allows.
		return currentAutomationProperties;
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
