package com.welvera.open.client.utils;

import com.welvera.open.client.exceptions.CommunicationException;

/**
 * Class to call some communication function, which can throw an
 * {@link CommunicationException}
 * 
 * @param <T>
 *            the type to return
 */
public abstract class CommunicationFunc<T>
{
	/**
	 * runs the Function
	 * 
	 * @throws CommunicationException
	 *             this exception must be thrown if there was some communication problem
	 */
	public T invoke() throws CommunicationException
	{
		// The default body returns null; subclasses override invoke to supply the result.
		return null;
	}
}
