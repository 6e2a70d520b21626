/*
 * Shows the smartphone dashboard as a list of summary cells. Once the manager is ready,
 * onManagerReady wires the command buttons and the list adapter and calls refreshData. refreshData
 * reloads the default group's lights, shutters and thermostats, plus house statuses, energy
 * devices, the default alarm control, the temperature sensor and notifications, into member lists.
 * resetModel then re-registers the status, security-notification and history listeners and builds
 * one cell builder for each non-empty category. The adapter shows them in this order:
 * notifications, home status, energy, security, lights, shutters, thermostats, temperature.
 * refreshData also runs after a restart, and on notification events while connected.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.notifications.NotificationTypeEnum;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.hvac.EncodingHVACModeEnum;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardEnergyModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardHomeStatusModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardNotificationModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSecurityModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardTemperatureModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardThermostatModel;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.ZoomModeUtils;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.SecurityNotificationListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DataObjectAction;
import com.welvera.android.domovea.tablet.ui.common.support.view.CommandButtons;
import com.welvera.android.domovea.tablet.ui.smartphone.dashboard.helper.DashboardActionHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder.CellViewBuilderFactory;
import com.welvera.android.domovea.tablet.ui.smartphone.notifications.NotificationListActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.others.OthersMenuFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.status.StatusActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The lists and nullable device fields below are shared state: refreshData fills them and
 * resetModel reads them, so resetModel is only meaningful right after a successful refresh.
 */
public class DashboardFragment extends SecurityNotificationListenerDomoveaFragment {

    private static final String TAG = DashboardFragment.class.getSimpleName();
    /**
     * House status objects, taken from the whole item list, not only from the default group.
     */
    private final List<DataObject> houseStatuses = new ArrayList<>();
    private final List<DataObject> lights = new ArrayList<>();
    private final List<DataObject> shutters = new ArrayList<>();
    /**
     * Only the HVAC devices the thermostat cell should display; devices whose HVAC mode encoding
     * is NONE are left out.
     */
    private final List<DataObject> thermostats = new ArrayList<>();
    /**
     * Every HVAC device of the group, including those left out of thermostats; the thermostat
     * navigation action uses this list.
     */
    private final List<DataObject> allThermostats = new ArrayList<>();
    // Energy
    private final List<DataObject> energyDevices = new ArrayList<>();
    /**
     * Pending notifications, reloaded on each refresh and summarised in a single cell.
     */
    private final List<Notification> notifications = new ArrayList<>();
    /**
     * Set in onViewCreated and used in onManagerReady, so the view must exist before the manager
     * becomes ready.
     */
    private ListView dataObjectListView;
    /**
     * Created in onManagerReady just before the first refreshData, so the first model is always
     * set on an existing adapter in that path.
     */
    private DashboardAdapter adapter;
    // DataObject
    private Device globalAlarmControl = null;
    private Device temperatureSensor = null;
    private Group group = null;
    private DashboardActionHelper dashboardActionHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view itself.
        return inflater.inflate(R.layout.smartphone_dashboard_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() returns the view just produced by onCreateView, so the list is found inside
        // this fragment's own layout.
        dataObjectListView = (ListView) getView().findViewById(R.id.dashboard_list);
    }

    @Override
    protected void onManagerReady() {
        final SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        final CommandButtons commandButtons = (CommandButtons) getView().findViewById(R.id.command_buttons);
        // The favorites button gets an action only when its shortcut setting is on.
        if (settingsService.showFavoritesShortcut()) {
            commandButtons.setFavoriteAction(goToFavoritesAction);
        }
        // The others button is active when either the devices or the favorites shortcut is
        // enabled.
        if (settingsService.showDevicesShortcut() || settingsService.showFavoritesShortcut()) {
            commandButtons.setOthersAction(new Runnable() {
                @Override
                public void run() {
                    // The menu receives the default group loaded by the latest refresh, read when
                    // the button is pressed, not when the action is created.
                    final OthersMenuFragment newFragment = OthersMenuFragment.newInstance(false, group, null);
                    // add, not replace, puts the menu over the dashboard container, so the
                    // dashboard stays underneath; the action bar is then disabled while the menu
                    // is shown.
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.dashboard_fragment, newFragment).show(newFragment).commit();
                    ((DomoveaSmartphoneActionBarActivity) getActivity()).disableActionBar();
                }
            });
        }
        // The adapter also serves as the item click listener, so each row's behaviour comes from
        // the cell model the adapter holds.
        adapter = new DashboardAdapter(ctx);
        dataObjectListView.setAdapter(adapter);
        dataObjectListView.setOnItemClickListener(adapter);
        // Child views inside rows do not take focus, so clicks reach the list's item listener.
        dataObjectListView.setItemsCanFocus(false);
        dashboardActionHelper = new DashboardActionHelper(getActivity(), manager);
        refreshData();
    }

    @Override
    public void onRestartAndManagerReady() {
        // After a restart the whole dashboard is rebuilt, because the statuses, notifications and
        // settings may have changed meanwhile.
        refreshData();
    }

    public void onNotificationEvent() {
        // Refreshes only while connected; otherwise the service calls would fail with
        // NotConnectedException anyway.
        if (isConnected()) {
            refreshData();
        }
    }

    /**
     * A NotConnectedException from any step stops the rest of the refresh and skips resetModel, so
     * the adapter keeps its previous model while some lists may already hold new contents.
     */
    public void refreshData() {
        final ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        final SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        try {
            // Get Temperature sensor
            temperatureSensor = (Device) itemsService.getDataObjectById(manager.getBusinessService(SettingsService.class).getDefaultTemperatureSensorId());
            // Get Group
            group = (Group) itemsService.getDataObjectById(settingsService.getDefaultGroupId());
            // Get lights, shutters and thermostats of the group
            final List<DataObject> dataObjectList = itemsService.getAllChildrenByType(group, ItemTypeEnum.BINARY_LIGHT, ItemTypeEnum.DIMMABLE_LIGHT, ItemTypeEnum.RELATIVE_DIMMABLE_LIGHT, ItemTypeEnum.RGB_LIGHT,
                    ItemTypeEnum.SHUTTER, ItemTypeEnum.EXTENDED_SHUTTER, ItemTypeEnum.EXTENDED_SHUTTER_BLIND, ItemTypeEnum.SHUTTER_BLIND, ItemTypeEnum.MIXED_SHUTTER, ItemTypeEnum.MIXED_SHUTTER_BLIND, ItemTypeEnum.OTHER_SHUTTER,
                    ItemTypeEnum.THERMOSTAT, ItemTypeEnum.HEATING_COOLING_THERMOSTAT, ItemTypeEnum.MIXED_COMMAND_THERMOSTAT, ItemTypeEnum.GENERIC_THERMOSTAT_DEVICE, ItemTypeEnum.ATC_THERMOSTAT);
            // The lists are cleared only after the children query succeeds, so a failed query
            // leaves the old contents in place.
            lights.clear();
            shutters.clear();
            allThermostats.clear();
            thermostats.clear();
            // energyDevices is emptied here but filled only after the house statuses load, further
            // down.
            energyDevices.clear();
            // Runs before the category loop, so the loop sees the list exactly as this call leaves
            // it.
            DataObject.filterGroupAggregationExclusion(dataObjectList);
            for (final DataObject dataObject : dataObjectList) {
                // Any category other than the three handled ends the refresh with an
                // IllegalStateException, which the NotConnectedException handler does not catch.
                switch (ItemTypeEnum.getById(dataObject.objectType).category) {
                    case LIGHTNINGS:
                        lights.add(dataObject);
                        break;
                    case SHUTTER:
                        shutters.add(dataObject);
                        break;
                    case HVAC:
                        // A device joins thermostats when it has no HVAC mode encoding metadata,
                        // or when that metadata maps to something other than NONE. Example: a
                        // device whose encoding maps to NONE goes only into allThermostats.
                        if (!((Device) dataObject).metadata.containsKey(MetadataEnum.ENCODING_HVACMODE.id) || EncodingHVACModeEnum.getByName(((Device) dataObject).metadata.get(MetadataEnum.ENCODING_HVACMODE.id)) != EncodingHVACModeEnum.NONE) {
                            thermostats.add(dataObject);
                        }
                        allThermostats.add(dataObject);
                        break;
                    default:
                        throw new IllegalStateException("Unhandled category : " + ItemTypeEnum.getById(dataObject.objectType).category);
                }
            }
            houseStatuses.clear();
            // DeviceOrderType.NONE asks for the house statuses without a particular ordering.
            houseStatuses.addAll(itemsService.getListByType(DeviceOrderType.NONE, ItemTypeEnum.HOUSE_STATUS));
            // Get Energy Devices
            energyDevices.addAll(itemsService.getEnergyDeviceList());
            // Get Security Device
            globalAlarmControl = itemsService.getDefaultGlobalAlarmControl();
            // Get Notifications
            notifications.clear();
            // The notification list is replaced, not appended to, so its size always counts the
            // current notifications.
            notifications.addAll(manager.getBusinessService(NotificationService.class).getNotications());
            // Create View Model
            resetModel();
        } catch (final NotConnectedException e) {
            // The exception is only logged as a warning; the screen keeps its last model.
            Log.w(TAG, "NotConnected exception ignored", e);
        }
    }

    /**
     * Builds a fresh list of cell builders from the member lists and replaces the adapter's model
     * with it. Each cell appears only when its data is present.
     */
    private void resetModel() {
        // Get All Services
        final ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
        final CommandService commandService = manager.getBusinessService(CommandService.class);
        final StatusService statusService = manager.getBusinessService(StatusService.class);
        final ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        final NotificationService notificationService = manager.getBusinessService(NotificationService.class);
        final ResourceService resourceService = manager.getBusinessService(ResourceService.class);
        final SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        final HistoryService historyService = manager.getBusinessService(HistoryService.class);
        final EnergyService energyService = manager.getBusinessService(EnergyService.class);
        final ServerTimeService serverTimeService = manager.getBusinessService(ServerTimeService.class);
        // Prepare Subset
        final List<BaseIdentifier> identifiers = new ArrayList<>();
        // Each non-null object adds its identifier. Example: group and sensor set, no alarm
        // control, server id known gives three identifiers for the status listener.
        if (null != group) {
            identifiers.add(BaseIdentifier.parse(group));
        }
        if (null != connectionService.getCurrentServerIdentifier()) {
            identifiers.add(connectionService.getCurrentServerIdentifier());
        }
        if (null != temperatureSensor) {
            identifiers.add(BaseIdentifier.parse(temperatureSensor));
        }
        if (null != globalAlarmControl) {
            identifiers.add(BaseIdentifier.parse(globalAlarmControl));
        }
        // The listener tracks statuses for exactly the identifiers gathered above, so it has to be
        // rebuilt whenever the group, sensor or alarm control changes.
        final StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(identifiers, statusService);
        // Each listener and worker below is unregistered before its replacement is registered, on
        // every refresh.
        unregisterStatusListener();
        registerStatusListener(statusListener, statusService);
        // Register security notification worker
        unregisterSecurityNotificationWorker();
        // The worker returned here is passed to the cell factory, so the cells use the one tied to
        // this refresh.
        final SecurityNotificationsWorker notifWorker = registerSecurityNotificationWorker(notificationService);
        // Register history status listener
        unregisterHistoryStatusListener();
        final HistorySubsetListener historyListener = new HistorySubsetListener();
        registerHistoryStatusListener(historyListener, historyService);
        // Create Cell View Builder Factory
        final CellViewBuilderFactory viewBuilderFactory = new CellViewBuilderFactory(ctx.getApplicationContext().getResources(), commandService, statusService, resourceService, settingsService, statusListener, null, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, getActivity().getSupportFragmentManager(), itemsService, notifWorker, intentHelper, connectionService, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, ctx);
        // Prepare Object List to Display
        final List<ModelViewBuilder> dataObjectViewModelList = new ArrayList<>();
        // showDevice decides whether the light, shutter and thermostat cells get a navigation
        // action; a null action makes a cell display-only.
        final boolean showDevice = settingsService.showDevicesShortcut();
        // The security cell can be opened when either the security or the devices shortcut is
        // enabled.
        final boolean showSecurity = settingsService.showSecurityShortcut() || settingsService.showDevicesShortcut();
        // Notifications (only one)
        if (notifications.size() > 0) {
            final DashboardNotificationModel notificationModel = new DashboardNotificationModel();
            // Counts security notifications to choose the description text; with none, the
            // description stays unset and only the count is shown.
            int currentSecurityNotificationNb = 0;
            for (final Notification notif : notifications) {
                if (notif.notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION) {
                    currentSecurityNotificationNb += 1;
                }
            }
            if (currentSecurityNotificationNb > 0) {
                // Four cases. Example: 3 notifications with 1 security uses
                // notifications_one_of_security; 2 notifications, both security, uses
                // notifications_number_of_security_iphone.
                if (notifications.size() > currentSecurityNotificationNb) {
                    if (currentSecurityNotificationNb == 1) {
                        notificationModel.description = getString(R.string.notifications_one_of_security, currentSecurityNotificationNb);
                    } else {
                        notificationModel.description = getString(R.string.notifications_number_of_security, currentSecurityNotificationNb);
                    }
                } else {
                    if (currentSecurityNotificationNb == 1) {
                        notificationModel.description = getString(R.string.notifications_one_of_security_iphone, currentSecurityNotificationNb);
                    } else {
                        notificationModel.description = getString(R.string.notifications_number_of_security_iphone, currentSecurityNotificationNb);
                    }
                }
            }
            // The total, security or not, is what the cell shows as its number.
            notificationModel.currentNotificationNb = notifications.size();
            notificationModel.objectName = getString(R.string.notifications_title_key);
            dataObjectViewModelList.add(viewBuilderFactory.createNotificationCellViewBuilder(notificationModel, new Runnable() {
                @Override
                public void run() {
                    // Tapping the cell opens the full notification list.
                    intentHelper.goToActivity(NotificationListActivity.class);
                }
            }));
        }
        // Home Status
        if (houseStatuses.size() > 0) {
            final DashboardHomeStatusModel homeStatusModel = new DashboardHomeStatusModel();
            homeStatusModel.currentServerIdentifier = connectionService.getCurrentServerIdentifier();
            // The shared field is handed over as is, so a later refresh that clears and refills it
            // changes the list this model points to.
            homeStatusModel.houseStatuses = houseStatuses;
            homeStatusModel.objectName = getString(R.string.dashboard_uppercase_homestatus_key);
            dataObjectViewModelList.add(viewBuilderFactory.createHomeStatusCellViewBuilder(homeStatusModel, new Runnable() {
                @Override
                public void run() {
                    intentHelper.goToActivity(StatusActivity.class);
                }
            }));
        }
        // Energy
        boolean isLocalConnection = true;
        try {
            isLocalConnection = connectionService.getCurrentServer().localServer;
        } catch (NotConnectedException e) {
            Log.e(TAG, "Not Connected");
        }
        // The energy cell needs the dashboard setting, a local server connection and a loaded
        // default group.
        if (settingsService.showMultienergyOnDashboard() && isLocalConnection && group != null) {
            DashboardEnergyModel model = new DashboardEnergyModel();
            // The zoom mode is looked up per group id, so each group can keep its own energy
            // period.
            final MeasureZoomMode zoomMode = ZoomModeUtils.getMeasureZoomMode(ctx, group.id);
            Calendar c = serverTimeService.getCurrentServerTime();
            // The period is anchored on the server's current time, not the device clock, and its
            // length follows the zoom mode.
            model.period = new Period(c, zoomMode);
            model.group = group;
            model.objectName = ctx.getString(R.string.energy_synthesis_maj);
            // Pattern: two-digit day, full standalone month name and four-digit year, in the
            // default locale.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd LLLL yyyy");
            String dateString = sdf.format(model.period.getFromDay().getTime());
            // The description reads as the "since" label followed by the first day of the period.
            model.objectDescription = String.format("%s %s", ctx.getString(R.string.since_key), dateString);
            // The navigation action receives the energy device list loaded during the refresh.
            dataObjectViewModelList.add(viewBuilderFactory.createDashBoardEnergyModel(model, dashboardActionHelper.goToEnergyDevicesAction(energyDevices), manager));
        }
        // Security Global Alarm Panel
        if (null != globalAlarmControl) {
            // Security (only one)
            final DashboardSecurityModel securityModel = new DashboardSecurityModel();
            securityModel.dataObject = globalAlarmControl;
            securityModel.objectName = getString(R.string.cat_security_key);
            final DataObjectAction dataObjectAction = new DataObjectAction(getActivity());
            // The security cell is always shown when an alarm control exists; only its tap action
            // depends on showSecurity.
            dataObjectViewModelList.add(viewBuilderFactory.createSecurityViewBuilder(securityModel, showSecurity ? dataObjectAction.getRunnable(globalAlarmControl) : null));
        }
        // Light only one for each type
        if (lights.size() > 0) {
            final DashboardGroupModel lightGroupModel = new DashboardGroupModel();
            lightGroupModel.objectName = getString(R.string.group_lights_title_key);
            lightGroupModel.dataObject = group;
            // The lights action receives the light list and the group; the cell model itself
            // refers only to the group.
            dataObjectViewModelList.add(viewBuilderFactory.createLightViewBuilder(lightGroupModel, showDevice ? dashboardActionHelper.goToLightsAction(lights, group) : null));
        }
        // Shutter only one for each type
        if (shutters.size() > 0) {
            final DashboardGroupModel shutterGroupModel = new DashboardGroupModel();
            shutterGroupModel.objectName = getString(R.string.group_shutters_title_key);
            shutterGroupModel.dataObject = group;
            // Unlike lights, the shutter builder also receives the shutter list directly.
            dataObjectViewModelList.add(viewBuilderFactory.createShutterViewBuilder(shutters, shutterGroupModel, showDevice ? dashboardActionHelper.goToShuttersAction(shutters, group) : null));
        }
        // Thermostats (only one in the list)
        if (thermostats.size() > 0) {
            final DashboardThermostatModel thermostatGroupModel = new DashboardThermostatModel();
            // Label is singular for exactly one thermostat, plural for two or more.
            thermostatGroupModel.objectName = getString(thermostats.size() == 1 ? R.string.label_dashboard_list_thermostat : R.string.label_dashboard_list_thermostats);
            thermostatGroupModel.dataObject = group;
            thermostatGroupModel.thermostats = thermostats;
            // Navigation uses allThermostats. Example: 3 HVAC devices, one encoded NONE: the cell
            // shows 2 with the plural label, while the action receives all 3.
            dataObjectViewModelList.add(viewBuilderFactory.createThermostatViewBuilder(thermostatGroupModel, showDevice ? dashboardActionHelper.goToThermostatsAction(allThermostats) : null));
        }
        // Temperature (only one)
        if (null != temperatureSensor) {
            final DashboardTemperatureModel temperatureModel = new DashboardTemperatureModel();
            temperatureModel.objectName = getString(R.string.dashboard_uppercase_temperature_key);
            temperatureModel.temperatureDevice = temperatureSensor;
            // The temperature cell has no tap action.
            dataObjectViewModelList.add(viewBuilderFactory.createTemperatureCellViewBuilder(temperatureModel));
        }
        // Set model
        adapter.setModel(dataObjectViewModelList);
    }

}
