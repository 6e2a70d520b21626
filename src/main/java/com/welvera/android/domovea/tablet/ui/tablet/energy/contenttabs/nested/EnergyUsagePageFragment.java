/*
 * Shows a list of energy-usage entries as up to five cells, in a normal or popup layout.
 * newInstance stores the entries and the display mode (as its ordinal) in the arguments. onCreate
 * restores both. onCreateView uses the mode to choose the page layout and the cell layout, then
 * inflates one cell per stub. onManagerReady copies the entries into the cell holders in order, so
 * the view must exist by then.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs.nested;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.EnergyCellsUtil;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.MultiEnergyAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnergyUsagePageFragment extends BindedDomoveaFragment {
    private List<MultiEnergyAdapter.EnergyCellHolder> cellHolderList = new ArrayList<>();
    private List<EnergySynthesis> pageModel;
    /**
     * Set in onCreate; both layout getters switch on it, so they can only be called after
     * onCreate.
     */
    private DisplayModeEnum displayModeEnum;

    /**
     * _displayModeEnum must not be null, because ordinal() is called on it; a null or empty list
     * is stored as an empty ArrayList.
     */
    public static EnergyUsagePageFragment newInstance(final List<EnergySynthesis> synthesisList,final DisplayModeEnum _displayModeEnum){
        EnergyUsagePageFragment energyPage = new EnergyUsagePageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("EnergySynthesisList", synthesisList == null ? new ArrayList<EnergySynthesis>() : new ArrayList<>(synthesisList));

        // The mode is stored as its ordinal, and onCreate maps it back through values();
        // reordering the enum constants would change how stored arguments are read.
        bundle.putInt("DisplayMode", _displayModeEnum.ordinal());

        energyPage.setArguments(bundle);
        return energyPage;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        pageModel = bundle.getParcelableArrayList("EnergySynthesisList");
        // A missing "DisplayMode" key reads as 0, which is NORMAL.
        displayModeEnum = DisplayModeEnum.values()[bundle.getInt("DisplayMode",0)];


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(this.getNestedPageLayout(),container,
                false);

        final int currentCellLayout = this.getCellUsageLayout();
        // Only five stubs are filled here, so at most five usage entries are ever shown, however
        // long the list is.
        final List<Integer> idList = new ArrayList<>();
        idList.add(R.id.pager_cell_1);
        idList.add(R.id.pager_cell_2);
        idList.add(R.id.pager_cell_3);
        idList.add(R.id.pager_cell_4);
        idList.add(R.id.pager_cell_5);

        cellHolderList.clear();
        for (final Integer layoutId : idList) {
            MultiEnergyAdapter.EnergyCellHolder cellHolder = new MultiEnergyAdapter.EnergyCellHolder();
            final ViewStub viewStub = (ViewStub) view.findViewById(layoutId);
            viewStub.setLayoutResource(currentCellLayout);
            final View cellView = viewStub.inflate();
            EnergyCellsUtil.setCellHolder(cellHolder,cellView);
            cellHolderList.add(cellHolder);
        }

        return view;
    }

    /**
     * NORMAL and POPUP each map to their own page layout. Both layouts must contain the stubs
     * pager_cell_1 to pager_cell_5, or the ViewStub cast in onCreateView fails.
     */
    protected int getNestedPageLayout() {
        int layout = 0;
        switch (displayModeEnum){
            case NORMAL:
                layout = R.layout.tablet_energy_contenttabs_nested_energyusage_page;
                break;
            case POPUP:
                layout = R.layout.tablet_energy_popup_energyusage_page;
                break;
            default:
                throw new IllegalStateException("unsuported display mode");
        }

        return layout;
    }

    /**
     * Both modes use the same cell layout; the default branch only matters if a new constant is
     * added to DisplayModeEnum.
     */
    protected int getCellUsageLayout(){
        int layout =0;
        switch (displayModeEnum){
            case NORMAL:
            case POPUP:
                layout = R.layout.common_energy_multienergy_cell_usage;
                break;
            default:
                throw  new IllegalStateException("unsuppported display mode");
        }

        return layout;
    }


    private void setPageModel(final List<EnergySynthesis> _model){
        pageModel = _model;
    }

    /**
     * Fills the cells in list order and skips null entries without using up a cell. It stops once
     * all five holders have been filled.
     */
    @Override
    protected void onManagerReady() {
        if (null != pageModel){
            int currentLine = 0;
            for (final EnergySynthesis synthesis : pageModel) {
                if (currentLine >= cellHolderList.size()){
                    break;
                }
                if (null != synthesis){
                    cellHolderList.get(currentLine).setEnergySynthesis(synthesis);
                    currentLine++;
                }
            }
        }
    }

    public enum DisplayModeEnum{
        NORMAL,
        POPUP
    }
}
