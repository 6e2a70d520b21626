/*
 * Static entry points for a basic shutter: open, close and stop send a bare command, and
 * automation switching adds a boolean, all through the inherited sendCommand with the caller's
 * CommandService and BaseIdentifier. No positioning or step commands exist for this type, and no
 * state is kept.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandShutter extends AbstractCommand {

	/* Envoi une commande open */
	public static final void open(final CommandService commandService, final BaseIdentifier identifier) {
		// Open, close and stop use the value-less overload and differ only in the constant.
		sendCommand(commandService, identifier, CommandEnum.SHUTTER_OPEN);
	}

	/* Envoi une commande close */
	public static final void close(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.SHUTTER_CLOSE);
	}

	/* Envoi une commande stop */
	public static final void stop(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.SHUTTER_STOP);
	}

	public static final void setShutterAutomationActivation(final CommandService commandService, final BaseIdentifier identifier, boolean shutterAutomationActivation) {
		// The flag is passed as given, so true and false follow the same path to sendCommand.
		sendCommand(commandService, identifier, CommandEnum.SHUTTER_AUTOMATION_ACTIVATION, shutterAutomationActivation);
	}
}
