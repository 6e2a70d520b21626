/*
 * Builds the tablet view for a rain sensor device. It hands the text and image status rendering of
 * the shared image-and-text status part to a RainSensorViewBuilderHelper. That helper is built
 * from services the superclass holds. No measure history type is declared, and the measure button
 * image id is -1.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.RainSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

public class RainSensorViewBuilder extends ImageAndTextSensorViewBuilder {
	private final RainSensorViewBuilderHelper rainSensorViewBuilderHelper;
	
	public RainSensorViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		// statusService, statusListener and imageWorker are inherited instance fields, so the
		// helper can only be created after super(...) has returned.
		rainSensorViewBuilderHelper=new RainSensorViewBuilderHelper(dataObject, statusService, statusListener, imageWorker);
	}
	
	@Override
	protected MeasureHistoryType getMeasureType() {
		// Unlike the temperature and wind speed builders, this builder gives no measure history
		// type, so it names no chart data.
		return null;
	}
	
	@Override
	protected int getMeasureButtonImageResId() {
		// -1 is the value these builders use when there is no drawable for the measure button.
		return -1;
	}

	@Override
	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		rainSensorViewBuilderHelper.handleTextStatus(statusPartViewHolder.textStatusPartViewHolder);
	}

	@Override
	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		rainSensorViewBuilderHelper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder, true);
	}
	
}
