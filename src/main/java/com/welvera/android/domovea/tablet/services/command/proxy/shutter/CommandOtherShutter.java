/*
 * Static entry points for another kind of shutter, forwarding each action with the caller's
 * CommandService and BaseIdentifier to the inherited sendCommand. Open, close, stop, positioning
 * and position steps send MIXEDSHUTTER constants, so for these actions a device addressed here
 * receives the same command as one addressed through CommandMixedShutter. Only automation
 * switching has a constant of its own. The class keeps no state.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandOtherShutter extends AbstractCommand {

	/* Envoi une commande open */
	public static final void open(final CommandService commandService, final BaseIdentifier identifier) {
		// Open, close and stop carry no value and share the MIXEDSHUTTER constants used by
		// CommandMixedShutter.
		sendCommand(commandService,identifier, CommandEnum.MIXEDSHUTTER_OPEN);
	}

	/* Envoi une commande close */
	public static final void close(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService,identifier, CommandEnum.MIXEDSHUTTER_CLOSE);
	}

	/* Envoi une commande stop */
	public static final void stop(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService,identifier, CommandEnum.MIXEDSHUTTER_STOP);
	}

	/* Envoi une commande SetPositionTarget */
	public static final void setPositionTarget(final CommandService commandService, final BaseIdentifier identifier, int level) {
		// The level goes through the int overload unchanged; no range is enforced here.
		sendCommand(commandService,identifier, CommandEnum.MIXEDSHUTTER_SETPOSITIONTARGET, level);
	}

	/* Envoi une commande SetPositionDelta */
	public static final void setPositionStepDelta(final CommandService commandService, final BaseIdentifier identifier, int level) {
		// Same int overload as setPositionTarget; only the constant decides whether the level is
		// read as a delta or an absolute position.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_SETPOSITIONSTEPDELTA, level);
	}

	/* Envoi une commande Up */
	public static final void positionStepUp(final CommandService commandService, final BaseIdentifier identifier) {
		// The value-less overload is used, so the step amount is chosen by the receiver.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_POSITIONSTEPUP);
	}

	/* Envoi une commande Down */
	public static final void positionStepDown(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTER_POSITIONSTEPDOWN);
	}

	public static final void setShutterAutomationActivation(final CommandService commandService, final BaseIdentifier identifier, boolean shutterAutomationActivation) {
		// This is the only method here with an OTHERSHUTTER constant; the flag is forwarded
		// unchanged.
		sendCommand(commandService, identifier, CommandEnum.OTHERSHUTTER_AUTOMATION_ACTIVATION, shutterAutomationActivation);
	}
}
