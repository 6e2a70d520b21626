/*
 * Builds the smartphone list cell for a priority device. The state part comes entirely from a
 * shared helper, and the expandable part holds a row of stop and start buttons. That row is
 * inflated only once per cell view and cached in a holder kept as the view tag, so recycled cells
 * just rebind the commands. No detail part is overridden here.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.other;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other.PriorityViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;

public class PriorityViewBuilder extends DeviceViewBuilder {

    /**
     * Created once per builder from the device and the inherited services; it provides the stop
     * and start commands and the cell's state part.
     */
    private final PriorityViewBuilderHelper priorityViewBuilderHelper;

    public PriorityViewBuilder(Device dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
        this.priorityViewBuilderHelper = new PriorityViewBuilderHelper(dataObject,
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
        // A stub is inflated with the priority layout and its holder stored as the tag; an
        // already-inflated recycled view returns its holder from the tag, so the row is never
        // inflated twice.
        ExpandablePartViewHolder expandablePartViewHolder;
        if (view instanceof ViewStub) {       //un viewstub à la place de la partie
            ((ViewStub) view).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_priority_expandablepart_viewmodel);
            view = ((ViewStub) view).inflate();
            expandablePartViewHolder = new ExpandablePartViewHolder();
            expandablePartViewHolder.onOffPart = ButtonCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.on_off_part), 2);
            view.setTag(expandablePartViewHolder);
        } else {
            expandablePartViewHolder = (ExpandablePartViewHolder) view.getTag();
        }
        // Rebinds the row to this builder's device on every call, whether the view is fresh or
        // recycled.
        prepareOnOffPart(expandablePartViewHolder.onOffPart);
        return view;
    }

    private void prepareOnOffPart(View viewStub) {
        // A fresh button builder on each call; stop is added before start, which sets their order
        // in the row, and render receives whether the user holds the command right.
        final ButtonCommandViewBuilder bcvb = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
        bcvb.addCommand(priorityViewBuilderHelper.getStopCommand());
        bcvb.addCommand(priorityViewBuilderHelper.getStartCommand());
        bcvb.render(viewStub, RightsUtils.hasCommandRight(dataObject));
    }

    @Override
    protected View prepareStatePartForCellView(View cellView) {
        // The whole state part is delegated to the helper.
        return priorityViewBuilderHelper.prepareStatePartForCellView(cellView);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.PRIORITY_VIEWMODEL_TYPE;
    }


    /**
     * Kept as the expandable view's tag; its field is package-private and read only by this
     * builder.
     */
    public static class ExpandablePartViewHolder {
        View onOffPart;
    }
}
