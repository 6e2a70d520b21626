package com.welvera.open.client.utils;

/**
 * The Class ISOParseException.
 */
public class ISOParseException extends Exception
{
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 5022837282163003946L;

	/**
	 * Instantiates a new ISO parse exception.
	 * 
	 * @param message
	 *            the message
	 */
	public ISOParseException(String message)
	{
		// This is a checked exception, so callers of the parse methods must handle malformed input
		// explicitly.
		super(message);
	}
}
