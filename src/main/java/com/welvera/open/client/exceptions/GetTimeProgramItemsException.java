/*
 * Checked exception holding an ErrorCode with ResultContent and TimeProgramItem arrays, set in the
 * constructor and returned by getters.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem;

import com.welvera.open.client.enumerations.ErrorCode;

public class GetTimeProgramItemsException extends Exception
{
	/**
	 * A fixed serialVersionUID keeps the serialized form stable across recompiles.
	 */
	private static final long serialVersionUID = 8830512274422020359L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private TimeProgramItem[] currentTimeProgramItems;

	/**
	 * Arrays are stored as passed, without copying or null checks; no message reaches Exception,
	 * so getMessage returns null.
	 */
	public GetTimeProgramItemsException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final TimeProgramItem[] pTimeProgramItems)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentTimeProgramItems = pTimeProgramItems;
	}

	public final ErrorCode getErrorCode()
	{
		return currentErrorCode;
	}

	public final ResultContent[] getResultSets()
	{
		return currentResultSets;
	}

	public final TimeProgramItem[] getTimeProgramItems()
	{
		return currentTimeProgramItems;
	}
}
