/*
 * Builds a phone-sized dashboard on top of the shared dashboard base class by filling three
 * regions of an inflated layout: a clock area, up to six stacked tile slots and a camera area.
 * onViewCreated looks up those containers. cleanOldItemViews empties them and resets the slot
 * counter. prepareItemViews then adds the clock, one tile per feature that has data (lights,
 * shutters, alarm, thermostats, home statuses, automation) and finally a camera or combined
 * camera/energy tile. Each tile pairs a model object with a builder from the supplied
 * ComponentViewBuilder and a Runnable that opens the matching screen when tapped. The small tiles
 * share the nbSmallElements counter, so the call order in prepareItemViews decides which slot each
 * tile takes.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard7;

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
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.automatism.AutomatismDashBoardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.camera.CameraDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.multienergy.CameraEnergyDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.view.DomoTouchListener;
import com.welvera.android.domovea.tablet.ui.smartphone.automation.AutomationActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraDetailActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.dashboard.helper.DashboardActionHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.EnergyActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.notifications.NotificationListActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.security.SecurityActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.sequences.SequencesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.status.StatusActivity;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Smartphone dashboard.
 */
public class DashboardFragment extends AbstractTabletDashboardFragment {
    /**
     * Log tag, used when the default group cannot be fetched for the energy tile.
     */
    private static final String TAG = DashboardFragment.class.getSimpleName();

    /**
     * Container for the single camera or camera/energy tile added by prepareCamerasItemView; it
     * never takes part in slot counting.
     */
    private LinearLayout cameraPart;
    /**
     * Container holding the clock view, which also carries the notification badge on this screen.
     */
    private LinearLayout clockPart;
    /**
     * The six tile slots, filled strictly in list order, so tile_one is used first and tile_six
     * last.
     */
    private List<LinearLayout> tiles;
    /**
     * Index of the next free slot in tiles. Each small tile added increments it, and
     * cleanOldItemViews puts it back to zero. There are six slots and six small-tile methods, so
     * one pass after a reset reaches at most index 5.
     */
    private int nbSmallElements = 0;

    /**
     * Pixel size of the small-tile right-margin dimension, resolved once when the view is created.
     */
    private int rightMarginSmallComponent;

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.smartphone_dashboard_fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The containers are looked up once per view; the casts assume each id is a LinearLayout
        // in smartphone_dashboard_fragment.
        this.clockPart = (LinearLayout) view.findViewById(R.id.clock_part);
        this.cameraPart = (LinearLayout) view.findViewById(R.id.camera_part);
        this.tiles = new ArrayList<>();
        this.tiles.add((LinearLayout) view.findViewById(R.id.tile_one));
        this.tiles.add((LinearLayout) view.findViewById(R.id.tile_two));
        this.tiles.add((LinearLayout) view.findViewById(R.id.tile_three));
        this.tiles.add((LinearLayout) view.findViewById(R.id.tile_four));
        this.tiles.add((LinearLayout) view.findViewById(R.id.tile_five));
        this.tiles.add((LinearLayout) view.findViewById(R.id.tile_six));

        // The clock view is created once per view and then re-added to clockPart on every rebuild
        // by prepareClockItemView.
        dashboardClockView = new DashboardClockView(ctx);

        this.rightMarginSmallComponent = getResources().getDimensionPixelSize(R.dimen.dashboard_small_tile_right_margin);
    }

    @Override
    protected void cleanOldItemViews() {
        // Resetting the counter lets the next prepareItemViews pass start again at tile_one.
        // Without it, a second pass would keep counting from the previous total and could call
        // tiles.get with an index past the six slots.
        this.nbSmallElements = 0;

        // Every container is emptied so a rebuild does not stack new tiles under old ones; the
        // clock view object itself is kept and re-added later.
        this.clockPart.removeAllViews();

        this.cameraPart.removeAllViews();

        for (LinearLayout tile : this.tiles)
            tile.removeAllViews();
    }

    @Override
    protected void prepareItemViews(ComponentViewBuilder componentViewBuilder) {

        // The clock goes first because prepareNotificationsItemView later attaches its listeners
        // to the clock's notification view.
        prepareClockItemView();

        // The order of these six calls sets the slots: each method that finds its data takes the
        // next free slot. For example, with no lights and no shutters the alarm tile lands in
        // tile_one and the thermostat tile in tile_two.
        prepareLightsItemView(componentViewBuilder);
        prepareShuttersItemView(componentViewBuilder);
        prepareGlobalAlarmControlItemView(componentViewBuilder);
        prepareThermostatsItemView(componentViewBuilder);
        prepareHouseStatusesItemView(componentViewBuilder);
        prepareSequencesItemView(componentViewBuilder);

        // Notifications add no tile. Cameras come last and go into cameraPart, so neither call
        // changes nbSmallElements.
        prepareNotificationsItemView(componentViewBuilder);
        prepareCamerasItemView(componentViewBuilder);
    }

    private void prepareClockItemView() {

        // configuration of the clock item view
        LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a bottom margin is set, matching the spacing used under every tile below.
        prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

        // The inherited notification fields are taken from the clock view, so on this screen the
        // notification count lives inside the clock area.
        notificationCountTextView = dashboardClockView.getNotificationTextView();
        notificationView = dashboardClockView.getNotificationView();

        // add the clock item view to the current layout
        clockPart.addView(dashboardClockView, prms);

        // update time and date
        dashboardClockView.updateTime();
    }

    private void prepareGlobalAlarmControlItemView(ComponentViewBuilder componentViewBuilder) {

        // With no global alarm control, no tile is built and no slot is used; a tap on the tile
        // opens SecurityActivity.
        if (globalAlarmControl != null) {
            DashboardGradientItemView globalAlarmItem = new DashboardGradientItemView(ctx);

            final DashboardSecurityModel securityModel = new DashboardSecurityModel();
            securityModel.objectName = getString(R.string.cat_security_key);
            securityModel.dataObject = globalAlarmControl;

            // Small tiles share this shape: full width, smallItemviewHeight tall and a bottom gap
            // of spaceBetweenItemsPx. Setting it on the view before addView matters, because
            // LinearLayout.addView(View) keeps params that are already set instead of generating
            // default ones.
            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    smallItemviewHeight);
            prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

            globalAlarmItem.setLayoutParams(prms);

            // The builder receives the model and the click action, then inflates its content into
            // globalAlarmItem through the system LayoutInflater.
            componentViewBuilder.createSecurityComponentViewBuilder(
                    securityModel, new Runnable() {
                        @Override
                        public void run() {
                            intentHelper.goToActivity(SecurityActivity.class);
                        }
                    }).prepareDashboardComponentView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    globalAlarmItem);

            // Takes the next free slot and advances the counter for the following tile.
            tiles.get(nbSmallElements).addView(globalAlarmItem);
            nbSmallElements++;
        }
    }

    private void prepareLightsItemView(ComponentViewBuilder componentViewBuilder) {

        if (hasLights) {
            DashboardGradientItemView lightsItem = new DashboardGradientItemView(ctx);

            final DashboardGroupModel lightGroupModel = new DashboardGroupModel();
            lightGroupModel.objectName = getString(R.string.group_lights_title_key);
            // dataObject is the inherited group field, the same one the shutter and thermostat
            // tiles use.
            lightGroupModel.dataObject = group;

            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    smallItemviewHeight);
            prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

            lightsItem.setLayoutParams(prms);

            componentViewBuilder.createLightComponentViewBuilder(
                    lightGroupModel, new Runnable() {
                @Override
                public void run() {
                    // The Runnable reads lights and group when the tile is tapped, not when it is
                    // built, and immediately runs the Runnable that the action helper returns.
                    dashboardActionHelper.goToLightsAction(lights, group).run();
                }
            }).prepareDashboardComponentView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    lightsItem);

            tiles.get(nbSmallElements).addView(lightsItem);
            nbSmallElements++;
        }
    }

    private void prepareShuttersItemView(ComponentViewBuilder componentViewBuilder) {
        if (hasShutters) {
            DashboardGradientItemView shuttersItem = new DashboardGradientItemView(ctx);
            final DashboardGroupModel shutterGroupModel = new DashboardGroupModel();
            shutterGroupModel.objectName = getString(R.string.group_shutters_title_key);
            shutterGroupModel.dataObject = group;

            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    smallItemviewHeight);
            prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

            shuttersItem.setLayoutParams(prms);

            // Unlike the lights builder, this one also receives the shutter list directly, besides
            // the group model.
            componentViewBuilder.createShutterComponentViewBuilder(shutters,
                    shutterGroupModel, new Runnable() {
                        @Override
                        public void run() {
                            dashboardActionHelper.goToShuttersAction(shutters, group).run();
                        }
                    }).prepareDashboardComponentView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    shuttersItem);

            tiles.get(nbSmallElements).addView(shuttersItem);
            nbSmallElements++;
        }
    }

    private void prepareThermostatsItemView(ComponentViewBuilder componentViewBuilder) {

        // The tile is shown only when thermostats is non-empty. Its model holds thermostats, while
        // a tap passes allThermostats to the action helper.
        if (thermostats.size() > 0) {
            DashboardGradientItemView thermostatsItem = new DashboardGradientItemView(ctx);
            final DashboardThermostatModel thermostatModel = new DashboardThermostatModel();
            thermostatModel.objectName = getString(R.string.dashboard_uppercase_temperature_key);
            thermostatModel.dataObject = group;
            thermostatModel.thermostats = thermostats;

            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    smallItemviewHeight);
            prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

            thermostatsItem.setLayoutParams(prms);

            componentViewBuilder.createThermostatGroupComponentViewBuilder(
                    thermostatModel, new Runnable() {
                        @Override
                        public void run() {
                            dashboardActionHelper.goToThermostatsAction(allThermostats).run();
                        }
                    }).prepareDashboardComponentView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    thermostatsItem);

            tiles.get(nbSmallElements).addView(thermostatsItem);
            nbSmallElements++;
        }
    }

    private void prepareHouseStatusesItemView(ComponentViewBuilder componentViewBuilder) {
        if (houseStatuses.size() > 0) {
            ConnectionService connectionService = this.manager.getBusinessService(ConnectionService.class);

            DashboardGradientItemView houseStatusItem = new DashboardGradientItemView(ctx);
            final DashboardHomeStatusModel dashboardHomeStatusModel = new DashboardHomeStatusModel();
            dashboardHomeStatusModel.objectName = getString(R.string.dashboard_uppercase_homestatus_key);
            dashboardHomeStatusModel.houseStatuses = houseStatuses;
            // The current server identifier is stored in the model alongside the list of house
            // statuses.
            dashboardHomeStatusModel.currentServerIdentifier = connectionService.getCurrentServerIdentifier();

            componentViewBuilder.createHomeStatusComponentViewBuilder(
                    dashboardHomeStatusModel, new Runnable() {
                        @Override
                        public void run() {
                            intentHelper.goToActivity(StatusActivity.class);
                        }
                    }).prepareDashboardComponentView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    houseStatusItem);

            // configuration of the home status item view
            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    smallItemviewHeight);
            prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

            // Here the params are applied after the content is prepared; what matters for the
            // height is only that they are set before addView.
            houseStatusItem.setLayoutParams(prms);

            // add the home status item view to the current layout
            tiles.get(nbSmallElements).addView(houseStatusItem);
            nbSmallElements++;
        }
    }

    private void prepareSequencesItemView(ComponentViewBuilder componentViewBuilder) {
        ItemsService itemsService = this.manager.getBusinessService(ItemsService.class);

        boolean hasSequences = false;
        try {
            // A NotConnectedException is swallowed and hasSequences stays false, so a lost
            // connection just removes the sequences part of this decision.
            hasSequences = itemsService.hasSequences();
        } catch (NotConnectedException e) {
        }

        TimeProgramService timeProgramService = this.manager.getBusinessService(TimeProgramService.class);

        boolean hasTimePrograms = timeProgramService.hasTimePrograms();

        // The tile appears if either source has content. When both do, the time-program view wins
        // and the sequences branch is not used.
        if (hasSequences || hasTimePrograms) {
            DashboardGradientItemView sequencesItem = new DashboardGradientItemView(ctx);

            // Otherwise the two-argument overload of this method fills sequencesItem with
            // sequences content.
            if (hasTimePrograms) {
                DashboardAutomatismModel model = new DashboardAutomatismModel();

                model.objectName = getString(R.string.sequences_title_key);
                model.automatismModel = timeProgramService.getNextPrograms();

                // The cast assumes the factory returns an AutomatismDashBoardComponentViewBuilder;
                // the result is kept in the inherited automatismComponent field rather than in a
                // local.
                this.automatismComponent = (AutomatismDashBoardComponentViewBuilder) componentViewBuilder.
                        createAutomatismComponentViewBuilder(model, true,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        intentHelper.goToActivity(AutomationActivity.class);
                                    }
                                });
                this.automatismComponent.prepareDashboardComponentView((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        sequencesItem);

            } else
                prepareSequencesItemView(componentViewBuilder, sequencesItem);

            // configuration of the sequences item view
            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (smallItemviewHeight * 1.6));
            // This tile is 1.6 times the small height, truncated by the int cast: a
            // smallItemviewHeight of 99 px gives 158.4, so 158 px.
            prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

            sequencesItem.setLayoutParams(prms);

            // add the sequences item view to the current layout
            tiles.get(nbSmallElements).addView(sequencesItem);
            nbSmallElements++;
        }
    }

    private void prepareCamerasItemView(ComponentViewBuilder componentViewBuilder) {
        // Any camera builder from an earlier build is destroyed and cleared first. When neither
        // branch below creates a new one, the field stays null.
        if (this.cameraDashboardComponentViewBuilder != null) {
            this.cameraDashboardComponentViewBuilder.destroyCamera();
            this.cameraDashboardComponentViewBuilder = null;
        }

        SettingsService settingsService = this.manager.getBusinessService(SettingsService.class);

        EnergyService energyService = this.manager.getBusinessService(EnergyService.class);

        boolean showMultiEnergyOnDashboard = false;

        // The flag starts true only when the user setting asks for it and the server supports the
        // energy synthesis.
        if (settingsService.showMultienergyOnDashboard() && energyService.isServerEnergySynthesisCompatible())
            showMultiEnergyOnDashboard = true;

        ItemsService itemsService = this.manager.getBusinessService(ItemsService.class);

        Group defaultGroup = null;
        try {
            // When not connected, the error is logged and defaultGroup stays null, which turns the
            // energy view off below.
            defaultGroup = (Group) itemsService.getDataObjectById(settingsService.getDefaultGroupId());
        } catch (NotConnectedException e) {
            Log.e(TAG, "unable to get the default group on dashboard for energy synthesis");
        }

        // hasMeasure is true only when a default group exists and has electric, water or gas
        // devices with a measure.
        boolean hasMeasure = defaultGroup != null && (defaultGroup.hasElectricDevicesWithMeasure()
                || defaultGroup.hasWaterDevicesWithMeasure() || defaultGroup.hasGasDevicesWithMeasure())
                ? true : false;

        // Net effect: the energy view stays on only if the setting, server compatibility, a
        // non-null default group, hasEnergy and hasMeasure all hold. For example, an enabled
        // setting on a compatible server, with a group that has no measured devices, ends as false
        // here.
        if (showMultiEnergyOnDashboard == false || (showMultiEnergyOnDashboard && (defaultGroup == null
                || defaultGroup.hasEnergy() == false || !energyService.isServerEnergySynthesisCompatible() || !hasMeasure)))
            showMultiEnergyOnDashboard = false;

        // The plain camera tile needs the energy view off and at least one camera. With the energy
        // view off and no cameras, cameraPart stays empty.
        if (showMultiEnergyOnDashboard == false && cameras.size() > 0) {

            // the case when we are showing the normal camera tile (no graph)
            DashboardItemViewImpl camerasItem = new DashboardItemViewImpl(ctx);

            final DashboardCameraModel dashboardCameraModel = new DashboardCameraModel();
            dashboardCameraModel.objectName = getString(R.string.cameras_key);
            dashboardCameraModel.cameras = cameras;

            // The cast assumes the factory returns a CameraDashboardComponentViewBuilder. It is
            // kept in the field so the click handler and the destroyCamera call of the next
            // rebuild can reach it.
            this.cameraDashboardComponentViewBuilder = (CameraDashboardComponentViewBuilder) componentViewBuilder.
                    createCameraComponentViewBuilder(dashboardCameraModel, new Runnable() {
                        @Override
                        public void run() {
                            // When tapped, the camera the builder currently shows is sent as the
                            // Camera extra, and the camera list, converted with
                            // ListHelper.toArrayList, as CameraList. Both are read at tap time.
                            intentHelper.goToActivity(CameraDetailActivity.class, new IntentHelper.IntentPutExtra() {
                                @Override
                                public void putExtra(Intent intent) {
                                    intent.putExtra("Camera", (Camera)
                                            cameraDashboardComponentViewBuilder.getCurrentCamera());
                                    intent.putParcelableArrayListExtra("CameraList", ListHelper.toArrayList(cameras));
                                }
                            });
                        }
                    });
            this.cameraDashboardComponentViewBuilder.prepareDashboardComponentView((LayoutInflater)
                            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    camerasItem);

            // configuration of the cameras item view
            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    camerasItemviewHeight);
            prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

            camerasItem.setLayoutParams(prms);

            // add the cameras item view to the current layout

            this.cameraPart.addView(camerasItem);

        } else if (showMultiEnergyOnDashboard) {

            // the case when we have the camera tile (graph and switchable to
            // camera)
            DashboardItemViewImpl cameraEnergyItem = new DashboardItemViewImpl(ctx);

            // This branch does not check cameras.size(), so the combined tile is built even with
            // no cameras. Its model starts with an empty USAGES synthesis and the default group,
            // and nests a camera model filled like the plain tile's.
            DashboardCameraEnergyModel model = new DashboardCameraEnergyModel();
            MultiEnergySynthesis synthesis = MultiEnergySynthesis.getEmptyInstance(GatheringEnergyTypeEnum.USAGES);
            model.multiEnergySynthesis = synthesis;
            model.defaultGroup = defaultGroup;

            model.cameraModel = new DashboardCameraModel();
            model.cameraModel.objectName = getString(R.string.cameras_key);
            model.cameraModel.cameras = cameras;

            model.objectName = getString(R.string.cameras_key);

            // defaultGroup is assigned inside the try block, so it is not effectively final; this
            // copy lets the anonymous Runnable capture it.
            final Group finalDefaultGroup = defaultGroup;
            this.cameraDashboardComponentViewBuilder = (CameraDashboardComponentViewBuilder)
                    componentViewBuilder.createCameraEnergyComponentViewBuilder(model, new Runnable() {
                        @Override
                        public void run() {
                            // The action depends on what the tile shows when tapped: the energy
                            // view opens EnergyActivity, and otherwise the camera detail opens
                            // with the same extras as the plain tile.
                            if (((CameraEnergyDashboardComponentViewBuilder) cameraDashboardComponentViewBuilder).displayedIndexIsEnergy()) {
                                intentHelper.goToActivity(EnergyActivity.class,
                                        new IntentHelper.IntentPutExtra() {
                                            @Override
                                            public void putExtra(Intent intent) {
                                                MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum =
                                                        ((CameraEnergyDashboardComponentViewBuilder) cameraDashboardComponentViewBuilder).
                                                                getSelectedEnergyType();

                                                // The energy type extra is added only when one is
                                                // selected; the default group is always sent under
                                                // groupkey.
                                                if (energyTypeEnum != null)
                                                    intent.putExtra("energytypeintentkey", (Parcelable)
                                                            energyTypeEnum);

                                                intent.putExtra("groupkey", finalDefaultGroup);
                                            }
                                        });
                            } else {
                                intentHelper.goToActivity(CameraDetailActivity.class, new IntentHelper.IntentPutExtra() {
                                    @Override
                                    public void putExtra(Intent intent) {
                                        intent.putExtra("Camera", (Camera)
                                                cameraDashboardComponentViewBuilder.getCurrentCamera());
                                        intent.putParcelableArrayListExtra("CameraList",
                                                ListHelper.toArrayList(cameras));
                                    }
                                });
                            }
                        }
                    });

            this.cameraDashboardComponentViewBuilder.prepareDashboardComponentView((LayoutInflater)
                            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    cameraEnergyItem);

            // configuration of the cameras/graph item view
            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    camerasItemviewHeight);
            prms.setMargins(0, 0, 0, spaceBetweenItemsPx);

            cameraEnergyItem.setLayoutParams(prms);

            // add the cameras/graph item view to the camera LL
            this.cameraPart.addView(cameraEnergyItem);
        }
    }

    /**
     * Wires the clock's notification area, so it must run after prepareClockItemView has added the
     * clock view. It adds no tile and leaves nbSmallElements unchanged.
     */
    private void prepareNotificationsItemView(ComponentViewBuilder componentViewBuilder) {

        // add the listener
        dashboardClockView.getNotificationView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intentHelper.goToActivity(NotificationListActivity.class);
            }
        });
        // A DomoTouchListener is attached next to the click listener on the same notification
        // view.
        dashboardClockView.getNotificationView().setOnTouchListener(new DomoTouchListener(0.95f));

        // refresh the notifications
        updateNotificationsItemView();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractDashboardActionHelper getDashboardActionHelperInstance(Activity activity, Manager manager) {
        // Returns the smartphone action helper, built for the given activity and manager.
        return new DashboardActionHelper(activity, manager);
    }

    @Override
    protected Class getSequencesActivityClass() {
        // Returns SequencesActivity as the sequences screen for this dashboard.
        return SequencesActivity.class;
    }
}
