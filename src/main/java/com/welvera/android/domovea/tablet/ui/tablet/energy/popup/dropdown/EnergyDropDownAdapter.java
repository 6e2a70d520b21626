/*
 * Adapts a list of gathered energy syntheses for a drop-down, showing each row's global synthesis
 * with an icon chosen from its consumption unit. A display mode fixed at construction picks the
 * row layout and is reported as the view type. Selecting an item moves it to the front of the
 * shared model before the superclass records it, so the chosen entry becomes row 0, the only row
 * whose spacer is removed.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy.popup.dropdown;

import android.content.Context;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaDropdownAdapter;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.EnergyCellsUtil;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.MultiEnergyAdapter;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.List;

public class EnergyDropDownAdapter extends DomoveaDropdownAdapter<GatheringEnergySynthesis>{
    
    public static enum DisplayMode {
        USAGE,
        GATHERING
    }
    private DisplayMode displayMode;

    public EnergyDropDownAdapter(Context context, List<GatheringEnergySynthesis> model,DisplayMode displayMode) {
        super(context,model);
        this.displayMode = displayMode;
    }

    
    @Override
    protected int getMainViewResourceId() {
        // Throws only if a DisplayMode constant is added without a layout here.
        switch (displayMode) {
        case USAGE:
            return R.layout.tablet_energy_popup_dropdown_usage_item;
        case GATHERING:
            return R.layout.tablet_energy_popup_dropdown_regroup_item;
        default:
            throw new IllegalStateException("unsupported DisplayMode");
        }
    }
    @Override
    protected void fillCellView(int position, View cellView) {
        
        MultiEnergyAdapter.EnergyCellHolder holder = new MultiEnergyAdapter.EnergyCellHolder();
        EnergyCellsUtil.setCellHolder(holder, cellView.findViewById(R.id.multi_energy_cell_mainlayout));
        EnergySynthesis global = model.get(position).getGlobal();
        holder.setEnergySynthesis(global);
        // The icon follows the consumption unit, not an energy type, so any unit other than the
        // three in imageEnergtype makes the fill throw.
        holder.iconView.setImageResource(imageEnergtype(global.getConsumption().getUnit()));
        // Row 0 drops its spacer entirely (GONE), while later rows keep the space blank
        // (INVISIBLE), so only the first row loses the gap.
        if (position > 0) {
            View view = cellView.findViewById(R.id.spacer);
            view.setVisibility(View.INVISIBLE);
        }
        else {
            View view = cellView.findViewById(R.id.spacer);
            view.setVisibility(View.GONE);
        }
    }
    @Override
    public void setSelectedItem(GatheringEnergySynthesis selectedItem) {
        //bring it on top
        model.indexOf(selectedItem);
        // Moves the item to index 0: remove deletes its first equal occurrence, then it is
        // reinserted at the front.
        model.remove(selectedItem);
        model.add(0, selectedItem);
        
        super.setSelectedItem(selectedItem);
    }
    
    
    @Override
    public int getItemViewType(int position) {
        // Every row of one adapter has the same type, and the ordinal (USAGE 0, GATHERING 1)
        // always stays below getViewTypeCount, which is 2.
        return displayMode.ordinal();
    }
    @Override
    public int getViewTypeCount() {
        return DisplayMode.values().length;
    }
    
    private int imageEnergtype(UnitEnum type) {
        switch (type) {
        case WATT_HOUR:
            return R.drawable.b_electricity;
        case GAS_CUBIC_METER:
            return R.drawable.b_gas;
        case LITER:
            return R.drawable.b_water;
        default:
            throw new IllegalStateException("unknow unitenum type");
            
        }

    }
}
