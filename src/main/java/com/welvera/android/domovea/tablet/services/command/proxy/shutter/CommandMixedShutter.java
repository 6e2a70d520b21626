/*
 * Static entry points for a mixed shutter: open, close and stop send a bare command,
 * setPositionTarget adds an int, the position steps send a bare command, and automation switching
 * adds a boolean. Every method forwards the caller's CommandService and BaseIdentifier to the
 * inherited sendCommand, and the class holds no state.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandMixedShutter extends AbstractCommand {
	public static final void open(final CommandService commandService, final BaseIdentifier identifier) {
		// Open, close and stop carry no value, so the three calls differ only in the constant
		// sent.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_OPEN);
	}

	public static final void close(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_CLOSE);
	}

	public static final void stop(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_STOP);
	}

	public static final void setPositionTarget(final CommandService commandService,
											   final BaseIdentifier identifier,
											   final int target) {
		// The target int is forwarded with no range check, so validation, if any, lies in
		// sendCommand or the device.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_SETPOSITIONTARGET, target);
	}

	public static void positionStepUp(final CommandService commandService, final BaseIdentifier identifier) {
		// Unlike setPositionTarget, a position step sends no amount; the step size is set by the
		// receiver.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_POSITIONSTEPUP);
	}

	public static void positionStepDown(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_POSITIONSTEPDOWN);
	}

	public static final void setShutterAutomationActivation(final CommandService commandService, final BaseIdentifier identifier, boolean shutterAutomationActivation) {
		// The flag is passed through the boolean overload exactly as the caller gave it.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTER_AUTOMATION_ACTIVATION, shutterAutomationActivation);
	}
}
