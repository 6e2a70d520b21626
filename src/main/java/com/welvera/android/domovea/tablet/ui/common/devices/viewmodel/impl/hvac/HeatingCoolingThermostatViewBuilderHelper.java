/*
 * Fits the shared thermostat view builder to a heating/cooling thermostat. Each mode and set-point
 * action sends the matching CommandHeatingCoolingThermostat command, with an identifier parsed
 * from dataObject at call time. Two extra button settings switch the device between heating and
 * cooling. The building protection icon follows the heating/cooling mode in the status.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandHeatingCoolingThermostat;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.AbstractStatusThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusHeatingCoolingThermostat;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class HeatingCoolingThermostatViewBuilderHelper extends AbstractThermostatViewBuilderHelper {

	public HeatingCoolingThermostatViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService,
			ResourceService resourceService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
		super(dataObject, commandService, statusService, resourceService, statusListener, imageWorker, resources);
	}

	/**
	 * Only a StatusHeatingCoolingThermostat carries a mode: HEATING gives the heating icon, and
	 * any other value, cooling included, gives the cooling icon. A status of any other type falls
	 * back to the heating icon.
	 */
	@Override
	protected int findImageIdForBuildingProtection(AbstractStatusThermostat status) {
		int imageId;
		if (status instanceof StatusHeatingCoolingThermostat) {
			HeatingCoolingModeParamEnum heatingCoolingMode = ((StatusHeatingCoolingThermostat) status).heatingCoolingMode;
			// A null heatingCoolingMode makes this equals call throw NullPointerException.
			if (heatingCoolingMode.equals(HeatingCoolingModeParamEnum.HEATING)) {
				imageId = R.drawable.stateindication_thermostat_state_buildingprotectionheating;
			} else {
				imageId = R.drawable.stateindication_thermostat_state_buildingprotectioncooling;
			}
		} else {
			imageId = R.drawable.stateindication_thermostat_state_buildingprotectionheating;
		}
		return imageId;
	}

	/**
	 * The set-point step commands carry only the device identifier; no step size is chosen here.
	 */
	@Override
	public void lessAction() {
		CommandHeatingCoolingThermostat.setPointStepDown(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	public void moreAction() {
		CommandHeatingCoolingThermostat.setPointStepUp(commandService, BaseIdentifier.parse(dataObject));
	}

	/**
	 * Each mode action parses a fresh identifier from dataObject and sends its command at once,
	 * without checking the current mode first.
	 */
	@Override
	protected void comfortAction() {
		CommandHeatingCoolingThermostat.setComfortMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void economyAction() {
		CommandHeatingCoolingThermostat.setEconomyMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void standbyAction() {
		CommandHeatingCoolingThermostat.setStandbyMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void buildingProtectionAction() {
		CommandHeatingCoolingThermostat.setBuildingProtectionMode(commandService, BaseIdentifier.parse(dataObject));
	}

	/**
	 * The heating and cooling settings each send their command only when their Runnable runs, not
	 * when the setting is built; the label comes from resources at build time.
	 */
	public UIButtonCommandConf getHeatingModeCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_heating,
				resources.getString(R.string.label_heatingCooling_action_modeChaud), new Runnable() {

					@Override
					public void run() {
						CommandHeatingCoolingThermostat.setHeatingMode(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}

	public UIButtonCommandConf getCoolingModeCommand() {
		return new UIClickableButtonCommandConf(R.drawable.stateindication_thermostat_b_cooling,
				resources.getString(R.string.label_heatingCooling_action_modeFroid), new Runnable() {

					@Override
					public void run() {
						CommandHeatingCoolingThermostat.setCoolingMode(commandService, BaseIdentifier.parse(dataObject));
					}
				});
	}
}
