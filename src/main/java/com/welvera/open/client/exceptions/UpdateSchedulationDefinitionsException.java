/*
 * Checked exception carrying an ErrorCode, a ResultContent array and a
 * SchedulationDefinitionOperation array, all fixed by the constructor and read through getters.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;

import com.welvera.open.client.enumerations.ErrorCode;

public class UpdateSchedulationDefinitionsException extends Exception
{
	private static final long serialVersionUID = 2803494545988530977L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	/**
	 * Plural counterpart of the single operation held by UpdateSchedulationDefinitionException.
	 */
	private SchedulationDefinitionOperation[] currentSchedulationDefinitionOperations;

	/**
	 * Arrays are kept by reference and may be null; Exception receives no message, so getMessage
	 * returns null.
	 */
	public UpdateSchedulationDefinitionsException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final SchedulationDefinitionOperation[] pSchedulationDefinitionOperations)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentSchedulationDefinitionOperations = pSchedulationDefinitionOperations;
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
	 * Returns the SchedulationDefinitionOperation array, not SchedulationDefinition objects.
	 */
	public final SchedulationDefinitionOperation[] getSchedulationDefinitions()
	{
		return currentSchedulationDefinitionOperations;
	}
}
