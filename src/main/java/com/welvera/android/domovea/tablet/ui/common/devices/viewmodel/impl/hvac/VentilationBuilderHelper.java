/*
 * Builds the UI pieces for one ventilation device: three clickable button configurations that send
 * switch-off, switch-on and boost-timer commands, and a status cell part that shows the fan speed
 * on a gauge and in text. Every piece works on the device, services, listener and resources given
 * to the constructor. The status part is first prepared from a ViewStub, which inflates the layout
 * and tags it with a holder. Later calls with the inflated view reuse that tag, and each call
 * rebinds a status handler that updates the gauge and text.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandVentilation;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusVentilation;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.HelixGaugeView;

public class VentilationBuilderHelper {
	
	/**
	 * Caches the gauge and text views on the inflated status part, so rebinding does not search
	 * the view tree again.
	 */
	private static class StatusPartViewHolder
	{
		public HelixGaugeView gaugeView;
		public TextView statusText;
	}
	
	protected final Resources resources;
	protected final Device dataObject;
	protected final StatusService statusService;
	protected final CommandService commandService;
	protected final StatusSubsetListenerImpl statusListener;
	protected final InAppBitmapWorker imageWorker;
	
	public VentilationBuilderHelper(Device dataObject,
			CommandService commandService,
			StatusService statusService,
			StatusSubsetListenerImpl statusListener,
			InAppBitmapWorker imageWorker,
			Resources resources) {
		this.dataObject = dataObject;
		this.commandService = commandService;
		this.statusService = statusService;
		this.statusListener = statusListener;
		this.imageWorker = imageWorker;
		this.resources = resources;
	}
	
	public UIButtonCommandConf getSwitchOffCommand()
	{
		// The command target is parsed from the device inside the Runnable, so it is parsed on
		// each click rather than when the button is built.
		return new UIClickableButtonCommandConf(
				R.drawable.stateindication_b_off,
				this.resources.getString(R.string.label_binaryLight_action_turnOff),
				new Runnable() {
					@Override
					public void run() {
						CommandVentilation.switchOff(commandService,
								BaseIdentifier.parse(dataObject));
					}
				});
	}
	
	public UIButtonCommandConf getSwitchOnCommand()
	{
		// Mirrors the switch-off button, with the on icon and the turn-on label.
		return new UIClickableButtonCommandConf(
				R.drawable.stateindication_b_on,
				this.resources.getString(R.string.label_binaryLight_action_turnOn),
				new Runnable() {
					@Override
					public void run() {
						CommandVentilation.switchOn(commandService,
								BaseIdentifier.parse(dataObject));
					}
				});		
	}
	
	/**
	 * The view must be either the stub or a view this method returned earlier, because a non-stub
	 * view's tag is cast to StatusPartViewHolder and then used directly.
	 */
	public View prepareStatePartForCellView(View view)
	{
		StatusPartViewHolder statusPartViewHolder;
		if(view instanceof ViewStub)
		{
			((ViewStub) view).setLayoutResource(R.layout.common_devices_viewmodel_impl_ventilation_statepart);
			// Inflating replaces the stub in its parent, so callers must keep the returned view
			// and pass it back on later calls.
			view = ((ViewStub) view).inflate();
			
			statusPartViewHolder = new StatusPartViewHolder();
			statusPartViewHolder.gaugeView = (HelixGaugeView) view.findViewById(R.id.helixGaugeView);
			statusPartViewHolder.statusText = (TextView) view.findViewById(R.id.status_text);
			view.setTag(statusPartViewHolder);
		} else
		{
			statusPartViewHolder = (StatusPartViewHolder) view.getTag();
		}
		
		// Final so the status handler below can capture it and pick the label for single-speed
		// devices.
		final String maxSpeed = this.dataObject.metadata.get(MetadataEnum.VENTILATION_MAXIMUM_SPEED.id);
		
		if(maxSpeed != null) {
			// The gauge gets steps from 0 to the metadata value, e.g. "3" gives 0 to 3; a
			// non-numeric value makes Integer.valueOf throw NumberFormatException, and with no
			// metadata the gauge keeps whatever range it already had.
			statusPartViewHolder.gaugeView.setStepsInfos(0,Integer.valueOf(maxSpeed));	
		}
		
		StatusHandlerPattern<StatusVentilation, StatusPartViewHolder, BaseIdentifier> statusHandler =
				new StatusHandlerPattern<StatusVentilation, StatusPartViewHolder, BaseIdentifier>() {

					@Override
					protected void handleHolderRecycling(
							StatusPartViewHolder holder) {

					}

					@Override
					protected void handleStatus(
							StatusPartViewHolder holder,
							StatusVentilation status) {
						// Speed 0 shows the off label, a device with maximum speed "1" shows the
						// on label, and any other speed is formatted, e.g. speed 2 goes into
						// fan_speed_status_key as its argument.
						holder.gaugeView.setStep(status.speed);
						if (status.speed == 0) {
							holder.statusText.setText(R.string.label_pushButton_action_off);
							holder.statusText.setVisibility(View.VISIBLE);
						} else {
							holder.statusText.setVisibility(View.VISIBLE);
							if (maxSpeed != null && maxSpeed.equals("1")) {
								holder.statusText.setText(R.string.label_pushButton_action_on);
							} else {
								holder.statusText.setText(resources.getString(R.string.fan_speed_status_key,status.speed));
							}
						}
					}

					@Override
					protected void handleDefaultStatus(
							StatusPartViewHolder holder) {
						// With no ventilation status, the gauge drops to step 0 and the text shows
						// a placeholder instead of a speed.
						holder.gaugeView.setStep(0);
						holder.statusText.setVisibility(View.VISIBLE);
						holder.statusText.setText(" ---");
					}

				};
				
		// Registers the handler for this device's identifier, passing the gauge view and holder
		// that handleStatus and handleDefaultStatus then update.
		statusHandler.bind(statusService, statusListener,
				BaseIdentifier.parse(this.dataObject), statusPartViewHolder.gaugeView,
				statusPartViewHolder);
		
		return view;
	}
	
	public UIButtonCommandConf getActivateTimerCommand()
	{
		String label = this.dataObject.metadata.get(MetadataEnum.VENTILATION_CUSTOM_BOOST_TIMER_LABEL.id);
		// Falls back to the built-in boost label when the metadata label is missing, empty, or
		// equal to the literal "CLBoostTimerLabelStart".
		if (label == null || label.length() <= 0 || label.equals("CLBoostTimerLabelStart")) {
			label = this.resources.getString(R.string.start_boost_key);
		}
		
		return new UIClickableButtonCommandConf(
			R.drawable.timer_start_style,
			label,
			new Runnable() {
				@Override
				public void run() {
					CommandVentilation.activateTimer(commandService,
							BaseIdentifier.parse(dataObject));
				}
			});
	}

}
