/*
 * Checked exception that bundles an ErrorCode with a ResultContent array and a
 * SchedulationDefinition array; the constructor sets all three once and the getters hand them back
 * unchanged to whoever catches it.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinition;

import com.welvera.open.client.enumerations.ErrorCode;

public class GetSchedulationDefinitionsException extends Exception
{
	private static final long serialVersionUID = 8440053885522253118L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private SchedulationDefinition[] currentSchedulationDefinitions;

	/**
	 * No message is passed to Exception, so getMessage returns null; the arrays are stored as
	 * given, not copied, and null is accepted for any argument.
	 */
	public GetSchedulationDefinitionsException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final SchedulationDefinition[] pSchedulationDefinitions)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentSchedulationDefinitions = pSchedulationDefinitions;
	}

	public final ErrorCode getErrorCode()
	{
		return currentErrorCode;
	}

	public final ResultContent[] getResultSets()
	{
		return currentResultSets;
	}

	public final SchedulationDefinition[] getSchedulationDefinitions()
	{
		return currentSchedulationDefinitions;
	}
}
