/*
 * Starts or stops the global mode selector by sending GLOBALMODESELECTOR_SETTARGET with a boolean:
 * true from start, false from stop. Neither method holds any state.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandGlobalModeSelector extends AbstractCommand {

	public static void start(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.GLOBALMODESELECTOR_SETTARGET, true);
	}

	public static void stop(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.GLOBALMODESELECTOR_SETTARGET, false);
	}

}
