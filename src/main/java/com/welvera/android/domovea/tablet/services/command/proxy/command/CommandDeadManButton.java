package com.welvera.android.domovea.tablet.services.command.proxy.command;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * DeadMan button command handler
 *
 *
 */
public class CommandDeadManButton extends AbstractCommand {

	/**
	 * Open the deadman button
	 * @param compId
	 *            the object identifier
	 */
	public static void open(CommandService commandService, BaseIdentifier compId){
		// Open, close and stop are three separate commands with no payload. Each method makes a
		// single sendCommand call and keeps no state of its own.
		sendCommand(commandService,compId, CommandEnum.DEADMANBUTTON_OPEN);
	}
	
	/**
	 * Close the deadman button
	 * @param compId
	 *            the object identifier
	 */
	public static void close(CommandService commandService, BaseIdentifier compId){
		sendCommand(commandService,compId, CommandEnum.DEADMANBUTTON_CLOSE);
	}
	
	/**
	 * Stop the deadman button
	 * @param compId
	 *            the object identifier
	 */
	public static void stop(CommandService commandService, BaseIdentifier compId){
		sendCommand(commandService,compId, CommandEnum.DEADMANBUTTON_STOP);
	}

}
