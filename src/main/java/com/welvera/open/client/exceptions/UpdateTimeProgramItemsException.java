/*
 * Checked exception carrying an ErrorCode, a ResultContent array and a TimeProgramOperation array,
 * set once by the constructor and read back through getters.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramOperation;

import com.welvera.open.client.enumerations.ErrorCode;

public class UpdateTimeProgramItemsException extends Exception
{
	/**
	 * Shares its value with UpdateSchedulationDefinitionsException; each class is still identified
	 * during serialization by its own name.
	 */
	private static final long serialVersionUID = 2803494545988530977L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private TimeProgramOperation[] currentTimeProgramOperations;

	/**
	 * The array is held by reference, so the thrower and catcher share it; nulls pass through and
	 * getMessage returns null.
	 */
	public UpdateTimeProgramItemsException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final TimeProgramOperation[] pTimeProgramOperations)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentTimeProgramOperations = pTimeProgramOperations;
	}

	public final ErrorCode getErrorCode()
	{
		return currentErrorCode;
	}

	public final ResultContent[] getResultSets()
	{
		return currentResultSets;
	}

	public final TimeProgramOperation[] getTimeProgramOperations()
	{
		return currentTimeProgramOperations;
	}
}
