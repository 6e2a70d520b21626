/*
 * Builds the smartphone main menu: a grid of shortcut buttons, a status bar showing the house
 * status, the temperature and an offline label, a notification counter and a search box. Once the
 * manager is ready, onManagerReady first registers one status listener for the server, the default
 * alarm control and the temperature sensors, then draws the buttons into numbered position slots
 * and binds status handlers to that same listener. Buttons only run the Runnables the host injects
 * through the setters, so navigation stays outside this class. The listeningDisponibilityChanged
 * flag is set only after setup and cleared in onDestroy, and it gates availability-driven
 * refreshes.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.alarm.GlobalAlarmControlStateEnum;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusGlobalAlarmControl;
import com.welvera.android.domovea.tablet.services.status.automation.HouseStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusHouse;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusTemperatureSensor;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.StatusListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DataObjectAction;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends StatusListenerDomoveaFragment {

	private static final String TAG = MenuFragment.class.getSimpleName();

	/**
	 * Number of position_N slots in the layout that refreshButtons clears; the five optional
	 * shortcuts, house status, security and energy add up to at most eight buttons, so every one
	 * of them fits.
	 */
	private static final int NB_BUTTONS_MAX = 8;

	private Runnable favoritesAction;

	private Runnable sequencesAction;

	private Runnable deviceAction;

	private Runnable dashboardAction;

	private Runnable houseStatusAction;

	private Runnable energyAction;
	private Runnable energyDevicesAction;

	private Runnable securityAction;

	private Runnable cameraAction;

	private Runnable temperatureAction;

	private View globalLayout;

	private TextView serverNameTextView;

	private TextView offlineLabel;

	private LinearLayout firstButtonsLine;

	private LinearLayout secondButtonsLine;

	private LinearLayout thirdButtonsLine;

	// Status bar items

	private ImageView houseStatus;

	private TextView temperatureLabel;

	private ImageButton favoriteButton;

	private ImageButton sequenceButton;

	// Other items

	private ImageView logoFooter;

	public AutoCompleteTextView searchTextView;

	private ImageButton dashboardButton;

	private ImageButton deviceButton;

	private ImageButton energyButton;

	private ImageButton securityButton;

	private ImageButton houseStatusButton;

	private ImageButton cameraButton;

	private TextView notificationNumber;

	private StatusSubsetListenerImpl statusListener;

	/**
	 * Stays false until onManagerReady has built the menu and is reset in onDestroy;
	 * refreshStatusBar and onDisponilibityChanged do nothing with it false, so availability events
	 * arriving before setup or after destruction touch no views.
	 */
	private boolean listeningDisponibilityChanged = false;

	private Handler handler = new Handler();

	/**
	 * Buffer reused on each house status update; it is cleared before refilling so the list never
	 * piles up entries across updates.
	 */
	private final List<DataObject> houseStatuses = new ArrayList<DataObject>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the views are looked up later in onActivityCreated through
		// getView().
		return inflater.inflate(R.layout.smartphone_menu_menufragment,
				null);
	}

	public void setFavoritesAction(Runnable favoritesAction) {
		this.favoritesAction = favoritesAction;
	}

	public void setDeviceAction(Runnable action) {
		this.deviceAction = action;
	}

	public void setDashboardAction(Runnable action) {
		this.dashboardAction = action;
	}

	public void setCameraAction(Runnable action) {
		this.cameraAction = action;
	}

	public void setHouseStatusAction(Runnable houseStatusAction) {
		this.houseStatusAction = houseStatusAction;
	}

	public void setSecurityAction(Runnable goToSecurityAction) {
		this.securityAction = goToSecurityAction;
	}

	public void setEnergyAction(Runnable goToEnergyAction) {
		this.energyAction = goToEnergyAction;
	}

	public void setEnergyDevicesAction(Runnable goToEnergyDevicesAction) {
		this.energyDevicesAction = goToEnergyDevicesAction;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Every view lookup happens here, so the refresh methods assume onActivityCreated has
		// already run.
		globalLayout = getView().findViewById(R.id.global_layout);
		serverNameTextView = (TextView) getView().findViewById(
				R.id.server_name_textview);
		offlineLabel = (TextView) getView().findViewById(R.id.offline_status);
		houseStatus = (ImageView) getView()
				.findViewById(R.id.house_status_image);
		temperatureLabel = (TextView) getView().findViewById(
				R.id.temperate_text);

		logoFooter = (ImageView) getView().findViewById(R.id.logo_footer);
		searchTextView = (AutoCompleteTextView) getView().findViewById(
				R.id.searchtextview);

		firstButtonsLine = (LinearLayout) getView().findViewById(
				R.id.first_buttons_line);
		secondButtonsLine = (LinearLayout) getView().findViewById(
				R.id.second_buttons_line);
		thirdButtonsLine = (LinearLayout) getView().findViewById(
				R.id.third_buttons_line);

		// Restores the search text saved by onSaveInstanceState under the same key and reopens the
		// suggestion list if the text is long enough to filter.
		if ((savedInstanceState != null)
				&& (savedInstanceState.containsKey("editTextValue"))) {
			searchTextView.setText(savedInstanceState.getString("editTextValue"));
			if (searchTextView.enoughToFilter()) {
				searchTextView.showDropDown();
			}
		}
	}

	@Override
	protected void onManagerReady() {
		// Must come first: it creates statusListener, which the alarm, house status and
		// temperature handlers bind to later in this method.
		registerStatus();
		ConnectionService connectionService = manager
				.getBusinessService(ConnectionService.class);

		try {
			Server currentServer = connectionService.getCurrentServer();
			// When not connected the server name is left unchanged and only the error is logged;
			// the rest of the setup still runs.
			serverNameTextView.setText(currentServer.friendlyName);
		} catch (NotConnectedException e) {
			Log.e(TAG, "Not connected", e);
		}

		refreshButtons();

		prepareSearchEngine();

		// Set before refreshStatusBar, because that method returns at once while the flag is
		// false.
		listeningDisponibilityChanged = true;
		refreshStatusBar();

		refreshTemperatureStatus();

		refreshNotificationsNumber();
	}

	/**
	 * Rebuilds the button grid from scratch on each call, then fills slots in a fixed order, each
	 * drawn button taking the next free position; e.g. with only dashboard and favorites enabled,
	 * dashboard takes 1, favorites 2, house status 3, security 4 if shown and energy the next free
	 * slot.
	 */
	private void refreshButtons() {
		// Empties all slots first so a rebuild after settings changes does not stack new buttons
		// on top of old ones.
		for (int i = 1; i <= NB_BUTTONS_MAX; i++) {
			/*
			 * The square ViewsGroup which contains the button and the label
			 * (button_*.xml).
			 */
			ViewGroup container = (ViewGroup) getView().findViewById(
					getResources().getIdentifier(
							"position_" + i, "id",
							getActivity().getPackageName()));

			// Remove all buttons for the position
			container.removeAllViews();
		}

		int buttonNb = 1;

		LayoutInflater inflater = getLayoutInflater(savedInstanceState);

		SettingsService settingsService = manager
				.getBusinessService(SettingsService.class);
		ItemsService businessService = manager
				.getBusinessService(ItemsService.class);

		if (settingsService.showDashboardShortcut()) {
			dashboardButton = drawButton(inflater,
					R.layout.smartphone_menu_button_dashboard,
					R.id.dashboard_button, buttonNb++);
			// The counter lives inside the dashboard button layout, so it can only be found once
			// that button is inflated; refreshNotificationsNumber skips it while it is null.
			notificationNumber = (TextView) getView().findViewById(
					R.id.notification_number);
		}

		if (settingsService.showDevicesShortcut()) {
			deviceButton = drawButton(inflater,
					R.layout.smartphone_menu_button_devices,
					R.id.device_button, buttonNb++);
		}

		if (settingsService.showFavoritesShortcut()) {
			favoriteButton = drawButton(inflater,
					R.layout.smartphone_menu_button_favorites,
					R.id.favorite_button, buttonNb++);
		}

		if (settingsService.showAutomationsShortcut()) {

			sequenceButton = drawButton(inflater,
					R.layout.smartphone_menu_button_sequences,
					R.id.sequence_button, buttonNb++);
		}

		if (settingsService.showCamerasShortcut()) {
			cameraButton = drawButton(inflater,
					R.layout.smartphone_menu_button_cameras,
					R.id.camera_button, buttonNb++);
		}

		// The house status button is the only one drawn unconditionally.
		houseStatusButton = drawButton(inflater,
				R.layout.smartphone_menu_button_status,
				R.id.housestatus_button, buttonNb++);

		// Listeners are attached here, after all optional buttons exist, so each non-null button
		// gets its click target.
		prepateCommonButtons();
		// redraw, adjust margin and related layout dimensions

		if (prepareSecurityButton(buttonNb)) {
			buttonNb++;
		}

		EnergyService energyService = manager
				.getBusinessService(EnergyService.class);

		// Defaults to true, so if the manager is missing or the server is not connected the
		// synthesis screen stays the choice whenever the server supports it.
		boolean showEnergySynthesis = true;
		try {
			if (manager != null) {
				Group defaultGroup = (Group) manager.getBusinessService(
						ItemsService.class).getDataObjectById(
						manager.getBusinessService(SettingsService.class)
								.getDefaultGroupId());
				// Synthesis needs a default group that exists, has energy and has measured
				// electric, water or gas devices; any one of the three measures is enough.
				showEnergySynthesis = (defaultGroup != null && defaultGroup.hasEnergy() && (defaultGroup
						.hasElectricDevicesWithMeasure()
						|| defaultGroup.hasWaterDevicesWithMeasure() || defaultGroup
							.hasGasDevicesWithMeasure()));
			}
		} catch (NotConnectedException e) {
			Log.w(TAG, "Not connected");
		}

		// Both branches draw the same energy button layout; they differ only in which injected
		// action the click runs, and neither draws anything when the energy menu setting is off.
		if (energyService.isServerEnergySynthesisCompatible()
				&& showEnergySynthesis && settingsService.showEnergyMenu()) {
			prepareEnergyButton(buttonNb++, inflater);
		} else if (settingsService.showEnergyMenu()) {
			prepareEnergyDevicesButton(buttonNb++, inflater);
		}

	}

	private void prepareEnergyButton(int buttonNb, LayoutInflater inflater) {
		energyButton = drawButton(inflater, R.layout.smartphone_menu_button_energy, R.id.energy_button,
				buttonNb++);
		if (energyButton != null) {
			energyButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(energyAction);
				}
			});
		}
	}

	private void prepareEnergyDevicesButton(int buttonNb, LayoutInflater inflater) {
		energyButton = drawButton(inflater, R.layout.smartphone_menu_button_energy, R.id.energy_button,
				buttonNb++);
		if (energyButton != null){
			energyButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(energyDevicesAction);
				}
			});
		}
	}

	/**
	 * Finds the slot by building the resource name position_<buttonNb> and resolving it at
	 * runtime, adds the inflated button layout to it and returns the ImageButton inside; buttonNb
	 * must match a position id existing in the layout.
	 */
	private ImageButton drawButton(LayoutInflater inflater, int layoutId,
			int buttonId, int buttonNb) {
		View buttonView = inflater.inflate(layoutId, null);
		/*
		 * The square ViewsGroup which contains the button and the label
		 * (button_*.xml).
		 */
		ViewGroup contentView = (ViewGroup) getView().findViewById(
				getResources().getIdentifier(
						"position_" + buttonNb, "id",
						getActivity().getPackageName()));

		contentView.addView(buttonView);

		return (ImageButton) buttonView.findViewById(buttonId);
	}

	/**
	 * Collects the identifiers whose status this menu follows (current server, default global
	 * alarm control when one exists, and every temperature sensor) into one subset listener;
	 * handlers bound later only receive updates for these identifiers.
	 */
	private void registerStatus() {
		ConnectionService connectionService = manager
				.getBusinessService(ConnectionService.class);

		StatusService statusService = manager
				.getBusinessService(StatusService.class);

		ItemsService itemsService = manager
				.getBusinessService(ItemsService.class);

		List<BaseIdentifier> identifierList = new ArrayList<BaseIdentifier>();
		identifierList.add(connectionService.getCurrentServerIdentifier());

		Device globalAlarmControl = itemsService.getDefaultGlobalAlarmControl();
		if (globalAlarmControl != null) {
			identifierList.add(BaseIdentifier.parse(globalAlarmControl));
		}

		List<DataObject> temperatureSensorList = itemsService
				.getTemperatureSensorList();
		for (DataObject temperatureSensor : temperatureSensorList) {
			identifierList.add(BaseIdentifier.parse(temperatureSensor));
		}

		statusListener = new StatusSubsetListenerImpl(identifierList,
				statusService);
		registerStatusListener(statusListener, statusService);
	}

	private void prepareSearchEngine() {
		DataObjectAction dataObjectAction = new DataObjectAction(getActivity());
		// The same adapter fills the suggestions and handles the chosen item through
		// DataObjectAction.
		SearchAdapter searchAdapter = new SearchAdapter(manager,
				android.R.layout.simple_dropdown_item_1line, dataObjectAction,
				searchTextView);
		searchTextView.setAdapter(searchAdapter);
		searchTextView.setOnItemClickListener(searchAdapter);
	}

	/**
	 * Each listener reads its Runnable field at click time, so setters called after the buttons
	 * are drawn still take effect; an unset action only logs an error in runAction.
	 */
	private void prepateCommonButtons() {

		if (dashboardButton != null) {
			dashboardButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(dashboardAction);
				}
			});
		}

		if (deviceButton != null) {
			deviceButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(deviceAction);
				}
			});
		}
		if (favoriteButton != null) {
			favoriteButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(favoritesAction);
				}
			});
		}
		if (sequenceButton != null) {
			sequenceButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(sequencesAction);
				}
			});
		}

		if (cameraButton != null) {
			cameraButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(cameraAction);
				}
			});
		}

		if (houseStatusButton != null) {
			houseStatusButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(houseStatusAction);
				}
			});
		}

		// This temperature click target is replaced by refreshTemperatureStatus whenever the
		// default sensor resolves on an online server.
		if (temperatureLabel != null) {
			temperatureLabel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					runAction(temperatureAction);
				}
			});
		}
	}

	/**
	 * Draws the security button only when there is at least one security device and the shortcut
	 * setting is on, and returns whether it took the slot so refreshButtons can advance its
	 * counter.
	 */
	private boolean prepareSecurityButton(int buttonNb) {
		boolean result = true;
		ItemsService itemsService = manager
				.getBusinessService(ItemsService.class);
		StatusService statusService = manager
				.getBusinessService(StatusService.class);

		SettingsService settingsService = manager
				.getBusinessService(SettingsService.class);

		if (!itemsService.getSecurityDeviceList().isEmpty()
				&& settingsService.showSecurityShortcut()) {
			securityButton = drawButton(
					getLayoutInflater(savedInstanceState),
					R.layout.smartphone_menu_button_security,
					R.id.security_button, buttonNb);

			securityButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					runAction(securityAction);
				}
			});
			// The button and its label are forced visible because they may have been hidden
			// before.
			securityButton.setVisibility(View.VISIBLE);
			getView().findViewById(R.id.security_label).setVisibility(
					View.VISIBLE);

			Device globalAlarmControl = itemsService
					.getDefaultGlobalAlarmControl();
			if (globalAlarmControl != null) {
				StatusHandlerPattern<StatusGlobalAlarmControl, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGlobalAlarmControl, Void, BaseIdentifier>() {
					@Override
					protected void handleHolderRecycling(Void holder) {
					}

					@Override
					protected void handleStatus(Void holder,
							StatusGlobalAlarmControl status) {
						// Every alarm state other than DISABLED shows the armed icon; DISABLED and
						// the no-status default both show the plain icon.
						if (status.state != GlobalAlarmControlStateEnum.DISABLED) {
							securityButton
									.setImageResource(R.drawable.buttons_picmenusecurity_on);
						} else {
							securityButton
									.setImageResource(R.drawable.buttons_picmenusecurity);
						}
					}

					@Override
					protected void handleDefaultStatus(Void holder) {
						securityButton
								.setImageResource(R.drawable.buttons_picmenusecurity);
					}
				};
				statusHandler.bind(statusService, statusListener,
						BaseIdentifier.parse(globalAlarmControl));
			}
			ajustMargin(true);
		} else {
			ajustMargin(false);
			result = false;
		}

		return result;
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the key read back in onActivityCreated.
		outState.putString("editTextValue", searchTextView.getText().toString());
	}

	/**
	 * Rebuilds the buttons and refreshes temperature and notifications after a restart; the status
	 * listener, search adapter and status bar set up in onManagerReady are kept as they are.
	 */
	@Override
	public void onRestartAndManagerReady() {
		refreshButtons();

		if (searchTextView.enoughToFilter()) {
			searchTextView.showDropDown();
		}
		refreshTemperatureStatus();
		refreshNotificationsNumber();
	}

	@Override
	public void onDestroy() {
		// Cleared before the superclass teardown so late availability events no longer refresh
		// views.
		this.listeningDisponibilityChanged = false;
		super.onDestroy();
	}

	/**
	 * Central guard for every button: a null action is logged instead of throwing.
	 */
	private void runAction(Runnable action) {
		if (action != null) {
			action.run();
		} else {
			Log.e(TAG, "Action not set");
		}
	}

	public void setSequencesAction(Runnable sequencesAction) {
		this.sequencesAction = sequencesAction;
	}

	/**
	 * The status bar always gets the call and checks the flag itself; the temperature refresh is
	 * gated here because it has no check of its own.
	 */
	public void onDisponilibityChanged() {
		refreshStatusBar();
		if (listeningDisponibilityChanged) {
			refreshTemperatureStatus();
		}
	}

	/**
	 * Counts are only reread while connected, so a disconnect leaves the last shown number in
	 * place.
	 */
	public void onNotificationEvent() {
		if (isConnected()) {
			refreshNotificationsNumber();
		}
	}

	/**
	 * Shows the house status icon when the current server is online and the offline label
	 * otherwise; a not-connected server is handled like an offline one.
	 */
	private void refreshStatusBar() {
		if (listeningDisponibilityChanged) {
			ConnectionService connectionService = manager
					.getBusinessService(ConnectionService.class);
			final ItemsService itemService = manager
					.getBusinessService(ItemsService.class);

			Server server = null;
			try {
				server = connectionService.getCurrentServer();
			} catch (NotConnectedException e) {
				Log.e(TAG, "Not connected", e);
			}
			if (server != null && server.online) {
				houseStatus.setVisibility(View.VISIBLE);
				offlineLabel.setVisibility(View.GONE);

				// Bound to the server identifier, so it receives the house status carried by the
				// server status.
				StatusHandlerPattern<StatusHouse, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusHouse, Void, BaseIdentifier>() {

					@Override
					protected void handleHolderRecycling(Void holder) {
					}

					@Override
					protected void handleStatus(Void holder, StatusHouse status) {
						try {
							// An unknown status clears the image (resource 0); a known one reloads
							// the house status items and loads the icon of the item whose local id
							// maps to the current status.
							if (itemService.houseStatusExist(status.status)) {
								houseStatuses.clear();
								houseStatuses.addAll(itemService
										.getListByType(DeviceOrderType.NONE,
												ItemTypeEnum.HOUSE_STATUS));
								for (DataObject dataHouseStatus : houseStatuses) {
									HouseStatusEnum hs = HouseStatusEnum
											.getByLocalId(dataHouseStatus.objectId);
									if (hs == status.status) {
										IconUtils iconUtils = new IconUtils(
												imageWorker, resourceWorker,
												resourceIdByNameResolver);
										// The icon is loaded asynchronously into the status bar
										// image, with the status's large white image as fallback
										// id.
										iconUtils.asyncloadDataObjectIcon(
												dataHouseStatus,
												hs.getLargeWhiteImageId(),
												houseStatus);
									}
								}
							} else {
								houseStatus.setImageResource(0);
							}
						} catch (NotConnectedException e) {
							Log.w(TAG, "NotConnected exception ignored", e);
						}
					}

					@Override
					protected void handleDefaultStatus(Void holder) {
						// Before any status arrives the unknown icon is shown.
						houseStatus
								.setImageResource(R.drawable.housestatus_white_hs_unknown);
					}
				};
				StatusService statusService = manager
						.getBusinessService(StatusService.class);
				// The houseStatus view is passed with the identifier when binding.
				statusHandler.bind(statusService, statusListener,
						connectionService.getCurrentServerIdentifier(),
						houseStatus, null);
			} else {
				houseStatus.setVisibility(View.GONE);
				offlineLabel.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Shows the default temperature sensor's reading in the status bar while the server is online,
	 * and hides it with house status and shows the offline label when it is not.
	 */
	private void refreshTemperatureStatus() {
		String unit = null;
		ConnectionService connectionService = manager
				.getBusinessService(ConnectionService.class);
		Server server = null;
		try {
			server = connectionService.getCurrentServer();
		} catch (NotConnectedException e) {
			Log.e(TAG, "Not connected", e);
		}

		if (server != null && server.online) {
			SettingsService settingsService = manager
					.getBusinessService(SettingsService.class);
			ItemsService itemsService = manager
					.getBusinessService(ItemsService.class);

			try {
				// Any failure here, including a missing sensor or an object that is not a Device,
				// ends in the catch below, which only hides the temperature label.
				final Device device = (Device) itemsService
						.getDataObjectById(settingsService
								.getDefaultTemperatureSensorId());
				// The sensor's metadata unit, when present, takes priority over the unit carried
				// by each status update.
				if (device.metadata
						.containsKey(MetadataEnum.TEMPERATURE_UNIT.id)) {
					unit = UnitEnum.getByKey(
							device.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id)).unit;
				}

				temperatureLabel.setVisibility(View.VISIBLE);
				offlineLabel.setVisibility(View.GONE);

				// Replaces the click listener set in prepateCommonButtons: tapping the temperature
				// opens DevicesActivity with this sensor as the extra.
				temperatureLabel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						intentHelper.goToActivity(DevicesActivity.class,
								new IntentHelper.IntentPutExtra() {

									@Override
									public void putExtra(Intent intent) {
										intent.putExtra(DataObject.class.getSimpleName(), device);
									}
								});
					}
				});

				StatusService statusService = manager
						.getBusinessService(StatusService.class);
				// Copied to a final local so the anonymous handler can read it.
				final String unitSuffix = unit;
				StatusHandlerPattern<StatusTemperatureSensor, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusTemperatureSensor, Void, BaseIdentifier>() {

					@Override
					protected void handleHolderRecycling(Void holder) {
					}

					@Override
					protected void handleStatus(Void holder,
							StatusTemperatureSensor status) {
						// A missing reading shows the formatted null value, plus a space and the
						// metadata unit if there is one.
						if (status.temperature == null) {
							temperatureLabel.setText(UnitUtils
									.formatValue(null, UnitEnum.CELSIUS)
									+ (unitSuffix == null ? "" : " "
											+ unitSuffix));
						} else {
							// With a reading, the unit comes from metadata, else from the status,
							// else nothing, and is appended with no space; e.g. value V with
							// metadata unit U gives VU, while a null reading gives the null text,
							// a space and U.
							String unitText = unitSuffix == null ? (status.temperatureUnit==null ? "" : status.temperatureUnit.unit)
									: unitSuffix;

							temperatureLabel.setText(UnitUtils.formatValue(
									status.temperature, UnitEnum.CELSIUS)
									+ unitText);
						}
					}

					@Override
					protected void handleDefaultStatus(Void holder) {
						// Same text as a null reading, shown until the first status arrives.
						temperatureLabel.setText(UnitUtils.formatValue(null,
								UnitEnum.CELSIUS)
								+ (unitSuffix == null ? "" : " " + unitSuffix));
					}
				};
				statusHandler.bind(statusService, statusListener,
						BaseIdentifier.parse(device), temperatureLabel, null);
			} catch (Exception e) {
				temperatureLabel.setVisibility(View.GONE);
			}
		} else {
			houseStatus.setVisibility(View.GONE);
			temperatureLabel.setVisibility(View.GONE);
			offlineLabel.setVisibility(View.VISIBLE);
		}
	}

	private void refreshNotificationsNumber() {
		NotificationService notificationService = manager
				.getBusinessService(NotificationService.class);
		// The badge shows the count only when above zero and is hidden at zero.
		int notificationCount = notificationService.getNotications().size();

		if (notificationNumber != null) {
			if (notificationCount > 0) {
				notificationNumber.setText(String.valueOf(notificationCount));
				notificationNumber.setVisibility(View.VISIBLE);
			} else {
				notificationNumber.setVisibility(View.GONE);
			}
		}
		// Forces the whole menu to redraw after the badge change.
		globalLayout.invalidate();
	}

	/**
	 * Sets the top margin of the server name, the top margin of each of the three button lines and
	 * the bottom margin of the footer logo from the three-line dimensions, passing each side that
	 * is not set back in unchanged.
	 */
	private void ajustMargin(boolean withSecurityButton) {

		ViewGroup.MarginLayoutParams serverNameTextParams = (ViewGroup.MarginLayoutParams) serverNameTextView
				.getLayoutParams();
		ViewGroup.MarginLayoutParams logoFooterParams = (ViewGroup.MarginLayoutParams) logoFooter
				.getLayoutParams();

		ViewGroup.MarginLayoutParams firstButtonsLineParams = (ViewGroup.MarginLayoutParams) firstButtonsLine
				.getLayoutParams();
		ViewGroup.MarginLayoutParams secondButtonsLineParams = (ViewGroup.MarginLayoutParams) secondButtonsLine
				.getLayoutParams();
		ViewGroup.MarginLayoutParams thirdButtonsLineParams = (ViewGroup.MarginLayoutParams) thirdButtonsLine
				.getLayoutParams();

		int menuTopMarginResource = R.dimen.menu_3lines_top_margin;
		int menuInterlineTopMarginResource = R.dimen.menu_3lines_interline_margin;
		int menuLogoBottomMarginResource = R.dimen.menu_3lines_logo_bottom_margin;

		serverNameTextParams.setMargins(
				serverNameTextParams.leftMargin,
				getResources().getDimensionPixelSize(menuTopMarginResource),
				serverNameTextParams.rightMargin,
				serverNameTextParams.bottomMargin);

		firstButtonsLineParams.setMargins(firstButtonsLineParams.leftMargin,
				getResources().getDimensionPixelSize(
						menuInterlineTopMarginResource),
				firstButtonsLineParams.rightMargin,
				firstButtonsLineParams.bottomMargin);

		secondButtonsLineParams.setMargins(secondButtonsLineParams.leftMargin,
				getResources().getDimensionPixelSize(
						menuInterlineTopMarginResource),
				secondButtonsLineParams.rightMargin,
				secondButtonsLineParams.bottomMargin);

		thirdButtonsLineParams.setMargins(thirdButtonsLineParams.leftMargin,
				getResources().getDimensionPixelSize(
						menuInterlineTopMarginResource),
				thirdButtonsLineParams.rightMargin,
				thirdButtonsLineParams.bottomMargin);

		logoFooterParams.setMargins(logoFooterParams.leftMargin,
				logoFooterParams.topMargin, logoFooterParams.rightMargin,
				getResources()
						.getDimensionPixelSize(menuLogoBottomMarginResource));

	}

}
