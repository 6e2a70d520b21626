/*
 * Checked exception holding an ErrorCode, a ResultContent array and one TimeProgramOperation, set
 * by the constructor and returned through getters.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramOperation;

import com.welvera.open.client.enumerations.ErrorCode;

public class UpdateTimeProgramItemException extends Exception
{
	/**
	 * Same value as in UpdateSchedulationDefinitionException; serialization checks it together
	 * with the class name, so each class is still told apart.
	 */
	private static final long serialVersionUID = -4325021733491283482L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private TimeProgramOperation currentTimeProgramOperation;

	/**
	 * Values are stored as given with no null check; getMessage returns null because no message is
	 * passed to Exception.
	 */
	public UpdateTimeProgramItemException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final TimeProgramOperation pTimeProgramOperation)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentTimeProgramOperation = pTimeProgramOperation;
	}

	public final ErrorCode getErrorCode()
	{
		return currentErrorCode;
	}

	public final ResultContent[] getResultSets()
	{
		return currentResultSets;
	}

	public final TimeProgramOperation getTimeProgramOperation()
	{
		return currentTimeProgramOperation;
	}
}
