/*
 * Plain holder that bundles the callbacks, services, listeners, image workers and Android objects
 * a device view builder needs, so they travel as one argument instead of twenty-five. It has no
 * behaviour. The constructor only copies each argument into a public, non-final field, so any code
 * holding the instance can read or replace a collaborator afterwards. No argument is checked, so a
 * null passed in stays null in its field.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.ResourceSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeAction;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;

import java.util.List;

public class ViewBuilderArgs {
    /**
     * The Runnable and SwipeAction have the same names and types as the extra parameters of the
     * longer createModelViewBuilder overload in ViewBuilderFactory.
     */
    public Runnable runToDetail;
    public SwipeAction runSwipeAction;
    /**
     * These service references come from whoever builds the holder; the holder never creates or
     * releases them.
     */
    public CommandService commandService;
    public StatusService statusService;
    public ResourceService resourceService;
    public SettingsService settingsService;
    public StatusSubsetListenerImpl statusListener;
    public ResourceSubsetListenerImpl resourceListener;
    public Resources resources;
    public InAppBitmapWorker imageWorker;
    public DomoveaResourceWorker resourceWorker;
    public CameraWorker cameraWorker;
    /**
     * Stored by reference, since the constructor assigns the caller's list directly, so later
     * changes to that list show through this field.
     */
    public List<Group> directParents;
    public HistoryService historyService;
    public EnergyService energyService;
    public ServerTimeService serverTimeService;
    public HistorySubsetListener historyListener;
    public ResourceIdByNameResolver resourceIdByNameResolver;
    /**
     * This is the support-library FragmentManager, per the android.support.v4 import, not the
     * platform class.
     */
    public FragmentManager fragmentManager;
    public ItemsService itemsService;
    public SecurityNotificationsWorker notificationsWorker;
    public IntentHelper intentHelper;
    public ConnectionService connectionService;
    public AsyncTaskCleaner asyncTaskCleaner;
    public Context context;

    /**
     * Parameters are positional, and their order differs from the field order: settingsService
     * precedes statusListener, resourceIdByNameResolver through connectionService come before
     * directParents, and notificationWorker fills the field notificationsWorker. All 25 parameters
     * have different declared types, so an argument put in the wrong slot usually fails to
     * compile.
     */
    public ViewBuilderArgs(Runnable runToDetail,
                           SwipeAction runSwipeAction,
                           CommandService commandService,
                           StatusService statusService,
                           ResourceService resourceService,
                           SettingsService settingsService,
                           StatusSubsetListenerImpl statusListener,
                           ResourceSubsetListenerImpl resourceListener,
                           Resources resources,
                           InAppBitmapWorker imageWorker,
                           DomoveaResourceWorker resourceWorker,
                           CameraWorker cameraWorker,
                           ResourceIdByNameResolver resourceIdByNameResolver,
                           FragmentManager fragmentManager,
                           ItemsService itemsService,
                           SecurityNotificationsWorker notificationWorker,
                           IntentHelper intentHelper,
                           ConnectionService connectionService,
                           List<Group> directParents,
                           HistoryService historyService,
                           EnergyService energyService,
                           ServerTimeService serverTimeService,
                           HistorySubsetListener historyListener,
                           AsyncTaskCleaner asyncTaskCleaner,
                           Context context) {
        // The assignments run in a different order from the parameters, which has no effect
        // because each one only stores a reference.
        this.runToDetail = runToDetail;
        this.runSwipeAction = runSwipeAction;
        this.commandService = commandService;
        this.statusService = statusService;
        this.resourceService = resourceService;
        this.statusListener = statusListener;
        this.settingsService = settingsService;
        this.resourceListener = resourceListener;
        this.resources = resources;
        this.imageWorker = imageWorker;
        this.resourceWorker = resourceWorker;
        this.cameraWorker = cameraWorker;
        this.resourceIdByNameResolver = resourceIdByNameResolver;
        this.fragmentManager = fragmentManager;
        this.itemsService = itemsService;
        this.notificationsWorker = notificationWorker;
        this.intentHelper = intentHelper;
        this.connectionService = connectionService;
        this.historyService = historyService;
        this.energyService = energyService;
        this.serverTimeService = serverTimeService;
        this.historyListener = historyListener;
        this.directParents = directParents;
        this.asyncTaskCleaner = asyncTaskCleaner;
        this.context = context;
    }
}
