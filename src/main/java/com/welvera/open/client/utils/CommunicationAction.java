package com.welvera.open.client.utils;

import com.welvera.open.client.exceptions.CommunicationException;

/**
 * Class to call some communication action, which can throw an {@link CommunicationException}
 * 
 */
public abstract class CommunicationAction
{
	/**
	 * runs the action
	 * 
	 * @throws CommunicationException
	 *             this exception must be thrown if there was some communication problem
	 */
	public void invoke() throws CommunicationException
	{
	}
}
