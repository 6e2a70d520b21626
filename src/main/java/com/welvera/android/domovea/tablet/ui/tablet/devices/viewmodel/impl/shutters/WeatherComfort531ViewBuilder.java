/*
 * Builds the tablet cell and detail views for a weather comfort device. The cell shows presence
 * and absence buttons plus a state part built by the helper. The detail view shows a status panel
 * and a row of presence, absence and partial shade-tracking buttons. The panel is bound through a
 * StatusHandlerPattern whose callbacks toggle the alarm icons and refresh per-front names and
 * tracking flags in frontSelectorDialog. That dialog is shared with the partial shade-tracking
 * button, which shows it and sends its value as the tracking setting for all fronts.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.shutters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.weathercomfort.CommandWeatherComfort;
import com.welvera.android.domovea.tablet.services.status.weathercomfort.StatusWeatherComfort531;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.WeatherComfortViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIDisplayPopoverButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.FrontSelectorDialog;
import com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort.ShadeTracking;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandWithStateViewBuilder;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;

public class WeatherComfort531ViewBuilder extends AbstractGeneratedDeviceViewBuilder {

    private final WeatherComfortViewBuilderHelper weatherComfortViewBuilderHelper;
    /**
     * Null until prepareCommandAndStatePartForDetailView runs, and replaced with a new dialog each
     * time that method runs. The popover button keeps the dialog it was given when it was built,
     * while its click action and the status handler read this field when they run.
     */
    private FrontSelectorDialog frontSelectorDialog;

    public WeatherComfort531ViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);
        weatherComfortViewBuilderHelper = new WeatherComfortViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.WEATHER_COMFORT_531_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareCommandPartForCellView(View viewToInflate) {
        if (viewToInflate instanceof ViewStub) {
            viewToInflate = InlineCommandViewBuilder.inflate((ViewStub) viewToInflate);
        }
        InlineCommandWithStateViewBuilder inlineCommandWithStateViewBuilder = new InlineCommandWithStateViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

        inlineCommandWithStateViewBuilder.addButtonCommand(1, weatherComfortViewBuilderHelper.getWeatherComfortSetPresenceCommand());
        inlineCommandWithStateViewBuilder.addButtonCommand(2, weatherComfortViewBuilderHelper.getWeatherComfortSetAbsenceCommand());
        inlineCommandWithStateViewBuilder.render(viewToInflate, RightsUtils.hasCommandRight(dataObject));
        return viewToInflate;
    }

    @Override
    protected View prepareStatePartForCellView(View viewToInflate) {
        return weatherComfortViewBuilderHelper.prepareWeatherComfort531StatePartForCellView(viewToInflate);
    }

    @Override
    protected boolean hasSpecificDetailPart() {
        return true;
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub viewToInflate) {
        viewToInflate.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_weathercomfort_detailpart_viewmodel);
        View weathercomfortPartView = viewToInflate.inflate();

        View detailViewToPproccess = ButtonCommandViewBuilder.inflate(((ViewStub) (weathercomfortPartView.findViewById(R.id.shade_tracking_part))), 3);
        prepareShadeTrackingPartDetailView(detailViewToPproccess);
        return weathercomfortPartView;
    }

    /**
     * The order of the addCommand calls sets the button order: presence, absence, then the partial
     * shade-tracking popover. The third command reads frontSelectorDialog when it is built here,
     * so prepareCommandAndStatePartForDetailView must already have run for the popover to receive
     * a dialog.
     */
    private void prepareShadeTrackingPartDetailView(View viewToInflate) {
        ButtonCommandViewBuilder shadeTrackingBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

        shadeTrackingBuilder.addCommand(weatherComfortViewBuilderHelper.getWeatherComfortSetPresenceCommand());
        shadeTrackingBuilder.addCommand(weatherComfortViewBuilderHelper.getWeatherComfortSetAbsenceCommand());
        shadeTrackingBuilder.addCommand(getShadeTrackingPartiallyCommand());
        shadeTrackingBuilder.render(viewToInflate, RightsUtils.hasCommandRight(dataObject));
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView(ViewStub viewToInflate) {
        viewToInflate.setLayoutResource(R.layout.common_devices_viewmodel_impl_weathercomfort531_statepart);
        View commandPartView = viewToInflate.inflate();
        WeatherComfortViewBuilderHelper.StatusPartViewHolder statusPartViewHolder = new WeatherComfortViewBuilderHelper.StatusPartViewHolder();
        statusPartViewHolder.shadeTracking = ((ShadeTracking) commandPartView.findViewById(R.id.shade_tracking));
        statusPartViewHolder.shadeTracking.setVisibility(View.VISIBLE);
        commandPartView.setTag(statusPartViewHolder);

        statusPartViewHolder.shadeTracking.setNumberOfFronts(weatherComfortViewBuilderHelper.numberOfFronts());
        statusPartViewHolder.windImageView = ((ImageView) commandPartView.findViewById(R.id.status_wind));
        statusPartViewHolder.frostImageView = ((ImageView) commandPartView.findViewById(R.id.status_frost));
        statusPartViewHolder.heatingProtectionImageView = ((ImageView) commandPartView.findViewById(R.id.status_heating_protection));
        statusPartViewHolder.heatingRecoveryImageView = ((ImageView) commandPartView.findViewById(R.id.status_heating_recovery));
        statusPartViewHolder.absencePresenceImageView = ((ImageView) commandPartView.findViewById(R.id.status_absencepresence));

        // A new dialog is made on each call and replaces the field, so the handler and the
        // shade-tracking click action both use the most recent one.
        frontSelectorDialog = new FrontSelectorDialog(context, weatherComfortViewBuilderHelper.numberOfFronts());

        StatusHandlerPattern<StatusWeatherComfort531, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusWeatherComfort531, WeatherComfortViewBuilderHelper.StatusPartViewHolder, BaseIdentifier>() {
            @Override
            protected void handleStatus(final WeatherComfortViewBuilderHelper.StatusPartViewHolder holder, StatusWeatherComfort531 status) {
                // The widget receives the raw tracking string. Only the copy used for the dialog
                // has every 'X' removed, so each remaining character is one front in order and 'T'
                // means tracking. For example, "TXT" becomes "TT", giving fronts 0 and 1 both
                // tracking, while any other character gives false. Removing 'X' shifts later
                // characters down, so a front index here is its position after removal.
                String trackingStr = status.sunStrackingState;
                holder.shadeTracking.setTrackingState(trackingStr);
                trackingStr = trackingStr.replace("X", ""); // if necessary
                int nbFronts = trackingStr.length();
                for (int iFront = 0; iFront < nbFronts; iFront++) {
                    boolean trackingStatus = (trackingStr.charAt(iFront) == 'T');
                    // Front names come from metadata keyed FrontName1, FrontName2 and so on, so
                    // front index 0 reads FrontName1.
                    MetadataEnum frontMetadataName = MetadataEnum.getByLocalName("FrontName" + (iFront + 1));
                    String label = dataObject.metadata.get(frontMetadataName.id);
                    frontSelectorDialog.setFrontData(iFront, iFront, LocalizationUtils.frontNameWithMetadata(context, label, iFront), trackingStatus);
                }
                // Frost and wind icons blink with the alpha animation while the alarm is set. The
                // animation is cleared before the icon is hidden, so it stops with it.
                if (status.isFrostAlarm) {
                    holder.frostImageView.setVisibility(View.VISIBLE);
                    Animation animationAlpha = AnimationUtils.loadAnimation(holder.frostImageView.getContext(), R.anim.alpha_anim);
                    holder.frostImageView.startAnimation(animationAlpha);
                } else {
                    holder.frostImageView.clearAnimation();
                    holder.frostImageView.setVisibility(View.GONE);
                }
                if (status.isWindAlarm) {
                    holder.windImageView.setVisibility(View.VISIBLE);
                    Animation animationAlpha = AnimationUtils.loadAnimation(holder.windImageView.getContext(), R.anim.alpha_anim);
                    holder.windImageView.startAnimation(animationAlpha);
                } else {
                    holder.windImageView.clearAnimation();
                    holder.windImageView.setVisibility(View.GONE);
                }
                if (status.isHeatingProtection) {
                    holder.heatingProtectionImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.heatingProtectionImageView.setVisibility(View.GONE);
                }
                if (status.isHeatingRecovery) {
                    holder.heatingRecoveryImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.heatingRecoveryImageView.setVisibility(View.GONE);
                }

                // Presence swaps the icon drawable instead of toggling visibility, so the handler
                // never hides this icon.
                if (status.presenceAbsence) {
                    holder.absencePresenceImageView.setImageResource(R.drawable.s_presence);
                } else {
                    holder.absencePresenceImageView.setImageResource(R.drawable.s_absence);
                }
            }

            @Override
            protected void handleDefaultStatus(final WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
                holder.frostImageView.clearAnimation();
                holder.frostImageView.setVisibility(View.GONE);
                holder.windImageView.clearAnimation();
                holder.windImageView.setVisibility(View.GONE);
                holder.heatingProtectionImageView.setVisibility(View.GONE);
                holder.heatingRecoveryImageView.setVisibility(View.GONE);

                // The loop uses the helper's front count rather than a status string, giving each
                // front an empty label and a not-tracking flag.
                for (int iFront = 0; iFront < weatherComfortViewBuilderHelper.numberOfFronts(); iFront++) {
                    frontSelectorDialog.setFrontData(iFront, iFront, LocalizationUtils.frontNameWithMetadata(context, "", iFront), false);
                }
            }

            @Override
            protected void handleHolderRecycling(WeatherComfortViewBuilderHelper.StatusPartViewHolder holder) {
            }
        };

        // Binds the handler to this device's parsed identifier, with the shade tracking view and
        // this holder; the callbacks above receive this holder.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), statusPartViewHolder.shadeTracking, statusPartViewHolder);

        return commandPartView;
    }

    private UIButtonCommandConf getShadeTrackingPartiallyCommand() {
        // The popover shows the dialog passed at build time. The Runnable reads the dialog's
        // string value only when it runs and hands the sun-tracking command to
        // AsyncThreadHelper.launch instead of sending it inline.
        return new UIDisplayPopoverButtonCommandConf(R.drawable.b_shadetracking_partially, resources.getString(R.string.label_partial_activation), frontSelectorDialog, new Runnable() {
            @Override
            public void run() {
                AsyncThreadHelper.launch(new Runnable() {
                    @Override
                    public void run() {
                        CommandWeatherComfort.setSunTrackingAllFronts(commandService, BaseIdentifier.parse(dataObject), frontSelectorDialog.getStringValue());
                    }
                });
            }
        });
    }

}
