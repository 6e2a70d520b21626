/*
 * Sends a single pulse command to a pulse button. The pulse method hands the given command
 * service, the button's identifier and the pulse command kind to the inherited sendCommand, and it
 * passes no parameter value.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.command;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

/**
 * PulseButton command handler
 *
 *
 */
public class CommandPulseButton extends AbstractCommand {
	
	/**
	 * Pulse a pulse button
	 * 
	 * @param compId
	 *            the object identifier
	 */
	public static void pulse(CommandService commandService, BaseIdentifier compId){
		sendCommand(commandService,compId, CommandEnum.PULSEBUTTON_PULSE);
	}

}
