/*
 * Builds the views for a plain thermostat. It reuses AbstractThermostatViewBuilder with a
 * ThermostatViewBuilderHelper and leaves the heating/cooling section empty.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.ThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilder;

public class ThermostatViewBuilder extends AbstractThermostatViewBuilder {

	public ThermostatViewBuilder(Device device, ViewBuilderArgs viewBuilderArgs) {
		super(device, viewBuilderArgs);
		abstractThermostatViewBuilderHelper = new ThermostatViewBuilderHelper(device, commandService, statusService, resourceService,
				statusListener, imageWorker, resources);
	}

	/**
	 * Left empty on purpose of the class shape: no heating/cooling commands are bound, and the
	 * section's stub is not inflated here.
	 */
	@Override
	protected void prepareHeatingCoolingPart(View viewInDetailPart) {

	}

}
