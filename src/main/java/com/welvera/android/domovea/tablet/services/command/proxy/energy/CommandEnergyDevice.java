/*
 * Triggers a dynamic boost on an energy device by passing the command service, the device
 * identifier and DYNAMIC_BOOST to AbstractCommand.sendCommand, with no parameter.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.energy;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandEnergyDevice extends AbstractCommand {

	public static void dynamicBoost(CommandService commandService,
			BaseIdentifier identifier) {
		AbstractCommand.sendCommand(commandService, identifier,
				CommandEnum.DYNAMIC_BOOST);
	}
}
