/*
 * Builds the smartphone list cell and the detail screen for a weather-comfort device whose status
 * arrives as StatusWeatherComfort531. Each view-building method inflates a layout into a ViewStub
 * and fills it. Button rows come from ButtonCommandViewBuilder. Status-driven parts register a
 * StatusHandlerPattern against the inherited statusService and statusListener, so later status
 * changes redraw them. Most command configurations come from the helper created in the
 * constructor. The partial shade-tracking command is built here: it pairs a FrontSelectorDialog
 * with a background send of that dialog's value.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.shutter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.weathercomfort.CommandWeatherComfort;
import com.welvera.android.domovea.tablet.services.status.weathercomfort.StatusWeatherComfort531;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.WeatherComfortViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIDisplayActionSheetButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.FrontSelectorDialog;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.ShadeTracking;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;

public class WeatherComfort531ViewBuilder extends DeviceViewBuilder {

	/**
	 * Shares this builder's services and supplies the presence and absence commands, the cell
	 * state part and the front count used by the partial-tracking dialog.
	 */
	final private WeatherComfortViewBuilderHelper weatherComfortViewBuilderHelper;
	
	/**
	 * Stored in the cell view's tag, so a recycled cell reuses its button container without
	 * inflating or looking it up again.
	 */
	public static class ExpandablePartViewHolder {
		public View enableDisablePart;
	}
	
	public WeatherComfort531ViewBuilder(Device dataObject,
			ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper takes the inherited service fields, so it can only be created once super(...)
		// has run.
		weatherComfortViewBuilderHelper = new WeatherComfortViewBuilderHelper(dataObject, commandService,
				statusService, statusListener, imageWorker, resources);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.WEATHER_COMFORT_531_VIEWMODEL_TYPE;
	}

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}

	@Override
	protected View prepareExpandablePartForCellView(View convertView) {
		ExpandablePartViewHolder expandablePartViewHolder;
		// A ViewStub means a fresh cell: inflate the layout once, find the button container and
		// keep it in the tag. Any other view is a recycled cell whose tag already holds the holder
		// from an earlier call.
		if (convertView instanceof ViewStub) {
			((ViewStub) convertView).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_weathercomfort531_expandablepart_viewmodel);
			convertView = ((ViewStub) convertView).inflate();

			expandablePartViewHolder = new ExpandablePartViewHolder();

			// Inflated with room for 2 buttons, matching the two commands added below.
			expandablePartViewHolder.enableDisablePart = ButtonCommandViewBuilder
					.inflate((ViewStub) convertView
							.findViewById(R.id.enable_disable_part),
							2);

			convertView.setTag(expandablePartViewHolder);
		} else {
			expandablePartViewHolder = (ExpandablePartViewHolder) convertView
					.getTag();
		}

		// The command builder is rebuilt on every call, recycled cells included, so the buttons
		// are bound to the current dataObject. render also receives whether the user holds command
		// rights on this device.
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener,
				dataObject);
		commandViewBuilder
				.addCommand(weatherComfortViewBuilderHelper.getWeatherComfortSetPresenceCommand());
		commandViewBuilder
				.addCommand(weatherComfortViewBuilderHelper.getWeatherComfortSetAbsenceCommand());
		commandViewBuilder
				.render(expandablePartViewHolder.enableDisablePart,
						RightsUtils.hasCommandRight(dataObject));
		return convertView;
	}

	@Override
	protected View prepareExpandablePartForDetailView(
			ViewStub expandablePartViewStub) {
		// Prepare layout
		expandablePartViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_weathercomfort531_expandablepart_viewmodel);
		View view = expandablePartViewStub.inflate();

		// Render button command set
		View controlPart = ButtonCommandViewBuilder
				.inflate((ViewStub) view.findViewById(R.id.enable_disable_part),
						3);
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener,
				dataObject);
		commandViewBuilder.addCommand(weatherComfortViewBuilderHelper.getWeatherComfortSetPresenceCommand());
		commandViewBuilder.addCommand(weatherComfortViewBuilderHelper.getWeatherComfortSetAbsenceCommand());
		commandViewBuilder.addCommand(getShadeTrackingPartiallyCommand());
		commandViewBuilder.render(controlPart, RightsUtils.hasCommandRight(dataObject));
		return view;
	}

	@Override
	protected View prepareStatePartForCellView(View convertView) {
		return weatherComfortViewBuilderHelper.prepareWeatherComfort531StatePartForCellView(convertView);
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,
			ViewStub detailPartViewStub) {
		// Prepare part
		detailPartViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_weathercomfort531_detailpart_viewmodel);
		View view = detailPartViewStub.inflate();

		// Prepare state part
		ViewStub alarmStatusViewStub = (ViewStub) view.findViewById(R.id.wind_frost_status_part);
		prepareWeatherAlertPart(alarmStatusViewStub);
		return view;
	}

	private void prepareWeatherAlertPart(ViewStub expandablePartViewStub) {
		// Prepare layout
		expandablePartViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_wind_frost_heating_status_viewmodel);
		View view = expandablePartViewStub.inflate();

		// Build holder
		final WeatherComfortViewBuilderHelper.StatusPartViewHolder holder = new WeatherComfortViewBuilderHelper.StatusPartViewHolder();
		holder.windImageView = (ImageView) view.findViewById(R.id.status_wind);
		holder.frostImageView = (ImageView) view.findViewById(R.id.status_frost);
		holder.heatingProtectionImageView = (ImageView) view.findViewById(R.id.status_heating_protection);
		holder.heatingRecoveryImageView = (ImageView) view.findViewById(R.id.status_heating_recovery);
		holder.shadeTracking = (ShadeTracking) view.findViewById(R.id.shade_tracking);
		holder.shadeTracking.setVisibility(View.VISIBLE);

		// Number of fronts
		String numberOfFrontsString = dataObject.metadata.get(MetadataEnum.WEATHER_COMFORT_NUMBER_OF_FRONTS.id);
		Integer numberOfFronts = numberOfFrontsString != null ? Integer.valueOf(numberOfFrontsString) : null;

		holder.shadeTracking.setNumberOfFronts(numberOfFronts);

		// Prepare status handling
		StatusHandlerPattern<StatusWeatherComfort531, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherComfort531, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
			}

			@Override
			protected void handleStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder,
					StatusWeatherComfort531 status) {
				// Show sun tracking state
				holder.shadeTracking.setTrackingState(status.sunStrackingState);
				
				// Show weather alert information, and hide if the alert is gone
				if (status.isFrostAlarm) {
					holder.frostImageView.setVisibility(View.VISIBLE);

					Animation alphaAnim = AnimationUtils.loadAnimation(holder.frostImageView.getContext(), R.anim.alpha_anim);
					holder.frostImageView.startAnimation(alphaAnim);
				} else {
					holder.frostImageView.clearAnimation();
					holder.frostImageView.setVisibility(View.GONE);
				}

				if (status.isWindAlarm) {
					holder.windImageView.setVisibility(View.VISIBLE);

					Animation alphaAnim = AnimationUtils.loadAnimation(holder.windImageView.getContext(), R.anim.alpha_anim);
					holder.windImageView.startAnimation(alphaAnim);
				} else {
					holder.windImageView.clearAnimation();
					holder.windImageView.setVisibility(View.GONE);
				}
				
				// Show heating states, and hide them when inactive
				if (status.isHeatingProtection) {
					holder.heatingProtectionImageView.setVisibility(View.VISIBLE);
				} else {
					holder.heatingProtectionImageView.setVisibility(View.GONE);
				}
				
				if (status.isHeatingRecovery) {
					holder.heatingRecoveryImageView.setVisibility(View.VISIBLE);
				} else {
					holder.heatingRecoveryImageView.setVisibility(View.GONE);
				}

			}

			@Override
			protected void handleDefaultStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
				holder.frostImageView.clearAnimation();
				holder.frostImageView.setVisibility(View.GONE);
				holder.windImageView.clearAnimation();
				holder.windImageView.setVisibility(View.GONE);
				holder.heatingProtectionImageView.setVisibility(View.GONE);
				holder.heatingRecoveryImageView.setVisibility(View.GONE);
			}
		};

		// Keys the handler to this device's parsed BaseIdentifier and hands it
		// holder.shadeTracking together with the holder that the callbacks write to.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), holder.shadeTracking, holder);
	}
	
	private UIButtonCommandConf getShadeTrackingPartiallyCommand() {
		// Each call builds its own dialog, and the action below sends that dialog's value.
		final FrontSelectorDialog frontSelectorDialog = new FrontSelectorDialog(context, weatherComfortViewBuilderHelper.numberOfFronts());
		
		StatusHandlerPattern<StatusWeatherComfort531, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherComfort531, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
			}

			@Override
			protected void handleStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder,
					StatusWeatherComfort531 status) {
				// 'X' characters are dropped before counting, so the front count and the indexes
				// come from the remaining characters. For example, "TXF" becomes "TF", giving 2
				// fronts: front 0 is tracked ('T') and front 1 is not.
				String sunTrackingState = status.sunStrackingState.replace("X", "");
				int fronts = sunTrackingState.length();
				for (int i=0; i<fronts; i++) {
					// Retrieve state and metadata
					boolean sunTrackingActivated = sunTrackingState.charAt(i) == 'T';
					// Metadata keys are 1-based ("FrontName1" for i = 0) while dialog indexes are
					// 0-based. A front with no name in the metadata reaches frontNameWithMetadata
					// as null.
					MetadataEnum frontNameEnum = MetadataEnum.getByLocalName("FrontName" + (i+1));
					String frontNameLabel = dataObject.metadata.get(frontNameEnum.id);
					
					// Set data
					frontSelectorDialog.setFrontData(i, i, LocalizationUtils.frontNameWithMetadata(context, frontNameLabel, i), sunTrackingActivated);
				}
			}

			@Override
			protected void handleDefaultStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
				// Here the count comes from the helper's numberOfFronts() rather than from a
				// status string, and every front gets an empty label with tracking off.
				for (int i=0; i<weatherComfortViewBuilderHelper.numberOfFronts(); i++) {
					frontSelectorDialog.setFrontData(i, i, LocalizationUtils.frontNameWithMetadata(context, "", i), false);
				}
			}
		};
		
		// No holder is passed because both callbacks write straight to the dialog and never use the
		// holder.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), frontSelectorDialog, null);
		
		return new UIDisplayActionSheetButtonCommandConf(R.drawable.b_shadetracking_partially,
				resources.getString(R.string.label_partial_activation), frontSelectorDialog, new Runnable() {
					
					@Override
					public void run() {
						// The click action passes the send to AsyncThreadHelper.launch instead of
						// running it in the callback. The dialog's value is read when that task
						// runs, not when the command was built.
						AsyncThreadHelper.launch(new Runnable() {
							
							@Override
							public void run() {
								CommandWeatherComfort.setSunTrackingAllFronts(commandService,
										BaseIdentifier.parse(dataObject),
										frontSelectorDialog.getStringValue());
							}
						});
					}
				});
	}
}
