/*
 * Renders a CO2 sensor in the smartphone device list. The inherited image-and-text sensor builder
 * supplies the services, and a CO2 helper from the common package draws the status. Each status
 * hook forwards its view holder to that helper. Unlike the alarm and binary builders, this one
 * reports true for image and text.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.CO2SensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

/**
 * Viewbuilder for the CO2 sensor
 *
 */
public class CO2SensorViewBuilder extends ImageAndTextSensorViewBuilder {

	private final CO2SensorViewBuilderHelper co2SensorViewBuilderHelper;

	public CO2SensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper receives the device, status service, listener and image worker but not
		// resources. It has to be created after super, because these are inherited fields.
		co2SensorViewBuilderHelper = new CO2SensorViewBuilderHelper(dataObject, statusService, statusListener, imageWorker);
	}

	protected boolean cellPartHasImageAndText() {
		// Always true for every CO2 device.
		return true;
	}

	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
		co2SensorViewBuilderHelper.handleImageStatus(statusPartViewHolder);
	}

	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
		co2SensorViewBuilderHelper.handleTextStatus(statusPartViewHolder);
	}

}
