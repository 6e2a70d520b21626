/*
 * Builds the smartphone cell and detail views for one shutter Device, wiring each on-screen
 * control to shutter commands and status updates. The constructor creates a
 * ShutterViewBuilderHelper from the inherited services, and every later step uses it for commands,
 * position and inclination settings, the weather-comfort part and the cell state part. The cell
 * view gets an expandable row of close, stop and open buttons. The detail view inflates its
 * layout, then shows or hides the opening slider, the inclination buttons and the inclination
 * slider based on the item type and helper settings. It also binds two status handlers: one for
 * the sun-tracking indicator and one for the blinking wind and frost alarm icons.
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
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.shutter.CommandShutterBlind;
import com.welvera.android.domovea.tablet.services.status.shutter.StatusShutter;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.PositionInclinaisonMode;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.ShutterViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.WeatherComfortViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SliderCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.ShadeTracking;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;

public class ShutterViewBuilder extends DeviceViewBuilder {

	private final ShutterViewBuilderHelper shutterViewBuilderHelper;

	/**
	 * The helper can only be built here, after super has run, because it takes services and
	 * resources held by the base class; it is built once per builder and shared by every prepare
	 * method.
	 */
	public ShutterViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		shutterViewBuilderHelper = new ShutterViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}

	/**
	 * Always true, so every shutter cell offers the close/stop/open expandable part.
	 */
	@Override
	protected boolean hasExpandablePart() {
		return true;
	}
	@Override
	protected View prepareExpandablePartForCellView(View view) {
		final ExpandablePartViewHolder expandablePartViewHolder;
		// A ViewStub means the part has not been inflated yet. A recycled view was already
		// inflated and carries its holder in its tag, so both branches end with a valid holder.
		if(view instanceof ViewStub) {
			final ViewStub viewStub = (ViewStub) view;
			viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_shutter_expandablepart_viewmodel);
			view = viewStub.inflate();
			expandablePartViewHolder = new ExpandablePartViewHolder();
			// The button part is inflated with 3, the same count as the commands added in
			// prepareCloseStopOpenPart.
			expandablePartViewHolder.closeStopOpenPart = ButtonCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.close_stop_open_part), 3);
			view.setTag(expandablePartViewHolder);
		}  else  {
			expandablePartViewHolder  = (ExpandablePartViewHolder) view.getTag();
		}
		// Runs on both fresh and recycled views, so the buttons are rebound to the current
		// dataObject each time.
		prepareCloseStopOpenPart(expandablePartViewHolder.closeStopOpenPart);
		return view;
	}

	private void prepareCloseStopOpenPart(View view) {
		// A new builder per call; commands render in the order added, giving close, stop, open.
		// The rights check decides whether the buttons act.
		final ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
		commandViewBuilder.addCommand(shutterViewBuilderHelper.getCloseCommand());
		commandViewBuilder.addCommand(shutterViewBuilderHelper.getStopCommand());
		commandViewBuilder.addCommand(shutterViewBuilderHelper.getOpenCommand());
		commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
	}
	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater layoutInflater, ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_shutter_detailpart_viewmodel);
		View view = viewStub.inflate();
		// All three command parts and three stubs are fetched before any prepare call. Each
		// prepare method then only toggles or fills its own part.
		View openingPartView =  SliderCommandViewBuilder.inflate((ViewStub)view.findViewById(R.id.opening_part), true);
		View buttonPartView =  ButtonCommandViewBuilder.inflate((ViewStub)view.findViewById(R.id.inclination_button_part), 2);
		View inclinationPartView =  SliderCommandViewBuilder.inflate((ViewStub)view.findViewById(R.id.inclination_part), true);
		ViewStub weatherComfortViewStub = (ViewStub)view.findViewById(R.id.weather_comfort_part);
		ViewStub weatherComfortStatusViewStub = (ViewStub)view.findViewById(R.id.weather_comfort_status_part);
		ViewStub alarmStatusViewStub = (ViewStub)view.findViewById(R.id.wind_frost_status_part);

		prepareOpeningPart(openingPartView);
		prepareInclinationButtonPart(buttonPartView);
		prepareInclinationSliderPart(inclinationPartView);

		prepareStatePartForSunTrackingAndAlert(weatherComfortStatusViewStub);
		prepareWeatherAlertPart(alarmStatusViewStub);
		shutterViewBuilderHelper.prepareWeatherComfortPart(weatherComfortViewStub);

		return view;
	}



	private void prepareOpeningPart(final View view) {
		// && binds tighter than ||, so the slider shows when the type is EXTENDED_SHUTTER or
		// EXTENDED_SHUTTER_BLIND, or MIXED_SHUTTER with position enabled, or MIXED_SHUTTER_BLIND
		// with a mode other than NONE. For example, a MIXED_SHUTTER with position disabled, or a
		// MIXED_SHUTTER_BLIND in mode NONE, gets GONE.
		if(!(ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.EXTENDED_SHUTTER || ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.EXTENDED_SHUTTER_BLIND
				|| (ItemTypeEnum.getById(dataObject.objectType)==ItemTypeEnum.MIXED_SHUTTER && shutterViewBuilderHelper.getPositionEnabled()) || (ItemTypeEnum.getById(dataObject.objectType)==ItemTypeEnum.MIXED_SHUTTER_BLIND)
				&& shutterViewBuilderHelper.getPositionInclinaisonMode()!= PositionInclinaisonMode.NONE)){
			view.setVisibility(View.GONE);
		}else{
			final SliderCommandViewBuilder sliderCommandViewBuilder = new SliderCommandViewBuilder(statusService, statusListener, dataObject);
			// The slider sends the helper's set-level command and is rendered with the user's
			// command right.
			sliderCommandViewBuilder.setCommand(shutterViewBuilderHelper.getSetLevelCommand());
			sliderCommandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject), true);
			view.setVisibility(View.VISIBLE);
		}
	}

	private void prepareInclinationButtonPart(final View view) {
		// The two buttons exist only when the helper enables inclination commands; otherwise the
		// part is GONE and takes no space.
		if(shutterViewBuilderHelper.isCommandInclinaisonEnable()) {
			final ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
			// The first button sends stepDown and the second stepUp. Each parses the identifier
			// from dataObject at click time, not when the view is built.
			commandViewBuilder.addCommand(R.drawable.buttons_b_increaseinclination, R.string.label_shutterBlind_action_diminuerInclinaison,new Runnable() {
				@Override
				public void run() {
					CommandShutterBlind.stepDown(commandService, BaseIdentifier.parse(dataObject));

				}
			});
			commandViewBuilder.addCommand(R.drawable.buttons_b_decreaseinclination, R.string.label_shutterBlind_action_augmenterInclinaison, new Runnable() {
				@Override
				public void run() {
					CommandShutterBlind.stepUp(commandService, BaseIdentifier.parse(dataObject));
				}
			});
			commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	private void prepareInclinationSliderPart(final View view) {
		// Read with precedence as (MIXED_SHUTTER_BLIND and mode not NONE) or
		// EXTENDED_SHUTTER_BLIND. Every other type, including plain MIXED_SHUTTER, hides the
		// inclination slider.
		if(ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.MIXED_SHUTTER_BLIND
				&& shutterViewBuilderHelper.getPositionInclinaisonMode() != PositionInclinaisonMode.NONE
				|| ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.EXTENDED_SHUTTER_BLIND) {
			final SliderCommandViewBuilder sliderCommandViewBuilder = new SliderCommandViewBuilder(statusService, statusListener, dataObject);
			sliderCommandViewBuilder.setCommand(shutterViewBuilderHelper.getSetInclinationCommand());
			sliderCommandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject), true);
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	private void prepareStatePartForSunTrackingAndAlert(final ViewStub viewStub) {
		// The holder is filled only with the ShadeTracking view from the inflated weather-comfort
		// status layout.
		final ShutterViewBuilderHelper.StatusPartViewHolder statusPartViewHolder = new ShutterViewBuilderHelper.StatusPartViewHolder();
		viewStub.setLayoutResource(R.layout.common_shutter_weathercomfort_status);
		View view = viewStub.inflate();
		statusPartViewHolder.shadeTracking = (ShadeTracking) view.findViewById(R.id.shade_tracking);

		final StatusHandlerPattern<StatusShutter, ShutterViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusShutter, ShutterViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(ShutterViewBuilderHelper.StatusPartViewHolder publisherData) {

			}
			@Override
			protected void handleStatus(ShutterViewBuilderHelper.StatusPartViewHolder publisherData, StatusShutter statusShutter) {

				// The null check covers a layout without a shade_tracking view, in which case
				// status updates do nothing.
				if (publisherData.shadeTracking != null) {
					final String useShadeTracking = dataObject.metadata.get(MetadataEnum.USE_SUN_TRACKING.id);
					// Tracking counts as enabled only when the USE_SUN_TRACKING metadata exists
					// and is not "None". A missing key and "None" both hide the indicator.
					final boolean isShadeTrackingEnabled = useShadeTracking != null && !useShadeTracking.equals("None");
					if(isShadeTrackingEnabled && statusShutter.weatherComfortDisplay() == StatusShutter.WeatherComfortDisplay.DISPLAY_ENABLED) {
						publisherData.shadeTracking.setVisibility(View.VISIBLE);
						publisherData.shadeTracking.setTrackingState(statusShutter.sunTrackingState);
					} else {
						// INVISIBLE rather than GONE keeps the indicator's space, so the layout
						// does not shift as status changes.
						publisherData.shadeTracking.setVisibility(View.INVISIBLE);
					}
				}
			}
			// No default handling, so until a status arrives the indicator keeps whatever
			// visibility the layout gave it.
			@Override
			protected void handleDefaultStatus(ShutterViewBuilderHelper.StatusPartViewHolder publisherData) {

			}

		};
		// Binds the handler through the status service and listener for this device's identifier,
		// with the holder as the data its callbacks receive.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.frostImageView, statusPartViewHolder);
	}

	@Override
	protected View prepareStatePartForCellView(final View view) {
		// Cell state rendering is left entirely to the helper, called with false.
		return shutterViewBuilderHelper.prepareStatePartForCellOrDetailView(view, false);
	}

	private void prepareWeatherAlertPart(final ViewStub viewStub) {
		viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_wind_frost_status_viewmodel);
		View view = viewStub.inflate();
		// The holder keeps the wind and frost icons so each status update can toggle them without
		// further lookups.
		final WeatherComfortViewBuilderHelper.StatusPartViewHolder statusPartViewHolder = new WeatherComfortViewBuilderHelper.StatusPartViewHolder();
		statusPartViewHolder.windImageView = (ImageView)view.findViewById(R.id.status_wind);
		statusPartViewHolder.frostImageView =  (ImageView)view.findViewById(R.id.status_frost);

		final StatusHandlerPattern<StatusShutter, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusShutter, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {
			@Override
			protected void handleHolderRecycling(WeatherComfortViewBuilderHelper.StatusPartViewHolder publisherData) {

			}
			@Override
			protected void handleStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder publisherData, StatusShutter statusShutter) {
				// Frost and wind are handled independently, so both icons can blink at once. Each
				// update that reports an alarm loads and starts a new alpha animation on that
				// icon.
				if (statusShutter.isFrostAlarm) {
					//Activer l'image de la météo
					//Animation d'alpha
					publisherData.frostImageView.setVisibility(View.VISIBLE);
					Animation myFadeAnimation = AnimationUtils.loadAnimation(publisherData.frostImageView.getContext(), R.anim.alpha_anim);
					publisherData.frostImageView.startAnimation(myFadeAnimation);
				} else {
					//Désactiver l'image de la météo
					publisherData.frostImageView.clearAnimation();
					publisherData.frostImageView.setVisibility(View.GONE);
				}
				if (statusShutter.isWindAlarm) {
					//Activer l'image de la météo
					//Animation d'alpha
					publisherData.windImageView.setVisibility(View.VISIBLE);
					Animation myFadeAnimation = AnimationUtils.loadAnimation(publisherData.windImageView.getContext(), R.anim.alpha_anim);
					publisherData.windImageView.startAnimation(myFadeAnimation);
				} else {
					publisherData.windImageView.clearAnimation();
					publisherData.windImageView.setVisibility(View.GONE);
				}
			}
			@Override
			protected void handleDefaultStatus(WeatherComfortViewBuilderHelper.StatusPartViewHolder publisherData) {
				//Désactiver l'image de la météo
				publisherData.frostImageView.clearAnimation();
				publisherData.frostImageView.setVisibility(View.GONE);
				publisherData.windImageView.clearAnimation();
				publisherData.windImageView.setVisibility(View.GONE);
			}

		};
		// Same binding as the sun-tracking handler, for the alarm holder.
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.shadeTracking, statusPartViewHolder);
	}
	@Override
	public int getViewModelType() {
		// Always the shutter constant, whatever item type the device has.
		return DataObjectViewBuilderTypeEnum.SHUTTER_VIEWMODEL_TYPE;
	}

	/**
	 * Stored as the inflated expandable view's tag, so a recycled view can skip inflation and
	 * reuse the button part it already holds.
	 */
	public static class ExpandablePartViewHolder {
		View closeStopOpenPart;
	}

}
