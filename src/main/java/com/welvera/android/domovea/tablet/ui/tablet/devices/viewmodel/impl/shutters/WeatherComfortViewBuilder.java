/*
 * Builds the cell and detail views for a weather-comfort shading device, passing shared pieces to
 * a WeatherComfortViewBuilderHelper created in the constructor. The cell view gets two inline
 * buttons, deactivate and activate shade tracking, plus a state part supplied by the helper. The
 * detail state part shows a ShadeTracking widget with frost and wind alarm icons, and a status
 * handler refreshes them and the front selector dialog from each StatusWeatherComfort. With more
 * than one front, the detail command part adds a third, partial-activation button whose popover
 * uses that same dialog, so the dialog field ties the state and command parts together.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.shutters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.weathercomfort.CommandWeatherComfort;
import com.welvera.android.domovea.tablet.services.status.weathercomfort.StatusWeatherComfort;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.WeatherComfortViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.WeatherComfortViewBuilderHelper.StatusPartViewHolder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIDisplayPopoverButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.FrontSelectorDialog;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.ShadeTracking;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandWithStateViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;

/**
 * Factory class for a view associated with a shutter/shading.
 *
 */
public class WeatherComfortViewBuilder extends AbstractGeneratedDeviceViewBuilder {

	/**
	 * Created in prepareCommandAndStatePartForDetailView with one entry per front; the status
	 * handler fills it, and the partial-activation command shows it and reads its string value.
	 */
	private FrontSelectorDialog frontSelectorDialog ;

	private final WeatherComfortViewBuilderHelper weatherComfortViewBuilderHelper ;


	public WeatherComfortViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		
		// Created after super(...), so it receives the inherited commandService, statusService,
		// statusListener, imageWorker and resources; this builder and the helper then work through
		// the same services and listener.
		weatherComfortViewBuilderHelper = new WeatherComfortViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources) ;
	}


	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.WEATHER_COMFORT_VIEWMODEL_TYPE;
	}

	@Override
	protected boolean hasSpecificDetailPart() {
		return true;
	}

	/**
	 * This command part will be visible on the command dialog and in the detail view. 
	 */
	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_weathercomfort_detailpart_viewmodel) ;
		View view = viewStub.inflate() ;

		
		// Must match prepareShadeTrackingPartDetailView: with two or more fronts it adds
		// deactivate, partial and activate (3 buttons), otherwise only deactivate and activate
		// (2).
		Integer nbButtons = weatherComfortViewBuilderHelper.numberOfFronts() > 1 ? 3 : 2 ;
		View shadeTrackingView = ButtonCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.shade_tracking_part), nbButtons) ;

		ViewStub weatherComfortViewStub = (ViewStub) view.findViewById(R.id.weather_comfort_part) ;

		prepareShadeTrackingPartDetailView(shadeTrackingView) ;
		weatherComfortViewBuilderHelper.prepareWeatherComfortPartDetailView(weatherComfortViewStub) ;

		return view;
	}

	/**
	 * Prepares the shade tracking part in the case of a detail view.
	 * <p>
	 * <b>This method must be called in the GUI Thread!</b>
	 * </p> 
	 */
	private void prepareShadeTrackingPartDetailView(View view) {
		
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject) ;
		commandViewBuilder.addCommand(weatherComfortViewBuilderHelper.getShadeTrackingDeactivateCommand()) ;
		if (weatherComfortViewBuilderHelper.numberOfFronts() > 1) {
			// getShadeTrackingPartiallyCommand passes the frontSelectorDialog field as it is at
			// that moment, so prepareCommandAndStatePartForDetailView has to have created the
			// dialog before this runs for the popover to receive it.
			commandViewBuilder.addCommand(getShadeTrackingPartiallyCommand());
		}
		commandViewBuilder.addCommand(weatherComfortViewBuilderHelper.getShadeTrackingActivateCommand()) ;
		commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
	}

	@Override
	protected View prepareCommandPartForCellView(View view) {
		// A ViewStub means the cell is not inflated yet; an already inflated view is reused as it
		// is and must carry the InlineCommandViewHolder tag that inflate sets.
		if (view instanceof ViewStub) {
			view = InlineCommandViewBuilder.inflate((ViewStub) view) ;
		}

		InlineCommandWithStateViewBuilder inlineCommandWithStateViewBuilder = new InlineCommandWithStateViewBuilder(resources, statusService, resourceService, statusListener, dataObject) ;

		// Positions are 1-based slots in the inline row: slot 1 deactivates and slot 2 activates
		// shade tracking, and render leaves the other four slots invisible.
		inlineCommandWithStateViewBuilder.addButtonCommand(1, weatherComfortViewBuilderHelper.getShadeTrackingDeactivateCommand()) ;				
		inlineCommandWithStateViewBuilder.addButtonCommand(2, weatherComfortViewBuilderHelper.getShadeTrackingActivateCommand()) ;

		// Without command rights, render shows the buttons disabled and binds no command to them.
		inlineCommandWithStateViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));

		return view;
	}

	@Override
	protected View prepareStatePartForCellView(View view) {

		return weatherComfortViewBuilderHelper.prepareStatePartForCellView(view) ;
	}

	@Override
	protected View prepareCommandAndStatePartForDetailView(ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.common_devices_viewmodel_impl_weathercomfort_statepart) ;
		View view = viewStub.inflate() ;

		// The holder is stored as the view's tag and also passed to the status handler, which
		// updates the widgets it references.
		StatusPartViewHolder statusPartViewHolder = new StatusPartViewHolder() ;
		statusPartViewHolder.shadeTracking = (ShadeTracking) view.findViewById(R.id.shade_tracking) ;
		statusPartViewHolder.shadeTracking.setVisibility(View.VISIBLE);
		view.setTag(statusPartViewHolder); 

		statusPartViewHolder.shadeTracking.setNumberOfFronts(weatherComfortViewBuilderHelper.numberOfFronts()) ;
		statusPartViewHolder.windImageView = (ImageView) view.findViewById(R.id.status_wind) ;
		statusPartViewHolder.frostImageView = (ImageView) view.findViewById(R.id.status_frost) ;

		frontSelectorDialog = new FrontSelectorDialog(context, weatherComfortViewBuilderHelper.numberOfFronts()) ;

		StatusHandlerPattern<StatusWeatherComfort, StatusPartViewHolder, BaseIdentifier> statusHandler = 
			new StatusHandlerPattern<StatusWeatherComfort, StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(StatusPartViewHolder holder) {
			}

			@Override
			protected void handleStatus(StatusPartViewHolder holder, StatusWeatherComfort status) {

				String statusString = status.sunStrackingState ;

				holder.shadeTracking.setTrackingState(statusString) ;

				// Remove the unused fronts, then enable the active ones in the front selector
				statusString = statusString.replace("X", "") ;
				
				// The state string holds one character per front, and only 'T' counts as active.
				// For example "TFX" is first shown as-is on the ShadeTracking widget, then becomes
				// "TF" here. That gives length 2: front 0 is enabled with its name from metadata
				// FrontName1, and front 1 is disabled with its name from FrontName2.
				int length = statusString.length() ;
				
				for (int i = 0 ; i < length ; i++) {
					boolean z = statusString.charAt(i) == 'T';
					MetadataEnum metadataEnum = MetadataEnum.getByLocalName("FrontName" + (i + 1));
					// The metadata key uses the 1-based front number, while the dialog index i is
					// 0-based.
					String frontName = dataObject.metadata.get(metadataEnum.id) ;
					frontSelectorDialog.setFrontData(i, i, LocalizationUtils.frontNameWithMetadata(context, frontName, i), z) ;
				}


				// Each alarm icon blinks with R.anim.alpha_anim while its flag is set; clearing
				// the animation before setting GONE stops the blinking once the alarm ends.
				if (status.isFrostAlarm) {
					holder.frostImageView.setVisibility(View.VISIBLE) ;
					Animation alphaAnim = AnimationUtils.loadAnimation(holder.frostImageView.getContext(), R.anim.alpha_anim) ;
					holder.frostImageView.startAnimation(alphaAnim) ;
				} else {
					holder.frostImageView.clearAnimation() ;
					holder.frostImageView.setVisibility(View.GONE) ;
				}

				if (status.isWindAlarm) {
					holder.windImageView.setVisibility(View.VISIBLE) ;
					Animation alphaAnim = AnimationUtils.loadAnimation(holder.windImageView.getContext(), R.anim.alpha_anim) ;
					holder.windImageView.startAnimation(alphaAnim) ;
				} else {
					holder.windImageView.clearAnimation() ;
					holder.windImageView.setVisibility(View.GONE) ;
				}

			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				// Used when no status is available: both alarm icons are hidden, and each front
				// index from 0 to numberOfFronts()-1 is reset with an empty-name label and marked
				// inactive.
				holder.frostImageView.clearAnimation() ;
				holder.frostImageView.setVisibility(View.GONE) ;
				holder.windImageView.clearAnimation() ;
				holder.windImageView.setVisibility(View.GONE) ;

				for (int i = 0 ; i < weatherComfortViewBuilderHelper.numberOfFronts() ; i++) {
					frontSelectorDialog.setFrontData(i, i, LocalizationUtils.frontNameWithMetadata(context, "", i), false) ;
				}
			}
		};
		
		// Subscribes the handler for this device's BaseIdentifier through the status service and
		// listener; the shade-tracking view and the holder are what its callbacks update.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.shadeTracking, statusPartViewHolder) ;

		return view;
	}

	
	/**
	 * The outer Runnable is the action given to the popover conf, and it hands sending off to
	 * AsyncThreadHelper.launch. The inner Runnable reads frontSelectorDialog.getStringValue() only
	 * when it runs, so the single setSunTrackingAllFronts command carries the fronts selected at
	 * that moment.
	 */
	private UIButtonCommandConf getShadeTrackingPartiallyCommand() {

		return new UIDisplayPopoverButtonCommandConf(R.drawable.b_shadetracking_partially,
						resources.getString(R.string.label_partial_activation),
						frontSelectorDialog, 
						new Runnable() {
					public void run() {
						AsyncThreadHelper.launch(new Runnable() {
							public void run() {
								CommandWeatherComfort.setSunTrackingAllFronts(
										commandService, 
										BaseIdentifier.parse((DataObject) dataObject), 
										frontSelectorDialog.getStringValue()
										);
							}
						});
					}
				});
	}
}
