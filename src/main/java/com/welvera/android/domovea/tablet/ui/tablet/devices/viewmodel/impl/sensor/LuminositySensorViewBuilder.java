/*
 * Builds the tablet tile for a luminosity sensor on top of the shared image-and-text sensor
 * builder. The image part and the text part of the status are handled by
 * LuminositySensorViewBuilderHelper, each with its own sub-holder. The cell has no command part.
 * The builder reports the LUMINOSITY measure history type and the b_luminositysensor drawable for
 * the measure button.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor;

import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.measure.MeasureViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.LuminositySensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

public class LuminositySensorViewBuilder extends ImageAndTextSensorViewBuilder {
	/**
	 * Strategy used to render the view. 
	 */
	private final LuminositySensorViewBuilderHelper luminositySensorViewBuilderHelper;
	/**
	 * Strategy used to render button view (classic measure button part). 
	 */
	private final MeasureViewBuilderHelper measureViewBuilderHelper;

	/**
	 * Default constructor.
	 * @param dataObject reference on the data object for the given view
	 */
	public LuminositySensorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper gets the status service and listener and the image worker, but no resources,
		// like the CO2 helper.
		luminositySensorViewBuilderHelper = new LuminositySensorViewBuilderHelper(dataObject, statusService, statusListener, imageWorker);
		// The measure helper is built from the device and the fragment manager for the classic
		// measure button part.
		measureViewBuilderHelper = new MeasureViewBuilderHelper(dataObject, fragmentManager);
	}

	/*------------------------------------------
	   Specific part relative to actual measures making
	 -----------------------------------------*/
	@Override
	protected void handleTextStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// The text sub-holder goes to the helper, which fills the luminosity text status.
		luminositySensorViewBuilderHelper.handleTextStatus(statusPartViewHolder.textStatusPartViewHolder);
	}

	@Override
	protected void handleImageStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// The image sub-holder goes to the helper, which sets the luminosity status image.
		luminositySensorViewBuilderHelper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);
	}

	@Override
	protected View prepareCommandPartForCellView(View rawView) {
		// Null tells the base builder the cell has no command part, since this sensor only reports
		// values.
		return null;
	}
	
	@Override
	protected MeasureHistoryType getMeasureType() {
		// A non-null type marks this sensor as having a luminosity measure history.
		return MeasureHistoryType.LUMINOSITY;
	}

	@Override
	protected int getMeasureButtonImageResId() {
		// The measure button image, paired with the luminosity measure type.
		return R.drawable.b_luminositysensor;
	}
}
