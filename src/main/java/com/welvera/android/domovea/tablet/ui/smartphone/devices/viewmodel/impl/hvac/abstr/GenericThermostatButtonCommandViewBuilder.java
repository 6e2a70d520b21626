/*
 * Two-button thermostat command row that adds an animated status image and a heating/cooling
 * status image to the base button rendering. render casts the view's tag to
 * ThermostatButtonCommandViewHolder, so the view must come from inflate, which hands such a holder
 * to the base inflate. The GenericThermostatViewBuilderHelper then fills both images from the
 * device state.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.GenericThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class GenericThermostatButtonCommandViewBuilder extends AbstractButtonCommandViewBuilder{
	
	/**
	 * Supplies the status logic for both extra images on each render.
	 */
	private final GenericThermostatViewBuilderHelper helper;
	
	public GenericThermostatButtonCommandViewBuilder(
			GenericThermostatViewBuilderHelper helper,
			Resources resources, StatusService statusService,
			ResourceService resourceService,
			StatusSubsetListenerImpl statusListener, DataObject dataObject, InAppBitmapWorker imageWorker) {
		super(resources, statusService, resourceService, statusListener, dataObject);
		this.imageWorker = imageWorker;
		this.helper = helper;
	}
	
	/**
	 * Adds the two thermostat image holders to the base button holder; both start empty and are
	 * filled by inflate.
	 */
	private static class ThermostatButtonCommandViewHolder extends AbstractButtonCommandViewBuilder.ButtonCommandViewHolder {
		AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder animatedStatusImagePartViewHolder = new AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder();
		
		AbstractThermostatViewBuilderHelper.HeatingCoolingPartViewHolder heatingCoolingPartViewHolder = new AbstractThermostatViewBuilderHelper.HeatingCoolingPartViewHolder();

		public ThermostatButtonCommandViewHolder() {
		}
	}
	
	/**
	 * Inflates the two-button image layout through the base class, then looks up the status and
	 * animated images in the result so render can reach them through the holder.
	 */
	public static View inflate(ViewStub viewStub) {
		ThermostatButtonCommandViewHolder buttonCommandViewHolder = new ThermostatButtonCommandViewHolder();
		View resultView = AbstractButtonCommandViewBuilder.inflate(viewStub,2, R.layout.smartphone_devices_viewmodel_impl_thermostat_2buttonscommand_image,buttonCommandViewHolder);
		
		buttonCommandViewHolder.heatingCoolingPartViewHolder.statusImage = (ImageView) resultView
				.findViewById(R.id.status_image);
		
		buttonCommandViewHolder.animatedStatusImagePartViewHolder.animatedStatusImage = (ImageView) resultView
				.findViewById(R.id.animated_status_image);
		
		return resultView;
	}

	/**
	 * The base rendering runs first for the buttons; then the helper updates the animated image
	 * and the heating/cooling image for this device.
	 */
	@Override
	public void render(View view, boolean commandsEnabled) {
		super.render(view, commandsEnabled);
		ThermostatButtonCommandViewHolder viewHolder = (ThermostatButtonCommandViewHolder) view.getTag();
		
		helper.handleStatusAnimatedImage(viewHolder.animatedStatusImagePartViewHolder);
		helper.handleHeatingCoolingMode(viewHolder.heatingCoolingPartViewHolder);
	}
	
	private final InAppBitmapWorker imageWorker;
	
}
