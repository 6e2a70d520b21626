/*
 * Builds the smartphone list view of a binary sensor. The inherited image-and-text sensor builder
 * owns the view holders and services, and a binary helper from the common package fills them with
 * the sensor's status. Both hooks only forward their holder, so rendering changes belong in the
 * helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.BinarySensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

/**
 * Viewbuilder for the binary sensor
 *
 */
public class BinarySensorViewBuilder extends ImageAndTextSensorViewBuilder {

	private final BinarySensorViewBuilderHelper binarySensorViewBuilderHelper;

	public BinarySensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// This must come after super because statusService, statusListener, imageWorker and
		// resources are inherited fields. The helper is handed the same device the superclass
		// received.
		binarySensorViewBuilderHelper = new BinarySensorViewBuilderHelper(dataObject, statusService, statusListener,
				imageWorker, resources);
	}

	protected boolean cellPartHasImageAndText() {
		// Always false, as in the alarm builder, whatever the device state.
		return false;
	}

	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
		binarySensorViewBuilderHelper.handleImageStatus(statusPartViewHolder);
	}

	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
		binarySensorViewBuilderHelper.handleTextStatus(statusPartViewHolder);
	}

}
