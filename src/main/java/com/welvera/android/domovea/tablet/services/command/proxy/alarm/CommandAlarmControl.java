/*
 * Sends the ALARMCONTROLOLD_SETALARMTARGET command with a true BOOL parameter for the given
 * identifier and discards the response.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.alarm;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandAlarmControl extends AbstractCommand 
{
	/**
	 * Always passes true; nothing in this class sends false.
	 */
	public static void activate(CommandService commandService, BaseIdentifier identifier)
	{
		sendCommand(commandService, identifier, CommandEnum.ALARMCONTROLOLD_SETALARMTARGET, true);
	}
}
