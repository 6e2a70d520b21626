/*
 * Builds the smartphone list cell and the detail screen for a weather-comfort device whose status
 * arrives as StatusWeatherComfort. Layouts are inflated into ViewStubs. Button rows come from
 * ButtonCommandViewBuilder, and status-driven parts bind a StatusHandlerPattern to the inherited
 * statusService and statusListener. The cell shows deactivate and activate shade-tracking buttons.
 * The detail view adds a partial-tracking button only for devices with more than one front, and
 * fills both a wind/frost alert block and the helper's weather-comfort part.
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
import com.welvera.android.domovea.tablet.services.status.weathercomfort.StatusWeatherComfort;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.WeatherComfortViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIDisplayActionSheetButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.FrontSelectorDialog;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;

public class WeatherComfortViewBuilder extends DeviceViewBuilder {

	/**
	 * Supplies the activate and deactivate commands, the cell state part, the detail
	 * weather-comfort part and the front count.
	 */
	final private WeatherComfortViewBuilderHelper weatherComfortViewBuilderHelper;
	
	/**
	 * Kept in the cell view's tag so a recycled cell finds its button container directly.
	 */
	public static class ExpandablePartViewHolder {
		public View enableDisablePart;
	}
	
	public WeatherComfortViewBuilder(Device dataObject,
			ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// Built after super(...) because it is given the inherited service fields.
		weatherComfortViewBuilderHelper = new WeatherComfortViewBuilderHelper(dataObject, commandService,
				statusService, statusListener, imageWorker, resources);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.WEATHER_COMFORT_VIEWMODEL_TYPE;
	}

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}

	@Override
	protected View prepareExpandablePartForCellView(View convertView) {
		ExpandablePartViewHolder expandablePartViewHolder;
		// A ViewStub marks a fresh cell that needs inflating and a new tag. Otherwise the view is
		// recycled and its tag already carries the holder.
		if (convertView instanceof ViewStub) {
			((ViewStub) convertView).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_weathercomfort_expandablepart_viewmodel);
			convertView = ((ViewStub) convertView).inflate();

			expandablePartViewHolder = new ExpandablePartViewHolder();

			// Two slots, one for each command added below.
			expandablePartViewHolder.enableDisablePart = ButtonCommandViewBuilder
					.inflate((ViewStub) convertView
							.findViewById(R.id.enable_disable_part),
							2);

			convertView.setTag(expandablePartViewHolder);
		} else {
			expandablePartViewHolder = (ExpandablePartViewHolder) convertView
					.getTag();
		}

		// A new command builder on every call keeps the buttons bound to the current dataObject.
		// The order is deactivate first, then activate.
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener,
				dataObject);
		commandViewBuilder
				.addCommand(weatherComfortViewBuilderHelper.getShadeTrackingDeactivateCommand());
		commandViewBuilder
				.addCommand(weatherComfortViewBuilderHelper.getShadeTrackingActivateCommand());
		commandViewBuilder
				.render(expandablePartViewHolder.enableDisablePart,
						RightsUtils.hasCommandRight(dataObject));
		return convertView;
	}

	@Override
	protected View prepareExpandablePartForDetailView(
			ViewStub expandablePartViewStub) {
		// Prepare layout
		expandablePartViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_weathercomfort_expandablepart_viewmodel);
		View view = expandablePartViewStub.inflate();

		// Render button command set
		int numberOfButtons = (weatherComfortViewBuilderHelper.numberOfFronts() > 1) ? 3 : 2;
		View controlPart = ButtonCommandViewBuilder
				.inflate((ViewStub) view.findViewById(R.id.enable_disable_part),
						numberOfButtons);
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener,
				dataObject);
		commandViewBuilder.addCommand(weatherComfortViewBuilderHelper.getShadeTrackingDeactivateCommand());
		// Must use the same test as numberOfButtons, so that the number of commands matches the
		// number of inflated slots.
		if (weatherComfortViewBuilderHelper.numberOfFronts() > 1) {
			commandViewBuilder.addCommand(getShadeTrackingPartiallyCommand());
		}
		commandViewBuilder.addCommand(weatherComfortViewBuilderHelper.getShadeTrackingActivateCommand());
		commandViewBuilder.render(controlPart, RightsUtils.hasCommandRight(dataObject));
		return view;
	}

	@Override
	protected View prepareStatePartForCellView(View convertView) {
		return weatherComfortViewBuilderHelper.prepareStatePartForCellView(convertView);
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater,
			ViewStub detailPartViewStub) {
		// Prepare part
		detailPartViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_weathercomfort_detailpart_viewmodel);
		View view = detailPartViewStub.inflate();

		// Prepare state part
		ViewStub weatherComfortViewStub = (ViewStub) view.findViewById(R.id.weather_comfort_part);
		ViewStub alarmStatusViewStub = (ViewStub) view.findViewById(R.id.wind_frost_status_part);
		prepareWeatherAlertPart(alarmStatusViewStub);
		weatherComfortViewBuilderHelper.prepareWeatherComfortPartDetailView(weatherComfortViewStub);
		return view;
	}

	private void prepareWeatherAlertPart(ViewStub expandablePartViewStub) {
		// Prepare layout
		expandablePartViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_wind_frost_status_viewmodel);
		View view = expandablePartViewStub.inflate();

		// Build holder
		final WeatherComfortViewBuilderHelper.StatusPartViewHolder holder = new WeatherComfortViewBuilderHelper.StatusPartViewHolder();
		holder.windImageView = (ImageView) view.findViewById(R.id.status_wind);
		holder.frostImageView = (ImageView) view.findViewById(R.id.status_frost);

		// Prepare status handling
		StatusHandlerPattern<StatusWeatherComfort, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherComfort, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
			}

			@Override
			protected void handleStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder,
					StatusWeatherComfort status) {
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
			}

			@Override
			protected void handleDefaultStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
				holder.frostImageView.clearAnimation();
				holder.frostImageView.setVisibility(View.GONE);
				holder.windImageView.clearAnimation();
				holder.windImageView.setVisibility(View.GONE);
			}
		};

		// Keys the handler to this device's parsed BaseIdentifier. Whatever holder.shadeTracking
		// holds at this point is passed along with the holder.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), holder.shadeTracking, holder);
	}
	
	private UIButtonCommandConf getShadeTrackingPartiallyCommand() {
		// Each call builds its own dialog, and the action below sends that dialog's value.
		final FrontSelectorDialog frontSelectorDialog = new FrontSelectorDialog(context, weatherComfortViewBuilderHelper.numberOfFronts());
		
		StatusHandlerPattern<StatusWeatherComfort, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherComfort, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
			}

			@Override
			protected void handleStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder,
					StatusWeatherComfort status) {
				// Removing 'X' before counting means "TXT" is treated as 2 fronts, both tracked,
				// with indexes taken from the shortened string.
				String sunTrackingState = status.sunStrackingState.replace("X", "");
				int fronts = sunTrackingState.length();
				for (int i=0; i<fronts; i++) {
					// Retrieve state and metadata
					boolean sunTrackingActivated = sunTrackingState.charAt(i) == 'T';
					// Metadata names are 1-based ("FrontName1" for i = 0) while dialog indexes are
					// 0-based. A missing name reaches frontNameWithMetadata as null.
					MetadataEnum frontNameEnum = MetadataEnum.getByLocalName("FrontName" + (i+1));
					String frontNameLabel = dataObject.metadata.get(frontNameEnum.id);
					
					// Set data
					frontSelectorDialog.setFrontData(i, i, LocalizationUtils.frontNameWithMetadata(context, frontNameLabel, i), sunTrackingActivated);
				}
			}

			@Override
			protected void handleDefaultStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
				// Falls back to the helper's front count and fills every front with an empty label
				// and tracking off.
				for (int i=0; i<weatherComfortViewBuilderHelper.numberOfFronts(); i++) {
					frontSelectorDialog.setFrontData(i, i, LocalizationUtils.frontNameWithMetadata(context, "", i), false);
				}
			}
		};
		
		// No holder: both callbacks write only to the dialog.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), frontSelectorDialog, null);
		
		return new UIDisplayActionSheetButtonCommandConf(R.drawable.b_shadetracking_partially,
				resources.getString(R.string.label_partial_activation), frontSelectorDialog, new Runnable() {
					
					@Override
					public void run() {
						// The send runs through AsyncThreadHelper.launch rather than inside the
						// click callback, and it reads the dialog's value at that moment.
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
