/*
 * Renders a luminosity sensor in the smartphone device list. The inherited image-and-text sensor
 * builder provides the services, and a luminosity helper from the common package fills in the
 * image and text status. Beyond that delegation, this builder also replaces the inherited view
 * model type with its own constant.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.LuminositySensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

/**
 * Luminosity sensor viewbuilder.
 *
 */
public class LuminositySensorViewBuilder extends ImageAndTextSensorViewBuilder {

	private final LuminositySensorViewBuilderHelper luminositySensorViewBuilderHelper;

	public LuminositySensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// This follows super because the status service, listener and image worker are inherited
		// fields. No resources object is passed.
		luminositySensorViewBuilderHelper = new LuminositySensorViewBuilderHelper(dataObject, statusService,
				statusListener, imageWorker);
	}

	@Override
	public int getViewModelType() {
		// Overrides the inherited type with a luminosity-specific constant. The alarm, binary,
		// CO2, humidity and temperature builders keep whatever the superclass returns, so changing
		// this value affects only luminosity cells.
		return DataObjectViewBuilderTypeEnum.LUMINOSITYSENSOR_VIEWMODEL_TYPE;
	}

	protected boolean cellPartHasImageAndText() {
		// Always true for every luminosity device.
		return true;
	}

	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
		luminositySensorViewBuilderHelper.handleImageStatus(statusPartViewHolder);
	}

	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
		luminositySensorViewBuilderHelper.handleTextStatus(statusPartViewHolder);
	}

}
