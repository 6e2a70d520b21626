package com.welvera.open.client.utils;

import com.welvera.open.client.exceptions.CommunicationException;

/**
 * Class to call an business action, which can throw an {@link CommunicationException} or
 * the given exception
 * 
 * @param <E>
 *            the exception type to throw
 */
public abstract class BusinessAction<E extends Exception>
{
	/**
	 * runs the action
	 * 
	 * @throws CommunicationException
	 *             this exception must be thrown if there was some communication problem
	 * @throws E
	 *             the exception which is declared
	 */
	public void invoke() throws CommunicationException, E
	{
	}
}
