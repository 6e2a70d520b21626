package com.welvera.open.client.utils;

import com.welvera.open.client.exceptions.CommunicationException;

/**
 * Class to call an business action, which can throw an {@link CommunicationException} or
 * the given exception as well as return a value
 * 
 * @param <T>
 *            the type to return
 * @param <E>
 *            the exception type to throw
 */
public abstract class BusinessFunc<T, E extends Exception>
{
	/**
	 * runs the Function
	 * 
	 * @throws CommunicationException
	 *             this exception must be thrown if there was some communication problem
	 * @throws E
	 *             the exception which is declared
	 */
	public T invoke() throws CommunicationException, E
	{
		// The base body returns null, so a subclass that needs a result must override invoke.
		return null;
	}
	
}
