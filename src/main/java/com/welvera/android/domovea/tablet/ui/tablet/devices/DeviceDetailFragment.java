/*
 * Shows the detail of one DataObject in a transparent, full-screen dialog. newInstance stores the
 * object in the arguments. When the manager is ready, the fragment fetches its services and
 * registers a status listener for that object and a history listener. It then asks a
 * ViewBuilderFactoryImpl for a ModelViewBuilder and lets it inflate the detail into the layout's
 * ViewStub. Start, stop and restart events are forwarded to the builder when it implements the
 * matching interface. A tap on the background dismisses the dialog and notifies the builder.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.RelativeLayout;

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
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.DetailDialogCloseListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.FragmentLifeCycleListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderFactory;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.ViewBuilderFactoryImpl;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.DelayedBuiltViewBuilder;

import java.util.List;

public class DeviceDetailFragment extends DialogDomoveaFragment {

    /**
     * Stays null until onManagerReady runs, so every lifecycle callback checks its type before
     * using it; instanceof is false for null.
     */
    private ModelViewBuilder dataObjectViewBuilder;
    /**
     * Handed to the builder once, in onManagerReady, so it must be set before the manager becomes
     * ready; setting it later does not reach the builder.
     */
    private Runnable closeDetailRunnable;

    /**
     * Factory function to build a correct Fragment for load a {@link DataObject}
     * 
     * @param dataObject the {@link DataObject} to be loaded in the Fragment.
     */
    public static DeviceDetailFragment newInstance(DataObject dataObject) {
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        Bundle args = new Bundle();
        // onManagerReady reads this key back and throws IllegalStateException when it is missing.
        args.putParcelable("DataObject", dataObject);
        fragment.setArguments(args);

        return fragment;
    }

 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_devices_devicedetailfragment, null);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View backgroundView = view.findViewById(R.id.background_view);

        // Calling findViewById on the background view itself returns that same view, so the
        // listener is attached to backgroundView.
        backgroundView.findViewById(R.id.background_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                if (View == backgroundView) {
                    // The dialog is dismissed first, then the builder is told the detail closed.
                    // Before onManagerReady the builder is null and is skipped.
                    dismiss();
                    if (dataObjectViewBuilder instanceof DetailDialogCloseListener) {
                        ((DetailDialogCloseListener) dataObjectViewBuilder).onDetailDialogClose();
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The empty RelativeLayout only gives the dialog a content view. The transparent
        // background and MATCH_PARENT size let the fragment's own layout, including the clickable
        // background, cover the whole window.
        RelativeLayout root = new RelativeLayout(getActivity());

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    

    @Override
    protected void onManagerReady() {
        Bundle b = getArguments();
        // Precondition: the fragment must be created through newInstance or otherwise given a
        // "DataObject" argument.
        if (b == null || !b.containsKey("DataObject")) {
            throw new IllegalStateException("DeviceDetailFragment need an Intent with a DataObject");
        }

        DataObject dataObject = (DataObject) b.getParcelable("DataObject");

        // retrieve needed services
        CommandService commandService = manager.getBusinessService(CommandService.class);
        StatusService statusService = manager.getBusinessService(StatusService.class);
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        NotificationService notificationService = manager.getBusinessService(NotificationService.class);
        
        // The returned worker is passed to the view builder factory below.
        SecurityNotificationsWorker notifWorker = registerSecurityNotificationWorker(notificationService);
        
        
        ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);
        ResourceService resourceService = manager.getBusinessService(ResourceService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        HistoryService hServ = manager.getBusinessService(HistoryService.class);
        EnergyService energyService = manager.getBusinessService(EnergyService.class);
        ServerTimeService serverTimeService = manager.getBusinessService(ServerTimeService.class);

        // Register a status subset listener for current dataObject.
        StatusSubsetListenerImpl statusSubsetListener = new StatusSubsetListenerImpl(BaseIdentifier.parse(dataObject), statusService);
        // The status listener is scoped to the identifier parsed from this data object and is also
        // given to the factory, so the builder sees that object's status changes.
        registerStatusListener(statusSubsetListener, statusService);
        
        // update history with subset listener  
        unregisterHistoryStatusListener();
        HistorySubsetListener historySubsetListener = new HistorySubsetListener();
        registerHistoryStatusListener(historySubsetListener, hServ);
        
        // retrieve direct parents.
        List<Group> parentList = itemsService.getDirectParents(dataObject, true);

        ViewBuilderFactory viewBuilderFactory = new ViewBuilderFactoryImpl(ctx.getApplicationContext().getResources(), commandService,
                statusService, resourceService, settingsService, statusSubsetListener, null, imageWorker,
                resourceWorker, cameraWorker, resourceIdByNameResolver, getActivity()
                        .getSupportFragmentManager(), itemsService, notifWorker, intentHelper, connectionService, hServ,
                energyService, serverTimeService, historySubsetListener, asyncTaskCleaner, ctx);

        // The factory picks the builder from the data object and its parents. The builder is kept
        // in the field for the later lifecycle callbacks.
        dataObjectViewBuilder = viewBuilderFactory.createModelViewBuilder(dataObject, parentList);
        ViewStub viewStub = (ViewStub) getView().findViewById(R.id.stub);
        LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // The builder inflates the detail view into the stub of the view created in onCreateView,
        // so onManagerReady must run after onViewCreated.
        View view = dataObjectViewBuilder.prepareDetailView(layoutInflater, viewStub, closeDetailRunnable);
        // A clickable detail view consumes its own taps, so touches on the detail do not reach the
        // background listener and do not close the dialog.
        view.setClickable(true);
    }

    @Override
    protected void onRestartAndManagerReady() {
        super.onRestartAndManagerReady();
        // rebuild the view if needed
        if (dataObjectViewBuilder instanceof DelayedBuiltViewBuilder) {
			((DelayedBuiltViewBuilder)dataObjectViewBuilder).rebuildUIIfNeeded();
		}
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Before onManagerReady the builder is null and the instanceof check skips it.
        if (dataObjectViewBuilder instanceof FragmentLifeCycleListener) {
            ((FragmentLifeCycleListener) dataObjectViewBuilder).onFragmentStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run before onManagerReady has created the builder, hence the null check.
        if (dataObjectViewBuilder != null) {
            if (dataObjectViewBuilder instanceof FragmentLifeCycleListener) {
                ((FragmentLifeCycleListener) dataObjectViewBuilder).onFragmentStart();
            }
        }

    }

    /**
     * Sets the Runnable to call in order to close that fragment.
     * 
     * @param closeDetailRunnable the {@link Runnable} to execute.
     */
    public void setCloseDetailRunnable(Runnable closeDetailRunnable) {
        this.closeDetailRunnable = closeDetailRunnable;
    }

    


}
