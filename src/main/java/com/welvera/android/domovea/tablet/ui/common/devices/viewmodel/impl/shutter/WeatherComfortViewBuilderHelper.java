/*
 * Builds the weather comfort controls for one device: clickable command configurations, the status
 * parts of list cells, and the detail panel with its activate and deactivate buttons. The
 * constructor stores the device and its services once, and every method reads these shared final
 * fields. Each command sends a CommandWeatherComfort call for the device's identifier. Each status
 * part is bound to the status service through a StatusHandlerPattern subclass, which maps an
 * incoming status onto the views kept in a holder. Cell methods inflate their stub on the first
 * call and reuse the holder stored in the view tag on later calls.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.weathercomfort.CommandWeatherComfort;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.weathercomfort.StatusWeatherComfort;
import com.welvera.android.domovea.tablet.services.status.weathercomfort.StatusWeatherComfort531;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.lights.LightViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.ShadeTracking;

/**
 * All fields are final and set only in the constructor, so a helper instance stays tied to one
 * device for its whole life.
 */
public class WeatherComfortViewBuilderHelper {

	/**
	 * Services
	 */
	private final CommandService commandService;

	/**
	 * The status service and listener are always passed together to the bind call of every status
	 * handler built here.
	 */
	private final StatusService statusService;

	private final StatusSubsetListenerImpl statusListener;

	private final InAppBitmapWorker imageWorker;

	/**
	 * Underlying data object
	 */
	private final Device dataObject;

	/**
	 * Supplies the labels, drawables and status texts shown in the views and command
	 * configurations.
	 */
	private final Resources resources;

	/**
	 * Constructor
	 * 
	 * @param dataObject
	 * @param commandService
	 * @param statusService
	 * @param statusListener
	 * @param imageWorker
	 * @param resources
	 */
	public WeatherComfortViewBuilderHelper(Device dataObject, CommandService commandService, StatusService statusService,
			StatusSubsetListenerImpl statusListener, InAppBitmapWorker imageWorker, Resources resources) {
		// Assign services
		this.dataObject = dataObject;
		this.commandService = commandService;
		this.statusService = statusService;
		this.statusListener = statusListener;
		this.imageWorker = imageWorker;
		this.resources = resources;
	}

	// //////////////
	//
	// Commands
	//
	// //////////////

	/**
	 * Get command to deactivate weather comfort
	 * 
	 * @return
	 */
	public UIButtonCommandConf getWeatherComfortDeactivateCommand() {
		// The Runnable parses the identifier from the device each time it runs, not when the
		// configuration is built. Passing false turns weather comfort off.
		return new UIClickableButtonCommandConf(R.drawable.b_weathercomfort_unactive, resources.getString(R.string.weather_comfort_deactivate),
				new Runnable() {
					@Override
					public void run() {

						CommandWeatherComfort.setWeatherComfortEnabled(commandService, BaseIdentifier.parse(dataObject), false);

					}
				});
	}

	/**
	 * Get command to activate weather comfort
	 * 
	 * @return
	 */
	public UIButtonCommandConf getWeatherComfortActivateCommand() {
		// Same shape as the deactivate command, but sends true so weather comfort is switched on.
		return new UIClickableButtonCommandConf(R.drawable.b_weathercomfort_active, resources.getString(R.string.weather_comfort_activate),
				new Runnable() {
					@Override
					public void run() {

						CommandWeatherComfort.setWeatherComfortEnabled(commandService, BaseIdentifier.parse(dataObject), true);

					}
				});
	}

	/**
	 * Get command to activate shade tracking
	 * 
	 * @return
	 */
	public UIButtonCommandConf getShadeTrackingActivateCommand() {
		// The shade tracking label and icon map onto the sun tracking command, here with true to
		// turn it on.
		return new UIClickableButtonCommandConf(R.drawable.b_shadetracking_active, resources.getString(R.string.shade_tracking_activate),
				new Runnable() {
					@Override
					public void run() {

						CommandWeatherComfort.setSunTrackingEnabled(commandService, BaseIdentifier.parse(dataObject), true);

					}
				});
	}

	/**
	 * Get command to deactivate shade tracking
	 * 
	 * @return
	 */
	public UIButtonCommandConf getShadeTrackingDeactivateCommand() {
		// Same as the activate command but sends false, which stops sun tracking.
		return new UIClickableButtonCommandConf(R.drawable.b_shadetracking_unactive, resources.getString(R.string.shade_tracking_deactivate),
				new Runnable() {
					@Override
					public void run() {

						CommandWeatherComfort.setSunTrackingEnabled(commandService, BaseIdentifier.parse(dataObject), false);

					}
				});
	}

	/**
	 * Unlike the enable commands, presence takes no boolean; setting presence and setting absence
	 * are two separate calls.
	 */
	public UIButtonCommandConf getWeatherComfortSetPresenceCommand() {
		return new UIClickableButtonCommandConf(R.drawable.s_presence, resources.getString(R.string.setPresence), new Runnable() {
			@Override
			public void run() {
				CommandWeatherComfort.setPresence(commandService, BaseIdentifier.parse(dataObject));
			}
		});
	}

	/**
	 * Counterpart of the presence command; it uses the same absence icon that the 531 cell status
	 * shows when presence is off.
	 */
	public UIButtonCommandConf getWeatherComfortSetAbsenceCommand() {
		return new UIClickableButtonCommandConf(R.drawable.s_absence, resources.getString(R.string.setAbsence), new Runnable() {
			@Override
			public void run() {
				CommandWeatherComfort.setAbsence(commandService, BaseIdentifier.parse(dataObject));
			}
		});
	}

	// //////////////
	//
	// Cell
	//
	// //////////////

	/**
	 * Inflate State Part UI for cell view
	 * 
	 * @param view
	 * @return
	 */
	public View prepareStatePartForCellView(View view) {
		// Is it a ViewStub?
		final StatusPartViewHolder statusPartViewHolder;
		// On the first call the stub is inflated and a new holder is stored in the tag. On later
		// calls the view must be one this method returned before, because the tag is cast straight
		// to StatusPartViewHolder.
		if (view instanceof ViewStub) {
			((ViewStub) view).setLayoutResource(R.layout.common_devices_viewmodel_impl_weathercomfort_statepart_cell);
			// inflate returns the new layout view and replaces the stub in its parent. That view
			// is returned so the caller can pass it back on the next call.
			view = ((ViewStub) view).inflate();

			// Create a new ViewHolder
			statusPartViewHolder = new StatusPartViewHolder();

			// Get references on views to be shown
			statusPartViewHolder.shadeTracking = (ShadeTracking) view.findViewById(R.id.shade_tracking);

			// Set visibility to visible instead of gone
			statusPartViewHolder.shadeTracking.setVisibility(View.VISIBLE);

			// Remember holder in view tag
			view.setTag(statusPartViewHolder);
		}
		else {

			// Retrieve holder from tag
			statusPartViewHolder = (StatusPartViewHolder) view.getTag();
		}

		// Look for a number of fronts
		String numberOfFrontsString = dataObject.metadata.get(MetadataEnum.WEATHER_COMFORT_NUMBER_OF_FRONTS.id);
		// This runs on every call, so a reused cell picks up the fronts count of the current
		// device. If the metadata is missing, null is passed on; a value that is not an integer
		// throws NumberFormatException.
		Integer numberOfFronts = numberOfFrontsString != null ? Integer.parseInt(numberOfFrontsString) : null;

		// Init number of fronts
		statusPartViewHolder.shadeTracking.setNumberOfFronts(numberOfFronts);

		// Only handleStatus changes the view, by copying the sun tracking state into the shade
		// tracking widget. The recycling and default callbacks leave the widget untouched.
		StatusHandlerPattern<StatusWeatherComfort, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherComfort, StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(final StatusPartViewHolder holder) {
				;// Nothing
			}

			@Override
			protected void handleStatus(final StatusPartViewHolder holder, final StatusWeatherComfort status) {
				// Only the shade tracking is updated here
				holder.shadeTracking.setTrackingState(status.sunStrackingState);
			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				;// Nothing

			}
		};

		// Bind
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.shadeTracking,
				statusPartViewHolder);

		// Returns the inflated view on the first call, or the same view that was passed in on
		// later calls.
		return view;
	}

	/**
	 * Inflate State Part UI for cell view
	 * 
	 * @param view
	 * @return
	 */
	public View prepareWeatherComfort531StatePartForCellView(View view) {
		// Is it a ViewStub?
		final StatusPartViewHolder statusPartViewHolder;
		// Same inflate-or-reuse pattern as the cell method above, but with the 531 layout and the
		// presence icon in place of the shade tracking widget.
		if (view instanceof ViewStub) {
			((ViewStub) view).setLayoutResource(R.layout.common_devices_viewmodel_impl_weathercomfort531_statepart_cell);
			view = ((ViewStub) view).inflate();

			// Create a new ViewHolder
			statusPartViewHolder = new StatusPartViewHolder();

			// Get references on views to be shown
			statusPartViewHolder.absencePresenceImageView = (ImageView) view.findViewById(R.id.absence_presence_status);

			// Set visibility to visible instead of gone
			statusPartViewHolder.absencePresenceImageView.setVisibility(View.VISIBLE);

			// Remember holder in view tag
			view.setTag(statusPartViewHolder);
		}
		else {

			// Retrieve holder from tag
			statusPartViewHolder = (StatusPartViewHolder) view.getTag();
		}

		// Only handleStatus changes the view; the recycling and default callbacks are empty.
		StatusHandlerPattern<StatusWeatherComfort531, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherComfort531, StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(StatusPartViewHolder holder) {
				;// Nothing
			}

			@Override
			protected void handleStatus(final StatusPartViewHolder holder, final StatusWeatherComfort531 status) {

				// A true presenceAbsence flag shows the presence icon, and false shows the absence
				// icon.
				if (status.presenceAbsence) {
					holder.absencePresenceImageView.setImageResource(R.drawable.s_presence);
				}
				else {
					holder.absencePresenceImageView.setImageResource(R.drawable.s_absence);
				}

			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
				;// Nothing

			}
		};

		// Bind
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.absencePresenceImageView,
				statusPartViewHolder);

		return view;
	}

	/**
	 * Inflate weather comfort part UI for detail view
	 * 
	 * @param viewStub
	 */
	public void prepareWeatherComfortPartDetailView(ViewStub viewStub) {

		// The detail view keeps no holder in a tag and always inflates. A ViewStub leaves its
		// parent once it is inflated, so calling this method twice with the same stub fails.
		viewStub.setLayoutResource(R.layout.common_devices_viewmodel_impl_weathercomfort_command_status);
		View view = viewStub.inflate();

		// Get references on buttons and texts
		final GreyedImageButton activateButton = (GreyedImageButton) view.findViewById(R.id.button_2);
		// button_2 and text_2 become the activate control and button_1 and text_1 the deactivate
		// control. The icons and labels are set here and not taken from the layout.
		activateButton.setImageDrawable(resources.getDrawable(R.drawable.b_weathercomfort_active));
		((TextView) view.findViewById(R.id.text_2)).setText(R.string.weather_comfort_activate);

		// Get references on buttons and texts
		final GreyedImageButton deactivateButton = (GreyedImageButton) view.findViewById(R.id.button_1);
		deactivateButton.setImageDrawable(resources.getDrawable(R.drawable.b_weathercomfort_unactive));
		((TextView) view.findViewById(R.id.text_1)).setText(R.string.weather_comfort_deactivate);

		// Retrieve views for status
		final ImageView weatherComfortStatusImageView = (ImageView) view.findViewById(R.id.status_image);
		final TextView weatherComfortStatusTextView = (TextView) view.findViewById(R.id.status_text);

		// Activate button
		activateButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				// Send activate action
				CommandWeatherComfort.setWeatherComfortEnabled(commandService, BaseIdentifier.parse(dataObject), true);
			}
		}));

		// Deactivate button
		deactivateButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
			@Override
			public void run() {
				// Send deactivate action
				CommandWeatherComfort.setWeatherComfortEnabled(commandService, BaseIdentifier.parse(dataObject), false);
			}
		}));

		// Retrieve holder for status
		LightViewBuilderHelper.StatusPartViewHolder statusPartViewHolder = new LightViewBuilderHelper.StatusPartViewHolder();
		// The light helper's holder is reused here because it has just the two fields this panel
		// needs: a status image and a status text.
		statusPartViewHolder.status = weatherComfortStatusImageView;
		statusPartViewHolder.statusText = weatherComfortStatusTextView;

		// Bind to status
		StatusHandlerPattern<StatusWeatherComfort, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherComfort, LightViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(LightViewBuilderHelper.StatusPartViewHolder holder) {
				;// Nothing
			}

			@Override
			protected void handleStatus(final LightViewBuilderHelper.StatusPartViewHolder holder, final StatusWeatherComfort status) {

				// Use weather comfort info for both status
				String statusText;
				// The in-progress state applies only when both flags are true. Example:
				// weatherComfort true and running false gives the activate text with the allowed
				// icon. weatherComfort false and running true gives the deactivate text with the
				// stopped icon, because running alone is ignored.
				Drawable statusImage;

				// Priority over deactivation or on going activation
				if (status.weatherComfortRunning && status.weatherComfort) {
					// Activation in progress
					statusText = resources.getString(R.string.weather_comfort_running);
					statusImage = resources.getDrawable(R.drawable.s_weathercomfort_inprogress);
				}
				else {
					// Activated or deactivated
					if (status.weatherComfort) {
						statusText = resources.getString(R.string.activate_key);
					}
					else {
						statusText = resources.getString(R.string.deactivate_key);
					}

					// Image depending on activation
					statusImage = status.weatherComfort ? resources.getDrawable(R.drawable.s_weathercomfort_allowed) : resources
							.getDrawable(R.drawable.s_weathercomfort_stopped);
				}

				// Set status text
				holder.statusText.setText(statusText);

				// Set status image
				holder.status.setImageDrawable(statusImage);

			}

			// Used when no status is available: the text shows "---" and the icon is the default
			// weather comfort image.
			@Override
			protected void handleDefaultStatus(LightViewBuilderHelper.StatusPartViewHolder holder) {
				// No status text or default image
				holder.statusText.setText("---");
				// The icon is reset here so that no earlier state image stays on screen.
				holder.status.setImageDrawable(resources.getDrawable(R.drawable.s_weathercomfort_default));

			}
		};

		// Bind
		statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.status, statusPartViewHolder);

	}

	// //////////////////////////
	//
	// Intern classes
	//
	// //////////////////////////

	/**
	 * ViewHolder for state part view
	 * 
	 */
	public static class StatusPartViewHolder {
		/**
		 * Filled by the plain cell method; the 531 cell method fills absencePresenceImageView
		 * instead.
		 */
		public ShadeTracking shadeTracking;
		public ImageView windImageView;
		public ImageView frostImageView;
		public ImageView heatingRecoveryImageView;
		public ImageView heatingProtectionImageView;
		public ImageView absencePresenceImageView;

	}

	/**
	 * Helper to get number of fronts
	 * 
	 * @return
	 */
	public Integer numberOfFronts() {
		// Reads the same metadata as the cell method but gives 0 in place of null. Example: "3"
		// gives 3, and a missing entry gives 0. A value that is not an integer throws
		// NumberFormatException.
		String numberOfFrontsString = dataObject.metadata.get(MetadataEnum.WEATHER_COMFORT_NUMBER_OF_FRONTS.id);
		Integer numberOfFronts = numberOfFrontsString != null ? Integer.parseInt(numberOfFrontsString) : null;
		return numberOfFronts == null ? 0 : numberOfFronts;
	}
}
