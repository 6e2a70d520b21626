/*
 * Builds the tablet tile for a humidity sensor on top of the shared image-and-text sensor builder.
 * The text and image parts of the status are delegated to HumiditySensorViewBuilderHelper, each
 * with its own sub-holder. The cell gets no command part. The builder reports the HUMIDITY measure
 * history type and the b_humidity drawable for its measure button.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor;

import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.measure.MeasureViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.HumiditySensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

public class HumiditySensorViewBuilder extends ImageAndTextSensorViewBuilder {
	/**
	 * Strategy used to render the view. 
	 */
	private final HumiditySensorViewBuilderHelper humiditySensorViewBuilderHelper;
	/**
	 * Strategy used to render button view (classic measure button part). 
	 */
	private final MeasureViewBuilderHelper measureViewBuilderHelper;

	/**
	 * Default constructor.
	 * @param dataObject reference on the data object for the given view
	 */
	public HumiditySensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper is built from the device and the status service and listener only; unlike the
		// CO2 and luminosity helpers, it receives no image worker.
		humiditySensorViewBuilderHelper = new HumiditySensorViewBuilderHelper(dataObject, statusService, statusListener);
		// The measure helper needs the device and the fragment manager for the classic measure
		// button part.
		measureViewBuilderHelper = new MeasureViewBuilderHelper(dataObject, fragmentManager);
	}

	/*------------------------------------------
	   Specific part relative to actual measures making
	 -----------------------------------------*/
	@Override
	protected void handleTextStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// The text sub-holder goes to the helper, which writes the humidity text status.
		humiditySensorViewBuilderHelper.handleTextStatus(statusPartViewHolder.textStatusPartViewHolder);
	}

	@Override
	protected void handleImageStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// The image sub-holder goes to the helper, which sets the humidity status image.
		humiditySensorViewBuilderHelper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);
	}

	@Override
	protected View prepareCommandPartForCellView(View rawView) {
		// Returning null leaves the cell without a command part; the sensor only displays values.
		return null;
	}
	
	@Override
	protected MeasureHistoryType getMeasureType() {
		// A non-null type tells the base builder this sensor has a humidity measure history.
		return MeasureHistoryType.HUMIDITY;
	}

	@Override
	protected int getMeasureButtonImageResId() {
		// The image for the measure button, matching the humidity measure type.
		return R.drawable.b_humidity;
	}
}
