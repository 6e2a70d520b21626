package com.welvera.open.client.serializer;

/**
 * The Class SerializationException.
 */
public class SerializationException extends Exception
{
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -3175540207419355208L;

	/**
	 * Instantiates a new serialization exception.
	 * 
	 * @param message
	 *            the message
	 */
	public SerializationException(String message)
	{
		super(message);
	}
}
