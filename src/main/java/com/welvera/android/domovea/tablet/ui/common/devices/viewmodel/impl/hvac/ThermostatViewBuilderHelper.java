/*
 * Fits the shared thermostat view builder to a plain thermostat. Set-point steps and mode changes
 * each send the matching CommandThermostat command, with an identifier parsed from dataObject at
 * call time. It adds no heating or cooling button settings of its own.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandThermostat;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.AbstractStatusThermostat;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusHeatingCoolingThermostat;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class ThermostatViewBuilderHelper extends AbstractThermostatViewBuilderHelper {

	public ThermostatViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService,
			ResourceService resourceService, StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
		super(dataObject, commandService, statusService, resourceService, statusListener, imageWorker, resources);
	}

	/**
	 * A StatusHeatingCoolingThermostat in HEATING mode, or a status of any other type, gives the
	 * heating building protection icon; a heating/cooling status in any other mode gives the
	 * cooling icon.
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
		CommandThermostat.setPointStepDown(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	public void moreAction() {
		CommandThermostat.setPointStepUp(commandService, BaseIdentifier.parse(dataObject));
	}

	/**
	 * Each mode action sends its command at once, without checking the current mode first.
	 */
	@Override
	protected void comfortAction() {
		CommandThermostat.setComfortMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void economyAction() {
		CommandThermostat.setEconomyMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void standbyAction() {
		CommandThermostat.setStandbyMode(commandService, BaseIdentifier.parse(dataObject));
	}

	@Override
	protected void buildingProtectionAction() {
		CommandThermostat.setBuildingProtectionMode(commandService, BaseIdentifier.parse(dataObject));
	}
}
