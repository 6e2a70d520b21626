package com.welvera.open.client.settings;

import java.util.Properties;

/**
 * Provides a list of default properties of the Settings
 */
public final class SettingsProvider
{
	/**
	 * Builds the default Ice settings.
	 * 
	 * @return the default properties
	 */
	public static Properties getDefaultSettings()
	{
		// Each call builds a new Properties object, so a caller may change it without affecting
		// later calls.
		Properties props = new Properties();

		props.setProperty("Ice.ACM.Client", "0");
		props.setProperty("Ice.ACM.Server", "0");
		props.setProperty("Ice.MessageSizeMax", "4096");
		props.setProperty("Ice.ThreadPool.Server.Size", "10");
		props.setProperty("Ice.ThreadPool.Client.Size", "10");
		props.setProperty("Ice.ThreadPool.Server.SizeMax", "20");
		props.setProperty("Ice.ThreadPool.Client.SizeMax", "20");
		
		return props;
	}	
}
