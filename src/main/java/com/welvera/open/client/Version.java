package com.welvera.open.client;

/**
 * Welvera.Open.Client Version information
 */
public final class Version
{
	// *****************************************************************************
	// Constants
	// *****************************************************************************

	/**
	 * Number of the version of Welvera.Open.Client
	 */
	public static final String NUMBER = "3.0.0.3";

	// *****************************************************************************
	// Constructor
	// *****************************************************************************

	/**
	 * Hidden constructor to prevent instanciation.
	 */
	private Version()
	{
		// Thrown so the class cannot be instantiated even through reflection; it only holds
		// NUMBER.
		throw new AssertionError();
	}
}
