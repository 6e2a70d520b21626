/*
 * Checked exception carrying an ErrorCode together with ResultContent and JournalItem arrays, set
 * once by the constructor and read back through getters.
 */
package com.welvera.open.client.exceptions;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.JournalItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

import com.welvera.open.client.enumerations.ErrorCode;

public class JournalItemsException extends Exception
{
	private static final long serialVersionUID = 4726140849444608320L;
	private ErrorCode currentErrorCode;
	private ResultContent[] currentResultSets;
	private JournalItem[] currentJournalItems;

	/**
	 * Each argument is stored by reference with no null check, and since no message is passed to
	 * Exception, getMessage returns null.
	 */
	public JournalItemsException(final ErrorCode pErrorCode, final ResultContent[] pResultSets,
			final JournalItem[] pJournalItems)
	{
		currentErrorCode = pErrorCode;
		currentResultSets = pResultSets;
		currentJournalItems = pJournalItems;
	}

	public final ErrorCode getErrorCode()
	{
		return currentErrorCode;
	}

	public final JournalItem[] getJournalItems()
	{
		return currentJournalItems;
	}

	public final ResultContent[] getResultSets()
	{
		return currentResultSets;
	}
}
