/*
 * Static entry points for a mixed shutter blind, covering open, close and stop, absolute and delta
 * positioning, position and plain steps, inclination and automation switching. Each method picks
 * one CommandEnum constant and hands it, with the caller's CommandService and BaseIdentifier and
 * any int or boolean value, to the inherited sendCommand. There are no fields, so calls are
 * independent and may come in any order.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandMixedShutterBlind extends AbstractCommand {

	public static final void open(CommandService commandService, BaseIdentifier identifier) {
		// Open and close send no value; the device decides how far to travel.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_OPEN);
	}

	public static final void close(CommandService commandService, BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_CLOSE);
	}

	/* Envoi une commande stop */
	public static final void stop(CommandService commandService, BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_STOP);
	}

	/* Envoi une commande SetPositionTarget */
	public static final void setPositionTarget(CommandService commandService, BaseIdentifier identifier, int level) {
		// The level is sent through the int overload unchanged; the receiver must read it as an
		// absolute position.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_SETPOSITIONTARGET, level);
	}

	/* Envoi une commande SetPositionDelta */
	public static final void setPositionStepDelta(CommandService commandService, BaseIdentifier identifier, int level) {
		// Uses the same int overload as setPositionTarget, so the two differ only in the constant;
		// a level of 10 is sent as 10 either way, and whether it is added to the current position
		// or taken as absolute depends on the constant.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_SETPOSITIONSTEPDELTA, level);
	}

	/* Envoi une commande Up */
	public static final void positionStepUp(final CommandService commandService, final BaseIdentifier identifier) {
		// The position steps send no amount, unlike setPositionStepDelta, which lets the caller
		// choose one.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_POSITIONSTEPUP);
	}

	/* Envoi une commande Down */
	public static final void positionStepDown(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_POSITIONSTEPDOWN);
	}

	/* Envoi une commande SetInclinaisonTarget */
	public static final void setInclinaisonTarget(final CommandService commandService,
												  final BaseIdentifier identifier,
												  final int target) {
		// The target is forwarded without bounds checks, as with the position setters.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_SETINCLINAISONTARGET, target);
	}

	/* Envoi une commande step UP */
	public static final void stepUp(final CommandService commandService, final BaseIdentifier identifier) {
		// Plain steps use separate constants from the position steps above, so the receiver can
		// handle them differently.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_STEPUP);
	}

	/* Envoi une commande step DOWN */
	public static final void stepDown(final CommandService commandService, final BaseIdentifier identifier) {
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_STEPDOWN);
	}

	public static final void setShutterAutomationActivation(final CommandService commandService, final BaseIdentifier identifier, boolean shutterAutomationActivation) {
		// The activation flag is forwarded unchanged through the boolean overload.
		sendCommand(commandService, identifier, CommandEnum.MIXEDSHUTTERBLIND_AUTOMATION_ACTIVATION, shutterAutomationActivation);
	}
}
