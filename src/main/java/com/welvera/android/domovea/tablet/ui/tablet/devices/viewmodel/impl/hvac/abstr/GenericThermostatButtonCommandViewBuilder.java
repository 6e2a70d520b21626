/*
 * Renders a two-button thermostat command row with an extra status image that shows whether the
 * generic thermostat is cooling or heating. The static inflate builds the row and its holder.
 * render first lets the base class draw the buttons, then binds a status handler to the status
 * service for this object's identifier so the image follows status updates.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac.abstr;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.HeatingCoolingModeParamEnum;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusGenericThermostat;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper.HeatingCoolingPartViewHolder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.AbstractButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class GenericThermostatButtonCommandViewBuilder extends AbstractButtonCommandViewBuilder  {

	/**
	 * Used for every state icon load in the status handler.
	 */
	private final InAppBitmapWorker imageWorker;

	public GenericThermostatButtonCommandViewBuilder(Resources resources,StatusService statusService,ResourceService resourceService,StatusSubsetListenerImpl statusListener,DataObject dataObject,InAppBitmapWorker imageWorker) {
		super(resources,statusService,resourceService,statusListener,dataObject);
		this.imageWorker=imageWorker;
	}

	/**
	 * Creates the extended holder and passes it to the base inflate together with the two-button
	 * image layout, then adds the status image reference. render casts view.getTag() to
	 * ThermostatButtonCommandViewHolder, so views given to render must come from this method.
	 */
	public static View inflate(ViewStub viewStub) {
		ThermostatButtonCommandViewHolder buttonCommandViewHolder=new ThermostatButtonCommandViewHolder();
		View inflate = inflate(viewStub, 2,R.layout.tablet_devices_viewmodel_impl_thermostat_2buttonscommand_image,buttonCommandViewHolder);
		buttonCommandViewHolder.heatingCoolingPartViewHolder.statusImage=(ImageView)inflate.findViewById(R.id.status_image);
		return inflate;
	}
	
	@Override
	public void render(View view, boolean enable) {
		super.render(view, enable);
		ThermostatButtonCommandViewHolder buttonCommandViewHolder=(ThermostatButtonCommandViewHolder)view.getTag();
		// Recycling needs no cleanup here. A status whose mode is COOLING shows the cooling icon;
		// any other mode, and the case with no status, shows the heating icon.
		StatusHandlerPattern<StatusGenericThermostat,HeatingCoolingPartViewHolder,BaseIdentifier> statusHandler=new StatusHandlerPattern<StatusGenericThermostat, AbstractThermostatViewBuilderHelper.HeatingCoolingPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(HeatingCoolingPartViewHolder holder) {
				
			}

			@Override
			protected void handleStatus(HeatingCoolingPartViewHolder holder,StatusGenericThermostat status) {
				if(status.heatingCoolingMode.equals(HeatingCoolingModeParamEnum.COOLING)){
					smoothLoadImage(imageWorker, R.drawable.stateindication_thermostat_state_cooling, holder.statusImage);
				} else {
					smoothLoadImage(imageWorker, R.drawable.stateindication_thermostat_state_heating, holder.statusImage);
				}
			}

			@Override
			protected void handleDefaultStatus(HeatingCoolingPartViewHolder holder) {
				smoothLoadImage(imageWorker, R.drawable.stateindication_thermostat_state_heating, holder.statusImage);
			}
		};
		// The binding uses the status image view and the holder, so updates for this identifier
		// redraw that image.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), buttonCommandViewHolder.heatingCoolingPartViewHolder.statusImage, buttonCommandViewHolder.heatingCoolingPartViewHolder);
	}
	
	
	/**
	 * Adds the heating/cooling holder to the base button holder, created with it so inflate can
	 * assign the status image at once.
	 */
	private static class ThermostatButtonCommandViewHolder extends ButtonCommandViewHolder{
		HeatingCoolingPartViewHolder	heatingCoolingPartViewHolder =new HeatingCoolingPartViewHolder();
	}
	
	
}
