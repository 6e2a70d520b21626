package com.welvera.open.client.logger;

/**
 * Routes Ice logging to the shared java.util.logging logger "com.welvera.open.client". A message is
 * written only when its level is at or above currentLogLevel.
 */
public class Logger implements Ice.Logger
{
	public static final int INFO_LEVEL = 1;
	public static final int WARNING_LEVEL = 2;
	public static final int ERROR_LEVEL = 3;

	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.welvera.open.client");
	/**
	 * Starts at ERROR_LEVEL, so print, trace and warning output is dropped until setLogLevel
	 * lowers it.
	 */
	private int currentLogLevel = ERROR_LEVEL;

	/**
	 * The returned logger starts at ERROR_LEVEL, whatever level this one has.
	 */
	@Override
	public final Ice.Logger cloneWithPrefix(final String pPrefix)
	{
		// The prefix is not used; a fresh logger is returned
		return new Logger();
	}

	@Override
	public final void error(final String pMessage)
	{
		if (currentLogLevel <= ERROR_LEVEL)
		{
			logger.severe(pMessage);
		}
	}

	public final int getLogLevel()
	{
		return currentLogLevel;
	}

	@Override
	public final void print(final String pMessage)
	{
		if (currentLogLevel <= INFO_LEVEL)
		{
			logger.info(pMessage);
		}
	}

	/**
	 * Out-of-range values are clamped: 0 becomes INFO_LEVEL and 7 becomes ERROR_LEVEL.
	 */
	public final void setLogLevel(final int pLogLevel)
	{
		if (pLogLevel < INFO_LEVEL)
		{
			currentLogLevel = INFO_LEVEL;
		}
		else if (pLogLevel > ERROR_LEVEL)
		{
			currentLogLevel = ERROR_LEVEL;
		}
		else
		{
			currentLogLevel = pLogLevel;
		}
	}

	@Override
	public final void trace(final String pTag, final String pMessage)
	{
		if (currentLogLevel <= INFO_LEVEL)
		{
			// Tag "Net" with message "up" logs "[Net] - up".
			logger.info(String.format("[%s] - %s", pTag, pMessage));
		}
	}

	@Override
	public final void warning(final String pMessage)
	{
		if (currentLogLevel <= WARNING_LEVEL)
		{
			logger.warning(pMessage);
		}
	}
}
