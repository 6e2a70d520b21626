/*
 * Drives the ECS mode selector. restart sends ECSMODESELECTOR_DEROGATE with no parameter. The
 * three switch methods all send ECSMODESELECTOR_SETPRIORITYSTATETARGET and differ only in the
 * PriorityStateEnum value they pass: one of two begin values for off or on, or END_PRIORITY for
 * automatic.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.hvac;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;
import com.welvera.android.domovea.tablet.services.status.other.PriorityStateEnum;

public class CommandECSModeSelector extends AbstractCommand {

	public static void restart(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.ECSMODESELECTOR_DEROGATE);
	}

	/**
	 * Activate the down priority
	 * 
	 * @param commandService
	 * @param identifier
	 */
	public static void switchOff(CommandService commandService, BaseIdentifier identifier) {
		// switchOff and switchOn send opposite begin values of the same command, so swapping the
		// two constants would reverse which priority each method starts.
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.ECSMODESELECTOR_SETPRIORITYSTATETARGET,
				PriorityStateEnum.BEGIN_PRIORITY_ON_OR_DOWN);
	}

	/**
	 * Activate the up priority
	 * 
	 * @param commandService
	 * @param identifier
	 */
	public static void switchOn(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.ECSMODESELECTOR_SETPRIORITYSTATETARGET,
				PriorityStateEnum.BEGIN_PRIORITY_OFF_OR_UP);
	}

	/**
	 * End all active priority
	 * 
	 * @param commandService
	 * @param identifier
	 */
	public static void switchAutomatic(CommandService commandService, BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier, CommandEnum.ECSMODESELECTOR_SETPRIORITYSTATETARGET,
				PriorityStateEnum.END_PRIORITY);
	}
}
