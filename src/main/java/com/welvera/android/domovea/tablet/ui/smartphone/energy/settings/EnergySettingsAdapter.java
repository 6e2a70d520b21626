/*
 * Lists the energy-settings rows. Each row shows a property name and one or two value lines taken
 * from an EnergySettingsCellModel. The adapter can also act as the list's item click listener,
 * passing each click to the onClick listener of the model at that position. Rows reuse recycled
 * views through CellViewHolder.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.EnergySettingsCellModel;

import java.util.List;

/**
 * Adapter for the EnergySettings fragment.
 */
public class EnergySettingsAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {


    public class CellViewHolder {
        public TextView propertyName;
        public TextView valueFirstLine;
        public TextView valueSecondLine;
    }

    private List<EnergySettingsCellModel> modelList;

    public EnergySettingsAdapter(Context context, List<EnergySettingsCellModel> modelList) {
        super(context);

        // The list is kept by reference, so getCount and getView see whatever that list holds at
        // call time.
        this.modelList = modelList;

    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }





    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CellViewHolder cellHolder;

        if (convertView == null) {

            // Inflated without a parent, so the root's layout parameters from XML are not applied
            // against the ListView.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.smartphone_energy_energysettingscell, null);
            cellHolder = new CellViewHolder();
            cellHolder.propertyName = (TextView) convertView.findViewById(R.id.property_name);
            cellHolder.valueFirstLine = (TextView) convertView.findViewById(R.id.value_first_line);
            cellHolder.valueSecondLine = (TextView) convertView.findViewById(R.id.value_second_line);
            // The tag stores the holder so that recycled rows skip the findViewById lookups.
            convertView.setTag(cellHolder);

        } else {
            cellHolder = (CellViewHolder) convertView.getTag();
        }

        EnergySettingsCellModel model = modelList.get(position);

        cellHolder.propertyName.setText(model.getPropertyName());
        cellHolder.valueFirstLine.setText(model.getValueFirstLine());

        // Visibility is set in both branches because a recycled row may have hidden or shown the
        // second line for a previous model. GONE removes its space entirely.
        if(model.getValueSecondLine() != null){
            cellHolder.valueSecondLine.setText(model.getValueSecondLine());
            cellHolder.valueSecondLine.setVisibility(View.VISIBLE);
        }else {
            cellHolder.valueSecondLine.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        EnergySettingsCellModel model = modelList.get(position);
        // Rows without a listener ignore clicks.
        View.OnClickListener listener = model.getOnClickListener();

        if (listener != null) {
            listener.onClick(view);
        }
    }
}
