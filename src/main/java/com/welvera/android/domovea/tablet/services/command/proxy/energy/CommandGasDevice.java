/*
 * Sets a gas device's maximum flow by writing metadata rather than sending a command. The string
 * goes unchanged to AbstractCommand.sendMetadatas under MAXIMUM_FLOW_VALUE, the same key
 * CommandWaterDevice.setMaxFlow uses.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.energy;

import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandGasDevice extends AbstractCommand {

	public static void setMaxFlow(CommandService commandService,
			BaseIdentifier identifier, String maxPowerValue) {
		AbstractCommand.sendMetadatas(commandService, identifier, MetadataEnum.MAXIMUM_FLOW_VALUE,
				maxPowerValue);
	}
}
