/*
 * Builds a thermostat command cell with two buttons plus a status image for heating or cooling.
 * inflate creates the thermostat holder and passes it to the base inflate with a two-button
 * layout. It then stores the status image in that holder. render lets the base class draw the
 * buttons first, then hands the heating/cooling part of the holder to the helper. render casts the
 * cell view's tag to this holder type, so it expects a view set up through this class's inflate;
 * any other tag fails the cast.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;

public class ThermostatButtonCommandViewBuilder extends AbstractButtonCommandViewBuilder {

	/**
	 * Supplied by the caller and used only in render to update the heating/cooling part of the
	 * cell.
	 */
	private final AbstractThermostatViewBuilderHelper helper;
	
	public ThermostatButtonCommandViewBuilder(AbstractThermostatViewBuilderHelper helper, Resources resources, StatusService statusService, ResourceService resourceService,
			StatusSubsetListenerImpl statusListener, DataObject dataObject) {
		super(resources, statusService, resourceService, statusListener, dataObject);
		this.helper = helper;
	}

	public static View inflate(ViewStub stateViewRef) {
		ThermostatButtonCommandViewHolder buttonCommandViewHolder = new ThermostatButtonCommandViewHolder();
		// The base inflate receives the holder before the status image is looked up, so the holder
		// exists when the image is stored on it.
		View resultView = AbstractButtonCommandViewBuilder.inflate(stateViewRef, 2,
				R.layout.tablet_devices_viewmodel_impl_thermostat_2buttonscommand_image,
				buttonCommandViewHolder);
		buttonCommandViewHolder.heatingCoolingPartViewHolder.statusImage = (ImageView) resultView.findViewById(R.id.status_image); 
		return resultView;
	}
	
	@Override
	public void render(View cellView, boolean hasRight) {
		// The base render runs first, so the command buttons are set up before the heating/cooling
		// state is applied.
		super.render(cellView, hasRight);
		ThermostatButtonCommandViewHolder holder = (ThermostatButtonCommandViewHolder) cellView.getTag();
		helper.handleHeatingCoolingMode(holder.heatingCoolingPartViewHolder);
	}

	private static class ThermostatButtonCommandViewHolder extends AbstractButtonCommandViewBuilder.ButtonCommandViewHolder {
		AbstractThermostatViewBuilderHelper.HeatingCoolingPartViewHolder heatingCoolingPartViewHolder = new AbstractThermostatViewBuilderHelper.HeatingCoolingPartViewHolder();
	}

}
