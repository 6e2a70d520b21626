package com.welvera.android.domovea.tablet.services.command.proxy.command;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * Pushbutton command handler
 *
 *
 */
public class CommandPushButton extends AbstractCommand {

	/**
	 * Set target to true
	 * 
	 * @param compId
	 *            the object identifier
	 */
	public static void start(CommandService commandService, BaseIdentifier compId){
		// Start and stop share PUSHBUTTON_SETTARGET and differ only by the boolean payload.
		// Nothing here resets the target, so stop must be sent explicitly.
		sendCommand(commandService,compId, CommandEnum.PUSHBUTTON_SETTARGET, true);
	}
	
	/**
	 * Set target to false
	 * 
	 * @param compId
	 *            the object identifier
	 */
	public static void stop(CommandService commandService, BaseIdentifier compId){
		sendCommand(commandService,compId, CommandEnum.PUSHBUTTON_SETTARGET, false);
	}
	
}
