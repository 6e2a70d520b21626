/*
 * Renders a humidity sensor in the smartphone device list by pairing the inherited image-and-text
 * sensor builder with a humidity helper from the common package. The two status hooks only forward
 * their view holder to that helper. This builder differs from its siblings only in what it hands
 * to the helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.HumiditySensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

/**
 * Implementation of the Viewbuilder for the humidity sensor.
 * 
 */
public class HumiditySensorViewBuilder extends ImageAndTextSensorViewBuilder {

	private final HumiditySensorViewBuilderHelper humiditySensorViewBuilderHelper;

	public HumiditySensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// Only the device, status service and listener are passed, without the image worker or
		// resources that most sibling helpers get. These are inherited fields, so this has to
		// follow super.
		humiditySensorViewBuilderHelper = new HumiditySensorViewBuilderHelper(dataObject, statusService, statusListener);
	}

	protected boolean cellPartHasImageAndText() {
		// Always true, as for the CO2 and temperature builders.
		return true;
	}

	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
		humiditySensorViewBuilderHelper.handleImageStatus(statusPartViewHolder);
	}

	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
		humiditySensorViewBuilderHelper.handleTextStatus(statusPartViewHolder);
	}

}
