/*
 * Shows an alarm device in the smartphone device list. The inherited image-and-text sensor builder
 * provides the services and view holders, and an alarm helper from the common package does the
 * rendering. Both status hooks pass their holder to that helper unchanged.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.AlarmSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

public class AlarmSensorViewBuilder extends ImageAndTextSensorViewBuilder {

	private final AlarmSensorViewBuilderHelper alarmSensorViewBuilderHelper;

	public AlarmSensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper is built from inherited fields, which Java lets this constructor read only
		// after super has run. It also receives the resources object, as the binary helper does.
		alarmSensorViewBuilderHelper = new AlarmSensorViewBuilderHelper(dataObject, statusService, statusListener,
				imageWorker, resources);
	}

	@Override
	protected boolean cellPartHasImageAndText() {
		// Always false, whatever the device or its status.
		return false;
	}

	@Override
	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageStatusPartViewHolder statusPartViewHolder) {
		alarmSensorViewBuilderHelper.handleImageStatus(statusPartViewHolder);
	}

	@Override
	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.TextStatusPartViewHolder statusPartViewHolder) {
		alarmSensorViewBuilderHelper.handleTextStatus(statusPartViewHolder);
	}

}
