/*
 * Writes a water device's settings as metadata through AbstractCommand.sendMetadatas. The maximum
 * flow string goes unchanged under MAXIMUM_FLOW_VALUE, and the leakage alert threshold is sent as
 * the name field of an AlertThresholdLeakageEnum value.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.energy;

import com.welvera.android.domovea.tablet.bo.AlertThresholdLeakageEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;

public class CommandWaterDevice extends AbstractCommand {

	public static void setMaxFlow(CommandService commandService, BaseIdentifier identifier, String maxPowerValue) {
		AbstractCommand.sendMetadatas(commandService, identifier, MetadataEnum.MAXIMUM_FLOW_VALUE,
				maxPowerValue);
	}

	public static void setThreshold(CommandService commandService, BaseIdentifier identifier,
			AlertThresholdLeakageEnum thresholdValue) {
		// The enum's name field is read directly, so a null threshold throws NullPointerException
		// before anything is sent.
		AbstractCommand.sendMetadatas(commandService, identifier, MetadataEnum.ALERT_THRESHOLD_LEAKAGE,
				thresholdValue.name);
	}
}
