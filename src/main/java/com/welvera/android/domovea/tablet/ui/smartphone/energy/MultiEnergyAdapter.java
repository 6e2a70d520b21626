/*
 * Backs the multi-energy ListView by turning the current synthesis into rows, one per
 * EnergySynthesis, each bound through EnergyCellHolder. There are two syntheses, one for usages
 * and one for groupings, and each holds per-energy gathering data for ELECTRIC, WATER and GAS.
 * setDisplayMode picks which synthesis is active, and switchEnergyDisplayed picks the energy type.
 * Together they set currentGatheringEnergySynthesis and currentEnergyList, which getCount, getView
 * and the global/total getters read. The display mode also chooses the row layout and the view
 * type, so rows inflated for one mode are not recycled into the other.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.BoringLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.TrendViewUtil;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis.EnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class used to configurate the multi energy list.
 */

public class MultiEnergyAdapter extends DomoveaAdapter {



    /**
     * Registers itself on the list right away, but currentEnergyList stays null until a display
     * method runs, so the list starts with 0 rows.
     */
    public MultiEnergyAdapter(Context context, Resources resources, ListView multiEnergyList) {
        super(context);

        //Multi-Energy list
        multiEnergyList.setAdapter(this);

    }

    /**
     * Remembered so that setDisplayMode can reapply the same energy type to the newly selected
     * synthesis.
     */
    private EnergyTypeEnum energyTypeDisplayed = EnergyTypeEnum.ELECTRIC;

    private EnergyCellHolder headerCellViewHolder;

    /**
     * Both syntheses start as empty instances, so the lookups below never run against a null
     * synthesis before real data is assigned.
     */
    private MultiEnergySynthesis usageSynthesis = MultiEnergySynthesis.getEmptyInstance(GatheringEnergyTypeEnum.USAGES);
    private MultiEnergySynthesis regroupementSynthesis = MultiEnergySynthesis.getEmptyInstance(GatheringEnergyTypeEnum.REGOUP);

    /**
     * Field initializers run in declaration order, so this reads usageSynthesis after it is set,
     * and the next line then derives the ELECTRIC gathering from it.
     */
    private MultiEnergySynthesis currentEnergySynthesis = usageSynthesis;
    private GatheringEnergySynthesis currentGatheringEnergySynthesis =
            currentEnergySynthesis.getGatheringEnergySynthesisByEnergyType(EnergyTypeEnum.ELECTRIC);

    private List<EnergySynthesis> currentEnergyList;

    /**
     * Holds USAGE_DISPLAY_MODE or REGROUPEMENT_DISPLAY_MODE, and defaults to 0, which is usage
     * mode.
     */
    private int energyDisplayMode;
    public static final int USAGE_DISPLAY_MODE = 0;
    public static final int REGROUPEMENT_DISPLAY_MODE = 1;


    /**
     * Unlike switchEnergyDisplayed, this swaps only currentEnergyList. It leaves
     * currentGatheringEnergySynthesis pointing at the previous energy and does not call
     * notifyDataSetChanged.
     */
    public void setDefaultDisplayedEnergy(EnergyTypeEnum reference) {
        energyTypeDisplayed = reference;
        List<EnergySynthesis> energyList = null;

        switch (energyTypeDisplayed) {

            case ELECTRIC:
                energyList = currentEnergySynthesis.getGatheringEnergySynthesisByEnergyType(EnergyTypeEnum.ELECTRIC).getData();
                currentEnergyList = energyList;

                break;
            case WATER:
                energyList = currentEnergySynthesis.getGatheringEnergySynthesisByEnergyType(EnergyTypeEnum.WATER).getData();
                currentEnergyList = energyList;

                break;
            case GAS:
                energyList = currentEnergySynthesis.getGatheringEnergySynthesisByEnergyType(EnergyTypeEnum.GAS).getData();
                currentEnergyList = energyList;

                break;
        }

    }

    /**
     * An unknown mode is still stored, but it keeps the previous synthesis. The trailing
     * switchEnergyDisplayed call rebuilds the list from the chosen synthesis and notifies the
     * view.
     */
    public void setDisplayMode(int Mode) {

        this.energyDisplayMode = Mode;
        switch (this.energyDisplayMode) {
            case USAGE_DISPLAY_MODE:
                currentEnergySynthesis = usageSynthesis;

                break;
            case REGROUPEMENT_DISPLAY_MODE:

                currentEnergySynthesis = regroupementSynthesis;
                break;
        }

        switchEnergyDisplayed(energyTypeDisplayed);

    }

    /**
     * Updates the gathering synthesis and the row list together, so getCount, getView and the
     * global/total getters all read the same energy, and then it redraws.
     */
    public void switchEnergyDisplayed(EnergyTypeEnum energyTypeEnum) {
        energyTypeDisplayed = energyTypeEnum;
        List<EnergySynthesis> energyList = null;

        switch (energyTypeDisplayed) {

            case ELECTRIC:
                this.currentGatheringEnergySynthesis = currentEnergySynthesis.getGatheringEnergySynthesisByEnergyType(EnergyTypeEnum.ELECTRIC);
                energyList = this.currentGatheringEnergySynthesis.getData();
                currentEnergyList = energyList;

                break;
            case WATER:

                this.currentGatheringEnergySynthesis = currentEnergySynthesis.getGatheringEnergySynthesisByEnergyType(EnergyTypeEnum.WATER);
                energyList = this.currentGatheringEnergySynthesis.getData();
                currentEnergyList = energyList;

                break;
            case GAS:
                this.currentGatheringEnergySynthesis = currentEnergySynthesis.getGatheringEnergySynthesisByEnergyType(EnergyTypeEnum.GAS);
                energyList = this.currentGatheringEnergySynthesis.getData();
                currentEnergyList = energyList;

                break;
        }

        notifyDataSetChanged();
    }

    /**
     * A null argument gives an empty list, so getCount returns 0 instead of failing. The list view
     * is not notified here.
     */
    public void setCurrentGatheringEnergySynthesis(GatheringEnergySynthesis gatheringEnergySynthesis) {

        currentGatheringEnergySynthesis = gatheringEnergySynthesis;
        currentEnergyList = (gatheringEnergySynthesis != null) ? gatheringEnergySynthesis.getData() : new ArrayList<EnergySynthesis>();

    }


    /**
     * Chooses an icon from the last character of the description. For example, a description
     * ending in "2" gets the plug icon. A null description, or one ending in any other character,
     * keeps the hot-water default, and a null usage yields resource id 0.
     */
    private static int getIconForUsage(EnergySynthesis usage) {

        int icon = R.drawable.o_hotwater;

        if (usage != null) {

            if (usage.getDescription() != null) {
                if (usage.getDescription().endsWith("0")) {
                    icon = R.drawable.o_sun;
                } else if (usage.getDescription().endsWith("1")) {
                    icon = R.drawable.o_snow;
                } else if (usage.getDescription().endsWith("2")) {
                    icon = R.drawable.o_plug;
                } else if (usage.getDescription().endsWith("3")) {
                    icon = R.drawable.o_hotwater;
                } else if (usage.getDescription().endsWith("4")) {
                    icon = R.drawable.o_other;
                }
            }

        } else {
            icon = 0;
        }

        return icon;
    }

    @Override
    public int getCount() {
        return currentEnergyList == null ? 0 : currentEnergyList.size();
    }

    @Override
    public Object getItem(int index) {
        // Returns the position itself rather than the list element, so callers must read
        // currentEnergyList to get the data.
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * iconView, description and trendArrow are null-checked, so a layout may leave them out.
     * priceRate, powerValue and trendText are used without checks.
     */
    public static class EnergyCellHolder {
        public ImageView iconView;
        public TextView description;

        public TextView powerValue;
        public TextView priceRate;

        public ImageView trendArrow;
        public TextView trendText;

        public void setEnergySynthesis(EnergySynthesis energySynthesis) {

            if (energySynthesis == null) return;

            int imgIcon = MultiEnergyAdapter.getIconForUsage(energySynthesis);
            String cellCost = UnitUtils.formatUnit(energySynthesis.getCost(), UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol();
            String cellPower = UnitUtils.formatUnit(energySynthesis.getConsumption().getValue(), energySynthesis.getConsumption().getUnit());

            String synthesis_desc = energySynthesis.getDescription();


            if (iconView != null) {
                iconView.setImageResource(imgIcon);
            }

            if (description != null) {
                description.setText(synthesis_desc);
            }

            // The casts below require priceRate's parent to be a LinearLayout. Any other parent
            // throws ClassCastException.
            priceRate.setText(cellCost);

            //Add a 1dp top margin to the cost when its text is not a simple single-line text
            BoringLayout.Metrics boring = BoringLayout.isBoring(cellCost, new TextPaint(Paint.ANTI_ALIAS_FLAG));
            if (boring == null) {

                // This converts 1dp to pixels and truncates the result. For example, a density of
                // 2.0 gives 2px, and 1.5 gives 1px.
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, priceRate.getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) priceRate.getLayoutParams();
                layoutParams.setMargins(0, px, 0, 0);
                priceRate.setLayoutParams(layoutParams);
            } else {
                // The margin is reset because a recycled row may still carry the 1dp margin from a
                // previous cell.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) priceRate.getLayoutParams();
                layoutParams.topMargin = 0;
                priceRate.setLayoutParams(layoutParams);
            }

            powerValue.setText(cellPower);

            if (trendArrow != null) {
                trendArrow.setImageResource(TrendViewUtil.getTrendImage(energySynthesis.getTrend().getValue(),
                        energySynthesis.getTrend().getUnit(),
                        false));
                Double trendValue = energySynthesis.getTrend().getValue();
                // A NaN or infinite trend keeps the arrow's space in the layout but hides it.
                if (trendValue.isNaN() || trendValue.isInfinite())
                    trendArrow.setVisibility(View.INVISIBLE);
                else
                    trendArrow.setVisibility(View.VISIBLE);
            }
            trendText.setText(TrendViewUtil.getTrendText(energySynthesis.getTrend()));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EnergyCellHolder cellHolder;

        if (convertView == null) {
            cellHolder = new EnergyCellHolder();

            // The row layout depends on the current display mode. getItemViewType keeps recycled
            // views from crossing modes.
            convertView = EnergyCellsUtil.energyLayoutForDisplayMode(energyDisplayMode, this.inflater);

            EnergyCellsUtil.setCellHolder(cellHolder, convertView);

            convertView.setTag(cellHolder);
        } else {
            cellHolder = (EnergyCellHolder) convertView.getTag();
        }

        EnergySynthesis synth = currentEnergyList.get(position);

        cellHolder.setEnergySynthesis(synth);

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per display mode. Values from getItemViewType must stay within
        // 0..1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares the same type at any moment. Changing the mode changes the type, so
        // ListView stops offering views inflated for the old layout.
        int type = USAGE_DISPLAY_MODE;
        switch (energyDisplayMode) {
            case USAGE_DISPLAY_MODE:
                type = USAGE_DISPLAY_MODE;
                break;
            case REGROUPEMENT_DISPLAY_MODE:
                type = REGROUPEMENT_DISPLAY_MODE;
                break;
        }
        return type;
    }

    public EnergySynthesis getGlobalEnergySynthesis() {

        // Returns null when there is no gathering synthesis. A null global is also returned as is,
        // without falling back to the total.
        if (this.currentGatheringEnergySynthesis == null) return null;

        EnergySynthesis globalSynthesis = this.currentGatheringEnergySynthesis.getGlobal();

        // Fall back to the total when the global synthesis has no usable consumption or cost
        if (globalSynthesis != null && (globalSynthesis.getConsumption().getValue() == null || globalSynthesis.getConsumption().getValue().isNaN()
                || globalSynthesis.getCost() == null || globalSynthesis.getCost().isNaN())) {
            // For example, a global synthesis whose cost is NaN makes the total be returned
            // instead.
            globalSynthesis = this.currentGatheringEnergySynthesis.getTotal();
        }
        return globalSynthesis;
    }

    public EnergySynthesis getTotalEnergySynthesis() {
        return this.currentGatheringEnergySynthesis.getTotal();
    }
}
