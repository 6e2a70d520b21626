/*
 * Builds the tablet cell and detail views for an output device that can be switched on and off.
 * The cell's state part comes from OutputViewBuilderHelper, and the same helper supplies the off
 * and on buttons for both cell and detail views. The detail view adds a timer section only when
 * the device metadata enables the timer. That section refreshes the metadata and shows a "timer
 * running" image driven by status updates. It also wires a set-timer dialog and a start button
 * that send commands. The device metadata map and the timePickerDialog field are shared by the
 * status handler, the dialog and the button callbacks.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.output;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.TimerActivationEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.output.CommandBinaryOutput;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.android.domovea.tablet.services.status.output.StatusBinaryOuput;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.output.OutputViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.DisplayPopoverOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.TimePickerDialog;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;
import com.welvera.open.client.enumerations.TimerMode;

/**
 * Device Tile Builder for output device type.
 */
public class OutputViewBuilder extends AbstractGeneratedDeviceViewBuilder {

	/**
	 * Strategy used to render the state part of the view. 
	 */
	private final OutputViewBuilderHelper outputViewBuilderHelper;

	/**
	 * Default constructor.
	 * @param dataObject reference on the data object for the given view
	 */
	public OutputViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper is given this device and the inherited services. It is the single source of
		// the cell's state part and of the on/off commands below.
		outputViewBuilderHelper = new OutputViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}
	
	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.OUTPUT_VIEWMODEL_TYPE;
	}

	@Override
	protected View prepareStatePartForCellView(View view) {
		// The state part of the cell is rendered entirely by the helper; this builder adds nothing
		// to it.
		return outputViewBuilderHelper.prepareStatePartForCellView(view);
	}

	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean inDetailView) {
		// A fresh config is built on each call, and inDetailView is not consulted, so cell and
		// detail views get the same two buttons: off in slot 1, on in slot 2.
		TabletCellsAndDetailsViewsConfig tabletCellsAndDetailsViewsConfig = new TabletCellsAndDetailsViewsConfig();
		
		// commands part (for in cell view and detail view)
		tabletCellsAndDetailsViewsConfig.globalViewsConfig.addButtonCommand(1, outputViewBuilderHelper.getTurnOffCommand());
		tabletCellsAndDetailsViewsConfig.globalViewsConfig.addButtonCommand(2, outputViewBuilderHelper.getTurnOnCommand());
		
		return tabletCellsAndDetailsViewsConfig;
	}

	@Override
	protected View prepareSpecificDetailPartForDetailView(ViewStub detailViewSpecificDetailStub) {
		// Stays null when the timer section is skipped, so the method then returns no specific
		// detail part.
		View preparedView = null;
			
		// No need to display timer if it is disabled or unknown in device config
		TimerActivationEnum timeractivation = TimerActivationEnum.getByName(dataObject.metadata.get(MetadataEnum.TIMER_ACTIVATION.id));
		// The null test covers a metadata value that getByName maps to no constant. The !=
		// comparisons do not dereference, so their order does not matter.
		if ((timeractivation != TimerActivationEnum.DISABLED) && (timeractivation != null)) {
			
			// refresh device metadata
			Device refreshedDevice = (Device) itemsService.getDataObjectById(dataObject.id);
			// putAll overwrites keys present in the refreshed device and keeps any others. The
			// label and TIMER_DURATION read below then see current values.
			dataObject.metadata.putAll(refreshedDevice.metadata);
			
			// prepare the view stub
			detailViewSpecificDetailStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_ventilation_2buttonscommand_image);
			
			// prepare the outputView itself
			View outputView = detailViewSpecificDetailStub.inflate();
			// The inflated stub root is what the caller receives; the widgets below are looked up
			// relative to it.
			preparedView = outputView;
			
			// get view access (relative to outputView)
			GreyedImageButton startTimerButton = (GreyedImageButton) outputView.findViewById(R.id.button_1);
			GreyedImageButton setTimerButton = (GreyedImageButton) outputView.findViewById(R.id.button_2);
			TextView detailTextView = (TextView) outputView.findViewById(R.id.text_1);
			ImageView timerStateImage = (ImageView) outputView.findViewById(R.id.status_image);
			
			// prepare text view
			String timerCommandLabel = LocalizationUtils.getTimerCommandLabel(resources, dataObject.metadata);
			detailTextView.setText(timerCommandLabel);
			
			// prepare buttons
			startTimerButton.setImageDrawable(resources.getDrawable(R.drawable.timer_start_style));
			setTimerButton.setImageDrawable(resources.getDrawable(R.drawable.set_timer_style));
			// Only the set-timer button depends on the configuration permission; the start button
			// is always left enabled.
			setTimerButton.setEnabled(settingsService.isDeviceConfigAllowed());
			
			// prepare status
			StatusHandlerPattern<StatusBinaryOuput, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusBinaryOuput, StatusPartViewHolder, BaseIdentifier>() {
				@Override
				protected void handleStatus(StatusPartViewHolder viewHolder, StatusBinaryOuput deviceState) {
					// Only RUNNING shows the image; every other timer state hides it. INVISIBLE
					// keeps the image's layout space, so the row does not shift when the state
					// changes.
					if (deviceState.timerState == TimerStateEnum.RUNNING) {
						// want to display "timer is on" image
						viewHolder.timerStatus.setVisibility(View.VISIBLE);
					} else {
						// want to hide "timer is on"
						viewHolder.timerStatus.setVisibility(View.INVISIBLE);
					}
					// New metadata from the status is merged into the shared device map, so later
					// timer commands and the dialog use the updated duration.
					if (deviceState.metadatasChanged) {
						dataObject.metadata.putAll(deviceState.newMetadata);
						// keep the timer dialog in sync with the new duration
						if (timePickerDialog != null) {
							// The null check is needed because the handler is bound before the
							// dialog is created further down, so a status can be handled while the
							// field is still unset.
							timePickerDialog.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
						}
					}
				}

				@Override
				protected void handleDefaultStatus(StatusPartViewHolder viewHolder) {
					// With no known device state the timer image is hidden, matching the
					// non-RUNNING case.
					viewHolder.timerStatus.setVisibility(View.INVISIBLE);
				}

				@Override
				protected void handleHolderRecycling(StatusPartViewHolder viewHolder) {
					// nothing yet
				}
			};
			StatusPartViewHolder statusPartViewHolder = new StatusPartViewHolder();
			statusPartViewHolder.timerStatus = timerStateImage;
			// The handler is tied to this device's identifier and to the timer image view; the
			// holder is what the handler methods receive.
			statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.timerStatus, statusPartViewHolder);
			
			// timer configuration dialog
			timePickerDialog = new TimePickerDialog(context);
			// A new dialog is created for each detail view prepared, replacing any earlier one in
			// the field, and it starts from the stored timer duration.
			timePickerDialog.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
			// prepare buttons
			setTimerButton.setOnClickListener(new DisplayPopoverOnClickListener(timePickerDialog, new Runnable() {
				@Override
				public void run() {
					// configureTimer runs through AsyncThreadHelper rather than in the click
					// callback. It reads the dialog's string value when it runs and always uses
					// TimerMode.TimerON.
					AsyncThreadHelper.launch(new Runnable() {
						@Override
						public void run() {
							// We don't care about the response, actually. No retry.
							CommandBinaryOutput.configureTimer(commandService, BaseIdentifier.parse(dataObject), timePickerDialog.getStringValue(), TimerMode.TimerON);
						}});
				}}, 
				false
			));
			// activateTimer is sent with only the device identifier; the duration is set
			// separately through the set-timer button.
			startTimerButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
				@Override
				public void run() {
					// We don't care about the response, actually. No retry.
					CommandBinaryOutput.activateTimer(commandService, BaseIdentifier.parse(dataObject));
				}}));
		}
		
		// Null when the timer is disabled or its activation value is unrecognised; otherwise the
		// inflated timer section.
		return preparedView;
	}
	
	/*------------------------------------------
	 * Iternal classe(s)
	 -----------------------------------------*/
	private class StatusPartViewHolder {
		/**
		 * The image toggled by the status handler to show whether the timer is running.
		 */
		public ImageView timerStatus;
	}
	
	/**
	 * Timer configuration dialog. 
	 */
	private TimePickerDialog timePickerDialog;
}
