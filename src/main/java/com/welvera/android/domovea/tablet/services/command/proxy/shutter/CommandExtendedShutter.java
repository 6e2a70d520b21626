/*
 * Static entry points for an extended shutter: each method maps one user action to a CommandEnum
 * constant and forwards it, with the caller's CommandService and BaseIdentifier, to the inherited
 * sendCommand. Step actions carry no value, targets carry an int and automation carries a boolean,
 * each through its own sendCommand overload. The class has no fields, so the methods can be called
 * in any order.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandExtendedShutter extends AbstractCommand {

	public static void positionStepUp (final CommandService commandService,
							final BaseIdentifier identifier) {
		// The four stepping methods differ only in the constant they pass; service and identifier
		// go through unchanged, so any null handling happens in sendCommand.
		sendCommand(commandService,identifier,CommandEnum.EXTENDEDSHUTTERBLIND_POSITIONSTEPUP);								
	}

	public static void positionStepDown (final CommandService commandService,
									final BaseIdentifier identifier) {
		sendCommand(commandService,identifier,CommandEnum.EXTENDEDSHUTTERBLIND_POSITIONSTEPDOWN);
	}
								
	public static void stepUp (final CommandService commandService,
							final BaseIdentifier identifier) {
		sendCommand(commandService,identifier,CommandEnum.EXTENDEDSHUTTERBLIND_STEPUP);								
	}
	
	public static void stepDown (final CommandService commandService,
									final BaseIdentifier identifier) {
		sendCommand(commandService,identifier,CommandEnum.EXTENDEDSHUTTERBLIND_STEPDOWN);
	}
	
	public static void setPositionTarget(final CommandService commandService,
										final BaseIdentifier identifier,
										final int target) {
		// The target is forwarded as given with no range check here, so bounds on the value, such
		// as a 0 to 100 scale, are applied by sendCommand or the receiver if at all.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTERBLIND_SETPOSITIONTARGET,target);
	}

	public static void setInclinaisonTarger (final CommandService commandService,
										final BaseIdentifier identifier,
										final int target) {
		// Same int overload as setPositionTarget; only the constant tells the receiver that the
		// value is an inclination rather than a position.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTERBLIND_SETINCLINATION,target);
	}
		
	public static final void setShutterAutomationActivation(final CommandService commandService,
															final BaseIdentifier identifier,
															boolean shutterAutomationActivation) {
		// The activation flag reaches sendCommand unchanged, so true and false take the same path
		// and differ only in the value carried.
		sendCommand(commandService, identifier, CommandEnum.EXTENDEDSHUTTER_AUTOMATION_ACTIVATION,shutterAutomationActivation);
	}
}
