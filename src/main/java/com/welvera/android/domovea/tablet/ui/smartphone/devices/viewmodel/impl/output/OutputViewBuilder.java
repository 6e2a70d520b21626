/*
 * Builds the list cell and the detail screen for a binary output device. The cell's expandable
 * part is an on/off button row whose commands come from OutputViewBuilderHelper, which also builds
 * the cell's state part. The detail screen shows a timer row only when the device's
 * timer-activation metadata is present and not DISABLED. In that row, one button starts the timer
 * and another opens a time picker whose value is sent as a timer configuration. A status handler
 * bound to the device shows the running-timer icon and copies changed metadata back into the
 * device and the picker.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.output;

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
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandBinaryLight;
import com.welvera.android.domovea.tablet.services.command.proxy.output.CommandBinaryOutput;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.android.domovea.tablet.services.status.output.StatusBinaryOuput;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.output.OutputViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.LightButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIDisplayActionSheetButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.TimePickerDialog;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;
import com.welvera.open.client.enumerations.TimerMode;

public class OutputViewBuilder extends DeviceViewBuilder {
	
	/**
	 * Built once in the constructor from the inherited services and shared by the cell's state
	 * part and its on/off part.
	 */
	private final OutputViewBuilderHelper outputViewBuilderHelper;
	/**
	 * Assigned in prepareTimerPart and read later by the set-timer runnable and the status
	 * handler, so a second detail build replaces the picker that both of them use.
	 */
	private TimePickerDialog innerView;

	public OutputViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		// Takes the inherited service fields, so it can only be created after super has run.
		this.outputViewBuilderHelper = new OutputViewBuilderHelper(
				dataObject, this.commandService, this.statusService,
				this.statusListener, this.imageWorker, this.resources);
	}

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}

	@Override
	protected View prepareExpandablePartForCellView(View convertView) {
		ExpandablePartViewHolder holder;
		// A ViewStub means this cell part has not been inflated yet, so the layout is inflated, a
		// holder is built and stored in the tag. A recycled view instead gives back the holder
		// already in its tag.
		if( convertView instanceof ViewStub) {
			((ViewStub)convertView).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_output_expandablepart_viewmodel);
			convertView = ((ViewStub)convertView).inflate();
			holder = new ExpandablePartViewHolder();
			// The 2 sets the slot count for the two commands that prepareOnOffPart adds.
			holder.onOffPart = ButtonCommandViewBuilder.inflate(((ViewStub)convertView.findViewById(R.id.on_off_part)),2);
			
			convertView.setTag(holder);
		} else {
			holder = (ExpandablePartViewHolder) convertView.getTag();
		}
		// Runs on both paths, so a recycled view is always rebound to this builder's device and
		// rights.
		prepareOnOffPart(holder.onOffPart);
		return convertView;
	}
	
	private void prepareOnOffPart(View view) {
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(
				this.resources, this.statusService, this.resourceService, this.statusListener, this.dataObject);
		// Off is added before on, so the buttons fill their slots in that order; render enables
		// them only when the device grants the command right.
		commandViewBuilder.addCommand(this.outputViewBuilderHelper.getTurnOffCommand());
		commandViewBuilder.addCommand(this.outputViewBuilderHelper.getTurnOnCommand());
		commandViewBuilder.render(view, RightsUtils.hasCommandRight(this.dataObject));
	}

	public static class ExpandablePartViewHolder {
		View onOffPart;
	}

	@Override
	protected View prepareStatePartForCellView(View convertView) {
		return this.outputViewBuilderHelper.prepareStatePartForCellView(convertView);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.OUTPUT_VIEWMODEL_TYPE;
	}
	

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,
			ViewStub viewStub) {
		// refresh the metadata from the stored device before building the timer part
		this.dataObject.metadata.putAll(
				((Device) this.itemsService.getDataObjectById(
						this.dataObject.id)).metadata);
		
		return prepareTimerPart(viewStub);
	}


	private View prepareTimerPart(ViewStub viewStub) {
		View view = LightButtonCommandViewBuilder.inflate2ButtonsWithImage(viewStub);
		
		view.findViewById(R.id.top_spacer).setVisibility(View.VISIBLE);
		
		
		// getByName can give null when the metadata is missing or unknown. Both null and DISABLED
		// fall through to the GONE branch, which hides the whole timer row.
		TimerActivationEnum timeractivation = TimerActivationEnum.getByName(this.dataObject.metadata.get(MetadataEnum.TIMER_ACTIVATION.id));
		if( (timeractivation != TimerActivationEnum.DISABLED) && (timeractivation != null)) {
			ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(
					this.resources, this.statusService, this.resourceService, this.statusListener, this.dataObject);
			buttonCommandViewBuilder.addCommand(getActivateTimerCommand());
			
			this.innerView = new TimePickerDialog(this.context);
			// Seeds the picker with the stored duration string; the status handler reseeds it when
			// metadata changes.
			this.innerView.setInitialValue(this.dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
			// The runnable reads innerView when it runs, not when it is created, so it always
			// sends the picker's current string with TimerMode.TimerON. The command call is handed
			// to AsyncThreadHelper rather than run inline.
			UIDisplayActionSheetButtonCommandConf setTimerCommand = new UIDisplayActionSheetButtonCommandConf(R.drawable.set_timer_style, null, this.innerView, new Runnable() {

				public void run() {
					AsyncThreadHelper.launch(new Runnable() {
						
						public void run() {
							CommandBinaryLight.configureTimer(
									OutputViewBuilder.this.commandService,
									BaseIdentifier.parse((DataObject) OutputViewBuilder.this.dataObject),
									OutputViewBuilder.this.innerView.getStringValue(),
									TimerMode.TimerON);
						}
					});
				}
			});
			buttonCommandViewBuilder.addCommand(setTimerCommand);
			buttonCommandViewBuilder.render(view, RightsUtils.hasCommandRight(this.dataObject));
			
			StatusHandlerPattern<StatusBinaryOuput, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusBinaryOuput, StatusPartViewHolder, BaseIdentifier>() {

				@Override
				protected void handleHolderRecycling(StatusPartViewHolder holder) {
				}

				@Override
				protected void handleStatus(StatusPartViewHolder holder, StatusBinaryOuput status) {
					// INVISIBLE rather than GONE keeps the icon's space, so the row layout does
					// not shift when the timer starts or stops.
					int visibility = status.timerState == TimerStateEnum.RUNNING ? View.VISIBLE : View.INVISIBLE;
					holder.timerStatus.setVisibility(visibility);
					// When a status reports new metadata, it is merged into the device and the
					// picker is reseeded. Reopening the picker then shows the new duration.
					if( status.metadatasChanged ) {
						OutputViewBuilder.this.dataObject.metadata.putAll(status.newMetadata);
						if( OutputViewBuilder.this.innerView != null ) {
							OutputViewBuilder.this.innerView.setInitialValue(OutputViewBuilder.this.dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
						}
					}
				}

				@Override
				protected void handleDefaultStatus(StatusPartViewHolder holder) {
					// With no status received yet, the timer icon stays hidden.
					holder.timerStatus.setVisibility(View.INVISIBLE);
				}
				
			};
			
			StatusPartViewHolder holder = new StatusPartViewHolder();
			holder.timerStatus = (ImageView) view.findViewById(R.id.status_image);
			// Binds the handler to this device's identifier, so later status updates for this
			// device drive the holder's icon.
			statusHandler.bind(this.statusService, this.statusListener, BaseIdentifier.parse(this.dataObject), holder.timerStatus, holder);
			
			view.setVisibility(View.VISIBLE);
			// This runs after render, so guests lose this button even when they hold the command
			// right. Both isDeviceConfigAllowed and the command right must hold here.
			GreyedImageButton gib = (GreyedImageButton) view.findViewById(R.id.button_2);
			boolean isnotguest = this.settingsService.isDeviceConfigAllowed();
			gib.setEnabled(isnotguest && RightsUtils.hasCommandRight(this.dataObject));
		} else {
			view.setVisibility(View.GONE);
		}
		return view;
	}
	
	private class StatusPartViewHolder {
		public ImageView timerStatus;
	}

	/**
	 * The label is built from the device metadata by LocalizationUtils. Unlike the set-timer
	 * command, the click sends activateTimer directly, with no AsyncThreadHelper.
	 */
	public UIButtonCommandConf getActivateTimerCommand() {
		String text = LocalizationUtils.getTimerCommandLabel(this.resources, this.dataObject.metadata);
		return new UIClickableButtonCommandConf(R.drawable.timer_start_style,text, new Runnable() {
			 
			public void run() {
				CommandBinaryOutput.activateTimer(OutputViewBuilder.this.commandService, BaseIdentifier.parse((DataObject) OutputViewBuilder.this.dataObject));
			}
		});
	}
	
}
