/*
 * Renders a rain sensor in the smartphone device list. Like its siblings, it builds on the
 * inherited image-and-text sensor builder and forwards both status hooks to a rain helper from the
 * common package. It also overrides two base settings: the layout used for the image state part
 * and the view model type. Its image hook passes an extra boolean to the helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.RainSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

/**
 * viewBuilder for the rain sensor.
 * 
 */
public class RainSensorViewBuilder extends ImageAndTextSensorViewBuilder {

	// --------------------- Members -------------------------------
	private RainSensorViewBuilderHelper rainSensorViewBuilderHelper;

	// --------------------- Specific methods ----------------------

	public RainSensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// Assigned only here. Although the field is not final, nothing in this class reassigns it.
		// It depends on inherited fields, so it must come after super.
		rainSensorViewBuilderHelper = new RainSensorViewBuilderHelper(dataObject, statusService, statusListener,
				imageWorker);
	}

	@Override
	protected int getStatePartImageRessource() {
		// A rain-specific layout replaces the inherited image state part. No other builder in this
		// package overrides this resource.
		return R.layout.smartphone_devices_viewmodel_impl_rainsensor_statepart_image;
	}

	@Override
	public int getViewModelType() {
		// A rain-specific constant from DataObjectViewBuilderTypeEnum, like the one the luminosity
		// builder returns.
		return DataObjectViewBuilderTypeEnum.RAINSENSOR_VIEWMODEL_TYPE;
	}

	protected boolean cellPartHasImageAndText() {
		// Always false, as for the alarm and binary builders.
		return false;
	}

	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
		// The rain helper takes a boolean besides the view holder. This builder always passes
		// false, as the temperature builder does.
		rainSensorViewBuilderHelper.handleImageStatus(statusPartViewHolder, false);
	}

	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
		rainSensorViewBuilderHelper.handleTextStatus(statusPartViewHolder);
	}

}
