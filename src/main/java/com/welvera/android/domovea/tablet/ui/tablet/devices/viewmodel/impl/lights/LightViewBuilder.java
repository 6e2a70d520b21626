/*
 * Builds the cell and detail views for a light device, choosing its command buttons from the item
 * type in the object's metadata. A dimmable light gets a level slider and, in the detail view,
 * four preset level buttons. A relative dimmable light gets step buttons instead. When the timer
 * activation metadata is present and not DISABLED, the bottom of the detail view gains start and
 * set-timer buttons and a running-timer indicator. The timePickerDialog field is shared by that
 * bottom section and its status handler, which keeps the dialog's initial duration in step with
 * metadata pushed by status updates.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.lights;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.TimerActivationEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandBinaryLight;
import com.welvera.android.domovea.tablet.services.command.proxy.light.CommandDimmableLight;
import com.welvera.android.domovea.tablet.services.status.lights.StatusLight;
import com.welvera.android.domovea.tablet.services.status.lights.TimerStateEnum;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights.LightViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.DisplayPopoverOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.ventilation.TimePickerDialog;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;
import com.welvera.open.client.enumerations.TimerMode;

public class LightViewBuilder extends AbstractGeneratedDeviceViewBuilder {

	/**
	 * Created in the constructor after super, because it is built from the command, status, image
	 * and resource services that the superclass sets up.
	 */
	private final LightViewBuilderHelper lightViewBuilderHelper;

	public LightViewBuilder(DataObject dataObject, ViewBuilderArgs args) {
		// The data object is cast to Device, so any other DataObject type fails here.
		super((Device) dataObject, args);
		lightViewBuilderHelper = new LightViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}

	/**
	 * Stays null until prepareBottomSpecificDetailPartForDetailView runs with the timer enabled;
	 * the status handler checks for null before using it.
	 */
	private TimePickerDialog timePickerDialog;
	
	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.LIGHT_VIEWMODEL_TYPE;
	}
	
	@Override
	protected View prepareStatePartForCellView(View stateViewRef) {
		return lightViewBuilderHelper.prepareStatePartForCellView(stateViewRef);
	}
	
	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean detail) {
		// Every light gets off and on in slots 1 and 2. A RELATIVE_DIMMABLE_LIGHT also gets step
		// down and step up in slots 4 and 5, leaving slot 3 unset here.
		TabletCellsAndDetailsViewsConfig result = new TabletCellsAndDetailsViewsConfig();
		result.globalViewsConfig.addButtonCommand(1, lightViewBuilderHelper.getSwitchOffCommand());
		result.globalViewsConfig.addButtonCommand(2, lightViewBuilderHelper.getSwitchOnCommand());
		if (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.RELATIVE_DIMMABLE_LIGHT) {
			result.globalViewsConfig.addButtonCommand(4, lightViewBuilderHelper.getStepDownCommand());
			result.globalViewsConfig.addButtonCommand(5, lightViewBuilderHelper.getStepUpCommand());
		}
		if (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.DIMMABLE_LIGHT) {
			// The cell view uses the grey less/more drawables and the detail view uses the normal
			// ones. Both use the step commands for the slider's side buttons.
			if (!detail) {
				result.globalViewsConfig.setSliderCommandConf(lightViewBuilderHelper.getSetLevelCommand(R.drawable.buttons_b_less_grey, R.drawable.buttons_b_more_grey));
			} else {
				result.globalViewsConfig.setSliderCommandConf(lightViewBuilderHelper.getSetLevelCommand(R.drawable.buttons_b_less, R.drawable.buttons_b_more));
			}
			result.globalViewsConfig.setSliderLeftButton(lightViewBuilderHelper.getStepDownCommand());
			result.globalViewsConfig.setSliderRightButton(lightViewBuilderHelper.getStepUpCommand());
		}
		return result;
	}
	
	@Override
	protected View prepareSpecificDetailPartForDetailView(ViewStub detailViewRef) {
		// Only DIMMABLE_LIGHT gets preset buttons; a relative dimmable light gets none here.
		if (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.DIMMABLE_LIGHT) {
			// Four slots are inflated to match the four preset commands added below, in order 25,
			// 50, 75 and 100.
			View buttonsView = ButtonCommandViewBuilder.inflate(detailViewRef, 4);
			ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
			commandViewBuilder.addCommand(R.drawable.stateindication_b_preset25, null, new Runnable() {
				public void run() {
					// The identifier is parsed from dataObject on each click rather than once, so
					// it reflects the object at click time.
					CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), 25);
				}
			});
			commandViewBuilder.addCommand(R.drawable.stateindication_b_preset50, null, new Runnable() {
				public void run() {
					CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), 50);
				}
			});
			commandViewBuilder.addCommand(R.drawable.stateindication_b_preset75, null, new Runnable() {
				public void run() {
					CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), 75);
				}
			});
			commandViewBuilder.addCommand(R.drawable.stateindication_b_preset100, null, new Runnable() {
				public void run() {
					CommandDimmableLight.setLevel(commandService, BaseIdentifier.parse(dataObject), 100);
				}
			});
			// The buttons are drawn enabled or not according to the user's command right on this
			// device.
			commandViewBuilder.render(buttonsView, RightsUtils.hasCommandRight(dataObject));
			buttonsView.setVisibility(View.VISIBLE);
		}

		// Returns null in every case; the preset buttons take the stub's place in the layout when
		// it is inflated.
		return null;
	}

	@Override
	protected int getDetailViewLayoutRessourceId() {
		// Both dimmable types use the taller detail layout, which leaves room for the slider or
		// step buttons.
		if (ItemTypeEnum.getById(dataObject.objectType) != ItemTypeEnum.DIMMABLE_LIGHT && ItemTypeEnum.getById(dataObject.objectType) != ItemTypeEnum.RELATIVE_DIMMABLE_LIGHT) {
			return R.layout.tablet_devices_viewmodel_impl_basicdetailview;
		} else {
			return R.layout.tablet_devices_viewmodel_impl_basicdetailview_higher;
		}
	}

	@Override
	protected View prepareBottomSpecificDetailPartForDetailView(ViewStub detailViewRef) {
		View buttonsView = null;
		TimerActivationEnum timeractivation = TimerActivationEnum.getByName(dataObject.metadata.get(MetadataEnum.TIMER_ACTIVATION.id));
		// A null lookup result is handled the same as DISABLED, so the timer section is skipped
		// and the method returns null.
		if (timeractivation == TimerActivationEnum.DISABLED || timeractivation == null) {
			buttonsView = null;
		} else {
			// Copies the metadata held by the items service for this id into dataObject, so the
			// label and dialog below read its timer settings.
			dataObject.metadata.putAll(((Device)itemsService.getDataObjectById(dataObject.id)).metadata);
			
			detailViewRef.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_light_2buttonscommand_image);
			buttonsView = detailViewRef.inflate();
			GreyedImageButton startButton = (GreyedImageButton) buttonsView.findViewById(R.id.button_1);
			GreyedImageButton setTimerButton = (GreyedImageButton) buttonsView.findViewById(R.id.button_2);
			TextView customLaunchLabel = (TextView) buttonsView.findViewById(R.id.text_1);
			ImageView statusImageView = (ImageView) buttonsView.findViewById(R.id.status_image);
			
			String label = LocalizationUtils.getTimerCommandLabel(resources, dataObject.metadata);
			customLaunchLabel.setText(label);
			
			startButton.setImageDrawable(resources.getDrawable(R.drawable.timer_start_style));
			setTimerButton.setImageDrawable(resources.getDrawable(R.drawable.set_timer_style));
			// Starting the timer needs only the command right. Setting its duration also requires
			// that device configuration is allowed.
			startButton.setEnabled(RightsUtils.hasCommandRight(dataObject));
			setTimerButton.setEnabled(settingsService.isDeviceConfigAllowed() && RightsUtils.hasCommandRight(dataObject));
			
			StatusHandlerPattern<StatusLight, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusLight, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {
				@Override
				protected void handleStatus(LightViewBuilderHelper.StatusPartViewHolder holder, StatusLight status) {
					// The indicator is shown only while the timer is RUNNING. INVISIBLE is used
					// rather than GONE, so its space in the layout is kept.
					int visibility = status.timerState == TimerStateEnum.RUNNING ? View.VISIBLE : View.INVISIBLE;
					holder.timerStatus.setVisibility(visibility);
					// Changed metadata from a status update is merged into dataObject. If the
					// dialog already exists, its initial value is reset from the new
					// TIMER_DURATION.
					if (status.metadatasChanged) {
						dataObject.metadata.putAll(status.newMetadata);
						if (timePickerDialog != null) {
							timePickerDialog.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
						}
					}
				}
				@Override
				protected void handleHolderRecycling(LightViewBuilderHelper.StatusPartViewHolder holder) {
					// Nothing to do
				}
				@Override
				protected void handleDefaultStatus(LightViewBuilderHelper.StatusPartViewHolder holder) {
					// With no status yet, the timer indicator stays hidden.
					holder.timerStatus.setVisibility(View.INVISIBLE);
				}
			};
			LightViewBuilderHelper.StatusPartViewHolder holder = new LightViewBuilderHelper.StatusPartViewHolder();
			holder.timerStatus = statusImageView;
			// Subscribes the handler to this device's status, with the status image as the bound
			// view.
			statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), holder.timerStatus, holder);
			
			// A new dialog replaces any earlier one each time this section is built. The status
			// handler reads the field, so it uses the latest dialog.
			timePickerDialog = new TimePickerDialog(context);
			timePickerDialog.setInitialValue(dataObject.metadata.get(MetadataEnum.TIMER_DURATION.id));
			
			setTimerButton.setOnClickListener(new DisplayPopoverOnClickListener(timePickerDialog, new Runnable() {
				public void run() {
					AsyncThreadHelper.launch(new Runnable() {
						public void run() {
							// Runs through AsyncThreadHelper on confirmation. It sends the picked
							// duration string as the timer value in TimerON mode.
							CommandBinaryLight.configureTimer(commandService, BaseIdentifier.parse(dataObject), timePickerDialog.getStringValue(), TimerMode.TimerON);
						}
					});
				}
			}, false));
			
			startButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
				@Override
				public void run() {
					// Activates the timer with the duration already configured on the device; no
					// duration is sent from here.
					CommandBinaryLight.activateTimer(commandService, BaseIdentifier.parse(dataObject));
				}
			}));
			
		}
		return buttonsView;
	}
	
}
