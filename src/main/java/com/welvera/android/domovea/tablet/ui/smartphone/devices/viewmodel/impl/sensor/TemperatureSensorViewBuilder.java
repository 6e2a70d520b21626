/*
 * Renders a temperature sensor in the smartphone device list. It relies on the inherited
 * image-and-text sensor builder for the services and view holders, and on a temperature helper
 * from the common package for the rendering. Both status hooks forward their holder to the helper.
 * The image call adds a constant false flag, matching the rain builder.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.TemperatureSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

/**
 * Temperature sensor viewBuilder.
 * 
 */
public class TemperatureSensorViewBuilder extends ImageAndTextSensorViewBuilder {

	// --------------------- Members -------------------------------
	private final TemperatureSensorViewBuilderHelper temperatureSensorViewBuilderHelper;

	// --------------------- Specific methods ----------------------

	public TemperatureSensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper takes the device, status service, listener and image worker, but not
		// resources. These are inherited fields, so creating it has to follow super.
		temperatureSensorViewBuilderHelper = new TemperatureSensorViewBuilderHelper(dataObject, statusService, statusListener, imageWorker);
	}

	@Override
	protected boolean cellPartHasImageAndText() {
		// Always true, whatever the device state.
		return true;
	}

	@Override
	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
		// This builder always sends false for the helper's extra boolean. What that flag controls
		// is decided inside the helper.
		temperatureSensorViewBuilderHelper.handleImageStatus(statusPartViewHolder, false);
	}

	@Override
	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
		temperatureSensorViewBuilderHelper.handleTextStatus(statusPartViewHolder);
	}

}
