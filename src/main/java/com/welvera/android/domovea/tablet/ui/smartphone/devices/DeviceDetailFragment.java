/*
 * Shows the detail view of one device on a smartphone, built once the service manager is ready.
 * newInstance stores the DataObject in the fragment arguments, and onManagerReady reads it back
 * and fetches the business services. It then registers status and history listeners and asks
 * ViewBuilderFactoryImpl for a model view builder for the object and its direct parent groups.
 * That builder inflates the detail UI into the layout's ViewStub. The close callback is read only
 * inside onManagerReady, so it has to be set before that runs. On restart, a delayed-built builder
 * is asked to rebuild its UI.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderFactory;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.SecurityNotificationListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.ViewBuilderFactoryImpl;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.DelayedBuiltViewBuilder;

import java.util.List;

public class DeviceDetailFragment extends SecurityNotificationListenerDomoveaFragment {

    /**
     * Created in onManagerReady and null until then, so the instanceof check in
     * onRestartAndManagerReady is false before the first build.
     */
    private ModelViewBuilder dataObjectViewBuilder;
    /**
     * Handed to the builder's prepareDetailView; stays null unless setCloseDetailRunnable was
     * called first.
     */
    private Runnable closeDetailRunnable;

    /**
     * The only way the "DataObject" argument gets set, and onManagerReady throws without it, so
     * the fragment must be created through this method.
     */
    public static DeviceDetailFragment newInstance(DataObject dataObject) {
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        final Bundle args = new Bundle();
        args.putParcelable("DataObject", dataObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's XML layout params are not applied
        // against the container.
        return inflater.inflate(R.layout.common_devices_devicedetailfragment, null);
    }

    @Override
    protected void onManagerReady() {
        // Import elements from fragment arguments and services
        final Bundle b = getArguments();
        // A missing bundle or key throws IllegalStateException rather than building an empty view.
        if (b == null || !b.containsKey("DataObject")) {
            throw new IllegalStateException("DeviceDetailFragment need an Intent with a DataObject");
        }
        final DataObject dataObject = (DataObject) b.getParcelable("DataObject");
        final CommandService commandService = manager.getBusinessService(CommandService.class);
        final StatusService statusService = manager.getBusinessService(StatusService.class);
        final ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        final NotificationService notificationService = manager.getBusinessService(NotificationService.class);
        // The worker is registered through the superclass and also handed to the view builder
        // factory, so the detail UI and the fragment share it.
        final SecurityNotificationsWorker notifWorker = registerSecurityNotificationWorker(notificationService);
        final ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
        final ResourceService resourceService = manager.getBusinessService(ResourceService.class);
        final SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        final HistoryService historyService = manager.getBusinessService(HistoryService.class);
        final EnergyService energyService = manager.getBusinessService(EnergyService.class);
        final ServerTimeService serverTimeService = manager.getBusinessService(ServerTimeService.class);

        // Initialize status listener
        final StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(BaseIdentifier.parse(dataObject), statusService);
        // The listener is bound to the identifier parsed from this DataObject and is also passed
        // to the factory, so the built view reads status through it.
        registerStatusListener(statusListener, statusService);

        // Unregistering first means any history listener left from an earlier call is dropped
        // before a fresh one is created and registered.
        unregisterHistoryStatusListener();
        final HistorySubsetListener historyListener = new HistorySubsetListener();
        registerHistoryStatusListener(historyListener, historyService);

        // Get all direct parents
        final List<Group> directParents = itemsService.getDirectParents(dataObject, true);

        // Initialize viewbuilders
        final ViewBuilderFactory viewBuilderFactory = new ViewBuilderFactoryImpl(ctx.getApplicationContext().getResources(),
                commandService, statusService, resourceService, settingsService, statusListener, null, imageWorker, resourceWorker,
                cameraWorker, resourceIdByNameResolver, getActivity().getSupportFragmentManager(), itemsService, notifWorker,
                intentHelper, connectionService, historyService, energyService, serverTimeService, historyListener,
                asyncTaskCleaner, ctx);
        // The factory picks the builder from the object and the groups returned by
        // getDirectParents with its flag set to true.
        dataObjectViewBuilder = viewBuilderFactory.createModelViewBuilder(dataObject, directParents);

        // create ui controls
        final ViewStub viewStub = (ViewStub) getView().findViewById(R.id.stub);
        // The system inflater comes from ctx instead of the inflater given to onCreateView, which
        // is not kept.
        final LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Needs getView() to be non-null, so the view must already exist when the manager becomes
        // ready; the stub is replaced by whatever the builder inflates.
        dataObjectViewBuilder.prepareDetailView(layoutInflater, viewStub, closeDetailRunnable);
    }

    @Override
    protected void onRestartAndManagerReady() {
        super.onRestartAndManagerReady();
        // Only delayed-built builders get a rebuild; other builders keep the UI made in
        // onManagerReady.
        if (dataObjectViewBuilder instanceof DelayedBuiltViewBuilder) {
            ((DelayedBuiltViewBuilder) dataObjectViewBuilder).rebuildUIIfNeeded();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Must be called before onManagerReady to reach the builder; DevicesActivity calls it right
     * after committing the fragment.
     */
    public void setCloseDetailRunnable(Runnable closeDetailRunnable) {
        this.closeDetailRunnable = closeDetailRunnable;
    }
}
