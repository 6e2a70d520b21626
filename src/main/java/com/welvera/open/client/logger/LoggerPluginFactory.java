/*
 * Ice plugin factory that wraps a new Logger, left at its default ERROR level, in a LoggerPlugin
 * for the given communicator; the plugin name and arguments are ignored.
 */
package com.welvera.open.client.logger;

import Ice.Communicator;
import Ice.LoggerPlugin;
import Ice.Plugin;
import Ice.PluginFactory;

public class LoggerPluginFactory implements PluginFactory
{
	@Override
	public final Plugin create(final Communicator pCommunicator, final String pName, final String[] pArgs)
	{
		final Logger currentLogger = new Logger();
		return new LoggerPlugin(pCommunicator, currentLogger);
	}
}
