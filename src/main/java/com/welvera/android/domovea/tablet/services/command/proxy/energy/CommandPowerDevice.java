/*
 * Writes two settings of an electric meter as metadata through AbstractCommand.sendMetadatas, each
 * under its own MetadataEnum key. Values travel as strings, and no parsing or range check happens
 * in this class.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.energy;

import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandPowerDevice extends AbstractCommand {

	public static void setMaxPower(CommandService commandService,
			BaseIdentifier identifier, String maxPowerValue) {
		AbstractCommand.sendMetadatas(commandService, identifier,
				MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_POWER, maxPowerValue);
	}

	/**
	 * The threshold uses MIXED_ELECTRIC_METER_MAXIMUM_DEVISE_PER_DAY, a separate key from the one
	 * setMaxPower writes.
	 */
	public static void setThreshold(CommandService commandService,
			BaseIdentifier identifier, String thresholdValue) {
		AbstractCommand.sendMetadatas(commandService, identifier,
				MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_DEVISE_PER_DAY, thresholdValue);
	}
}
