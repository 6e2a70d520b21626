/*
 * Builds the tablet view for a wind speed sensor device. The constructor turns the SPEED_UNIT
 * metadata into a unit string through UnitEnum and hands it to a WindSpeedSensorViewBuilderHelper.
 * Status text and image rendering then go to that helper. It also creates a
 * MeasureViewBuilderHelper from the device and fragmentManager. It declares WIND_SPEED history
 * with the anemometer button image, and returns null for the cell command part.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor;

import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.measure.MeasureViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.WindSpeedSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr.ImageAndTextSensorViewBuilder;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class WindSpeedSensorViewBuilder extends ImageAndTextSensorViewBuilder {
	private final WindSpeedSensorViewBuilderHelper windSpeedSensorViewBuilderHelper;
	private final MeasureViewBuilderHelper measureViewBuilderHelper;
	private final String unit;

	public WindSpeedSensorViewBuilder(Device dataObject,ViewBuilderArgs args) {
		super(dataObject, args);
		// Only the unit string of the UnitEnum is kept, while WeatherStationViewBuilder keeps the
		// UnitEnum itself. The helper therefore gets plain text for formatting.
		unit=UnitEnum.getByKey(dataObject.metadata.get(MetadataEnum.SPEED_UNIT.id)).unit;
		// statusService, statusListener and imageWorker are inherited fields, so this helper can
		// only be created after super(...) has returned.
		windSpeedSensorViewBuilderHelper=new WindSpeedSensorViewBuilderHelper(dataObject, statusService, statusListener, unit, imageWorker);
		measureViewBuilderHelper=new MeasureViewBuilderHelper(dataObject, fragmentManager);
	}

	@Override
	protected void handleTextStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
			windSpeedSensorViewBuilderHelper.handleTextStatus(statusPartViewHolder.textStatusPartViewHolder);
		
	}

	@Override
	protected void handleImageStatus(
			ImageAndTextSensorViewBuilderHelper.ImageAndTextStatusPartViewHolder statusPartViewHolder) {
		// The boolean argument is true, the same value the rain and temperature builders pass.
		windSpeedSensorViewBuilderHelper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder, true);		
	}
	
	
	@Override
	protected View prepareCommandPartForCellView(View view) {
		// The cell view gets null instead of a command part view for this sensor.
		return null;
	}
	
	@Override
	protected MeasureHistoryType getMeasureType() {
		// This fixed type links the sensor to its wind speed history.
		return MeasureHistoryType.WIND_SPEED;
	}

	@Override
	protected int getMeasureButtonImageResId() {
		// The anemometer drawable is the same one WeatherStationViewBuilder maps to WIND_SPEED.
		return R.drawable.b_anemometer;
	}

}
