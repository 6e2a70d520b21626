/*
 * Holds the argument keys, the parsed data, the view references and the data-presence checks
 * shared with its content subclass. That subclass fills these fields in onCreate and onCreateView.
 * The checks read regroupElementList, so they are valid only after onCreate has built it.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.MultiEnergyAdapter;
import com.welvera.android.domovea.tablet.ui.tablet.energy.IEnergySynthesisDelegate;

import java.util.List;

public class EnergySynthesisTabFragment extends BindedDomoveaFragment {

	/**
	 * Keys for the arguments bundle; the writer and the reader must use the same key for each
	 * value.
	 */
	protected static final String ENERGY_TYPE_DISPLAYED = "energytypedisplay";
	protected static final String USAGE_ENERGY_DATA = "usagesynthesis";
	protected static final String REGROUPEMENT_ENERGY_DATA = "regroupementsynthesis";
	protected static final String DISPLAY_MODE_BOOLEAN = "displayMode";
	protected static final String TAB_INDEX = "tabIndex";

	protected MultiEnergySynthesis.EnergyTypeEnum energyType;

	protected GatheringEnergySynthesis usageSynthesisData;
	protected GatheringEnergySynthesis regroupementSynthesisData;
	protected List<EnergySynthesis> usageElementList;
	/**
	 * Group entries split into pages, each inner list holding at most the page size.
	 */
	protected List<List<EnergySynthesis>> regroupElementList;
	protected MultiEnergyAdapter.EnergyCellHolder totalCellHoler;

	/**
	 * Starts from the requested mode, but may be flipped in onCreate and again in
	 * switchToRegroupementMode.
	 */
	protected boolean isUsageDisplayMode;
	protected int tabIndex;

	protected IEnergySynthesisDelegate delegate;
	protected ToggleButton displayModeSwitch;

	protected ViewPager energyGroupPager;
	protected ViewPager energyUsagePager;

	protected ImageButton rightPagerButton;
	protected ImageButton leftPagerButton;

	protected View totalView;

	protected View energyGroupPart;

	protected ToggleButton energyDisplayModeSwitch;

	protected TextView noDataTextView;

	/**
	 * Left empty; nothing in this tab waits for this callback.
	 */
	@Override
	protected void onManagerReady() {
	}

	protected boolean noRegroupDatas() {
		return (!hasRegroupDatas());
	}

	/**
	 * A null list and an empty list both count as having no usage data.
	 */
	protected boolean noUsagesDatas() {
		return (usageElementList == null || usageElementList.size() <= 0);
	}

	/**
	 * Only the first page is checked; pages are filled in order, so an empty first page means
	 * there are no group entries at all.
	 */
	protected boolean hasRegroupDatas() {
		return (regroupElementList.size() > 0 && regroupElementList.get(0) != null && regroupElementList.get(0).size() > 0);
	}

	/**
	 * True when the first page holds two or more entries; for example, a page of three entries
	 * gives true, while a single entry gives false.
	 */
	protected boolean hasMoreThanOneRegroupement() {
		return hasRegroupDatas() && regroupElementList.get(0).size() > 1;
	}

}
