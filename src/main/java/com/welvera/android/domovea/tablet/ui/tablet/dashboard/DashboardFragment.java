/*
 * Builds the tablet dashboard as two vertical columns of tiles by filling in the hooks of the
 * inherited dashboard fragment. onViewCreated finds the two column layouts and creates the clock
 * view, and these must exist before prepareItemViews runs. On each rebuild, cleanOldItemViews
 * empties both columns, and prepareItemViews then appends the clock and every tile in a fixed
 * order. Each tile follows the same steps: fill a dashboard model, ask the ComponentViewBuilder
 * for a matching builder along with a Runnable for taps, inflate into an item view, and add that
 * view to a column. The notifications popup toggles notificationPopupAlive through its controller
 * callbacks, and isNotificationPopupAlive exposes that flag.
 */
package com.welvera.android.domovea.tablet.ui.tablet.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.ui.common.dashboard.AbstractTabletDashboardFragment;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.AbstractDashboardActionHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardAutomatismModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardCameraEnergyModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardCameraModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardHomeStatusModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSecurityModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardThermostatModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.DashboardClockView;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.DashboardGradientItemView;
import com.welvera.android.domovea.tablet.ui.common.dashboard.view.DashboardItemViewImpl;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewBuilder.ComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.DashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.automatism.AutomatismDashBoardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.camera.CameraDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.multienergy.CameraEnergyDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.DomoveaTabletActionBarModalPopupFragmentController;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.view.DomoTouchListener;
import com.welvera.android.domovea.tablet.ui.tablet.automation.AutomationActivity;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraDetailActivity;
import com.welvera.android.domovea.tablet.ui.tablet.dashboard.helper.DashboardActionHelper;
import com.welvera.android.domovea.tablet.ui.tablet.energy.EnergyDevicesListActivity;
import com.welvera.android.domovea.tablet.ui.tablet.energy.EnergyTabActivity;
import com.welvera.android.domovea.tablet.ui.tablet.notifications.NotificationsWrapperFragment;
import com.welvera.android.domovea.tablet.ui.tablet.security.SecurityActivity;
import com.welvera.android.domovea.tablet.ui.tablet.sequences.SequencesActivity;
import com.welvera.android.domovea.tablet.ui.tablet.status.HouseStatusFragment;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tablet dashboard screen. It supplies the base class with its layout, its action helper and its
 * sequences activity, and it lays the tiles out over column A and column B.
 */
public class DashboardFragment extends AbstractTabletDashboardFragment {

    /**
     * Log tag, taken from the simple class name.
     */
    private static final String TAG = DashboardFragment.class.getSimpleName();

    /**
     * Holds the most recently opened notifications popup. A new instance replaces it on every tap
     * of the clock's notification view.
     */
    protected NotificationsWrapperFragment notificationsWrapperFragment;

    /**
     * Set by chooseColumnStructure to point at columnA and columnB. These stay null until
     * prepareItemViews has run once, so no tile method may run before it.
     */
    private LinearLayout firstColumn;
    private LinearLayout secondcolumn;
    /**
     * Parent panel of the two columns, which chooseColumnStructure makes visible.
     */
    private LinearLayout twoColumnPanel;

    /**
     * The two real column layouts, looked up in onViewCreated. cleanOldItemViews empties both
     * before each rebuild.
     */
    private LinearLayout columnA;
    private LinearLayout columnB;

    /**
     * True from onPopupShown until onPopupClosed of the notifications popup, and false before the
     * first popup opens.
     */
    protected boolean notificationPopupAlive;


    @Override
    protected int getLayoutResourceId() {
        // This layout must contain two_column_panel, dashboard_column_a and dashboard_column_b.
        // The lookups in onViewCreated depend on those ids, and every tile is added to one of
        // those views.
        return R.layout.tablet_dashboard_dashboardfragment;
    }

    @Override
    public void onViewCreated( final View view, final Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        twoColumnPanel = (LinearLayout) view.findViewById( R.id.two_column_panel );

        // getView() returns the same view passed in above, because onViewCreated runs after
        // onCreateView has returned it.
        columnA = (LinearLayout) getView().findViewById( R.id.dashboard_column_a );
        columnB = (LinearLayout) getView().findViewById( R.id.dashboard_column_b );

        // One clock view is created per view creation and reused across every rebuild.
        // prepareClockItemView re-adds it after cleanOldItemViews has detached it.
        dashboardClockView = new DashboardClockView( ctx );

    }

    @Override
    protected void cleanOldItemViews() {
        // Clearing both columns detaches the old tiles and the clock view. Android refuses addView
        // for a child that still has a parent, so without this step re-adding the clock would
        // throw.
        columnA.removeAllViews();
        columnB.removeAllViews();
    }

    @Override
    protected void prepareItemViews( final ComponentViewBuilder componentViewBuilder ) {

        // Must come first, because it sets firstColumn and secondcolumn, which every following
        // method appends to.
        chooseColumnStructure();

        // Added first so it sits at the top of column A. It also assigns the notification views
        // that prepareNotificationsItemView wires up later.
        prepareClockItemView();

        // The call order is the top-to-bottom order of the tiles. Lights, shutters, thermostats,
        // alarm, house status and sequences stack in column B, and cameras go under the clock in
        // column A.
        prepareLightsItemView( componentViewBuilder );
        prepareShuttersItemView( componentViewBuilder );
        prepareThermostatsItemView( componentViewBuilder );
        prepareGlobalAlarmControlItemView( componentViewBuilder );
        prepareHouseStatusesItemView( componentViewBuilder );
        prepareSequencesItemView( componentViewBuilder );
        prepareCamerasItemView( componentViewBuilder );

        // Runs last, after prepareClockItemView has assigned notificationView and
        // notificationCountTextView, which the notification wiring and refresh use.
        prepareNotificationsItemView( componentViewBuilder );

    }

    private void chooseColumnStructure() {

        // We have a 2 columns structure
        twoColumnPanel.setVisibility( View.VISIBLE );
        // The dashboard always uses two columns, and the aliases are reassigned on every rebuild.
        firstColumn = columnA;
        secondcolumn = columnB;
    }


    private void prepareClockItemView() {
        // Layout params
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        // The width fills the column and the height wraps the clock's content, unlike the
        // fixed-height tiles. Only a bottom margin is set, which gives the same gap as under every
        // other tile.
        params.setMargins( 0, 0, 0, spaceBetweenItemsPx  );

        // Stored in inherited fields so the shared notification update code can reach the clock's
        // counter and notification area.
        notificationCountTextView = dashboardClockView.getNotificationTextView();

        notificationView = dashboardClockView.getNotificationView();

        firstColumn.addView( dashboardClockView, params );
        // Refreshes the displayed time at once, so a rebuilt clock does not show a stale value.
        dashboardClockView.updateTime();
    }

    private void prepareGlobalAlarmControlItemView( final ComponentViewBuilder componentViewBuilder ) {

        // A null globalAlarmControl means there is no alarm control, and the security tile is
        // skipped entirely.
        if ( globalAlarmControl != null )
        { //show the global alarm control element if there is one
            final DashboardGradientItemView globalAlarmItem = new DashboardGradientItemView( ctx );
            final DashboardSecurityModel securityModel = new DashboardSecurityModel();
            securityModel.objectName = getString( R.string.cat_security_key );
            securityModel.dataObject = globalAlarmControl;

            // Layout params
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, smallItemviewHeight );
            params.setMargins( 0, 0, 0, spaceBetweenItemsPx );
            globalAlarmItem.setLayoutParams( params );

            // The Runnable is the tile's tap action: it opens SecurityActivity through
            // intentHelper.
            final DashboardComponentViewBuilder securityComponentViewBuilder =
                    componentViewBuilder.createSecurityComponentViewBuilder( securityModel, new Runnable() {
                        @Override
                        public void run() {
                            intentHelper.goToActivity( SecurityActivity.class );
                        }
                    } );

            // The builder inflates its content into globalAlarmItem using the system
            // LayoutInflater. Every tile in this class follows this same step.
            securityComponentViewBuilder.prepareDashboardComponentView( (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE ), globalAlarmItem );

            secondcolumn.addView( globalAlarmItem );
        }
    }

    private void prepareLightsItemView( final ComponentViewBuilder componentViewBuilder ) {
        // hasLights is an inherited flag. When it is false, no lights tile is added, and the tiles
        // below move up in column B.
        if ( hasLights )
        {
            final DashboardGradientItemView lightsItem = new DashboardGradientItemView( ctx );
            final DashboardGroupModel lightGroupModel = new DashboardGroupModel();
            lightGroupModel.objectName = getString( R.string.group_lights_title_key );
            // The model carries the group, while the tap action is built by dashboardActionHelper
            // from both the lights and the group.
            lightGroupModel.dataObject = group;

            // Layout params
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, smallItemviewHeight );
            params.setMargins( 0, 0, 0, spaceBetweenItemsPx );
            lightsItem.setLayoutParams( params );

            final DashboardComponentViewBuilder lightComponentViewBuilder = componentViewBuilder.createLightComponentViewBuilder( lightGroupModel,
                    dashboardActionHelper.goToLightsAction( lights, group ) );

            lightComponentViewBuilder.prepareDashboardComponentView( (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE ), lightsItem );

            secondcolumn.addView( lightsItem );
        }
    }

    private void prepareShuttersItemView( final ComponentViewBuilder componentViewBuilder ) {
        if ( hasShutters )
        {
            final DashboardGradientItemView shuttersItem = new DashboardGradientItemView( ctx );
            final DashboardGroupModel shutterGroupModel = new DashboardGroupModel();
            shutterGroupModel.objectName = getString( R.string.group_shutters_title_key );
            shutterGroupModel.dataObject = group;

            // Layout params
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, smallItemviewHeight );
            params.setMargins( 0, 0, 0, spaceBetweenItemsPx );
            shuttersItem.setLayoutParams( params );

            // Unlike the lights builder, the shutters builder receives the shutters list directly
            // as well as the group model.
            final DashboardComponentViewBuilder shutterComponentViewBuilder = componentViewBuilder.createShutterComponentViewBuilder( shutters, shutterGroupModel,
                    dashboardActionHelper.goToShuttersAction( shutters, group ) );
            shutterComponentViewBuilder.prepareDashboardComponentView( (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE ), shuttersItem );

            secondcolumn.addView( shuttersItem );
        }
    }

    private void prepareThermostatsItemView( final ComponentViewBuilder componentViewBuilder ) {
        // An empty thermostats list means no temperature tile.
        if ( thermostats.size() > 0 )
        { //show thermostats group only if there are thermostats in group settings
            final DashboardGradientItemView thermostatsItem = new DashboardGradientItemView( ctx );
            final DashboardThermostatModel thermostatModel = new DashboardThermostatModel();
            thermostatModel.objectName = getString( R.string.dashboard_uppercase_temperature_key );
            thermostatModel.dataObject = group;
            // The tile displays thermostats, but its tap action below receives allThermostats, so
            // the target screen gets the full list rather than only the displayed ones.
            thermostatModel.thermostats = thermostats;

            // Layout params
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, smallItemviewHeight );
            params.setMargins( 0, 0, 0, spaceBetweenItemsPx );
            thermostatsItem.setLayoutParams( params );

            final DashboardComponentViewBuilder thermostatComponentViewBuilder = componentViewBuilder.createThermostatGroupComponentViewBuilder( thermostatModel, dashboardActionHelper.goToThermostatsAction( allThermostats ) );
            thermostatComponentViewBuilder.prepareDashboardComponentView( (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE ), thermostatsItem );

            secondcolumn.addView( thermostatsItem );
        }
    }

    private void prepareHouseStatusesItemView( final ComponentViewBuilder componentViewBuilder ) {
        if ( houseStatuses.size() > 0 )
        { //show home status group only if there are home status in group settings

            // Needed only to stamp the model with the current server identifier.
            final ConnectionService connectionService = manager.getBusinessService( ConnectionService.class );

            final DashboardGradientItemView houseStatusItem = new DashboardGradientItemView( ctx );
            final DashboardHomeStatusModel dashboardHomeStatusModel = new DashboardHomeStatusModel();
            dashboardHomeStatusModel.objectName = getString( R.string.dashboard_uppercase_homestatus_key );
            dashboardHomeStatusModel.houseStatuses = houseStatuses;
            dashboardHomeStatusModel.currentServerIdentifier = connectionService.getCurrentServerIdentifier();

            final DashboardComponentViewBuilder homeStatusComponentViewBuilder =
                    componentViewBuilder.createHomeStatusComponentViewBuilder( dashboardHomeStatusModel, new Runnable() {
                        @Override
                        public void run() {
                            // getActivity() is resolved at tap time, and the dialog is shown
                            // through the activity's support fragment manager under the tag
                            // "houseStatus".
                            HouseStatusFragment.newInstance().show( getActivity().getSupportFragmentManager(), "houseStatus" );
                        }
                    } );
            homeStatusComponentViewBuilder.prepareDashboardComponentView( (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE ), houseStatusItem );

            // Layout params
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, smallItemviewHeight );
            params.setMargins( 0, 0, 0, spaceBetweenItemsPx );
            houseStatusItem.setLayoutParams( params );

            secondcolumn.addView( houseStatusItem );
        }
    }


    private void prepareSequencesItemView( final ComponentViewBuilder componentViewBuilder ) {
        //SEQUENCES
        final ItemsService itemsService = manager.getBusinessService( ItemsService.class );

        //if there is no sequence, don't display this section
        boolean hasSequences = false;

        // A NotConnectedException is swallowed, so hasSequences stays false. In that case the tile
        // depends only on whether time programs exist.
        try
        {
            hasSequences = itemsService.hasSequences();
        }
        catch ( final NotConnectedException e )
        {
        }

        //AUTOMATIONS
        final TimeProgramService timeProgramService = manager.getBusinessService( TimeProgramService.class );

        //if there is no automations, don't display this section
        final boolean hasTimePrograms = timeProgramService.hasTimePrograms();

        // The tile appears if sequences or time programs exist. When both exist, the automation
        // content wins and the sequences content is not built.
        if ( hasSequences || hasTimePrograms )
        {
            final DashboardGradientItemView sequencesItem = new DashboardGradientItemView( ctx );
            if ( hasTimePrograms )
            {
                final DashboardAutomatismModel model = new DashboardAutomatismModel();
                model.objectName = getString( R.string.sequences_title_key );

                // Measures how many milliseconds getNextPrograms takes and logs the result at
                // debug level.
                long start = System.currentTimeMillis();
                model.automatismModel = timeProgramService.getNextPrograms();
                long end = System.currentTimeMillis();
                long diff = end - start;
                Log.d( TAG, "TIME INSPECT Automation activity - orderWeekList(): " + diff + " ms" );

                // The cast requires createAutomatismComponentViewBuilder to return an
                // AutomatismDashBoardComponentViewBuilder. The result is kept in the inherited
                // automatismComponent field rather than a local variable.
                automatismComponent = (AutomatismDashBoardComponentViewBuilder) componentViewBuilder.createAutomatismComponentViewBuilder( model, false, new Runnable() {
                    @Override
                    public void run() {
                        // Tapping the automation content opens AutomationActivity.
                        intentHelper.goToActivity( AutomationActivity.class );
                    }
                } );

                automatismComponent.prepareDashboardComponentView( (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE ), sequencesItem );
            }
            else
            {
                // Calls the inherited two-argument overload, which fills sequencesItem with
                // sequences-only content.
                prepareSequencesItemView( componentViewBuilder, sequencesItem );
            }

            // Layout params
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, mediumItemviewHeight );
            params.setMargins( 0, 0, 0, spaceBetweenItemsPx );
            sequencesItem.setLayoutParams( params );

            secondcolumn.addView( sequencesItem );
        }
    }


    private void prepareCamerasItemView( final ComponentViewBuilder componentViewBuilder ) {

        // Any builder from an earlier rebuild is destroyed and cleared first, so its camera is
        // released before a new builder replaces it.
        if ( cameraDashboardComponentViewBuilder != null )
        {
            cameraDashboardComponentViewBuilder.destroyCamera();
            cameraDashboardComponentViewBuilder = null;
        }

        final SettingsService settingsService = manager.getBusinessService( SettingsService.class );
        final EnergyService energyService = manager.getBusinessService( EnergyService.class );

        // Multi-energy is shown only when the user setting is on and the server supports energy
        // synthesis.
        final boolean showMultiEnergyOnDashboard = settingsService.showMultienergyOnDashboard() && energyService.isServerEnergySynthesisCompatible();

        final ItemsService itemsService = manager.getBusinessService( ItemsService.class );
        Group defaultGroup = null;

        try
        {
            // The result is cast to Group. On NotConnectedException, defaultGroup stays null and
            // only an error is logged, which turns showEnergySynthesis off below.
            defaultGroup = (Group) itemsService.getDataObjectById( settingsService.getDefaultGroupId() );
        }
        catch ( final NotConnectedException e1 )
        {
            Log.e( TAG, "unable to get the default group on dashboard for energy synthesis" );
        }

        boolean hasMeasure = false;
        if ( defaultGroup != null )
        {
            // It is enough for the group to have measured devices of any one type: electric, water
            // or gas.
            hasMeasure = defaultGroup.hasElectricDevicesWithMeasure() ||
                                 defaultGroup.hasWaterDevicesWithMeasure() ||
                                 defaultGroup.hasGasDevicesWithMeasure();
        }

        // For example, a group that has energy, a compatible server and only water devices with a
        // measure gives hasMeasure true and therefore showEnergySynthesis true.
        final boolean showEnergySynthesis = defaultGroup != null
                                                    && defaultGroup.hasEnergy()
                                                    && energyService.isServerEnergySynthesisCompatible()
                                                    && hasMeasure;

        // WRAP INTO CAMERA LOGIC
        if ( !( showMultiEnergyOnDashboard && showEnergySynthesis ) && cameras.size() > 0 )
        {
            final DashboardItemViewImpl camerasItem = new DashboardItemViewImpl( ctx );
            final DashboardCameraModel dashboardCameraModel = new DashboardCameraModel();
            dashboardCameraModel.objectName = getString( R.string.cameras_key );
            dashboardCameraModel.cameras = cameras;

            // The cast requires a CameraDashboardComponentViewBuilder. The builder is stored in
            // the inherited field that the tap Runnable reads later to find which camera is
            // currently shown.
            cameraDashboardComponentViewBuilder =
                    (CameraDashboardComponentViewBuilder) componentViewBuilder.createCameraComponentViewBuilder( dashboardCameraModel, new Runnable() {
                        @Override
                        public void run() {

                            intentHelper.goToActivity( CameraDetailActivity.class, new IntentHelper.IntentPutExtra() {
                                @Override
                                public void putExtra( final Intent intent ) {
                                    // The detail screen receives the current camera under "Camera"
                                    // and every camera, converted to an ArrayList, under
                                    // "CameraList".
                                    intent.putExtra( "Camera", (Camera) cameraDashboardComponentViewBuilder.getCurrentCamera() );
                                    intent.putParcelableArrayListExtra( "CameraList", ListHelper.toArrayList( cameras ) );
                                }
                            } );
                        }
                    } );
            cameraDashboardComponentViewBuilder.prepareDashboardComponentView( (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE ), camerasItem );

            // Layout params
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, camerasItemviewHeight );
            params.setMargins( 0, 0, 0, spaceBetweenItemsPx );
            camerasItem.setLayoutParams( params );

            firstColumn.addView( camerasItem );
        }
        // OR THE COMBINED CAMERA / ENERGY SYNTHESIS VIEW
        else if ( showMultiEnergyOnDashboard && showEnergySynthesis )
        {
            final DashboardItemViewImpl cameraEnergyItem = new DashboardItemViewImpl( ctx );
            final DashboardCameraEnergyModel model = new DashboardCameraEnergyModel();
            // The synthesis starts from an empty instance gathered by usage type, not from
            // measured data.
            model.multiEnergySynthesis = MultiEnergySynthesis.getEmptyInstance( GatheringEnergyTypeEnum.USAGES );
            model.defaultGroup = defaultGroup;

            model.cameraModel = new DashboardCameraModel();
            model.cameraModel.objectName = getString( R.string.cameras_key );
            model.cameraModel.cameras = cameras;

            // The outer model and the nested camera model use the same title.
            model.objectName = getString( R.string.cameras_key );

            // The field's type is the camera builder, but the tap Runnable casts it to
            // CameraEnergyDashboardComponentViewBuilder, so this factory must return that
            // subclass.
            cameraDashboardComponentViewBuilder =
                    (CameraDashboardComponentViewBuilder) componentViewBuilder.createCameraEnergyComponentViewBuilder( model, new Runnable() {
                        @Override
                        public void run() {

                            // The tap is routed by the page currently displayed: the energy page
                            // leads to energy screens, and any other page leads to camera detail.
                            if ( ( (CameraEnergyDashboardComponentViewBuilder) cameraDashboardComponentViewBuilder ).displayedIndexIsEnergy() )
                            {
                                if ( showEnergySynthesis )
                                {
                                    intentHelper.goToActivity( EnergyTabActivity.class, new IntentHelper.IntentPutExtra() {
                                        @Override
                                        public void putExtra( final Intent intent ) {
                                            // The selected energy type is added under
                                            // "energytypeintentkey" only when it is non-null. With
                                            // nothing selected, EnergyTabActivity starts without
                                            // that extra.
                                            final MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum = ( (CameraEnergyDashboardComponentViewBuilder) cameraDashboardComponentViewBuilder ).getSelectedEnergyType();
                                            if ( energyTypeEnum != null )
                                            {
                                                intent.putExtra( "energytypeintentkey", (Parcelable) energyTypeEnum );
                                            }
                                        }
                                    } );
                                }
                                else
                                {
                                    final List< Device > energyDevices = itemsService.getEnergyDeviceListForGroup( model.defaultGroup );
                                    intentHelper.goToActivity( EnergyDevicesListActivity.class, new IntentHelper.IntentPutExtra() {
                                        @Override
                                        public void putExtra( final Intent intent ) {
                                            intent.putParcelableArrayListExtra( "DataObjectList", new ArrayList< Parcelable >( energyDevices ) );
                                            intent.putExtra( "title", getResources().getString( R.string.energy_key ) );
                                            intent.putExtra( "hideEnergySynthesis", true );
                                        }
                                    } );
                                }
                            }
                            else
                            {
                                // The camera page sends the same "Camera" and "CameraList" extras
                                // as the camera-only tile.
                                intentHelper.goToActivity( CameraDetailActivity.class, new IntentHelper.IntentPutExtra() {
                                    @Override
                                    public void putExtra( final Intent intent ) {
                                        intent.putExtra( "Camera", (Camera) cameraDashboardComponentViewBuilder.getCurrentCamera() );
                                        intent.putParcelableArrayListExtra( "CameraList", ListHelper.toArrayList( cameras ) );
                                    }
                                } );
                            }
                        }
                    } );
            cameraDashboardComponentViewBuilder.prepareDashboardComponentView( (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE ), cameraEnergyItem );

            // Layout params
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, camerasItemviewHeight );
            params.setMargins( 0, 0, 0, spaceBetweenItemsPx );
            cameraEnergyItem.setLayoutParams( params );

            firstColumn.addView( cameraEnergyItem );
        }
    }


    private void prepareNotificationsItemView( final ComponentViewBuilder componentViewBuilder ) {

        //SETUP /NOTIFICATIONS
        dashboardClockView.getNotificationView().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                notificationsWrapperFragment = NotificationsWrapperFragment.newInstance( false );
                // The controller callbacks keep notificationPopupAlive in step with whether the
                // popup is on screen.
                notificationsWrapperFragment.setController( new DomoveaTabletActionBarModalPopupFragmentController() {

                    @Override
                    public void onPopupShown() {
                        notificationPopupAlive = true;
                    }

                    @Override
                    public void onPopupClosed() {
                        notificationPopupAlive = false;
                    }

                } );
                // This popup is shown through getFragmentManager() under the tag
                // "notificationsPopup", whereas the house status dialog uses the activity's
                // support fragment manager.
                notificationsWrapperFragment.show( getFragmentManager(), "notificationsPopup" );
            }
        } );

        dashboardClockView.getNotificationView().setOnTouchListener( new DomoTouchListener( 0.95f ) );

        // Refreshes the notification display at once, using the views that prepareClockItemView
        // assigned.
        updateNotificationsItemView();
    }

    @Override
    protected AbstractDashboardActionHelper getDashboardActionHelperInstance( final Activity activity, final Manager manager ) {
        // Factory hook: the base receives the tablet DashboardActionHelper, whose goTo actions
        // supply the tap Runnables for lights, shutters and thermostats.
        return new DashboardActionHelper( activity, manager );
    }

    @Override
    protected Class getSequencesActivityClass() {
        // Tells the base class which activity handles sequences.
        return SequencesActivity.class;
    }

    /**
     * Lets callers check whether the notifications popup is currently open. The result is false
     * before the first open and after any close.
     */
    public boolean isNotificationPopupAlive() {
        return notificationPopupAlive;
    }
}
