/*
 * Builds the tablet tile for an alarm sensor on top of the shared image-and-text sensor builder.
 * It supplies no measure history: the measure type is null and the button image id is -1. The
 * image and text parts of the status are each passed to AlarmSensorViewBuilderHelper with the
 * matching sub-holder.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.AlarmSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

public class AlarmSensorViewBuilder extends ImageAndTextSensorViewBuilder {
	/**
	 * Strategy used to render the view. 
	 */
	private final AlarmSensorViewBuilderHelper alarmSensorViewBuilderHelper;

	/**
	 * Default constructor.
	 * @param dataObject reference on the data object for the given view
	 */
	public AlarmSensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper is given the status service and listener, the image worker and the resources,
		// so it can turn alarm status into image and text.
		alarmSensorViewBuilderHelper = new AlarmSensorViewBuilderHelper(dataObject, statusService, statusListener, imageWorker, resources);
	}

	@Override
	protected MeasureHistoryType getMeasureType() {
		// Null tells the base builder that this sensor has no measure history type.
		return null;
	}

	@Override
	protected int getMeasureButtonImageResId() {
		// -1 stands for "no image", paired with the null measure type above.
		return -1;
	}

	/*------------------------------------------
	   Specific part relative to actual measures making
	 -----------------------------------------*/
	@Override
	protected void handleTextStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// Only the text sub-holder is passed, so the helper updates the text part alone.
		alarmSensorViewBuilderHelper.handleTextStatus(statusPartViewHolder.textStatusPartViewHolder);
	}

	@Override
	protected void handleImageStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// Only the image sub-holder is passed, so the helper updates the status image alone.
		alarmSensorViewBuilderHelper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);
	}
	
}
