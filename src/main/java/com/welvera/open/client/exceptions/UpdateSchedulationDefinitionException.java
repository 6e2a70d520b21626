/*
 * Checked exception holding an ErrorCode, a ResultContent array and a single
 * SchedulationDefinitionOperation, set by the constructor and returned by getters.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;

import com.welvera.open.client.enumerations.ErrorCode;

public class UpdateSchedulationDefinitionException extends Exception
{

	private static final long serialVersionUID = -4325021733491283482L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private SchedulationDefinitionOperation currentSchedulationDefinitionOperation;

	/**
	 * The first and last parameters are not final, unlike the other constructors here; values are
	 * stored as given, and getMessage stays null since no message is passed on.
	 */
	public UpdateSchedulationDefinitionException(ErrorCode pErrorCode, final ResultContent[] pResultSets,
			SchedulationDefinitionOperation pSchedulationDefinitionOperation)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentSchedulationDefinitionOperation = pSchedulationDefinitionOperation;
	}

	public final ErrorCode getErrorCode()
	{
		return currentErrorCode;
	}

	public final ResultContent[] getResultSets()
	{
		return currentResultSets;
	}

	/**
	 * Returns the stored SchedulationDefinitionOperation, not a SchedulationDefinition.
	 */
	public final SchedulationDefinitionOperation getSchedulationDefinition()
	{
		return currentSchedulationDefinitionOperation;
	}
}
