/*
 * Checked exception that hands an ErrorCode with ResultContent and MethodResult arrays to the
 * catcher; the constructor stores them and the getters expose them.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

public class SendActionsException extends Exception
{
	private static final long serialVersionUID = -4201024024652559148L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private MethodResult[] currentMethodResults;

	/**
	 * No copies or null checks are made, and Exception gets no message, so getMessage returns
	 * null.
	 */
	public SendActionsException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final MethodResult[] pMethodResults)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentMethodResults = pMethodResults;
	}

	public final ErrorCode getErrorCode()
	{
		return currentErrorCode;
	}

	public final MethodResult[] getMethodResults()
	{
		return currentMethodResults;
	}

	public final ResultContent[] getResultSets()
	{
		return currentResultSets;
	}
}
