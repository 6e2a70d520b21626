/*
 * Checked exception carrying an ErrorCode plus ResultContent and ExtendedNotificationData arrays;
 * the constructor fixes them and callers catching it read them through getters.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

public class GetSequenceNotificationsException extends Exception
{
	private static final long serialVersionUID = -8491345288577022309L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private ExtendedNotificationData[] currentNotifications;

	/**
	 * No message or cause goes to Exception, so getMessage is null; the arrays are kept by
	 * reference, so later changes to them show through the getters.
	 */
	public GetSequenceNotificationsException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final ExtendedNotificationData[] pNotifications)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentNotifications = pNotifications;
	}

	public final ErrorCode getErrorCode()
	{
		return currentErrorCode;
	}

	public final ExtendedNotificationData[] getNotifications()
	{
		return currentNotifications;
	}

	public final ResultContent[] getResultSets()
	{
		return currentResultSets;
	}
}
