/*
 * Base for dashboard component builders. The constructor unpacks every service, worker and
 * callback from a ViewBuilderArgs into protected final fields for subclasses.
 * prepareDashboardComponentView wires the item's touch action to runToDetail and then delegates to
 * the subclass's prepareComponentView with the item's component stub. Because the fields are
 * assigned in the constructor, subclass constructors can use them right after super(), as the home
 * status builder does when it creates its helper.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.abstr.DashboardItemView;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.DashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeAction;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

/**
 * see {@link DashboardItemView} to look at displayed parts
 */
public abstract class StandardDashboardComponentViewBuilder<T> implements DashboardComponentViewBuilder{

    static final String TAG = StandardDashboardComponentViewBuilder.class.getSimpleName();

    /**
     * This holds the model given to the constructor; the group and home status builders also keep
     * their own specifically typed reference to the same object.
     */
    protected final DashboardModel model;

    /**
     * This action runs on touch, because prepareDashboardComponentView installs it on every item
     * view it prepares.
     */
    protected final Runnable runToDetail;
    protected final SwipeAction runSwipeAction;
    protected final CommandService commandService;
    protected final ItemsService itemsService;
    protected final StatusService statusService;
    protected final ResourceService resourceService;
    protected final StatusSubsetListenerImpl statusListener;
    protected final Resources resources;
    protected final InAppBitmapWorker imageWorker;
    protected final DomoveaResourceWorker resourceWorker;
    protected final CameraWorker cameraWorker;
    protected final ResourceIdByNameResolver resourceIdByNameResolver;
    protected final FragmentManager fragmentManager;
    protected final SecurityNotificationsWorker notificationsWorker;
    protected final IntentHelper intentHelper;
    protected final ConnectionService connectionService;

    /**
     * Only references are copied and the args object itself is not stored, so fields reassigned on
     * it later do not reach this builder.
     */
    protected StandardDashboardComponentViewBuilder(DashboardModel model, ViewBuilderArgs componentArgs) {
        this.model = model;
        this.runToDetail = componentArgs.runToDetail;
        this.runSwipeAction = componentArgs.runSwipeAction;
        this.commandService = componentArgs.commandService;
        this.itemsService = componentArgs.itemsService;
        this.statusService = componentArgs.statusService;
        this.resourceService = componentArgs.resourceService;
        this.statusListener = componentArgs.statusListener;
        this.resources = componentArgs.resources;
        this.imageWorker = componentArgs.imageWorker;
        this.resourceWorker = componentArgs.resourceWorker;
        this.cameraWorker = componentArgs.cameraWorker;
        this.resourceIdByNameResolver = componentArgs.resourceIdByNameResolver;
        this.fragmentManager = componentArgs.fragmentManager;
        this.notificationsWorker = componentArgs.notificationsWorker;
        this.intentHelper = componentArgs.intentHelper;
        this.connectionService = componentArgs.connectionService;
    }

    /**
     * Touch wiring is done here once for all subclasses, so they need not set it; the result is
     * whatever prepareComponentView builds in the item's component stub.
     */
    @Override
    public View prepareDashboardComponentView(LayoutInflater layoutInflater, DashboardItemView dashboardItemView) {
        dashboardItemView.setActionOntouch(runToDetail);
        return prepareComponentView(layoutInflater, dashboardItemView.getComponentpartViewStub());
    }

    /**
     * use this method to set up your specific part
     *
     * @param convertView - additionnal bodypart
     * */
    protected abstract View prepareComponentView(LayoutInflater layoutInflater, ViewStub convertView);

}
