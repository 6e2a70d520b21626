/*
 * Drives a tablet dashboard screen. When the service manager is ready, it loads the default group,
 * temperature sensor, weather station, alarm control, cameras, notifications and house statuses
 * into shared fields and lists. It then rebuilds the item views around one status listener scoped
 * to those objects. Subclasses supply the layout, the action helper, the removal of old item views
 * and the placement of items, which they receive through a ComponentViewBuilder. Status callbacks,
 * notification events and next-sequence changes then update the clock view, temperature text,
 * cameras and sequence item, and work done on background threads is posted to the fragment's
 * Handler. A volatile flag keeps the next-sequence listener's registration consistent with onStop
 * when registration runs on another thread.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.Manager;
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
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.NextSequenceOccurenceListener;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.services.status.camera.StatusCamera;
import com.welvera.android.domovea.tablet.services.status.hvac.EncodingHVACModeEnum;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusTemperatureSensor;
import com.welvera.android.domovea.tablet.services.status.sensor.StatusWeatherStation;
import com.welvera.android.domovea.tablet.services.status.sensor.WeatherStationStateEnum;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.model.EphemerideInfoData;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.AbstractDashboardActionHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardAutomatismModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardNotificationsModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSequenceModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.DashboardClockView;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.DashboardGradientItemView;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewBuilder.ComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.automatism.AutomatismDashBoardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.camera.CameraDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.notification.NotificationDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.sequence.SequenceDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.MeasureUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.SecurityNotificationListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DeviceDetailFragment;
import com.welvera.android.domovea.tablet.utils.UnitEnum;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base for tablet dashboard fragments. Calls arrive as onCreateView, then onViewCreated to bind
 * the header views, then onManagerReady or onRestartAndManagerReady to load data and build items,
 * and finally onStop to release cameras and listeners. The item-building steps run inside
 * refreshData and write to the header views, so onViewCreated must have run before the manager
 * becomes ready.
 */
public abstract class AbstractTabletDashboardFragment extends SecurityNotificationListenerDomoveaFragment implements NextSequenceOccurenceListener {

    protected static final String TAG = AbstractTabletDashboardFragment.class.getSimpleName();
    /**
     * True from manager-ready until onStop: whether the next-sequence listener should be
     * registered.
     */
    private volatile boolean sequenceListenerWanted = false;
    /**
     * Shows the current server's friendly name; it is set in onManagerReady and keeps its previous
     * text when the connection is missing.
     */
    protected TextView houseName;
    protected TextView temperatureStatus;
    protected ImageView temperatureStatusIcon;
    /**
     * Not assigned in this class but read for notifications, ephemeris, outdoor temperature and
     * the weather icon, so it has to be set before those paths run.
     */
    protected DashboardClockView dashboardClockView;
    protected DashboardGradientItemView notificationsItemView;
    /**
     * Badge showing the notification count; like dashboardClockView it is only read here, so it
     * must be assigned before updateNotificationsItemView runs.
     */
    protected TextView notificationCountTextView;
    protected NotificationDashboardComponentViewBuilder notificationViewBuilder;
    /**
     * Assigned outside this class; onStop destroys it and sets it to null, which turns pause,
     * resume and camera status callbacks into no-ops.
     */
    protected CameraDashboardComponentViewBuilder cameraDashboardComponentViewBuilder;
    /**
     * Read only in refreshAutomatism, where a null value skips the update.
     */
    protected AutomatismDashBoardComponentViewBuilder automatismComponent;
    /**
     * Set by prepareSequencesItemView; nextSequenceOccurenceChanged does nothing while it is null.
     */
    protected SequenceDashboardComponentViewBuilder sequenceDashboardComponentViewBuilder;
    protected AbstractDashboardActionHelper dashboardActionHelper;
    /**
     * Bound to the looper of the thread that creates the fragment; background callbacks post their
     * view updates through it.
     */
    protected final Handler handler = new Handler();

    /**
     * Pixel heights and spacing for dashboard items, read from dimension resources in
     * onViewCreated and not read elsewhere in this class.
     */
    protected int mediumItemviewHeight;
    protected int smallItemviewHeight;
    protected int notificationsItemviewHeight;
    protected int camerasItemviewHeight;
    protected int spaceBetweenItemsPx;

    /**
     * Default objects resolved by refreshData from settings; each may be null, and resetModel
     * subscribes only the non-null ones.
     */
    protected Device temperatureSensor = null;
    protected Device globalAlarmControl = null;
    protected Group group = null;
    protected Device defaultWeatherStationDevice = null;
    /**
     * Reset to false on every refresh and then set from the default group, so both stay false when
     * no default group exists.
     */
    protected boolean hasLights = false;
    protected boolean hasShutters = false;
    /**
     * Shared lists that are cleared and refilled in place, never replaced, so a model holding one
     * of them sees the newest content; houseStatuses is handed to the sequence model this way.
     */
    protected final List<Notification> notifications = new ArrayList<Notification>();
    protected final List<DataObject> houseStatuses = new ArrayList<DataObject>();
    /**
     * thermostats holds HVAC devices whose encoding metadata is missing or not NONE, while
     * allThermostats holds every HVAC child of the group.
     */
    protected final List<DataObject> thermostats = new ArrayList<DataObject>();
    protected final List<DataObject> allThermostats = new ArrayList<DataObject>();
    /**
     * Cameras shown on the dashboard after the settings filter; each one is also added to the
     * status subscription and bound in prepareCameraPart.
     */
    protected final List<DataObject> cameras = new ArrayList<DataObject>();
    protected final List<DataObject> lights = new ArrayList<DataObject>();
    protected final List<DataObject> shutters = new ArrayList<DataObject>();
    protected View notificationView;
    /**
     * Last known temperature unit strings for the weather station and the indoor sensor. A status
     * that carries a unit overwrites them, and later statuses with no value or no status at all
     * reuse them.
     */
    protected String weatherStationUnit;
    protected String temperatureSensorUnit;

    /**
     * Counts for one notification list, split into security notifications and all other types;
     * prepareNotificationCountByCategory fills it so that the two parts sum to the list size.
     */
    protected static class NotificationCountByType {
        public int classicNotificationsCount = 0;
        public int securityNotificationsCount = 0;

        public int totalCountNotification() {
            return classicNotificationsCount + securityNotificationsCount;
        }
    }


    /**
     * Called once per onManagerReady with the hosting activity, after the house name is set and
     * before refreshData.
     */
    protected abstract AbstractDashboardActionHelper getDashboardActionHelperInstance(Activity activity, Manager manager);

    /**
     * Places the dashboard items. resetModel calls it after cleanOldItemViews and after the
     * status, history and security-notification listeners are registered, passing a builder wired
     * to those listeners.
     */
    protected abstract void prepareItemViews(ComponentViewBuilder componentViewBuilder);

    /**
     * Layout inflated in onCreateView; it must contain the header views that onViewCreated looks
     * up by id.
     */
    protected abstract int getLayoutResourceId();

    /**
     * First step of resetModel, so the items from the previous refresh are gone before new ones
     * are built.
     */
    protected abstract void cleanOldItemViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        return inflater.inflate(getLayoutResourceId(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each view is looked up by id and cast; if the layout lacks one of these ids, that field
        // stays null.
        houseName = (TextView) view.findViewById(R.id.dashboard_house_name);
        temperatureStatus = (TextView) view.findViewById(R.id.dashboard_temperature_text);
        temperatureStatusIcon = (ImageView) view.findViewById(R.id.dashboard_temperature_icon);


        // getDimensionPixelSize converts each dimension to whole pixels for the device density.
        mediumItemviewHeight = getResources().getDimensionPixelSize(R.dimen.dashboard_medium_item_height);
        smallItemviewHeight = getResources().getDimensionPixelSize(R.dimen.dashboard_small_item_height);

        camerasItemviewHeight = getResources().getDimensionPixelSize(R.dimen.dashboard_camera_item_height2);
        notificationsItemviewHeight = getResources().getDimensionPixelSize(R.dimen.dashboard_notification_item_height);
        spaceBetweenItemsPx = getResources().getDimensionPixelSize(R.dimen.dasboard_space_between_items);
    }

    /**
     * Activity opened when the sequence item is clicked, through the runnable built in
     * prepareSequencesItemView.
     */
    protected abstract Class getSequencesActivityClass();

    @Override
    protected void onManagerReady() {
        // The server name is best effort: when the app is not connected, the error is only logged
        // and the previous text stays.
        final ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
        try {
            Server server = connectionService.getCurrentServer();
            houseName.setText(server.friendlyName);
        } catch (NotConnectedException e1) {
            Log.e(TAG, "Not Connected");
        }
        // Created before refreshData, so it is already set when prepareItemViews runs.
        this.dashboardActionHelper = getDashboardActionHelperInstance(
                getActivity(),
                manager);

        // Data and views are rebuilt synchronously on this thread; only the listener registration
        // moves to a background thread.
        refreshData();
        // Set before the background task starts, so the task's check after adding finds false only
        // if onStop ran after this point.
        sequenceListenerWanted = true;
        // Registration runs off the calling thread through AsyncThreadHelper. Because the task
        // adds first and then checks the flag, whichever of this task and onStop finishes last
        // leaves the listener in the state the flag asks for.
        AsyncThreadHelper.launch(new Runnable() {
            @Override
            public void run() {
                StatusService statusService = manager.getBusinessService(StatusService.class);
                statusService.addNextSequenceOccurenceListener(AbstractTabletDashboardFragment.this);
                // onStop may have run meanwhile; its removal came too early then.
                if (!sequenceListenerWanted) {
                    statusService.removeNextSequenceOccurenceListener(AbstractTabletDashboardFragment.this);
                }
            }
        });

    }

    /**
     * Repeats the steps of onManagerReady without reloading the house name or recreating the
     * action helper, so both keep their values from the first start.
     */
    @Override
    public void onRestartAndManagerReady() {

        refreshData();
        sequenceListenerWanted = true;
        AsyncThreadHelper.launch(new Runnable() {
            @Override
            public void run() {
                StatusService statusService = manager.getBusinessService(StatusService.class);
                statusService.addNextSequenceOccurenceListener(AbstractTabletDashboardFragment.this);
                // onStop may have run meanwhile; its removal came too early then.
                if (!sequenceListenerWanted) {
                    statusService.removeNextSequenceOccurenceListener(AbstractTabletDashboardFragment.this);
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Everything here is guarded by isManagerReady, so a stop that comes before the manager is
        // ready releases nothing.
        if (isManagerReady()) {
            if (cameraDashboardComponentViewBuilder != null) {
                // The builder is destroyed and dropped, so later pause, resume and camera status
                // calls find null and do nothing until a new builder is assigned.
                cameraDashboardComponentViewBuilder.destroyCamera();
                cameraDashboardComponentViewBuilder = null;
            }
            // Cleared before the removal, so a registration task still in flight finds false after
            // adding and removes the listener again.
            sequenceListenerWanted = false;
            StatusService statusService = manager.getBusinessService(StatusService.class);
            statusService.removeNextSequenceOccurenceListener(this);
            // Drops the status subscription that resetModel registered.
            unregisterStatusListener();
        }
        super.onStop();
    }

    /**
     * Reloads only the notification list and the badge, not the rest of the dashboard; nothing
     * happens when isConnected is false.
     */
    public void onNotificationEvent() {
        if (isConnected()) {
            refreshNotificationsData();

            updateNotificationsItemView();
        }
    }

    /**
     * Pause and resume forward to the camera builder and do nothing when it is null, for example
     * after onStop.
     */
    public void onPauseComponent() {
        if (cameraDashboardComponentViewBuilder != null) {
            cameraDashboardComponentViewBuilder.pauseCamera();
        }
    }

    public void onResumeComponent() {
        if (cameraDashboardComponentViewBuilder != null) {
            cameraDashboardComponentViewBuilder.resumeCamera();
        }
    }

    /**
     * Shows the notification area only when the list is non-empty, turns on the red indicator and
     * writes the count into the badge. With an empty list it hides the area and returns before
     * touching the badge. For example, three notifications make the area visible and the badge
     * read 3.
     */
    protected void updateNotificationsItemView() {
        final View notificationsView = dashboardClockView.getNotificationView();
        // If the clock view has no notification area, the update is skipped.
        if (notificationsView == null) return;

        if (notifications.size() > 0) {
            notificationsView.setVisibility(View.VISIBLE);
        } else {
            notificationsView.setVisibility(View.INVISIBLE);
            return;
        }

        dashboardClockView.displayRedNotificationView();
        DashboardNotificationsModel dashboardNotificationsModel = new DashboardNotificationsModel();
        // The model holds the shared list itself, not a copy, so its content changes with the next
        // refresh.
        dashboardNotificationsModel.notifications = notifications;
        dashboardNotificationsModel.objectName = getString(R.string.notifications_title_key);


        if (dashboardNotificationsModel.notifications.size() > 0) {
            this.notificationCountTextView.setVisibility(View.VISIBLE);
            this.notificationCountTextView.setText(Integer.toString(dashboardNotificationsModel.notifications.size()));

        } else {
            this.notificationCountTextView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Replaces the shared list's content with the service's current notifications; clearing first
     * stops entries from the previous load from piling up.
     */
    private void refreshNotificationsData() {
        this.notifications.clear();

        NotificationService notificationService = manager.getBusinessService(NotificationService.class);
        this.notifications.addAll(notificationService.getNotications());
    }

    /**
     * Resolves every dashboard object from settings and the items service and sorts the default
     * group's children into lights, shutters and thermostats. It then filters the cameras, reloads
     * the house statuses and calls resetModel to rebuild the views. A NotConnectedException at any
     * step is logged and skips everything after it, including resetModel, so lists cleared before
     * the failure stay empty.
     */
    private void refreshData() {
        Log.d(TAG, "Refresh data");
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        try {
            // The flags are reset before the lookup so that a missing group leaves both false.
            this.hasLights = false;
            this.hasShutters = false;
            // The cast assumes the default id names a Group; a null result skips the light and
            // shutter flags and the child lookup.
            this.group = (Group) itemsService.getDataObjectById(settingsService.getDefaultGroupId());
            if (this.group != null) {
                this.hasLights = this.group.hasLight();
                this.hasShutters = this.group.hasShutter();
            }

            // The sensor and weather station lookups are cast to Device. A null sensor later hides
            // the indoor temperature, and a null weather station clears the clock temperature and
            // icon.
            this.temperatureSensor = (Device) itemsService.getDataObjectById(manager.getBusinessService(SettingsService.class).getDefaultTemperatureSensorId());
            this.globalAlarmControl = itemsService.getDefaultGlobalAlarmControl();
            this.defaultWeatherStationDevice = (Device) itemsService.getDataObjectById(settingsService.getDefaultWeatherStationId());
            refreshNotificationsData();

            this.lights.clear();
            this.shutters.clear();
            this.thermostats.clear();
            this.allThermostats.clear();
            this.cameras.clear();

            // Stays null without a default group, which skips the sorting loop and leaves the
            // just-cleared lists empty.
            List<DataObject> children = null;
            if (this.group != null) {
                children = itemsService.getAllChildrenByType(this.group, ItemTypeEnum.BINARY_LIGHT, ItemTypeEnum.DIMMABLE_LIGHT, ItemTypeEnum.RELATIVE_DIMMABLE_LIGHT, ItemTypeEnum.RGB_LIGHT,
                        ItemTypeEnum.SHUTTER, ItemTypeEnum.EXTENDED_SHUTTER, ItemTypeEnum.EXTENDED_SHUTTER_BLIND, ItemTypeEnum.SHUTTER_BLIND, ItemTypeEnum.MIXED_SHUTTER, ItemTypeEnum.MIXED_SHUTTER_BLIND,
                        ItemTypeEnum.OTHER_SHUTTER, ItemTypeEnum.THERMOSTAT, ItemTypeEnum.HEATING_COOLING_THERMOSTAT, ItemTypeEnum.MIXED_COMMAND_THERMOSTAT, ItemTypeEnum.GENERIC_THERMOSTAT_DEVICE, ItemTypeEnum.ATC_THERMOSTAT);
            }
            // The camera setting has three cases. Null means no selection was saved, so all
            // cameras are shown. An empty list shows none. Otherwise a camera is kept when either
            // its objectId or its uniqueId appears in the list.
            List<String> authorizedCameraURNList = settingsService.getDashboardCameraList();
            if (authorizedCameraURNList == null) {
                this.cameras.addAll(itemsService.getCameraList());
            } else {
                if (authorizedCameraURNList.size() > 0) {
                    List<DataObject> cameraList = itemsService.getCameraList();
                    for (DataObject cameraDo : cameraList) {
                        if (authorizedCameraURNList.contains(cameraDo.objectId) || authorizedCameraURNList.contains(cameraDo.uniqueId)) {
                            this.cameras.add(cameraDo);

                        }
                    }
                }
            }
            if (children != null) {
                // Applied to children for its effect before they are sorted, so only what remains
                // reaches the category lists.
                DataObject.filterGroupAggregationExclusion(children);

                for (DataObject dataObject : children) {
                    // Each child is placed by its type's category. The type list requested above
                    // covers lights, shutters and thermostats; any other category throws
                    // IllegalStateException, which this method does not catch.
                    switch (ItemTypeEnum.getById(dataObject.objectType).category) {
                        case LIGHTNINGS:
                            this.lights.add(dataObject);
                            break;
                        case SHUTTER:
                            this.shutters.add(dataObject);
                            break;
                        case HVAC:
                            // A thermostat goes into thermostats when it has no HVAC encoding
                            // metadata or its encoding is anything but NONE, and every HVAC child
                            // goes into allThermostats. For example, a device with
                            // ENCODING_HVACMODE set to NONE lands only in allThermostats.
                            if (!((Device) dataObject).metadata.containsKey(MetadataEnum.ENCODING_HVACMODE.id) ||
                                    EncodingHVACModeEnum.getByName(((Device) dataObject).metadata.get(MetadataEnum.ENCODING_HVACMODE.id)) != EncodingHVACModeEnum.NONE) {
                                this.thermostats.add(dataObject);
                            }
                            this.allThermostats.add(dataObject);
                            break;
                        default:
                            throw new IllegalStateException("Unhandled category : " + ItemTypeEnum.getById(dataObject.objectType).category);
                    }


                }
            }
            // House statuses come from the whole server, not from the group, and are requested
            // with DeviceOrderType.NONE.
            this.houseStatuses.clear();
            this.houseStatuses.addAll(itemsService.getListByType(DeviceOrderType.NONE, ItemTypeEnum.HOUSE_STATUS));


            // Runs only when every lookup above succeeded.
            resetModel();

        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
        }
    }

    /**
     * Rebuilds the dashboard from the loaded fields, and the order matters. First the old items
     * are removed. Then one status listener is built for the group, server, default devices and
     * cameras, and it replaces the previous one. The security-notification worker and the history
     * listener are swapped the same way, and the indoor temperature is bound. Next the subclass
     * places its items through a builder that shares these listeners. Finally the ephemeris,
     * outdoor temperature, weather icon and cameras are bound to the same listener.
     */
    private void resetModel() {
        cleanOldItemViews();

        final ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
        final StatusService statusService = manager.getBusinessService(StatusService.class);
        NotificationService notificationService = manager.getBusinessService(NotificationService.class);
        CommandService commandService = manager.getBusinessService(CommandService.class);
        final ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        ResourceService resourceService = manager.getBusinessService(ResourceService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        HistoryService historyService = manager.getBusinessService(HistoryService.class);
        ServerTimeService serverTimeService = manager.getBusinessService(ServerTimeService.class);
        EnergyService energyService = manager.getBusinessService(EnergyService.class);


        // preparation des mapping de status
        List<BaseIdentifier> baseIdentifierList = new ArrayList<BaseIdentifier>();
        // Only non-null objects are subscribed; the server identifier is included whenever one
        // exists, even without a group.
        if (group != null) {
            baseIdentifierList.add(BaseIdentifier.parse(group));
        }
        if (connectionService.getCurrentServerIdentifier() != null) {
            baseIdentifierList.add(connectionService.getCurrentServerIdentifier());
        }
        if (temperatureSensor != null) {
            baseIdentifierList.add(BaseIdentifier.parse(temperatureSensor));
        }
        if (globalAlarmControl != null) {
            baseIdentifierList.add(BaseIdentifier.parse(globalAlarmControl));
        }
        if (defaultWeatherStationDevice != null) {
            baseIdentifierList.add(BaseIdentifier.parse(defaultWeatherStationDevice));
        }
        if (cameras != null) {
            baseIdentifierList.addAll(BaseIdentifier.extractBaseIdentiferList(cameras));
        }
        StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(baseIdentifierList, statusService);
        // The old listener is removed before the new one is registered, so repeated refreshes keep
        // a single subscription.
        unregisterStatusListener();
        registerStatusListener(statusListener, statusService);

        // The security-notification worker is replaced the same way and handed to the view builder
        // below.
        unregisterSecurityNotificationWorker();
        SecurityNotificationsWorker notifWorker = registerSecurityNotificationWorker(notificationService);

        // Bound before the item views exist, since it only writes to the header views bound in
        // onViewCreated.
        this.prepareTemperatureSensorPart(statusListener);

        // The history listener is replaced the same way and shared with the view builder.
        unregisterHistoryStatusListener();
        HistorySubsetListener historyListener = new HistorySubsetListener<>();
        registerHistoryStatusListener(historyListener, historyService);


        // Construction du viewBuilder
        ComponentViewBuilder componentViewBuilder = new ComponentViewBuilder(
                ctx.getApplicationContext().getResources(),
                commandService,
                statusService,
                resourceService,
                statusListener,
                null,
                imageWorker,
                resourceWorker,
                cameraWorker,
                resourceIdByNameResolver,
                getActivity().getSupportFragmentManager(),
                itemsService,
                notifWorker,
                intentHelper,
                connectionService,
                settingsService,
                historyService,
                energyService,
                serverTimeService,
                historyListener,
                asyncTaskCleaner,
                ctx);

        prepareItemViews(componentViewBuilder);
        //refresh ephemeris info
        LoadEphemerideInfoTask task = new LoadEphemerideInfoTask();
        // Starts loading ephemeris data in the background; the clock view is updated later through
        // the handler, not by this call.
        task.execute();
        refreshTemperatureStatus(statusListener);
        refreshWeatherStationStatus(statusListener);
        prepareCameraPart(statusListener);
    }


    /**
     * Binds one handler to each camera's status. Any camera status triggers
     * refereshViewIfNecessary on every camera in the list, and nothing happens while the camera
     * builder is null or the list is empty.
     */
    protected void prepareCameraPart(final StatusSubsetListenerImpl statusListener) {

        final StatusService statusService = manager.getBusinessService(StatusService.class);

        StatusHandlerPattern<StatusCamera, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusCamera, Void, BaseIdentifier>() {

            @Override
            protected void handleHolderRecycling(Void holder) {

            }

            @Override
            protected void handleStatus(Void holder, StatusCamera status) {
                if (cameras.size() > 0 && cameraDashboardComponentViewBuilder != null) {
                    for (int i = 0; i < cameras.size(); i++) {
                        DataObject camera = cameras.get(i);
                        cameraDashboardComponentViewBuilder.refereshViewIfNecessary(camera);
                    }
                }
            }

            @Override
            protected void handleDefaultStatus(Void holder) {


            }
        };
        for (DataObject dataObject : cameras) {
            Camera camera = (Camera) dataObject;
            statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(camera));
        }
    }

    /**
     * Shows and binds the indoor temperature when a default sensor exists; otherwise it hides the
     * text and icon. The starting unit comes from the sensor's TEMPERATURE_UNIT metadata and may
     * be null, in which case values are printed without a unit until a status supplies one.
     */
    protected void prepareTemperatureSensorPart(final StatusSubsetListenerImpl statusListener) {

        if (temperatureSensor != null) {
            final StatusService statusService = manager.getBusinessService(StatusService.class);

            temperatureStatus.setVisibility(View.VISIBLE);
            temperatureStatusIcon.setVisibility(View.VISIBLE);
            temperatureSensorUnit = temperatureSensor.metadata.containsKey(MetadataEnum.TEMPERATURE_UNIT.id) ? UnitEnum.getByKey(temperatureSensor.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id)).unit : null;

            StatusHandlerPattern<StatusTemperatureSensor, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusTemperatureSensor, Void, BaseIdentifier>() {

                @Override
                protected void handleHolderRecycling(Void holder) {

                }

                @Override
                protected void handleStatus(Void holder, StatusTemperatureSensor status) {
                    // A status without a temperature still prints the formatted empty value
                    // followed by the cached unit.
                    if (status.temperature == null) {
                        String temp = new StringBuilder()
                                .append(UnitUtils.formatValue(null, UnitEnum.CELSIUS))
                                .append(temperatureSensorUnit == null ? "" : temperatureSensorUnit)
                                .toString();
                        temperatureStatus.setText(temp);
                    } else {
                        String temp;
                        // A unit in the status takes precedence: it replaces the cached unit and
                        // formats the value with that unit. Otherwise the value is formatted as
                        // Celsius and followed by the cached unit string, or by nothing.
                        if (status.temperatureUnit != null) {
                            // update temperatureSensorUnit variable if necessary
                            temperatureSensorUnit = status.temperatureUnit.unit;
                            temp = UnitUtils.formatUnit(status.temperature, status.temperatureUnit);
                        } else {
                            temp = new StringBuilder()
                                    .append(UnitUtils.formatValue(status.temperature, UnitEnum.CELSIUS))
                                    .append(temperatureSensorUnit == null ? "" : temperatureSensorUnit)
                                    .toString();
                        }
                        temperatureStatus.setText(temp);
                    }
                }

                @Override
                protected void handleDefaultStatus(Void holder) {
                    // No status available yet, so the undefined measure for the cached unit is
                    // shown.
                    temperatureStatus.setText(MeasureUtils.getUndefinedMeasure(temperatureSensorUnit));
                }
            };
            statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(temperatureSensor));
            // listener for dialog box
            temperatureStatus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final DeviceDetailFragment fragment = DeviceDetailFragment.newInstance(temperatureSensor);
                    fragment.setCloseDetailRunnable(new Runnable() {

                        @Override
                        public void run() {
                            fragment.dismiss();
                        }
                    });
                    fragment.show(getActivity().getSupportFragmentManager(), "deviceDetail");
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the header layout's space for the hidden views.
            temperatureStatus.setVisibility(View.INVISIBLE);
            temperatureStatusIcon.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Reads the next programs on the calling thread and posts the view update to the handler. The
     * update is skipped when no automatism component exists, or when the service reports no time
     * programs at the moment the posted runnable runs.
     */
    public void refreshAutomatism() {
        final TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
        DashboardAutomatismModel dashboardAutomatismModel = new DashboardAutomatismModel();
        dashboardAutomatismModel.objectName = getString(R.string.sequences_title_key);
        dashboardAutomatismModel.automatismModel = timeProgramService.getNextPrograms();

        final DashboardAutomatismModel finalAutomatismModel = dashboardAutomatismModel;
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (automatismComponent != null && timeProgramService.hasTimePrograms()) {
                    automatismComponent.updateNextPrograms(finalAutomatismModel);
                }
            }
        });
    }

    /**
     * Counts security notifications in one pass and gets the classic count by subtraction. For
     * example, five notifications with two of type SECURITY_NOTIFICATION give security 2, classic
     * 3 and a total of 5.
     */
    protected NotificationCountByType prepareNotificationCountByCategory(DashboardNotificationsModel dashboardNotificationsModel) {

        NotificationCountByType currentNotificationCountByCategory = new NotificationCountByType();
        int currentSecurityNotificationNb = 0;
        for (Notification notif : dashboardNotificationsModel.notifications) {

            if (notif.notificationType == NotificationTypeEnum.SECURITY_NOTIFICATION) {
                currentSecurityNotificationNb++;
            }
        }
        currentNotificationCountByCategory.securityNotificationsCount = currentSecurityNotificationNb;
        currentNotificationCountByCategory.classicNotificationsCount = dashboardNotificationsModel.notifications.size() - currentSecurityNotificationNb;
        return currentNotificationCountByCategory;
    }


    /**
     * Builds the sequence item with empty occurrences and sequences, plus the shared house-status
     * list and the current server identifier. Real occurrences arrive later through
     * nextSequenceOccurenceChanged, which needs the builder field assigned here.
     */
    protected void prepareSequencesItemView(ComponentViewBuilder componentViewBuilder, DashboardGradientItemView dashboardGradientItemViewSequences) {

        // SEQUENCE VIEW
        ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
        final DashboardSequenceModel dashboardSequenceModel = new DashboardSequenceModel();
        dashboardSequenceModel.objectName = getString(R.string.sequences_title_key);
        dashboardSequenceModel.sequenceOccurences = Collections.emptyList();
        dashboardSequenceModel.sequences = Collections.emptyList();
        dashboardSequenceModel.houseStatuses = this.houseStatuses;
        dashboardSequenceModel.currentServerIdentifier = connectionService.getCurrentServerIdentifier();

        // The cast assumes the factory returns a SequenceDashboardComponentViewBuilder; the click
        // runnable opens the subclass's sequences activity.
        sequenceDashboardComponentViewBuilder = (SequenceDashboardComponentViewBuilder) componentViewBuilder.createSequenceComponentViewBuilder(dashboardSequenceModel, new Runnable() {

            @Override
            public void run() {
                intentHelper.goToActivity(getSequencesActivityClass());
            }
        });
        sequenceDashboardComponentViewBuilder.prepareDashboardComponentView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE), dashboardGradientItemViewSequences);

    }

    /**
     * Fetches ephemeris data in the background and posts refreshEphemeridInfo to the handler. When
     * not connected, it prints the stack trace, posts nothing and returns null.
     */
    private class LoadEphemerideInfoTask extends AsyncTask<Void, Void, EphemerideInfoData> {

        @Override
        protected EphemerideInfoData doInBackground(Void... params) {
            final ServerService serverService = manager.getBusinessService(ServerService.class);
            EphemerideInfoData ephInfoData = null;
            try {
                ephInfoData = serverService.getEphemeridInfoData();
                final EphemerideInfoData ephFinalInfo = ephInfoData;
                Runnable refreshEphemeridRunnable = new Runnable() {

                    @Override
                    public void run() {
                        refreshEphemeridInfo(ephFinalInfo);
                    }
                };
                // The view update is posted through the handler from the worker thread, not
                // delivered by an onPostExecute override.
                handler.post(refreshEphemeridRunnable);
            } catch (NotConnectedException e) {
                e.printStackTrace();
            }
            return ephInfoData;
        }

    }


    /**
     * Builds a new sequence model from the occurrences, resolves their sequences on the calling
     * thread, then posts updateModel to the handler. It does nothing until
     * prepareSequencesItemView has run, and a NotConnectedException is logged with the view left
     * unchanged.
     */
    @Override
    public void nextSequenceOccurenceChanged(List<SequenceOccurence> value) {
        if (sequenceDashboardComponentViewBuilder != null) {
            try {
                final DashboardSequenceModel dashboardSequenceModel = new DashboardSequenceModel();
                dashboardSequenceModel.objectName = getString(R.string.sequences_title_key);
                dashboardSequenceModel.sequenceOccurences = value;
                ItemsService itemsService = manager.getBusinessService(ItemsService.class);
                dashboardSequenceModel.sequences = itemsService.getSequencesForOccurences(dashboardSequenceModel.sequenceOccurences);

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        sequenceDashboardComponentViewBuilder.updateModel(dashboardSequenceModel);


                    }
                });

            } catch (NotConnectedException e) {
                Log.e(TAG, "Error updating sequence occurences on dashboard", e);
            }


        }

    }

    /**
     * Runs on the handler's thread when LoadEphemerideInfoTask posts it.
     */
    protected void refreshEphemeridInfo(EphemerideInfoData ephemerideInfoData) {
        dashboardClockView.updateEphemerideInfo(ephemerideInfoData);
    }

    /**
     * Binds the default weather station's temperature to the clock view. With no weather station,
     * reading its metadata throws and the catch clears the text. Units follow the same rule as the
     * indoor sensor: a unit in a status replaces the cached weatherStationUnit; otherwise the
     * value is formatted as Celsius and followed by the cached unit.
     */
    private void refreshTemperatureStatus(final StatusSubsetListenerImpl statusListener) {
        try {
            final StatusService statusService = manager.getBusinessService(StatusService.class);
            this.weatherStationUnit = defaultWeatherStationDevice.metadata.containsKey(MetadataEnum.TEMPERATURE_UNIT.id) ? UnitEnum.getByKey(defaultWeatherStationDevice.metadata.get(MetadataEnum.TEMPERATURE_UNIT.id)).unit : null;
            StatusHandlerPattern<StatusTemperatureSensor, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusTemperatureSensor, Void, BaseIdentifier>() {

                @Override
                protected void handleHolderRecycling(Void holder) {

                }

                @Override
                protected void handleStatus(Void holder, StatusTemperatureSensor status) {
                    String temp;
                    if (status.temperature == null) {
                        temp = new StringBuilder()
                                .append(UnitUtils.formatValue(null, UnitEnum.CELSIUS))
                                .append(weatherStationUnit == null ? "" : weatherStationUnit)
                                .toString();
                        dashboardClockView.setTemperatureText(temp);

                    } else {
                        if (status.temperatureUnit != null) {
                            weatherStationUnit = status.temperatureUnit.unit;
                            temp = UnitUtils.formatUnit(status.temperature, status.temperatureUnit);
                        } else {
                            temp = new StringBuilder()
                                    .append(UnitUtils.formatValue(status.temperature, UnitEnum.CELSIUS))
                                    .append(weatherStationUnit == null ? "" : weatherStationUnit)
                                    .toString();
                        }
                        dashboardClockView.setTemperatureText(temp);
                    }

                }

                @Override
                protected void handleDefaultStatus(Void holder) {

                    // Before any status arrives, the clock shows --- followed by the cached unit,
                    // or --- alone when no unit is known.
                    dashboardClockView.setTemperatureText(new StringBuilder()
                            .append("---")
                            .append(weatherStationUnit == null ? "" : weatherStationUnit)
                            .toString());
                }
            };
            // Binds with the two extra arguments set to null, unlike the three-argument bind used
            // for the indoor sensor and the cameras.
            statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(defaultWeatherStationDevice), null, null);
        } catch (Exception e) {
            // no usable weather station: clear the temperature text
            dashboardClockView.setTemperatureText("");
        }
    }

    /**
     * Binds the weather station state to the clock's weather icon. The icon is cleared by a NONE
     * state, by a state without an image resource, by a missing status, or by any exception during
     * binding.
     */
    private void refreshWeatherStationStatus(final StatusSubsetListenerImpl statusListener) {
        try {
            final StatusService statusService = manager.getBusinessService(StatusService.class);
            StatusHandlerPattern<StatusWeatherStation, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherStation, Void, BaseIdentifier>() {

                @Override
                protected void handleHolderRecycling(Void holder) {

                }

                @Override
                protected void handleStatus(Void holder, StatusWeatherStation status) {
                    if (status.weatherStationState == WeatherStationStateEnum.NONE || status.weatherStationState.imageResourceId == null) {
                        dashboardClockView.setWeatherIconResourceID(null);
                    } else {
                        dashboardClockView.setWeatherIconResourceID(status.weatherStationState.dashboardResourceId);
                    }

                }

                @Override
                protected void handleDefaultStatus(Void holder) {
                    dashboardClockView.setWeatherIconResourceID(null);
                }
            };
            statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(defaultWeatherStationDevice), null, null);
        } catch (Exception e) {
            // no usable weather station: clear the weather icon
            dashboardClockView.setWeatherIconResourceID(null);
        }
    }
}
