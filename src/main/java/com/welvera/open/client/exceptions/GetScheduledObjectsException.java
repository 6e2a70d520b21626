/*
 * Checked exception pairing an ErrorCode with ResultContent and ScheduledObject arrays, filled
 * once by the constructor and read back through getters.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledObject;

import com.welvera.open.client.enumerations.ErrorCode;

public class GetScheduledObjectsException extends Exception
{
	private static final long serialVersionUID = 4084081608563656744L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private ScheduledObject[] currentScheduledObjects;

	/**
	 * Arguments are stored by reference without null checks, and no message reaches Exception, so
	 * getMessage returns null.
	 */
	public GetScheduledObjectsException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final ScheduledObject[] pScheduledObjects)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentScheduledObjects = pScheduledObjects;
	}

	/**
	 * These getter names keep the current prefix, while GetSchedulationDefinitionsException and
	 * similar classes drop it.
	 */
	public final ErrorCode getCurrentErrorCode()
	{
		return currentErrorCode;
	}

	public final ResultContent[] getCurrentResultSets()
	{
		return currentResultSets;
	}

	public final ScheduledObject[] getCurrentScheduledObjects()
	{
		return currentScheduledObjects;
	}
}
