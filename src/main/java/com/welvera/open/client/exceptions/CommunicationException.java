package com.welvera.open.client.exceptions;

import com.welvera.open.client.enumerations.ErrorCode;

/**
 * A generic communication exception. This exception is thrown when there is a communication error with the Open server.
 */
public class CommunicationException extends Exception {

	private static final long serialVersionUID = -6479887902497596602L;

	/**
		A generic Open exception.
	
		@param errorCode This is the index number of the error.
	*/
	public CommunicationException(ErrorCode errorCode) {
		// Only the error code is kept, because no result sets accompany a communication-layer
		// failure. ExceptionManager throws this in preference to any request-specific exception.
		currentErrorCode = errorCode;
	}

	private ErrorCode currentErrorCode;

	/**
		Retrieve the error code.
		
		@return actual error code.
	*/
	public final ErrorCode getErrorCode() {
		return currentErrorCode;
	}
}
