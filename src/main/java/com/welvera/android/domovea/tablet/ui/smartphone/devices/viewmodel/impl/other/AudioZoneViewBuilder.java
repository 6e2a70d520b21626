/*
 * Builds the smartphone list cell and detail view for an audio zone device, with most command and
 * state wiring handed to a shared helper created from the inherited services. The cell's
 * expandable part holds a row of switch-off and switch-on buttons. The detail part holds volume
 * down/up buttons, previous/next source buttons and a mute toggle. Each button row is rendered
 * through ButtonCommandViewBuilder with the device's command right. The mute toggle follows
 * StatusAudioZone updates through a StatusHandlerPattern bound to the status service.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.other.CommandAudioZone;
import com.welvera.android.domovea.tablet.services.status.other.StatusAudioZone;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other.AudioZoneViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;

public class AudioZoneViewBuilder extends DeviceViewBuilder {

    /**
     * Created once per builder from the device and the inherited services; it supplies the on/off
     * and source commands and the whole state part of the cell.
     */
    private final AudioZoneViewBuilderHelper audioZoneViewBuilderHelper;

    public AudioZoneViewBuilder(Device dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
        this.audioZoneViewBuilderHelper = new AudioZoneViewBuilderHelper(dataObject,
                commandService,
                statusService,
                statusListener,
                imageWorker,resources);
    }

    @Override
    protected boolean hasExpandablePart() {
        return true;
    }

    @Override
    protected View prepareExpandablePartForCellView(View view) {
        // On first use the view is a stub: it is inflated, its on/off row is inflated once, and
        // the holder is stored as the view tag. A recycled view arrives already inflated, so its
        // holder is read back from the tag instead of inflating again.
        ExpandablePartViewHolder expandablePartViewHolder;
        if (view instanceof ViewStub) {       //un viewstub à la place de la partie
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_light_expandablepart_viewmodel);
            view = ((ViewStub) view).inflate();
            expandablePartViewHolder = new ExpandablePartViewHolder();
            expandablePartViewHolder.onOffPart = ButtonCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.on_off_part), 2);
            view.setTag(expandablePartViewHolder);
        } else {
            expandablePartViewHolder = (ExpandablePartViewHolder) view.getTag();
        }
        // Runs for both fresh and recycled views, so the buttons are rebound to this builder's
        // device every time the cell is prepared.
        prepareOnOffPart(expandablePartViewHolder.onOffPart);
        return view;
    }

    private void prepareOnOffPart(View viewStub) {
        // A fresh builder on each call; the switch-off command is added before switch-on, which
        // sets their order in the row, and render is told whether the user holds the command right
        // on the device.
        final ButtonCommandViewBuilder bcvb = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
        bcvb.addCommand(audioZoneViewBuilderHelper.getSwitchOffCommand());
        bcvb.addCommand(audioZoneViewBuilderHelper.getSwitchOnCommand());
        bcvb.render(viewStub, RightsUtils.hasCommandRight(dataObject));
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_audiozone_detailpart_viewmodel);
        final View lightPartView = viewStub.inflate();
        // The volume and source rows are each inflated from their own stub inside the
        // just-inflated detail layout before being filled.
        final View volumePart = ButtonCommandViewBuilder.inflate((ViewStub) lightPartView.findViewById(R.id.volume_part), 2);
        final View sourcePart = ButtonCommandViewBuilder.inflate((ViewStub) lightPartView.findViewById(R.id.source_part), 2);
        prepareVolumePart(volumePart);
        prepareSourcePart(sourcePart);


        // Checked means unmuted: ToggleButton flips its state before the click listener runs, so a
        // click that leaves it checked sends unmute, and one that leaves it unchecked sends mute.
        final ToggleButton muteUnmute = (ToggleButton) lightPartView.findViewById(R.id.muteUnmute);
        // GONE removes the toggle from the layout entirely when the items service reports the
        // device as not mutable.
        muteUnmute.setVisibility(itemsService.isMutable(dataObject) ? View.VISIBLE : View.GONE);
        muteUnmute.setOnClickListener(new BackgroundOnClickListener(new Runnable() {
            @Override
            public void run() {
                if (muteUnmute.isChecked()) {
                    CommandAudioZone.unmute(commandService, BaseIdentifier.parse(dataObject));
                } else {
                    CommandAudioZone.mute(commandService, BaseIdentifier.parse(dataObject));
                }
            }
        }));

        // The holder type is Void because the handler closes over muteUnmute directly; null is
        // passed as the holder when binding.
        StatusHandlerPattern<StatusAudioZone, Void, BaseIdentifier> statusHandlerPattern = new StatusHandlerPattern<StatusAudioZone, Void, BaseIdentifier>() {
            @Override
            protected void handleStatus(Void viewHolder, StatusAudioZone status) {
                // Only mutable devices update the toggle; for example, a status with mute true
                // leaves it unchecked.
                if (itemsService.isMutable(dataObject)) {
                    muteUnmute.setChecked(!status.mute);
                }
            }

            @Override
            protected void handleHolderRecycling(Void viewHolder) {

            }

            @Override
            protected void handleDefaultStatus(Void viewHolder) {
                // Until a status arrives the toggle shows the unmuted, checked state.
                muteUnmute.setChecked(true);
            }
        };
        // Bound with this device's parsed identifier and the toggle as its view.
        statusHandlerPattern.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), muteUnmute, null);
        return lightPartView;
    }

    private void prepareVolumePart(View viewStub) {
        final ButtonCommandViewBuilder bcvb = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
        // Unlike the other rows, the volume commands are built here. Each click sends a single
        // volumeDown or volumeUp for the device, with minus added first.
        bcvb.addCommand(R.drawable.buttons_b_vol_minus, R.string.label_audioZone_action_vol_minus, new Runnable() {
            @Override
            public void run() {
                CommandAudioZone.volumeDown(commandService, BaseIdentifier.parse(dataObject));
            }
        });
        bcvb.addCommand(R.drawable.buttons_b_vol_plus, R.string.label_audioZone_action_vol_plus, new Runnable() {
            @Override
            public void run() {
                CommandAudioZone.volumeUp(commandService, BaseIdentifier.parse(dataObject));
            }
        });
        bcvb.render(viewStub, RightsUtils.hasCommandRight(dataObject));
    }

    private void prepareSourcePart(View viewStub) {
        final ButtonCommandViewBuilder bcvb = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
        // Previous source is added before next source, fixing their order in the row.
        bcvb.addCommand(audioZoneViewBuilderHelper.getLessSourceCommand());
        bcvb.addCommand(audioZoneViewBuilderHelper.getMoreSourceCommand());
        bcvb.render(viewStub, RightsUtils.hasCommandRight(dataObject));
    }

    @Override
    protected View prepareStatePartForCellView(View cellView) {
        return audioZoneViewBuilderHelper.prepareStatePartForCellView(cellView);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.AUDIOZONE_VIEWMODEL_TYPE;
    }

    /**
     * Cached as the tag of the inflated expandable view so recycled cells skip inflation.
     */
    public static class ExpandablePartViewHolder {
        public View onOffPart;
    }
}
