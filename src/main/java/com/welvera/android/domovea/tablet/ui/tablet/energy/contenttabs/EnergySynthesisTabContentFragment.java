/*
 * Builds one tab of the energy synthesis screen, showing either a usage view or paged group
 * entries with a total cell, and letting a toggle swap between the two. The data arrives through
 * the argument bundle built by newInstance. onCreate reads it back, may flip the starting mode
 * toward whichever set has data, and splits the group entries into pages. onCreateView then wires
 * two pagers, the arrow buttons and the toggle, and each toggle change is reported to the parent
 * fragment along with this tab's index.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.EnergyCellsUtil;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.MultiEnergyAdapter;
import com.welvera.android.domovea.tablet.ui.tablet.energy.IEnergySynthesisDelegate;
import com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs.nested.EnergyGroupPageFragment;
import com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs.nested.EnergyUsagePageFragment;

import java.util.ArrayList;
import java.util.List;

public class EnergySynthesisTabContentFragment extends EnergySynthesisTabFragment {

	/**
	 * Every value goes into the arguments bundle rather than into fields, so the framework can
	 * recreate the fragment with the same data; onCreate reads each one back under the same key.
	 */
	public static EnergySynthesisTabContentFragment newInstance(boolean isUsageModeDisplay, int tabIndex,
			MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum, GatheringEnergySynthesis usageEnergySynthesis,
			GatheringEnergySynthesis regroupementEnergySynthesis) {

		EnergySynthesisTabContentFragment fragment = new EnergySynthesisTabContentFragment();

		Bundle args = new Bundle();
		args.putBoolean(DISPLAY_MODE_BOOLEAN, isUsageModeDisplay);
		args.putSerializable(ENERGY_TYPE_DISPLAYED, energyTypeEnum);

		args.putParcelable(USAGE_ENERGY_DATA, usageEnergySynthesis);
		args.putParcelable(REGROUPEMENT_ENERGY_DATA, regroupementEnergySynthesis);

		args.putInt(TAB_INDEX, tabIndex);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * A public no-argument constructor lets the framework re-instantiate the fragment; create it
	 * through newInstance, because onCreate expects the arguments to be present.
	 */
	public EnergySynthesisTabContentFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The delegate is the parent fragment, not the activity; a parent of another type
			// makes the cast fail, and the exception is rethrown with a message.
			delegate = (IEnergySynthesisDelegate) getParentFragment();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the detached fragment keeps no reference to its former parent.
		delegate = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isUsageDisplayMode = getArguments().getBoolean(DISPLAY_MODE_BOOLEAN);
		energyType = (MultiEnergySynthesis.EnergyTypeEnum) getArguments().getSerializable(ENERGY_TYPE_DISPLAYED);
		tabIndex = getArguments().getInt(TAB_INDEX);

		usageSynthesisData = getArguments().getParcelable(USAGE_ENERGY_DATA);
		regroupementSynthesisData = getArguments().getParcelable(REGROUPEMENT_ENERGY_DATA);

		usageElementList = usageSynthesisData.getData();
		List<EnergySynthesis> regroupListTemp = regroupementSynthesisData.getData();
		regroupElementList = new ArrayList<List<EnergySynthesis>>();
		// If the requested mode has no entries but the other mode has some, the tab starts in the
		// other mode. For example, a usage request with an empty usage list and three group
		// entries starts in group mode. When both sets are empty or both are filled, the requested
		// mode is kept.
		if (isUsageDisplayMode
				&& (usageSynthesisData.getData() == null || usageSynthesisData.getData().isEmpty())
				&& (regroupementSynthesisData.getData() != null && !regroupementSynthesisData.getData().isEmpty())) {
			isUsageDisplayMode = false;
		} else if (!isUsageDisplayMode
				&& (regroupementSynthesisData.getData() == null || regroupementSynthesisData.getData().isEmpty())
				&& (usageSynthesisData.getData() != null && !usageSynthesisData.getData().isEmpty())) {
			isUsageDisplayMode = true;
		}
		// Split the groups into pages of nbElementPerPage items
		int nbElementPerPage = EnergyGroupPageFragment.NB_ELEMENT_PER_PAGE;
		List<EnergySynthesis> page = new ArrayList<EnergySynthesis>();
		if (regroupListTemp != null) {
			for (EnergySynthesis e : regroupListTemp) {
				page.add(e);
				// With a page size of 3 and seven entries, two full pages of 3 are closed here,
				// and the last entry is added after the loop, giving three pages.
				if (page.size() == nbElementPerPage) {
					regroupElementList.add(page);
					page = new ArrayList<EnergySynthesis>();
				}
			}
			// Adds the trailing partial page; the size check keeps an empty page out when the
			// count divides evenly.
			if (page.size() > 0) {
				regroupElementList.add(page);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.energy_tab_1_content_fragment, container, false);

		totalView = view.findViewById(R.id.total_layout);

		leftPagerButton = (ImageButton) view.findViewById(R.id.left_button);
		rightPagerButton = (ImageButton) view.findViewById(R.id.right_button);

		energyGroupPager = (ViewPager) view.findViewById(R.id.energy_pager);
		energyGroupPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// Both arrows are reset to visible and then hidden at the ends: the last page
				// hides the right arrow and page 0 hides the left, so a single page hides both.
				leftPagerButton.setVisibility(View.VISIBLE);
				rightPagerButton.setVisibility(View.VISIBLE);
				if (position == regroupElementList.size() - 1) {
					rightPagerButton.setVisibility(View.INVISIBLE);
				}
				if (position == 0) {
					leftPagerButton.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// The pager starts on page 0, so the left arrow begins hidden; onPageSelected has not run
		// yet, so the right arrow is hidden here when there is exactly one page.
		leftPagerButton.setVisibility(View.INVISIBLE);

		if (1 == regroupElementList.size()) {
			rightPagerButton.setVisibility(View.INVISIBLE);
		}

		leftPagerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pager keeps the requested item within its page range, so a step past either
				// end leaves the current page in place.
				int position = energyGroupPager.getCurrentItem();
				energyGroupPager.setCurrentItem(position - 1);
			}
		});

		rightPagerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = energyGroupPager.getCurrentItem();
				energyGroupPager.setCurrentItem(position + 1);
			}
		});

		noDataTextView = (TextView) view.findViewById(R.id.energy_synthesis_nodata_text);

		energyUsagePager = (ViewPager) view.findViewById(R.id.energy_usage_pager);
		energyGroupPart = view.findViewById(R.id.energy_group_part);

		// displayModeSwitch and energyDisplayModeSwitch refer to the same toggle view; the first
		// is used to hide it and the second carries its listener.
		displayModeSwitch = (ToggleButton) view.findViewById(R.id.energy_display_mode_switch);

		energyDisplayModeSwitch = (ToggleButton) view.findViewById(R.id.energy_display_mode_switch);

		energyDisplayModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked means usage mode; after the panels are switched, the new state is sent
				// to the parent fragment under this tab's index.
				if (isChecked) {
					switchToUsageMode();
				} else {
					switchToRegroupementMode();
				}
				((IEnergySynthesisDelegate) getParentFragment()).setUsageDisplay(tabIndex,
						energyDisplayModeSwitch.isChecked());
			}
		});

		// CompoundButton calls the listener only when the checked state actually changes, so if
		// the toggle already holds this value, no panel switch and no parent notification happen
		// here.
		energyDisplayModeSwitch.setChecked(isUsageDisplayMode);

		// Fills the total cell stub with the group cell layout and binds a holder to its child
		// views.
		View totalCellView = inflateCellStubWithLayout(R.id.total_cell, R.layout.common_energy_multienergy_cell_regroupement,
				view);

		totalCellHoler = new MultiEnergyAdapter.EnergyCellHolder();
		EnergyCellsUtil.setCellHolder(totalCellHoler, totalCellView);

		EnergySynthesis total = regroupementSynthesisData.getTotal();

		if (total != null) {
			// The total row shows the group total's cost and consumption figures under a localized
			// label; without a total, the holder is left unset.
			EnergySynthesis energySynthesis = new EnergySynthesis(this.getResources().getString(
					R.string.energy_computed_total), total.getCost(), total.getConsumption(), total
					.getPreviousConsumption());
			totalCellHoler.setEnergySynthesis(energySynthesis);
		}
		// The total row is visible only in group mode and only when the first page holds at least
		// two entries.
		totalView.setVisibility(isUsageDisplayMode || !hasMoreThanOneRegroupement() ? View.GONE : View.VISIBLE);

		// The state adapter builds each group page from its slice of entries whenever that page is
		// needed.
		PagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return (EnergyGroupPageFragment.newInstance(regroupElementList.get(position)));
			}

			@Override
			public int getCount() {
				return regroupElementList.size();
			}
		};
		energyGroupPager.setAdapter(adapter);

		// The usage pager always has exactly one page, holding the whole usage list.
		PagerAdapter usageAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return (EnergyUsagePageFragment.newInstance(usageElementList,
						EnergyUsagePageFragment.DisplayModeEnum.NORMAL));
			}

			@Override
			public int getCount() {
				return 1;
			}
		};
		energyUsagePager.setAdapter(usageAdapter);

		// The toggle is hidden whenever either data set is empty, because only one mode could show
		// anything; the no-data text appears only when both sets are empty.
		if (noRegroupDatas()) {
			displayModeSwitch.setVisibility(View.INVISIBLE);
			if (noUsagesDatas()) {
				noDataTextView.setVisibility(View.VISIBLE);
			}
		} else {
			// we have regroup datas, but are there some usage data ?
			if (noUsagesDatas()) {
				displayModeSwitch.setVisibility(View.INVISIBLE);
			}
		}

		return view;
	}

	private void switchToUsageMode() {
		energyUsagePager.setVisibility(View.VISIBLE);
		energyGroupPart.setVisibility(View.GONE);
		// In usage mode the total row is always hidden.
		totalView.setVisibility(View.GONE);
	}

	private void switchToRegroupementMode() {
		energyUsagePager.setVisibility(View.GONE);
		energyGroupPart.setVisibility(View.VISIBLE);
		totalView.setVisibility(View.GONE);

		List<EnergySynthesis> regroupElement = regroupementSynthesisData.getData();
		// The total row, hidden above, is shown again only when the first page has two or more
		// entries. With no group data, the tab falls back to usage mode and hides the toggle
		// without changing its checked state.
		if (hasRegroupDatas()) {
			if (hasMoreThanOneRegroupement()) {
				totalView.setVisibility(View.VISIBLE);
			}
		} else {
			isUsageDisplayMode = true;
			displayModeSwitch.setVisibility(View.INVISIBLE);
			switchToUsageMode();
		}
	}

	/**
	 * Replaces the stub with the given layout and returns the inflated root; that layout must
	 * contain a view with id top_divider, which is made visible.
	 */
	private View inflateCellStubWithLayout(int stubId, int cellLayout, View parent) {

		View viewStubView = parent;

		ViewStub stub = (ViewStub) viewStubView.findViewById(stubId);
		stub.setLayoutResource(cellLayout);
		viewStubView = stub.inflate();
		viewStubView.findViewById(R.id.top_divider).setVisibility(View.VISIBLE);

		return viewStubView;
	}

	/**
	 * onPause, onSaveInstanceState and onViewStateRestored only forward to the superclass; the
	 * tab's data comes from its arguments in onCreate, not from saved state.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle b) {
		super.onSaveInstanceState(b);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

}
