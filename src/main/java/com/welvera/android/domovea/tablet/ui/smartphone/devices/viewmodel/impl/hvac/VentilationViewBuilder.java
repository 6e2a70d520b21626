/*
 * Builds the smartphone list-cell and detail views for a ventilation device. The cell gets an
 * expandable on/off button row, and its state part is delegated to VentilationBuilderHelper. The
 * detail view gets a speed knob and, when timer activation metadata allows it, a timer row with a
 * speed-and-time picker. User actions go out as CommandVentilation calls on a background thread
 * through AsyncThreadHelper. StatusHandlerPattern instances bound to the status service push
 * StatusVentilation updates back into the knob, the timer indicator and the device's metadata map.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.TimerActivationEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.hvac.CommandVentilation;
import com.welvera.android.domovea.tablet.services.status.hvac.StatusVentilation;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.VentilationBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights.LightViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.LightButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIDisplayActionSheetButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.KnobValueListener;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.KnobView;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.SpeedAndTimePickerDialog;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;
import com.welvera.open.client.enumerations.TimerMode;

public class VentilationViewBuilder extends DeviceViewBuilder {

	/**
	 * Stored as the inflated expandable view's tag, so a recycled cell finds its on/off button
	 * part without inflating again.
	 */
	public static class ExpandablePartViewHolder {
		View onOffPart;
	}

	/**
	 * Created once per builder from the inherited services; it supplies the on/off and timer
	 * commands and renders the cell state part.
	 */
	protected final VentilationBuilderHelper ventilationBuilderHelper;
	
	/**
	 * Kept as a field so the timer confirm callback can read the chosen values and status updates
	 * can re-seed its duration; stays null while the timer row is hidden.
	 */
	private SpeedAndTimePickerDialog innerView;
	/**
	 * Assigned when the detail view is built; the status handler created in the same method writes
	 * the current speed step into it.
	 */
	private KnobView knobView;

	public VentilationViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		ventilationBuilderHelper = new VentilationBuilderHelper(dataObject,
				commandService, statusService, statusListener, imageWorker, resources);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.VENTILATION_VIEWMODEL_TYPE;
	}

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}

	@Override
	protected View prepareExpandablePartForCellView(View convertView) {
		View view = convertView;
		ExpandablePartViewHolder viewHolder;
		// A ViewStub means this cell has not been expanded yet: inflate the layout, inflate the
		// on/off buttons into their own stub and cache the holder on the tag. Otherwise
		// convertView is the already inflated view, and its holder is reused.
		if (view instanceof ViewStub) {
			((ViewStub) view)
					.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_ventilation_expandablepart_viewmodel);
			view = ((ViewStub) view).inflate();

			viewHolder = new ExpandablePartViewHolder();
			viewHolder.onOffPart = ButtonCommandViewBuilder
					.inflate((ViewStub) view.findViewById(R.id.off_on__part),
							2);
			view.setTag(viewHolder);

		} else {
			viewHolder = (ExpandablePartViewHolder) view.getTag();
		}
		// Runs for both new and recycled views, so the buttons are rebound to this builder's
		// device each time.
		prepareOnOffPart(viewHolder.onOffPart);
		return view;
	}

	/**
	 * A new ButtonCommandViewBuilder is made on every call with the off command then the on
	 * command; render enables them only when the user has command rights on the device.
	 */
	private void prepareOnOffPart(View view) {
		ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener, dataObject);
		buttonCommandViewBuilder.addCommand(ventilationBuilderHelper
				.getSwitchOffCommand());
		buttonCommandViewBuilder.addCommand(ventilationBuilderHelper
				.getSwitchOnCommand());
		buttonCommandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,
			ViewStub detailPartViewStub) {

		detailPartViewStub
				.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_ventilation_detailpart_viewmodel);
		View view = detailPartViewStub.inflate();

		// Reload the metadata fields from the items service so the UI can use them
		dataObject.metadata.putAll(((Device) itemsService.getDataObjectById(dataObject.id)).metadata);

		View timerPartView = LightButtonCommandViewBuilder
				.inflate2ButtonsWithImage((ViewStub) view
						.findViewById(R.id.timer_part));
		prepareTimerPart(timerPartView);
		
				
		knobView = (KnobView) view.findViewById(R.id.knobview);
		// Each knob change sends the new speed step off the UI thread; value is final so the
		// Runnable can capture it.
		knobView.setKnobValueListener(new KnobValueListener() {
		
			@Override
			public void valueChanged(final int value) {
				
				AsyncThreadHelper.launch(new Runnable(){
					@Override
					public void run() {
						CommandVentilation.setSpeed(commandService, BaseIdentifier.parse((DataObject) dataObject), value);
					}
				});
				
			}
		});
		
		// The knob is shown only when the maximum speed is above 1; for example "4" gives steps 0
		// to 4. A missing value, 0 or 1 leaves it INVISIBLE but still taking its space. The value
		// must parse as an integer, since Integer.valueOf throws otherwise.
		String maximumSpeedStr = dataObject.metadata.get(MetadataEnum.VENTILATION_MAXIMUM_SPEED.id);
		if ( maximumSpeedStr!=null && Integer.valueOf(maximumSpeedStr) > 1) {
			knobView.setVisibility(View.VISIBLE);
			knobView.setStepsInfos(0, Integer.valueOf(maximumSpeedStr));
		} else {
			knobView.setVisibility(View.INVISIBLE);
		}
		
		// Uses a Void holder because it only touches the knobView field. A status sets the current
		// step and merges any changed metadata, and the default status resets the knob to step 0.
		StatusHandlerPattern<StatusVentilation, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusVentilation, Void, BaseIdentifier>() {
			
			@Override
			protected void handleHolderRecycling(Void holder) {
			}
			@Override
			protected void handleStatus(Void holder, StatusVentilation statusVentilation) {
				knobView.setCurrentSpeedStep(statusVentilation.speed);
				if (statusVentilation.metadatasChanged) {
					dataObject.metadata.putAll(statusVentilation.newMetadata);
				}
				
			}
			@Override
			protected void handleDefaultStatus(Void holder) {
				knobView.setCurrentSpeedStep(0);
			}
		};
		
		// Registers the handler for this device's identifier; no view or holder is passed because
		// the handler uses neither.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), null, null);

		return view;
	}

	@Override
	protected View prepareStatePartForCellView(View convertView) {
		return ventilationBuilderHelper.prepareStatePartForCellView(convertView);
	}
	
	private void prepareTimerPart(final View view) {
		// The timer row is built only when TIMER_ACTIVATION resolves to a value other than
		// DISABLED; a null result, like DISABLED, hides the row with GONE.
		TimerActivationEnum timerActivationEnum = TimerActivationEnum.getByName( dataObject.metadata.get(MetadataEnum.TIMER_ACTIVATION.id));
		
		if (timerActivationEnum!=TimerActivationEnum.DISABLED && timerActivationEnum!=null) {
			ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(
					resources, statusService, resourceService, statusListener, dataObject);
			buttonCommandViewBuilder.addCommand(ventilationBuilderHelper
					.getActivateTimerCommand());
			
			// The picker is seeded with the stored timer duration string plus the boost and
			// maximum speeds, each left null when its metadata key is absent.
			innerView = new SpeedAndTimePickerDialog(context);
			String boostSpeedMetadata = dataObject.metadata.get(MetadataEnum.VENTILATION_BOOST_SPEED.id);
			Integer intBoost = null;
			if ( boostSpeedMetadata != null) {
				intBoost = Integer.parseInt(boostSpeedMetadata);
			}
			
			// retrieve the maximum speed
			String maximumSpeedMetadata = dataObject.metadata.get(MetadataEnum.VENTILATION_MAXIMUM_SPEED.id);
			Integer intMaximumSpeed = null;
			if ( maximumSpeedMetadata != null) {
				intMaximumSpeed = Integer.parseInt(maximumSpeedMetadata);
			}
			String timerActivationMetadata = dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id);
			
			

			
			innerView.setInitialValue(timerActivationMetadata, intBoost, intMaximumSpeed);
			
			// This second button opens an action sheet holding the picker. Its confirm Runnable
			// sends configureTimer with TimerMode.TimerON when a duration was chosen and
			// setBoostSpeed when a speed was chosen; the two calls are independent and run off the
			// UI thread.
			UIDisplayActionSheetButtonCommandConf buttonCommandActionSheet = new UIDisplayActionSheetButtonCommandConf(
					R.drawable.set_timer_style, null, innerView, new Runnable() {
						@Override
						public void run() {
							AsyncThreadHelper.launch(new Runnable(){
											
								@Override
								public void run() {
									if ( innerView.getStringValue()!=null) {
										CommandVentilation.configureTimer(commandService, BaseIdentifier.parse((DataObject) dataObject),innerView.getStringValue(), TimerMode.TimerON);
									} 
									if (innerView.getSelectedSpeed()!=null){
										CommandVentilation.setBoostSpeed(commandService, BaseIdentifier.parse((DataObject) dataObject), innerView.getSelectedSpeed());
									}
								}
							});
							
						}
					});

			buttonCommandViewBuilder.addCommand(buttonCommandActionSheet);
			
			// Rendering comes before the row is made visible, so the buttons already carry their
			// commands and enabled state when shown.
			buttonCommandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
			view.setVisibility(View.VISIBLE);
			
			// handle the timer status recycling
			StatusHandlerPattern<StatusVentilation, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusVentilation, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {
	
				@Override
				protected void handleHolderRecycling(LightViewBuilderHelper.StatusPartViewHolder holder) {
				}
	
				@Override
				protected void handleStatus(LightViewBuilderHelper.StatusPartViewHolder holder,
						StatusVentilation statusVentilation) {
					
						// The status image is shown only while the timer is RUNNING; any other
						// state makes it INVISIBLE without giving up its space.
						int visibility = (statusVentilation.timerState == TimerStateEnum.RUNNING) ? View.VISIBLE : View.INVISIBLE;
						holder.timerStatus.setVisibility(visibility);
						
						// Changed metadata is merged into the device, and the picker is re-seeded
						// with the new timer duration so reopening it shows the current value.
						if ( statusVentilation.metadatasChanged ){
							dataObject.metadata.putAll(statusVentilation.newMetadata);
							
							if ( innerView!=null) {
								innerView.setInitialValue(dataObject.metadata.get(Integer.valueOf(MetadataEnum.TIMER_DURATION.id)));
							}
						}
					
				}
	
				@Override
				protected void handleDefaultStatus(LightViewBuilderHelper.StatusPartViewHolder holder) {
					holder.timerStatus.setVisibility(View.INVISIBLE);
				}
	
			};
	
			// A fresh holder for each detail view; only timerStatus is filled because the handler
			// reads nothing else.
			LightViewBuilderHelper.StatusPartViewHolder viewHolder = new LightViewBuilderHelper.StatusPartViewHolder();
			
			viewHolder.timerStatus = (ImageView) view.findViewById(R.id.status_image);
			statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject),  viewHolder.timerStatus, viewHolder);
			
			GreyedImageButton btn = (GreyedImageButton) view.findViewById(R.id.button_2);
			// Done after render, so this is the last enabled state applied to the second button.
			// It depends on whether device configuration is allowed and on command rights.
			btn.setEnabled(settingsService.isDeviceConfigAllowed() && RightsUtils.hasCommandRight(dataObject));
		} else {
			view.setVisibility(View.GONE);
		}
		
		
	}

}
