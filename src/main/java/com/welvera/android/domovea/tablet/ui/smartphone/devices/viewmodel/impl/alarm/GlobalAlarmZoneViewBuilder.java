/*
 * Builds the smartphone list cell for a global alarm zone. The cell part shows the zone's name,
 * its description and an on/off state icon. The expandable part holds on/off command buttons. Each
 * part is inflated from a ViewStub on first use, and its child views are cached in a holder stored
 * as the view's tag, so later calls with the already inflated view only rebind data. The buttons
 * get the model's disable and enable commands through a ButtonCommandViewBuilder that is also
 * given the separate global alarm control object, and they are disabled while the model is
 * blocked. No detail part is offered.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.alarm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmZoneModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.StandardModelViewBuilder;

public class GlobalAlarmZoneViewBuilder extends
        StandardModelViewBuilder<GlobalAlarmZoneModel> {

    /**
     * The model and args go to the superclass, which provides the inherited fields used below,
     * such as dataObject, resources and the services. globalAlarmControl is kept apart and is only
     * handed to the button builder in prepareOnOffPart.
     */
    public GlobalAlarmZoneViewBuilder(final DataObject globalAlarmControl,
            final GlobalAlarmZoneModel object, final ViewBuilderArgs args) {
        super(object, args);
        this.globalAlarmControl = globalAlarmControl;
    }

    @Override
    protected boolean hasExpandablePart() {
        return true;
    }

    private final DataObject globalAlarmControl;

    @Override
    protected View prepareCellPartForCellView(View cellPart) {

        final CellPartViewHolder view;
        // A ViewStub means this is the first bind, so the layout is set and inflated and its
        // children are cached. Any other view was inflated earlier, and its tag already holds the
        // holder.
        if (cellPart instanceof ViewStub) {
            ((ViewStub) cellPart).setLayoutResource(
                    R.layout.smartphone_devices_viewmodel_impl_global_alarm_zone_cellpart);
            cellPart = ((ViewStub) cellPart).inflate();
            view = new CellPartViewHolder();
            view.deviceName = (TextView) cellPart.findViewById(R.id.device_name);
            view.deviceDescription = (TextView) cellPart
                    .findViewById(R.id.device_description);
            view.statePart = cellPart.findViewById(R.id.state_part);
            cellPart.setTag(view);
        } else {
            view = (CellPartViewHolder) cellPart.getTag();
        }
        view.deviceName.setText(dataObject.objectName);
        view.deviceDescription.setText(dataObject.objectDescription);

        // On the first pass statePart is still the stub. Storing the inflated view back in the
        // holder makes the next call take the getTag branch of prepareStatePartForCellView instead
        // of inflating the stub again.
        final View statePartImpl = prepareStatePartForCellView(view.statePart);
        if (statePartImpl != null) {
            view.statePart = statePartImpl;
        }

        return cellPart;
    }

    @Override
    protected View prepareExpandablePartForCellView(View cellPart) {

        final AlarmZoneViewBuilder.ExpandablePartViewHolder view;
        if (cellPart instanceof ViewStub) {
            ((ViewStub) cellPart).setLayoutResource(
                    R.layout.smartphone_devices_viewmodel_impl_alarm_expandablepart_viewmodel);
            cellPart = ((ViewStub) cellPart).inflate();
            view = new AlarmZoneViewBuilder.ExpandablePartViewHolder();
            // The button stub is inflated only once here, while the commands are rebound on every
            // call through prepareOnOffPart.
            view.onOffPart = ButtonCommandViewBuilder.inflate(
                    (ViewStub) cellPart.findViewById(R.id.button_part), 2);
            cellPart.setTag(view);
        } else {
            view = (AlarmZoneViewBuilder.ExpandablePartViewHolder) cellPart.getTag();
        }
        prepareOnOffPart(view.onOffPart);

        return cellPart;

    }

    /**
     * A fresh command builder is made on each bind. The off command is added first and the on
     * command second, then both are rendered into onOffButtons.
     */
    private void prepareOnOffPart(final View onOffButtons) {
        final ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(
                resources, statusService, resourceService, statusListener,
                globalAlarmControl);
        commandViewBuilder.addCommand(R.drawable.buttons_b_alarmoff,
                R.string.label_pushButton_action_off,
                dataObject.disableCommand);

        commandViewBuilder.addCommand(R.drawable.buttons_b_alarmon,
                R.string.label_pushButton_action_on, dataObject.enableCommand);

        commandViewBuilder.render(onOffButtons, true);

        // This runs after render, so the final enabled state of both buttons always comes from
        // isBlocked, whatever render set.
        assignIsBlockedToButton(onOffButtons.findViewById(R.id.button_1));
        assignIsBlockedToButton(onOffButtons.findViewById(R.id.button_2));
    }

    private void assignIsBlockedToButton(final View findViewById) {
        // A blocked zone disables the button, and an unblocked one re-enables it, which matters
        // when the view is rebound.
        findViewById.setEnabled(!dataObject.isBlocked);

    }

    @Override
    protected View prepareDetailPartForDetailView(final LayoutInflater inflater,
                                                  final ViewStub detailPartStub) {
        // Returning null means this model has no detail part.
        return null;
    }

    protected View prepareStatePartForCellView(View cellPart) {

        final StatusPartViewHolder view;
        if (cellPart instanceof ViewStub) {
            ((ViewStub) cellPart).setLayoutResource(
                    R.layout.smartphone_devices_viewmodel_impl_global_alarm_zone_statepart);
            cellPart = ((ViewStub) cellPart).inflate();
            view = new StatusPartViewHolder();
            view.status = (ImageView) cellPart.findViewById(R.id.status);
            cellPart.setTag(view);
        } else {
            view = (StatusPartViewHolder) cellPart.getTag();
        }

        // The icon follows alarmState: true loads the alarm-on image and false the alarm-off
        // image, through imageWorker into the cached ImageView.
        if (dataObject.alarmState) {
            this.imageWorker.loadImage(R.drawable.stateindication_s_alarmon,
                    view.status);
        } else {
            this.imageWorker.loadImage(R.drawable.stateindication_s_alarmoff,
                    view.status);
        }
        return cellPart;
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.GLOBAL_ALARM_ZONE_VIEWMODEL_TYPE;
    }


    private static class StatusPartViewHolder {
        ImageView status;
    }

    /**
     * statePart starts as the ViewStub from the layout and is replaced by the inflated state view
     * after the first bind.
     */
    public static class CellPartViewHolder {

        public TextView deviceName;
        public TextView deviceDescription;
        public View statePart;

    }

}
