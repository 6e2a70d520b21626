/*
 * Builds the tablet view for a temperature sensor device. Text and image status rendering go to a
 * TemperatureSensorViewBuilderHelper. The builder also creates a MeasureViewBuilderHelper from the
 * device and the inherited fragmentManager. It declares TEMPERATURE as its measure history type
 * and the thermometer drawable as its measure button image.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.measure.MeasureViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.TemperatureSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;

public class TemperatureSensorViewBuilder extends ImageAndTextSensorViewBuilder {
	private final TemperatureSensorViewBuilderHelper temperatureSensorViewBuilderHelper;
	protected MeasureViewBuilderHelper measureViewBuilderHelper;
	public TemperatureSensorViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		// Both helpers read inherited fields (statusService, statusListener, imageWorker,
		// fragmentManager), so they must be built after super(...) runs.
		temperatureSensorViewBuilderHelper=new TemperatureSensorViewBuilderHelper(dataObject, statusService, statusListener, imageWorker);
		measureViewBuilderHelper=new MeasureViewBuilderHelper(dataObject, fragmentManager);
	}
	
	@Override
	protected void handleTextStatus(ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		temperatureSensorViewBuilderHelper.handleTextStatus(statusPartViewHolder.textStatusPartViewHolder);
	}

	@Override
	protected void handleImageStatus(ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// The boolean argument is passed as true, the same value the rain and wind speed builders
		// pass.
		temperatureSensorViewBuilderHelper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder, true);
	}

	@Override
	protected MeasureHistoryType getMeasureType() {
		// This fixed type links the sensor to its temperature history. WeatherStationViewBuilder
		// works differently: it switches this value at runtime.
		return MeasureHistoryType.TEMPERATURE;
	}

	@Override
	protected int getMeasureButtonImageResId() {
		// The drawable must match the measure type returned above. WeatherStationViewBuilder maps
		// TEMPERATURE to the same b_thermometer image.
		return R.drawable.b_thermometer;
	}

}
