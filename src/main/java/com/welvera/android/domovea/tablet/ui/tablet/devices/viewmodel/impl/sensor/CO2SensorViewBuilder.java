/*
 * Builds the tablet tile for a CO2 sensor on top of the shared image-and-text sensor builder.
 * Status rendering is delegated to CO2SensorViewBuilderHelper: the image part and the text part
 * each receive their own sub-holder. The cell has no command part. The builder reports the CO2
 * measure history type and the b_co2 drawable for the measure button.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor;

import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.measure.MeasureViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.CO2SensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

public class CO2SensorViewBuilder extends ImageAndTextSensorViewBuilder {
	/**
	 * Strategy used to render the view. 
	 */
	private final CO2SensorViewBuilderHelper co2SensorViewBuilderHelper;
	/**
	 * Strategy used to render button view (classic measure button part). 
	 */
	private final MeasureViewBuilderHelper measureViewBuilderHelper;

	/**
	 * Default constructor.
	 * @param dataObject reference on the data object for the given view
	 */
	public CO2SensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// Unlike the alarm and binary helpers, this helper is built without resources; it gets the
		// status service and listener and the image worker.
		co2SensorViewBuilderHelper = new CO2SensorViewBuilderHelper(dataObject, statusService, statusListener, imageWorker);
		// This helper takes the fragment manager, the one service it needs for the classic measure
		// button part.
		measureViewBuilderHelper = new MeasureViewBuilderHelper(dataObject, fragmentManager);
	}

	/*------------------------------------------
	   Specific part relative to actual measures making
	 -----------------------------------------*/
	@Override
	protected void handleImageStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// The image sub-holder is handed to the helper, which draws the CO2 status image.
		co2SensorViewBuilderHelper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);
	}

	@Override
	protected void handleTextStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// The text sub-holder is handed to the helper, which fills the CO2 text status.
		co2SensorViewBuilderHelper.handleTextStatus(statusPartViewHolder.textStatusPartViewHolder);
	}

	@Override
	protected View prepareCommandPartForCellView(View rawView) {
		// Null means the cell shows no command part for this sensor.
		return null;
	}
	
	@Override
	protected MeasureHistoryType getMeasureType() {
		// A non-null type marks this sensor as having a CO2 measure history, unlike the alarm and
		// binary sensors.
		return MeasureHistoryType.CO2;
	}

	@Override
	protected int getMeasureButtonImageResId() {
		// The drawable shown on the measure button, paired with the CO2 measure type.
		return R.drawable.b_co2;
	}
}
