/*
 * Shows a popup of group-wide commands and status for one group: lights on and off, shutters down,
 * stop and up, plus electricity, water and gas figures since midnight. onActivityCreated reads the
 * group and three force-hide flags from the arguments, hides the sections that do not apply,
 * adjusts the spacers and looks up every view. onManagerReady needs those views: it binds a status
 * handler that repaints the status icons and energy columns from StatusGroup updates, and it wires
 * each command button to a CommandService call. Each energy button replaces this popup with an
 * energy synthesis popup for its type.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.group.CommandGroup;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.ShutterStateModeEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.Measure;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.tablet.energy.popup.EnergySynthesisPopupFragment;
import com.welvera.android.domovea.tablet.ui.tablet.support.fragment.DomoveaTabletActionBarPopupFragment;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.List;

/**
 * Group command
 * 
 */
public class DevicesCommandFragment extends DomoveaTabletActionBarPopupFragment<DevicesCommandController, DevicesActivity> {

    private Group group;

    private ImageButton lightsOff;

    private ImageButton lightsOn;

    private ImageButton shutterDown;

    private ImageButton shutterStop;

    private ImageButton shutterUp;

    /**
     * True only when a group is set, the group has lights and the light command was not
     * force-hidden. It is set in onActivityCreated and read by the status handler.
     */
    private boolean hasLight;

    /**
     * Same rule as hasLight, applied to shutters.
     */
    private boolean hasShutter;

    /**
     * Same rule as hasLight, applied to energy; it also controls whether the status handler fills
     * the energy columns.
     */
    private boolean hasEnergy;

    /**
     * Shutter children of the group, fetched again on each status update that carries a shutter
     * state, then scanned by hasShutterStateMode.
     */
    private List<DataObject> shutters;

    /**
     * Holder that the status handler paints into. The fragment keeps its own references to the
     * same three energy columns so bindEnergyCommand can attach their buttons.
     */
    private StatusPartViewHolder statusPartViewHolder;

    private EnergyColumn electricColumn;

    private EnergyColumn waterColumn;

    private EnergyColumn gasColumn;

    /**
     * holder for status part.
     * 
     * 
     */
    static class StatusPartViewHolder {

        public ImageView statusLight;

        public ImageView statusShutter;

        /**
         * Alternative shutter icon, shown in place of statusShutter when no shutter in the group
         * displays its state.
         */
        public ImageView statusShutterWithoutState;

        public EnergyColumn electricColumn;

        public EnergyColumn waterColumn;

        public EnergyColumn gasColumn;

    }

    /**
     * Class used to handle a single energy column.
     * 
     */
    private class EnergyColumn {

        public GreyedImageButton energyButton;

        public TextView energyPrice;

        public TextView energyPower;

        public EnergyColumn() {
            super();
        }

        /**
         * Looks up the three views by id under the given root. The button starts disabled until
         * setDisplay enables it for a group that has devices measuring that energy.
         */
        public void initColumnView(View _view, int refGreyedButtonView, int refPriceView, int refPowerView) {
            energyButton = (GreyedImageButton) _view.findViewById(refGreyedButtonView);
            energyButton.setEnabled(false);
            energyPrice = (TextView) _view.findViewById(refPriceView);
            energyPower = (TextView) _view.findViewById(refPowerView);
        }

        public void setupButton(final Runnable runnable) {
            energyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    runnable.run();
                }
            });
        }

        /**
         * display values on the widget
         * 
         * @param consumption
         * @param cost
         * @param isActionEnabled
         */
        public void setDisplay(Measure consumption, Measure cost, boolean isActionEnabled) {
            // The button follows isActionEnabled, so a column with no measuring devices still
            // shows its figures but cannot open the synthesis popup.
            energyButton.setEnabled(isActionEnabled);

            // Cost is formatted with its unit and then the currency symbol is appended, while
            // consumption is formatted with its own unit only. The default status passes NaN here,
            // so the formatter decides how a missing value is shown.
            energyPrice.setText(UnitUtils.formatUnit(cost.getValue(), cost.getUnit()) + UnitUtils.getCurrencySymbol());
            energyPower.setText(UnitUtils.formatUnit(consumption.getValue(), consumption.getUnit()));

            energyPrice.setVisibility(View.VISIBLE);
            energyPower.setVisibility(View.VISIBLE);
        }

        private boolean isConsumptionValid(Measure consumptionMeasure) {
            return !consumptionMeasure.getValue().isNaN() && !consumptionMeasure.getValue().isInfinite()
                    && consumptionMeasure.getValue() != null;
        }

        private boolean isCostValid(Measure costMeasure) {
            return !costMeasure.getValue().isNaN() && !costMeasure.getValue().isInfinite() && costMeasure.getValue() != null;
        }

    }

    // Argument keys
    private static final String KEY_GROUP = "Group";

    /**
     * Boolean argument keys. Each one lets a caller hide a section even when the group has that
     * kind of device.
     */
    private static final String KEY_FORCE_HIDE_LIGHT = "ForceHideLightCommand";

    private static final String KEY_FORCE_HIDE_SHUTTER = "ForceHideShutterCommand";

    private static final String KEY_FORCE_HIDE_ENERGY = "ForceHideEnergyCommand";

    /**
     * Factory that shows every section the group supports, since nothing is force-hidden.
     */
    public static DevicesCommandFragment newInstance(Group group) {
        return newInstance(group, false, false, false);
    }

    /**
     * All four values go into the arguments. They are read back in onActivityCreated rather than
     * onCreate, so they take effect only once the view exists.
     */
    public static DevicesCommandFragment newInstance(Group group, boolean forceHideLightCommand, boolean forceHideShutterCommand,
            boolean forceHideEnergyCommand) {
        DevicesCommandFragment fragment = new DevicesCommandFragment();

        Bundle b = new Bundle();
        b.putParcelable(KEY_GROUP, group);
        b.putBoolean(KEY_FORCE_HIDE_LIGHT, forceHideLightCommand);
        b.putBoolean(KEY_FORCE_HIDE_SHUTTER, forceHideShutterCommand);
        b.putBoolean(KEY_FORCE_HIDE_ENERGY, forceHideEnergyCommand);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shared by the outside area and the cancel button. It removes this fragment through a
        // transaction and re-enables the host's action bar, which requires the host to be a
        // DomoveaActionBarActivity.
        View.OnClickListener closePopup = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detach the fragment
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(DevicesCommandFragment.this);
                transaction.commit();
                ((DomoveaActionBarActivity) getActivity()).enableActionBar();
            }
        };

        View remainingPart = getView().findViewById(R.id.remaining_part);

        // The remaining part may be absent from the layout
        if (remainingPart != null) {
            remainingPart.setOnClickListener(closePopup);
        }

        // Retrieve cancel button and attach click listener
        Button cancelButton = (Button) getView().findViewById(R.id.cancel_button);

        // The cancel button may be absent from the layout
        if (cancelButton != null) {
            cancelButton.setOnClickListener(closePopup);
        }

        // A null group is allowed here and leaves all three has-flags false.
        group = getArguments().getParcelable(KEY_GROUP);

        boolean forceHideLightCommand = getArguments().getBoolean(KEY_FORCE_HIDE_LIGHT);
        boolean forceHideShutterCommand = getArguments().getBoolean(KEY_FORCE_HIDE_SHUTTER);
        boolean forceHideEnergyCommand = getArguments().getBoolean(KEY_FORCE_HIDE_ENERGY);

        // A section is shown only when the group exists, has that kind of device and the caller
        // did not force-hide it. For example, a group with lights and energy created with
        // forceHideEnergyCommand true keeps only the light part.
        hasLight = group != null && group.hasLight() && !forceHideLightCommand;
        hasShutter = group != null && group.hasShutter() && !forceHideShutterCommand;
        // if no group is passed, do not manage energy.
        hasEnergy = group != null && group.hasEnergy() && !forceHideEnergyCommand;

        if (hasLight == false) {
            getView().findViewById(R.id.light_part).setVisibility(View.GONE);
        }

        if (hasShutter == false) {
            getView().findViewById(R.id.shutter_part).setVisibility(View.GONE);
        }

        if (hasEnergy == false) {
            getView().findViewById(R.id.energyLayout).setVisibility(View.GONE);
        }

        // The first spacer shows only when both the light and shutter parts are visible. The
        // second shows only when energy sits beside at least one of them. Either spacer may be
        // absent from the layout.
        View centralSpacer = getView().findViewById(R.id.central_spacer);
        if (centralSpacer != null) {
            centralSpacer.setVisibility(hasLight && hasShutter ? View.VISIBLE : View.GONE);
        }
        View centralSpacer2 = getView().findViewById(R.id.central_spacer_2);
        if (centralSpacer2 != null) {
            centralSpacer2.setVisibility(hasEnergy && (hasShutter || hasLight) ? View.VISIBLE : View.GONE);
        }
        // When energy is the only section its right spacers are removed. Unlike the central
        // spacers, these two are used without a null check, so the layout must contain them.
        View energyRightSpacer = getView().findViewById(R.id.energy_right_spacer1);
        View energyRightSpacer2 = getView().findViewById(R.id.energy_right_spacer2);
        // with only the energy part.
        if (!hasLight && !hasShutter && hasEnergy) {
            energyRightSpacer.setVisibility(View.GONE);
            energyRightSpacer2.setVisibility(View.GONE);
        }

        // retrieve UI
        statusPartViewHolder = new DevicesCommandFragment.StatusPartViewHolder();
        // Every view is looked up even for hidden sections, because the default status and the
        // command bindings in onManagerReady use these fields either way.
        statusPartViewHolder.statusLight = (ImageView) getView().findViewById(R.id.light_status);
        statusPartViewHolder.statusShutter = (ImageView) getView().findViewById(R.id.shutter_status);
        statusPartViewHolder.statusShutterWithoutState = (ImageView) getView().findViewById(R.id.shutter_status_without_state);

        // Columns 1, 2 and 3 are electricity, water and gas. Each column object is kept here for
        // bindEnergyCommand and also shared with the holder for status updates.
        electricColumn = new EnergyColumn();
        electricColumn.initColumnView(getView(), R.id.energy_button_1, R.id.price_1, R.id.power_1);
        statusPartViewHolder.electricColumn = electricColumn;

        waterColumn = new EnergyColumn();
        waterColumn.initColumnView(getView(), R.id.energy_button_2, R.id.price_2, R.id.power_2);
        statusPartViewHolder.waterColumn = waterColumn;

        gasColumn = new EnergyColumn();
        gasColumn.initColumnView(getView(), R.id.energy_button_3, R.id.price_3, R.id.power_3);
        statusPartViewHolder.gasColumn = gasColumn;

        lightsOff = (ImageButton) getView().findViewById(R.id.button_1);
        lightsOn = (ImageButton) getView().findViewById(R.id.button_2);
        shutterDown = (ImageButton) getView().findViewById(R.id.button_4);
        shutterStop = (ImageButton) getView().findViewById(R.id.button_5);
        shutterUp = (ImageButton) getView().findViewById(R.id.button_6);
    }

    @Override
    protected void onManagerReady() {

        // listen to status changes
        StatusService statusService = manager.getBusinessService(StatusService.class);
        // The identifier parsed from the group scopes the status listener, the handler binding and
        // every command, so status and commands all target this one group.
        StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(BaseIdentifier.parse(group), statusService);
        this.registerStatusListener(statusListener, statusService);
        StatusHandlerPattern<StatusGroup, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusGroup, StatusPartViewHolder, BaseIdentifier>() {

            @Override
            protected void handleHolderRecycling(StatusPartViewHolder holder) {
                // Nothing to do here
            }

            @Override
            protected void handleStatus(StatusPartViewHolder holder, StatusGroup status) {
                // The light icon changes only when the power state is known. A null powerState
                // leaves the previous icon in place.
                if (hasLight) {
                    if (status.powerState != null) {
                        if (status.powerState) {
                            holder.statusLight.setImageResource(R.drawable.stateindication_s_on);
                        } else {
                            holder.statusLight.setImageResource(R.drawable.stateindication_s_off);
                        }
                    }
                }
                if (hasShutter) {
                    if (status.currentState != null) {

                        // Fetches the group's children of all seven shutter types on each update
                        // that carries a state, before hasShutterStateMode reads the list.
                        shutters = manager.getBusinessService(ItemsService.class).getAllChildrenByType(group,
                                ItemTypeEnum.SHUTTER, ItemTypeEnum.EXTENDED_SHUTTER, ItemTypeEnum.EXTENDED_SHUTTER_BLIND,
                                ItemTypeEnum.SHUTTER_BLIND, ItemTypeEnum.MIXED_SHUTTER, ItemTypeEnum.MIXED_SHUTTER_BLIND,
                                ItemTypeEnum.OTHER_SHUTTER);

                        // the widget change if the option "show shutter state"
                        // is set
                        if (hasShutterStateMode()) {
                            holder.statusShutter.setVisibility(View.VISIBLE);
                            holder.statusShutterWithoutState.setVisibility(View.GONE);

                            // UNKNOWN shares the closed icon, the same one the default status
                            // uses. Any other state value not listed here throws.
                            switch (status.currentState) {
                            case OPENED:
                                holder.statusShutter.setImageResource(R.drawable.stateindication_s_shutteropen);
                                break;
                            case INTERMEDIATE:
                                holder.statusShutter.setImageResource(R.drawable.stateindication_s_shuttermiddle);
                                break;
                            case CLOSED:
                            case UNKNOWN:
                                holder.statusShutter.setImageResource(R.drawable.stateindication_s_shutterclosed);
                                break;
                            default:
                                throw new IllegalStateException("unhandled currentState : " + status.currentState);
                            }

                        } else {
                            // Without state mode only the stateless icon is shown, whatever
                            // currentState holds.
                            holder.statusShutter.setVisibility(View.GONE);
                            holder.statusShutterWithoutState.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The energy columns are refreshed on every update with the figures since
                // midnight. Each button is enabled only if the group has devices measuring that
                // energy.
                if (hasEnergy) {
                    holder.electricColumn.setDisplay(new Measure(status.electricalConsumptionSinceMidnight, UnitEnum.WATT_HOUR),
                            new Measure(status.electricalCostSinceMidnight, UnitEnum.CURRENCY),
                            group.hasElectricDevicesWithMeasure());
                    holder.waterColumn.setDisplay(new Measure(status.waterConsumptionSinceMidnight, UnitEnum.LITER), new Measure(
                            status.waterCostSinceMidnight, UnitEnum.CURRENCY), group.hasWaterDevicesWithMeasure());
                    holder.gasColumn.setDisplay(new Measure(status.gasConsumptionSinceMidnight, UnitEnum.GAS_CUBIC_METER), new Measure(
                            status.gasCostSinceMidnight, UnitEnum.CURRENCY), group.hasGasDevicesWithMeasure());
                }
            }

            // Returns true as soon as one shutter's SHUTTER_STATE_MODE metadata maps to a mode
            // that is not none, or maps to no mode at all. It returns false for an empty list or
            // when every shutter is set to none. Each item is cast to Device.
            private boolean hasShutterStateMode() {
                for (DataObject shutterChecked : shutters) {
                    ShutterStateModeEnum shutterStateMode = ShutterStateModeEnum.getByName(((Device) shutterChecked).metadata
                            .get(MetadataEnum.SHUTTER_STATE_MODE.id));
                    if (shutterStateMode == null || shutterStateMode.isNone() == false) {
                        return true;
                    }
                }
                return false;
            }

            // Used when no status is available: the light shows off, the shutter shows closed with
            // its state icon, and any energy columns show NaN figures with their buttons disabled.
            @Override
            protected void handleDefaultStatus(StatusPartViewHolder holder) {

                holder.statusLight.setImageResource(R.drawable.stateindication_s_off);
                holder.statusShutter.setImageResource(R.drawable.stateindication_s_shutterclosed);

                holder.statusShutter.setVisibility(View.VISIBLE);
                holder.statusShutterWithoutState.setVisibility(View.GONE);

                if (hasEnergy) {
                    holder.electricColumn.setDisplay(new Measure(Double.NaN, UnitEnum.WATT_HOUR),
                            new Measure(Double.NaN, UnitEnum.CURRENCY), false);
                    holder.waterColumn.setDisplay(new Measure(Double.NaN, UnitEnum.LITER), new Measure(Double.NaN, UnitEnum.CURRENCY), false);
                    holder.gasColumn.setDisplay(new Measure(Double.NaN, UnitEnum.GAS_CUBIC_METER),
                            new Measure(Double.NaN, UnitEnum.CURRENCY), false);
                }

            }

        };
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(group), statusPartViewHolder.statusLight,
                statusPartViewHolder);

        // Command bindings

        final CommandService commandService = manager.getBusinessService(CommandService.class);
        // Parsed once and captured by all five command runnables.
        final BaseIdentifier identifier = BaseIdentifier.parse(group);

        // Each command is wrapped in a Runnable handed to BackgroundOnClickListener rather than
        // called directly in the click. Buttons in hidden sections are bound as well.
        lightsOn.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override
            public void run() {
                CommandGroup.turnOnLights(commandService, identifier);
            }
        }));
        lightsOff.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override
            public void run() {
                CommandGroup.turnOffLights(commandService, identifier);
            }
        }));

        shutterDown.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override
            public void run() {
                CommandGroup.closeShutters(commandService, identifier);
            }
        }));
        shutterStop.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override
            public void run() {
                CommandGroup.stopShutter(commandService, identifier);
            }
        }));
        shutterUp.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override
            public void run() {
                CommandGroup.openShutter(commandService, identifier);
            }
        }));

        // bind energy command
        bindEnergyCommand();

    }

    /**
     * manage the click on the energy buttons
     */
    private void bindEnergyCommand() {
        // Each energy button opens the synthesis popup for this group and its energy type, then
        // dismisses this popup. All three use the same fragment tag.
        electricColumn.setupButton(new Runnable() {
            @Override
            public void run() {
                EnergySynthesisPopupFragment fragment = EnergySynthesisPopupFragment.newInstance(group,
                        MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC);
                // getActivity() is read before dismiss() is called, so the host's fragment manager
                // is still reachable at that point.
                fragment.show(getActivity().getSupportFragmentManager(), "showNotification");
                DevicesCommandFragment.this.dismiss();
            }
        });

        waterColumn.setupButton(new Runnable() {
            @Override
            public void run() {
                EnergySynthesisPopupFragment fragment = EnergySynthesisPopupFragment.newInstance(group,
                        MultiEnergySynthesis.EnergyTypeEnum.WATER);
                fragment.show(getActivity().getSupportFragmentManager(), "showNotification");
                DevicesCommandFragment.this.dismiss();
            }
        });

        gasColumn.setupButton(new Runnable() {
            @Override
            public void run() {
                EnergySynthesisPopupFragment fragment = EnergySynthesisPopupFragment.newInstance(group,
                        MultiEnergySynthesis.EnergyTypeEnum.GAS);
                fragment.show(getActivity().getSupportFragmentManager(), "showNotification");
                DevicesCommandFragment.this.dismiss();
            }
        });
    }

    @Override
    public View prepareContent(LayoutInflater inflater, ViewStub viewStub) {

        // This layout is inflated into the popup's stub, and onActivityCreated then looks up its
        // views inside it.
        viewStub.setLayoutResource(R.layout.common_devices_command_fragment);

        return viewStub.inflate();
    }

    @Override
    public void initController(DevicesActivity activity) {
        // The controller is taken from the hosting activity.
        controller = activity.getCommandController();
    }

}
