/*
 * Builds the smartphone cell and detail views for a generic thermostat device, getting display
 * flags, status handling and commands from a GenericThermostatViewBuilderHelper made in the
 * constructor. For the cell, the state part and the optional expandable part are each inflated
 * from a ViewStub on first use. A view holder is then kept in the view's tag, so a later call with
 * the already inflated view reuses that holder instead of looking its children up again. The
 * expandable part holds two rows of two command buttons: comfort and economy, then standby and
 * building protection. The detail part adds a setpoint part and either a heating/cooling selector
 * or an animated status image, depending on the helper's flags.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.GenericThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.AbstractThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.abstr.GenericThermostatSetEndpointButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac.abstr.GenericThermostatButtonCommandViewBuilder;

public class GenericThermostatViewBuilder extends DeviceViewBuilder {

    /**
     * Created once per builder from the same device and inherited services; every display flag,
     * status handler and command used below comes from it, so its flags decide which parts are
     * inflated.
     */
    protected GenericThermostatViewBuilderHelper genericThermostatViewBuilderHelper;

    public GenericThermostatViewBuilder(Device device, ViewBuilderArgs args) {
        super(device, args);
        // The helper is built only after super(...) returns, because it is passed the inherited
        // service and resource fields.
        genericThermostatViewBuilderHelper = new GenericThermostatViewBuilderHelper(device,
                commandService, statusService, resourceService, statusListener, imageWorker,
                resources);
    }

    @Override
    protected boolean hasExpandablePart() {
        // The expandable part exists only when the helper reports display mode, so a thermostat
        // without modes gets no mode buttons and prepareExpandablePartForCellView returns null.
        return genericThermostatViewBuilderHelper.isDisplayMode();
    }

    @Override
    protected View prepareExpandablePartForCellView(View expandablePartView) {
        // Stays null when there is no expandable part, and that null is what the caller gets back.
        View view = null;
        if (hasExpandablePart()) {
            ExpandablePartViewHolder expandablePartViewHolder;
            // A ViewStub means this part has not been built yet: the stub gets the layout, is
            // inflated, its two button rows are inflated and the holder is attached as the tag.
            // Otherwise the view passed in was inflated by an earlier call.
            if (expandablePartView instanceof ViewStub) {
                ViewStub viewStub = (ViewStub) expandablePartView;
                viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_generic_thermostat_expandablepart_viewmodel);
                view = viewStub.inflate();
                expandablePartViewHolder = new ExpandablePartViewHolder();
                inflateModeExpandablePartForCellView(view, expandablePartViewHolder);
                view.setTag(expandablePartViewHolder);
            } else {
                view = expandablePartView;

                // The cast relies on the tag set in the ViewStub branch of an earlier call.
                expandablePartViewHolder = (ExpandablePartViewHolder) view.getTag();
            }
            if (genericThermostatViewBuilderHelper.isDisplayMode()) {

                displayModePart(view);

                // New ButtonCommandViewBuilder instances are created on each call and render into
                // the row containers kept by the holder.
                prepareModeExpandablePartForCellView(view, expandablePartViewHolder);
            } else {

                if (genericThermostatViewBuilderHelper.isDisplayHeatingColling() || genericThermostatViewBuilderHelper.isDisplaySetPoint()) {
                    hideModePart(view);
                }
            }
        }
        return view;
    }

    private void hideModePart(View view) {
        view.findViewById(R.id.modepart).setVisibility(View.GONE);
    }

    private void displayModePart(View view) {
        view.findViewById(R.id.modepart).setVisibility(View.VISIBLE);
    }

    private void prepareModeExpandablePartForCellView(View view,
                                                      ExpandablePartViewHolder expandablePartViewHolder) {
        prepareFirstButtonsPart(expandablePartViewHolder.firstButtonsPart);
        prepareSecondButtonsPart(expandablePartViewHolder.secondButtonsPart);
    }

    private void inflateModeExpandablePartForCellView(View expandablePartView,
                                                      ExpandablePartViewHolder expandablePartViewHolder) {
        // Each row is inflated with room for 2 buttons, matching the two commands added in
        // prepareFirstButtonsPart (comfort, economy) and prepareSecondButtonsPart (standby,
        // building protection).
        expandablePartViewHolder.firstButtonsPart = ButtonCommandViewBuilder
                .inflate((ViewStub) expandablePartView.findViewById(R.id.expandable_first_buttons_part), 2);
        expandablePartViewHolder.secondButtonsPart = ButtonCommandViewBuilder
                .inflate((ViewStub) expandablePartView.findViewById(R.id.expandable_second_buttons_part), 2);
    }

    @Override
    protected View prepareStatePartForCellView(View view) {
        AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder fixedStatusPartViewHolder;

        // Same stub-or-reuse pattern as the expandable part: the first call inflates the
        // thermostat state layout and stores a FixedStatusPartViewHolder as the tag, and later
        // calls read it back.
        if (view instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) view;
            viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_thermostat_statepart);

            view = viewStub.inflate();
            fixedStatusPartViewHolder = createFixedStatusPartViewHolder(view);
            view.setTag(fixedStatusPartViewHolder);
        } else {

            fixedStatusPartViewHolder = (AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder) view.getTag();
        }

        // The helper fills the holder's image and text from the device status before the
        // visibility of each is chosen below.
        genericThermostatViewBuilderHelper.handleStatus(fixedStatusPartViewHolder);

        // With the state flag on, both the status image and its text are shown; otherwise the
        // image is hidden and only the text remains.
        if (genericThermostatViewBuilderHelper.isDisplayState()) {
            displayFixedStatusPart(fixedStatusPartViewHolder);
        } else {
            displayFixedStatusPartWithOnlyText(fixedStatusPartViewHolder);
        }

        return view;
    }

    private void displayFixedStatusPartWithOnlyText(
            AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder fixedStatusPartViewHolder) {
        fixedStatusPartViewHolder.status.setVisibility(View.GONE);
        fixedStatusPartViewHolder.statusText.setVisibility(View.VISIBLE);
    }

    private void hideFixedStatusPart(AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder fixedStatusPartViewHolder) {
        fixedStatusPartViewHolder.status.setVisibility(View.GONE);
        fixedStatusPartViewHolder.statusText.setVisibility(View.VISIBLE);
    }

    private void displayFixedStatusPart(AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder fixedStatusPartViewHolder) {
        fixedStatusPartViewHolder.status.setVisibility(View.VISIBLE);
        fixedStatusPartViewHolder.statusText.setVisibility(View.VISIBLE);
    }

    private AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder getFixedStatusPartViewHolder(View view) {
        AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder fixedStatusPartViewHolder;
        if (view instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) view;
            viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_thermostat_statepart);

            view = viewStub.inflate();
            fixedStatusPartViewHolder = createFixedStatusPartViewHolder(view);
            view.setTag(fixedStatusPartViewHolder);
        } else {

            fixedStatusPartViewHolder = (AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder) view.getTag();
        }
        return fixedStatusPartViewHolder;
    }

    private AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder createFixedStatusPartViewHolder(View view) {
        // Looks up the status image and text once, so later calls with the inflated view take them
        // from the tag instead.
        AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder fixedStatusPartViewHolder = new AbstractThermostatViewBuilderHelper.FixedStatusPartViewHolder();
        fixedStatusPartViewHolder.status = (ImageView) view.findViewById(R.id.status);
        fixedStatusPartViewHolder.statusText = (TextView) view.findViewById(R.id.status_text);
        return fixedStatusPartViewHolder;
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub view) {
        // Stays null when neither the setpoint flag nor the heating/cooling flag is set, so no
        // detail layout is inflated in that case.
        View detailPartView = null;
        if (genericThermostatViewBuilderHelper.isDisplaySetPoint() || genericThermostatViewBuilderHelper.isDisplayHeatingColling()) {
            view.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_thermostat_detailpart_viewmodel);

            detailPartView = view.inflate();

            // Each sub-part is its own ViewStub inside the detail layout and is inflated only when
            // its flag is set.
            if (genericThermostatViewBuilderHelper.isDisplaySetPoint()) {

                genericThermostatViewBuilderHelper
                        .prepareSetpointPart(GenericThermostatSetEndpointButtonCommandViewBuilder
                                .inflate((ViewStub) detailPartView.findViewById(R.id.setpoint_part)));
            }
            // The animated status image is prepared only when there is no heating/cooling selector
            // and the helper asks for the animated status.
            if (genericThermostatViewBuilderHelper.isDisplayHeatingColling()) {
                prepareHeatingCoolingPart(GenericThermostatButtonCommandViewBuilder
                        .inflate((ViewStub) detailPartView.findViewById(R.id.heatingcooling_part)));
            } else {
                if (genericThermostatViewBuilderHelper.isDisplayAnimatedStatus()) {
                    prepareAnimatedStatusOnly(detailPartView);
                }
            }
        }
        return detailPartView;
    }

    private void prepareAnimatedStatusOnly(View view) {

        // A fresh holder is made on each call and is not stored in any tag.
        AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder animatedStatusImagePartViewHolder = new AbstractThermostatViewBuilderHelper.AnimatedStatusImagePartViewHolder();
        animatedStatusImagePartViewHolder.animatedStatusImage = (ImageView) view
                .findViewById(R.id.animated_status_image);
        // The image is made visible before the helper sets it from the device status.
        animatedStatusImagePartViewHolder.animatedStatusImage.setVisibility(View.VISIBLE);

        genericThermostatViewBuilderHelper.handleStatusAnimatedImage(animatedStatusImagePartViewHolder);
    }

    /**
     * Both commands are rendered into the row container; render is given whether RightsUtils
     * grants command rights on this data object.
     */
    protected void prepareFirstButtonsPart(View view) {
        ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources,
                statusService, resourceService, statusListener, dataObject);
        commandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getComfortCommand());
        commandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getEconomyCommand());
        commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
    }

    protected void prepareSecondButtonsPart(View view) {
        ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources,
                statusService, resourceService, statusListener, dataObject);
        // Building protection is given a heating-specific icon and label here, while the other
        // three mode commands take no arguments.
        commandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getStandbyCommand());
        commandViewBuilder.addCommand(genericThermostatViewBuilderHelper
                .getBuildingProtectionCommand(R.drawable.stateindication_thermostat_b_buildingprotectionheatingw,
                        R.string.building_protection_heating_key));
        commandViewBuilder.render(view, RightsUtils.hasCommandRight(dataObject));
    }

    protected void prepareHeatingCoolingPart(View heatingCoolingPartView) {
        // Unlike the button rows, this builder also receives the helper and the image worker.
        // Cooling is added before heating, so that is the order in which it is given the two
        // commands.
        GenericThermostatButtonCommandViewBuilder commandViewBuilder = new GenericThermostatButtonCommandViewBuilder(
                genericThermostatViewBuilderHelper, resources, statusService, resourceService,
                statusListener, dataObject, imageWorker);
        commandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getCoolingModeCommand());
        commandViewBuilder.addCommand(genericThermostatViewBuilderHelper.getHeatingModeCommand());
        commandViewBuilder.render(heatingCoolingPartView, RightsUtils.hasCommandRight(dataObject));
    }

    @Override
    public int getViewModelType() {
        // Identifies this builder's view-model type among the DataObjectViewBuilderTypeEnum
        // values.
        return DataObjectViewBuilderTypeEnum.GENERIC_THERMOSTAT_VIEWMODEL_TYPE;
    }

    /**
     * Stored as the tag of the inflated expandable part, so a reused cell finds its two button row
     * containers without looking them up again.
     */
    protected static class ExpandablePartViewHolder {

        public View firstButtonsPart;
        public View secondButtonsPart;
    }

}
