/*
 * Static entry points for an extended shutter blind, each forwarding one action as a CommandEnum
 * constant, plus an optional int target or boolean flag, to the inherited sendCommand. Position
 * steps, plain steps, position and inclination targets and automation switching are offered.
 * Nothing is stored between calls, so each call stands alone.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandExtendedShutterBlind extends AbstractCommand {

	public static void positionStepUp(final CommandService commandService, final BaseIdentifier identifier) {
		// The value-less overload is used, so the step size is left to whatever handles the
		// command.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTER_POSITIONSTEPUP);
	}

	public static void positionStepDown(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTER_POSITIONSTEPDOWN);
	}

	/* Envoi une commande step UP */
	public static final void stepUp(final CommandService commandService, final BaseIdentifier identifier) {
		// This sends the same constant as CommandExtendedShutter.stepUp, so both classes issue one
		// command for this action; stepDown below matches in the same way.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTERBLIND_STEPUP);
	}

	/* Envoi une commande step DOWN */
	public static final void stepDown(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTERBLIND_STEPDOWN);
	}

	public static void setPositionTarget(final CommandService commandService, final BaseIdentifier identifier, final int target) {
		// The target is passed through the int overload without clamping, so out-of-range numbers
		// reach sendCommand as they are.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTER_SETPOSITIONTARGET, target);
	}

	public static void setInclinaisonTarget(final CommandService commandService, final BaseIdentifier identifier, final int target) {
		// Like setPositionTarget, the int is forwarded unchecked; only the constant marks it as an
		// inclination.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTERBLIND_SETINCLINATION, target);
	}

	public static final void setShutterAutomationActivation(final CommandService commandService, final BaseIdentifier identifier, boolean shutterAutomationActivation) {
		// The boolean is forwarded as is through the flag-taking overload.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTERBLIND_AUTOMATION_ACTIVATION, shutterAutomationActivation);
	}
}
