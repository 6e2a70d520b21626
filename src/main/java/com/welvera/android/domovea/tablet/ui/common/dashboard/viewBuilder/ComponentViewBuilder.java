/*
 * Factory for the dashboard component view builders. One instance holds the services, listeners,
 * workers and UI handles passed at construction. Each create method packs them, together with a
 * touch action, into a new ViewBuilderArgs and returns the builder that matches the given model.
 * Before packing, most of these methods check SettingsService and swap the caller's action for a
 * Runnable that does nothing when the matching shortcut is off. Settings are read at call time, so
 * a builder keeps the action that was chosen when it was created.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewBuilder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardAutomatismModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardCameraEnergyModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardCameraModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardHomeStatusModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardNotificationsModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSecurityModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSequenceModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardThermostatModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.DashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.automatism.AutomatismDashBoardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.camera.CameraDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.homeStatus.HomeStatusComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.hvac.ThermostatGroupComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.light.LightComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.multienergy.CameraEnergyDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.notification.NotificationDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.security.SecurityDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.sequence.SequenceDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.shutter.ShutterComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.ResourceSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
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
 * Its methods change none of its fields; every create method makes a new ViewBuilderArgs, so no
 * two builders share an argument object.
 */
public class ComponentViewBuilder {
	
	/**
	 * Collaborators from here down are set once in the constructor and passed unchanged into every
	 * ViewBuilderArgs, so all builders made by one factory share the same instances.
	 */
	private final Resources resources;
	private final CommandService commandService;
	private final StatusService statusService;
	private final ResourceService resourceService;
	private final SettingsService settingsService;
	/**
	 * The same status and resource listener objects go to every builder created here.
	 */
	private final StatusSubsetListenerImpl statusListener;
	private final ResourceSubsetListenerImpl resourceListener;
	private final InAppBitmapWorker imageWorker;
	private final DomoveaResourceWorker resourceWorker;
	private final CameraWorker cameraWorker;
	private final ResourceIdByNameResolver resourceIdByNameResolver;
	private final FragmentManager fragmentManager;
	private final ItemsService itemsService;
	private final SecurityNotificationsWorker notificationsWorker;
	private final IntentHelper intentHelper;
	private final ConnectionService connectionService;
	private final HistoryService historyService;
	private final EnergyService energyService;
	private final ServerTimeService serverTimeService;
	/**
	 * The history listener and the task cleaner are shared by all builders, in the same way as the
	 * services above.
	 */
	private final HistorySubsetListener historyListener;
	private final AsyncTaskCleaner asyncTaskCleaner;
	private final Context context;

	/**
	 * Only stores each argument as given, with no null checks; the order here differs from the
	 * order in which they are later passed to ViewBuilderArgs.
	 */
	public ComponentViewBuilder(Resources resources,
			CommandService commandService, StatusService statusService,
			ResourceService resourceService,
			StatusSubsetListenerImpl statusListener,
			ResourceSubsetListenerImpl resourceListener,
			InAppBitmapWorker imageWorker,
			DomoveaResourceWorker resourceWorker, CameraWorker cameraWorker,
			ResourceIdByNameResolver resourceIdByNameResolver,
			FragmentManager fragmentManager, ItemsService itemsService,
			SecurityNotificationsWorker notificationsWorker,
			IntentHelper intentHelper, ConnectionService connectionService,
			SettingsService settingsService, HistoryService historyService,
			EnergyService energyService, ServerTimeService serverTimeService,
			HistorySubsetListener historyListener,
			AsyncTaskCleaner asyncTaskCleaner, Context context) {
		super();
		this.resources = resources;
		this.commandService = commandService;
		this.statusService = statusService;
		this.resourceService = resourceService;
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
		this.settingsService = settingsService;
		this.historyService = historyService;
		this.energyService = energyService;
		this.serverTimeService = serverTimeService;
		this.historyListener = historyListener;
		this.asyncTaskCleaner = asyncTaskCleaner;
		this.context = context;
	}

	/**
	 * One shared Runnable with no state, returned in place of the caller's action whenever a
	 * shortcut setting is off; every muted builder gets this same instance.
	 */
	private Runnable neutralRunnable = new Runnable() {
		
		@Override
		public void run() {
			//just a neutral runnable to return for disabled shortcut buttons
		}
	};

	/**
	 * @return builder with a muted runnable if settings dont allow shortcut access for devices, default one otherwise
	 */
	public DashboardComponentViewBuilder createLightComponentViewBuilder(
			DashboardGroupModel lightModel, Runnable runnableToRunOnTouch) {
		// Starts from the caller's action and replaces it only when the devices shortcut is off;
		// for example, when showDevicesShortcut() returns false, the action passed in is dropped
		// and neutralRunnable goes into the args.
		Runnable runToUse = runnableToRunOnTouch;

		if(!settingsService.showDevicesShortcut()){
			runToUse = neutralRunnable;
		}

		// The chosen action is the first argument; the second and nineteenth slots are null in
		// every create method of this class.
		ViewBuilderArgs args = new ViewBuilderArgs(runToUse, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager, itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		// Gets the light group model and the shared args; the settings check above is the only
		// difference from the ungated factories.
		return new LightComponentViewBuilder(lightModel, args);
	}


	/**
	 * @return builder with a muted runnable if settings dont allow shortcut access for devices, default one otherwise
	 */
	public DashboardComponentViewBuilder createShutterComponentViewBuilder(
			List<DataObject> shutters, DashboardGroupModel shutterGroup,
			Runnable runnableToRunOnTouch) {
		// Same gate as for lights: the devices shortcut setting also controls shutter and
		// thermostat tiles.
		Runnable runToUse = runnableToRunOnTouch;

		if(!settingsService.showDevicesShortcut()){
			runToUse = neutralRunnable;
		}

		ViewBuilderArgs args = new ViewBuilderArgs(runToUse, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		// Unlike the other factories, this one passes a list of shutter objects along with their
		// group model.
		return new ShutterComponentViewBuilder(shutters, shutterGroup, args);
	}

	/**
	 * No settings check: the caller's action is always used for the home status tile, as for the
	 * notification and camera-energy tiles.
	 */
	public DashboardComponentViewBuilder createHomeStatusComponentViewBuilder(DashboardHomeStatusModel dashboardHomeStatusModel, Runnable runnableToRunOnTouch) {
		ViewBuilderArgs args = new ViewBuilderArgs(runnableToRunOnTouch, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		return new HomeStatusComponentViewBuilder(dashboardHomeStatusModel,args);
	}

	/**
	 * @return builder with a muted runnable if settings dont allow shortcut access for devices, default one otherwise
	 */
	public DashboardComponentViewBuilder createThermostatGroupComponentViewBuilder(DashboardThermostatModel dashboardThermostatModel, Runnable runnableToRunOnTouch) {
		// Devices shortcut again, so turning that setting off mutes thermostat tiles together with
		// light and shutter tiles.
		Runnable runToUse = runnableToRunOnTouch;

		if(!settingsService.showDevicesShortcut()){
			runToUse = neutralRunnable;
		}

		ViewBuilderArgs args = new ViewBuilderArgs(runToUse, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		return new ThermostatGroupComponentViewBuilder(dashboardThermostatModel,args);
	}

	/**
	 * @return builder with a muted runnable if settings dont allow shortcut access for security, default one otherwise
	 */
	public DashboardComponentViewBuilder createSecurityComponentViewBuilder(DashboardSecurityModel dashboardSecurityModel, Runnable runnableToRunOnTouch) {
		Runnable runToUse = runnableToRunOnTouch;

		// Security has its own setting, so it can be muted without affecting the device tiles.
		if(!settingsService.showSecurityShortcut()){
			runToUse = neutralRunnable;
		}

		ViewBuilderArgs args = new ViewBuilderArgs(runToUse, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		return new SecurityDashboardComponentViewBuilder(dashboardSecurityModel,args);
	}

	/**
	 * No shortcut check; the given action is passed through as it is.
	 */
	public DashboardComponentViewBuilder createNotificationComponentViewBuilder(DashboardNotificationsModel model, Runnable runnableToRunOnTouch) {
		ViewBuilderArgs args = new ViewBuilderArgs(runnableToRunOnTouch, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		return new NotificationDashboardComponentViewBuilder(model,args);
	}

	/**
	 * @return builder with a muted runnable if settings dont allow shortcut access for automations, default one otherwise
	 */
	public DashboardComponentViewBuilder createSequenceComponentViewBuilder(DashboardSequenceModel model, Runnable runnableToRunOnTouch) {
		Runnable runToUse = runnableToRunOnTouch;

		// Sequences and automatisms share the automations setting, so turning it off mutes both
		// kinds of tile.
		if(!settingsService.showAutomationsShortcut()){
			runToUse = neutralRunnable;
		}

		ViewBuilderArgs args = new ViewBuilderArgs(runToUse, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		return new SequenceDashboardComponentViewBuilder(model,args);
	}

	/**
	 * @return builder with a muted runnable if settings dont allow shortcut access for automations, default one otherwise
	 */
	public DashboardComponentViewBuilder createAutomatismComponentViewBuilder(DashboardAutomatismModel automatismModel, boolean reduceInfoView, Runnable runnableToRunOnTouch) {

		// Same rule as for sequences: the caller's action survives only while
		// showAutomationsShortcut() is true.
		Runnable runToUse = runnableToRunOnTouch;

		if(!settingsService.showAutomationsShortcut()){
			runToUse = neutralRunnable;
		}

		ViewBuilderArgs args = new ViewBuilderArgs(runToUse, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		// reduceInfoView is the only extra flag among these factories and goes to the automatism
		// builder as its third argument.
		return new AutomatismDashBoardComponentViewBuilder(automatismModel,args,reduceInfoView);
	}
	/**
	 * @return builder with a muted runnable if settings dont allow shortcut access for cameras, default one otherwise
	 */
	public DashboardComponentViewBuilder createCameraComponentViewBuilder(DashboardCameraModel cameraModel, Runnable runnableToRunOnTouch) {

		Runnable runToUse = runnableToRunOnTouch;

		// Camera tiles follow their own setting; the camera-energy factory below does not check
		// it.
		if(!settingsService.showCamerasShortcut()){
			runToUse = neutralRunnable;
		}

		ViewBuilderArgs args = new ViewBuilderArgs(runToUse, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		return new CameraDashboardComponentViewBuilder(cameraModel,args);
	}

	/**
	 * Uses the caller's action with no check, so this tile keeps its action even when
	 * showCamerasShortcut() returns false.
	 */
	public DashboardComponentViewBuilder createCameraEnergyComponentViewBuilder(DashboardCameraEnergyModel model, Runnable runnableToRunOnTouch) {
		ViewBuilderArgs args = new ViewBuilderArgs(runnableToRunOnTouch, null, commandService, statusService, resourceService, settingsService, statusListener, resourceListener, resources, imageWorker, resourceWorker, cameraWorker, resourceIdByNameResolver, fragmentManager,itemsService, notificationsWorker, intentHelper, connectionService, null, historyService, energyService, serverTimeService, historyListener, asyncTaskCleaner, context);
		return new CameraEnergyDashboardComponentViewBuilder(model,args);
	}
}
