/*
 * Static entry points for a shutter blind, offering only step up, step down and automation
 * switching, each forwarded with the caller's CommandService and BaseIdentifier to the inherited
 * sendCommand.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandShutterBlind extends AbstractCommand {
	public static void stepUp(final CommandService commandService,
							  final BaseIdentifier identifier){
		// Steps carry no amount; stepDown differs only in its constant.
		sendCommand(commandService, identifier, CommandEnum.SHUTTERBLIND_STEPUP);
	}
	public static void stepDown(final CommandService commandService,
								final BaseIdentifier identifier){
		sendCommand(commandService, identifier, CommandEnum.SHUTTERBLIND_STEPDOWN);
	}
	public static final void setShutterAutomationActivation(final CommandService commandService,
															final BaseIdentifier identifier,
															boolean shutterAutomationActivation) {
		// The activation flag goes through the boolean overload unchanged.
		sendCommand(commandService, identifier, CommandEnum.SHUTTERBLIND_AUTOMATION_ACTIVATION, shutterAutomationActivation);
	}
}
