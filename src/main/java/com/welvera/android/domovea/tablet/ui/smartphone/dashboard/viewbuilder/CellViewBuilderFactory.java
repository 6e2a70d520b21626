/*
 * Builds the ModelViewBuilder for each kind of dashboard cell. The constructor takes the services,
 * listeners, workers, resources and context once and keeps them. Each create method then packs
 * them, with that cell's runToDetail callback, into a fresh ViewBuilderArgs and hands it to the
 * concrete builder for its model type. The ViewBuilderArgs call is the same in all eight methods
 * except for its first argument. The temperature method passes null there because it takes no
 * callback.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardEnergyModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardHomeStatusModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardNotificationModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSecurityModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardTemperatureModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardThermostatModel;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.ResourceSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;

import java.util.List;

/**
 * A new ViewBuilderArgs is made on every create call, so no two builders share an args object.
 * They do share the same service, listener and worker instances held in these fields, since only
 * references are passed.
 */
public class CellViewBuilderFactory {
	
	/**
	 * Every field is assigned only in the constructor and only read by the create methods,
	 * including the non-final connectionService, historyListener and context.
	 */
	private final CommandService commandService;
	private final HistoryService historyService;
	private final StatusService statusService;
	private final ResourceService resourceService;
	private final SettingsService settingsService;
	private final StatusSubsetListenerImpl statusListener;
	private final ResourceSubsetListenerImpl resourceListener;
	private final Resources resources;
	private final InAppBitmapWorker imageWorker;
	private final DomoveaResourceWorker resourceWorker;
	private final FragmentManager fragmentManager;
	private final ResourceIdByNameResolver resourceIdByNameResolver;
	private final IntentHelper intentHelper;
	private final ItemsService itemsService;
	private ConnectionService connectionService;
	private final SecurityNotificationsWorker notificationsWorker;
	private final CameraWorker cameraWorker;
    private final EnergyService energyService;
	private final ServerTimeService serverTimeService;
	private HistorySubsetListener historyListener;
    private final AsyncTaskCleaner asyncTaskCleaner;
    private Context context;

    /**
     * Stores each argument as given, with no null checks, so a null passed here reaches every
     * builder made later. The parameter order differs from the ViewBuilderArgs order, so match
     * arguments by name when adding a dependency.
     */
    public CellViewBuilderFactory(Resources resources,
								  CommandService commandService, 
								  StatusService statusService,
								  ResourceService resourceService, 
								  SettingsService settingsService, 
								  StatusSubsetListenerImpl statusListener, 
								  ResourceSubsetListenerImpl resourceListener,
								  InAppBitmapWorker imageWorker, 
								  DomoveaResourceWorker resourceWorker, 
								  CameraWorker cameraWorker, 
								  ResourceIdByNameResolver resourceIdByNameResolver, 
								  FragmentManager fragmentManager, ItemsService itemsService, 
								  SecurityNotificationsWorker notificationsWorker, 
								  IntentHelper intentHelper,
								  ConnectionService connectionService, HistoryService historyService, EnergyService energyService, ServerTimeService serverTimeService, HistorySubsetListener historyListener, AsyncTaskCleaner asyncTaskCleaner, Context context) {
		this.resources = resources;
		this.commandService = commandService;
		this.statusService = statusService;
		this.resourceService = resourceService;
		this.settingsService = settingsService;
		this.statusListener = statusListener;
		this.resourceListener = resourceListener;
		this.imageWorker = imageWorker;
		this.resourceWorker = resourceWorker;
		this.cameraWorker = cameraWorker;
		this.resourceIdByNameResolver = resourceIdByNameResolver;
		this.fragmentManager = fragmentManager;
		this.itemsService = itemsService;
		this.notificationsWorker = notificationsWorker;
		this.intentHelper = intentHelper;
		this.connectionService = connectionService;
		this.historyService = historyService;
		this.energyService = energyService;
		this.serverTimeService = serverTimeService;
		this.historyListener = historyListener;
		this.asyncTaskCleaner = asyncTaskCleaner;
        this.context = context;
	}

	public ModelViewBuilder createNotificationCellViewBuilder(DashboardNotificationModel model, Runnable runToDetail) {
		// Argument order follows the ViewBuilderArgs constructor: runToDetail first, then null,
		// then the services, listeners, resources and workers, another null right after
		// connectionService, and context last. This exact layout repeats in every create method
		// below, so a new dependency has to be added to all eight calls.
		ViewBuilderArgs viewBuilderArgs = new ViewBuilderArgs(
				runToDetail, null,
				commandService,
				statusService,
				resourceService,
				settingsService,
				statusListener,
				resourceListener,
				resources,
				imageWorker,
				resourceWorker,
				cameraWorker,
				resourceIdByNameResolver, 
				fragmentManager,
				itemsService,
				notificationsWorker,
				intentHelper,
				connectionService,
				null,
                historyService,
                energyService,
				serverTimeService,
				historyListener, asyncTaskCleaner, context);
		// The notification model and the args go straight to the builder; this factory does not
		// inspect the model.
		return new NotificationCellViewBuilder(model, viewBuilderArgs);
	}

	public ModelViewBuilder createHomeStatusCellViewBuilder(DashboardHomeStatusModel model, Runnable runToDetail) {
		ViewBuilderArgs viewBuilderArgs = new ViewBuilderArgs(
				runToDetail, null,
				commandService,
				statusService,
				resourceService,
				settingsService,
				statusListener,
				resourceListener,
				resources,
				imageWorker,
				resourceWorker,
				cameraWorker,
				resourceIdByNameResolver, 
				fragmentManager,
				itemsService,
				notificationsWorker,
				intentHelper,
				connectionService,
				null,
				historyService,
                energyService,
				serverTimeService,
				historyListener, asyncTaskCleaner, context);
		// Home status cells get the same args layout as notification cells, with their own
		// runToDetail.
		return new HomeStatusCellViewBuilder(model, viewBuilderArgs);
	}

	public ModelViewBuilder createTemperatureCellViewBuilder(DashboardTemperatureModel model) {
		// runToDetail is passed as null here, unlike every other create method, because this
		// method has no callback parameter.
		ViewBuilderArgs viewBuilderArgs = new ViewBuilderArgs(
				null, null,
				commandService,
				statusService,
				resourceService,
				settingsService,
				statusListener,
				resourceListener,
				resources,
				imageWorker,
				resourceWorker,
				cameraWorker,
				resourceIdByNameResolver, 
				fragmentManager,
				itemsService,
				notificationsWorker,
				intentHelper,
				connectionService,
				null,
				historyService,
                energyService,
				serverTimeService,
				historyListener, asyncTaskCleaner, context);
		// The temperature builder is constructed the same way as the others, from the model and
		// the args only.
		return new TermperatureCellViewBuilder(model, viewBuilderArgs);
	}
	
	public ModelViewBuilder createLightViewBuilder(DashboardGroupModel model, Runnable runToDetail) {
		// Light cells get only the group model. Unlike the shutter method, no separate device list
		// is passed.
		ViewBuilderArgs viewBuilderArgs = new ViewBuilderArgs(
				runToDetail, null,
				commandService,
				statusService,
				resourceService,
				settingsService,
				statusListener,
				resourceListener,
				resources,
				imageWorker,
				resourceWorker,
				cameraWorker,
				resourceIdByNameResolver,
				fragmentManager,
				itemsService,
				notificationsWorker,
				intentHelper,
				connectionService,
				null,
				historyService,
                energyService,
				serverTimeService, historyListener, asyncTaskCleaner, context);
		return new LightGroupCellViewBuilder(model, viewBuilderArgs);
	}

	/**
	 * This is the only create method that takes a separate device list. The list goes straight to
	 * ShutterGroupCellViewBuilder next to the group model, while the args are built exactly as for
	 * the other cells.
	 */
	public ModelViewBuilder createShutterViewBuilder(List<DataObject> shutters, DashboardGroupModel model, Runnable runToDetail) {
		ViewBuilderArgs viewBuilderArgs = new ViewBuilderArgs(
				runToDetail, null,
				commandService,
				statusService,
				resourceService,
				settingsService,
				statusListener,
				resourceListener,
				resources,
				imageWorker,
				resourceWorker,
				cameraWorker,
				resourceIdByNameResolver, 
				fragmentManager,
				itemsService,
				notificationsWorker,
				intentHelper,
				connectionService,
				null,
				historyService,
                energyService,
				serverTimeService,
				historyListener, asyncTaskCleaner, context);
		return new ShutterGroupCellViewBuilder(model, viewBuilderArgs, shutters);
	}

	public ModelViewBuilder createThermostatViewBuilder(DashboardThermostatModel model, Runnable runToDetail) {
		// Only the builder class differs from the other group cells; the model and runToDetail
		// pass through unchanged.
		ViewBuilderArgs viewBuilderArgs = new ViewBuilderArgs(
				runToDetail, null,
				commandService,
				statusService,
				resourceService,
				settingsService,
				statusListener,
				resourceListener,
				resources,
				imageWorker,
				resourceWorker,
				cameraWorker,
				resourceIdByNameResolver, 
				fragmentManager,
				itemsService,
				notificationsWorker,
				intentHelper,
				connectionService,
				null,
				historyService,
                energyService,
				serverTimeService,
				historyListener, asyncTaskCleaner, context);
		return new ThermostatGroupCellViewBuilder(model, viewBuilderArgs);
	}

	public ModelViewBuilder createSecurityViewBuilder(DashboardSecurityModel model, Runnable runToDetail) {
		// Security cells use the same args layout as the thermostat and group cells, with the
		// security model handed to its builder as is.
		ViewBuilderArgs viewBuilderArgs = new ViewBuilderArgs(
				runToDetail, null,
				commandService,
				statusService,
				resourceService,
				settingsService,
				statusListener,
				resourceListener,
				resources,
				imageWorker,
				resourceWorker,
				cameraWorker,
				resourceIdByNameResolver,
				fragmentManager,
				itemsService,
				notificationsWorker,
				intentHelper,
				connectionService,
				null,
				historyService,
                energyService,
				serverTimeService,
				historyListener, asyncTaskCleaner, context);
		return new SecurityGroupCellViewBuilder(model,viewBuilderArgs);
	}


    /**
     * Returns a builder, not a model: an EnergySynthesisCellViewBuilder. It is the only builder
     * here that also receives the Manager given by the caller, which is passed on without being
     * stored in this factory.
     */
    public ModelViewBuilder createDashBoardEnergyModel(DashboardEnergyModel model, Runnable runtoDetail, Manager manager) {

        ViewBuilderArgs viewBuilderArgs = new ViewBuilderArgs(
                runtoDetail, null,
                commandService,
                statusService,
                resourceService,
                settingsService,
                statusListener,
                resourceListener,
                resources,
                imageWorker,
                resourceWorker,
                cameraWorker,
                resourceIdByNameResolver,
                fragmentManager,
                itemsService,
                notificationsWorker,
                intentHelper,
                connectionService,
                null,
                historyService,
                energyService,
                serverTimeService,
                historyListener, asyncTaskCleaner, context);
        return new EnergySynthesisCellViewBuilder(model, viewBuilderArgs, manager);
    }
}
