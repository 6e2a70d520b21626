/*
 * Shows one page of grouped energy figures as up to six cells. newInstance stores a copy of the
 * entries in the arguments Bundle. onCreate reads them back. onCreateView inflates one cell into
 * each of six stubs and keeps a holder for each. onManagerReady then writes the entries into those
 * holders in order, so it depends on the view already having been built.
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

/**
 * One page of the regroupement pager, showing at most NB_ELEMENT_PER_PAGE cells. The model
 * travels in the arguments Bundle, read back in onCreate.
 */
public class EnergyGroupPageFragment extends BindedDomoveaFragment{
    /**
     * Holders in the same order as the pager_cell_N stubs, so index i is the i-th visible cell; it
     * is rebuilt on every onCreateView.
     */
    private List<MultiEnergyAdapter.EnergyCellHolder> cellHolderList = new ArrayList<>();
    private List<EnergySynthesis> pageModel;

    /**
     * Matches the six stubs inflated in onCreateView; EnergyPopupContentFragment splits its list
     * into chunks of this size, so each page gets at most this many entries.
     */
    public static final int NB_ELEMENT_PER_PAGE = 6;

    public static EnergyGroupPageFragment newInstance(final List<EnergySynthesis> synthesisList){
        EnergyGroupPageFragment energyPage = new EnergyGroupPageFragment();
        Bundle bundle = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the list is copied into one; a null list
        // becomes an empty one, so onCreate reads back an empty model rather than a missing one.
        bundle.putParcelableArrayList("EnergySynthesisList", synthesisList == null ? new ArrayList<EnergySynthesis>() : new ArrayList<>(synthesisList));
        energyPage.setArguments(bundle);
        return energyPage;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageModel(getArguments().getParcelableArrayList("EnergySynthesisList"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tablet_energy_contenttabs_nested_energygroup_page,container,
                false);
        final List<Integer> idList = new ArrayList<>();
        idList.add(R.id.pager_cell_1);
        idList.add(R.id.pager_cell_2);
        idList.add(R.id.pager_cell_3);
        idList.add(R.id.pager_cell_4);
        idList.add(R.id.pager_cell_5);
        idList.add(R.id.pager_cell_6);

        final int currentCellLayout = R.layout.common_energy_multienergy_cell_regroupement;
        // A fragment instance can have its view destroyed and recreated, so the previous holders
        // are dropped before the new cells are inflated.
        cellHolderList.clear();
        for (final Integer layoutId : idList){
            MultiEnergyAdapter.EnergyCellHolder cellHolder = new MultiEnergyAdapter.EnergyCellHolder();
            final ViewStub viewStub = (ViewStub) view.findViewById(layoutId);
            viewStub.setLayoutResource(currentCellLayout);
            final View cellView = viewStub.inflate();
            EnergyCellsUtil.setCellHolder(cellHolder,cellView);
            cellHolderList.add(cellHolder);
        }

        return view;

    }

    private void setPageModel(final List<EnergySynthesis> _model){
        pageModel = _model;
    }

    /**
     * Fills cells left to right and skips null entries without using up a cell: for [A, null, B],
     * cell 0 gets A and cell 1 gets B. Entries beyond the sixth filled cell are ignored, and an
     * empty holder list stops the loop at once.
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
}
