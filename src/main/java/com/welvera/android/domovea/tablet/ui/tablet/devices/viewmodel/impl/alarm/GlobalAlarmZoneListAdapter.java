/*
 * List adapter that shows one row per alarm zone, with its name, an on/off state image, and off
 * and on buttons wired to the zone model's runnables. It keeps its own copy of the zones and one
 * selected row position. Only the selected row shows its buttons and labels and uses
 * greyBackground rather than darkerGreyBackground. setZones replaces the data and selects row 0,
 * or no row when the list is empty; a click moves the selection and redraws the list.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.alarm;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmZoneModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

import java.util.ArrayList;
import java.util.List;

public class GlobalAlarmZoneListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * setZones copies the caller's elements in, so later changes to the caller's list object do
     * not alter this one.
     */
    private final List<GlobalAlarmZoneModel> zones = new ArrayList<>();
    private final LayoutInflater inflater;
    private final InAppBitmapWorker imageWorker;
    private final Resources resources;

    private final StatusService statusService;
    private final ResourceService resourceService;
    private final StatusSubsetListenerImpl statusListener;
    private final DataObject dataObject;

    /**
     * A row position, not an item id; -1 means no row is selected.
     */
    private int selectedId = -1;

    public GlobalAlarmZoneListAdapter(LayoutInflater inflater, InAppBitmapWorker imageWorker,
                                      Resources resources, StatusService statusService, ResourceService resourceService, StatusSubsetListenerImpl statusListener,
                                      DataObject dataObject) {
        this.inflater = inflater;
        this.imageWorker = imageWorker;
        this.resources = resources;

        this.statusService = statusService;
        this.resourceService = resourceService;
        this.statusListener = statusListener;
        this.dataObject = dataObject;

    }

    public void setZones(List<GlobalAlarmZoneModel> zones) {
        this.zones.clear();
        this.zones.addAll(zones);
        // Checks the argument, which has the same size as the copy just made; an empty update
        // clears the selection so no row shows buttons.
        if (zones.size()>0) {
            selectedId = 0;
        } else {
            selectedId = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return zones.size();
    }

    @Override
    public Object getItem(int position) {
        return zones.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable until the next setZones.
        return position;
    }

    public static class CellHolder {
        public TextView nameView;

        public ImageView stateView;

        public View commandsView;

        public ImageButton button1;
        public TextView    text1;
        public ImageButton button2;
        public TextView    text2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellHolder holder;

        if (convertView  == null) {
            // Inflating with a null parent means the root's layout params from XML are not
            // applied.
            convertView = inflater.inflate(R.layout.tablet_devices_viewmodel_impl_global_alarm_zone_cellview, null);
            holder = new CellHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.zone_name);

            holder.stateView = (ImageView) convertView.findViewById(R.id.zone_state);

            View commandsViewStub = convertView.findViewById(R.id.commands);
            // Inflated with three button slots; the third slot is hidden on every bind below.
            holder.commandsView = ButtonCommandViewBuilder.inflate( ((ViewStub)commandsViewStub), 3);

            holder.button1 = (ImageButton)holder.commandsView.findViewById(R.id.button_1);
            holder.text1 = (TextView) holder.commandsView.findViewById(R.id.text_1);

            holder.button2 = (ImageButton)holder.commandsView.findViewById(R.id.button_2);
            holder.text2 = (TextView) holder.commandsView.findViewById(R.id.text_2);


            // The holder is stored as the tag so a recycled row can skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (CellHolder)convertView.getTag();
        }

        GlobalAlarmZoneModel model = zones.get(position);
        holder.nameView.setText(model.objectName);

        if (model.alarmState) {
            imageWorker.loadImage(R.drawable.stateindication_s_alarmon, holder.stateView);
        } else {
            imageWorker.loadImage(R.drawable.stateindication_s_alarmoff, holder.stateView);
        }

        // A fresh builder is made on every bind so a recycled row gets the runnables of the zone
        // now at this position, not those of the zone it showed before.
        ButtonCommandViewBuilder viewBuilderCommand = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
        viewBuilderCommand.addCommand(R.drawable.buttons_b_alarmoff, R.string.label_pushButton_action_off, model.disableCommand);
        viewBuilderCommand.addCommand(R.drawable.buttons_b_alarmon, R.string.label_pushButton_action_on, model.enableCommand);

        viewBuilderCommand.render(holder.commandsView, true);

        // A blocked zone keeps its buttons visible when selected, but disabled.
        holder.button1.setEnabled(!model.isBlocked);
        holder.button2.setEnabled(!model.isBlocked);
        holder.commandsView.findViewById(R.id.layout_3).setVisibility(View.GONE);


        // Both branches set every visibility and the background, because a recycled row may still
        // carry the other state.
        if (selectedId==position) {
            convertView.setBackgroundColor(resources.getColor(R.color.greyBackground));
            holder.button1.setVisibility(View.VISIBLE);
            holder.button2.setVisibility(View.VISIBLE);
            holder.text1.setVisibility(View.VISIBLE);
            holder.text2.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(resources.getColor(R.color.darkerGreyBackground));
            holder.button1.setVisibility(View.GONE);
            holder.button2.setVisibility(View.GONE);
            holder.text1.setVisibility(View.GONE);
            holder.text2.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // notifyDataSetChanged redraws all rows, so the previously selected row collapses while
        // the clicked row expands.
        selectedId = position;

        this.notifyDataSetChanged();
    }
}
