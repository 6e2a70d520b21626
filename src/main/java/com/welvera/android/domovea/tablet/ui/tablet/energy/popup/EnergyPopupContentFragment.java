/*
 * Builds the content of an energy popup, which shows one of two views chosen by a toggle. The
 * usage view is a one-page pager of usage entries. The regroupement view is a pager of group pages
 * with six entries each, plus a total cell. onCreate reads the mode, the energy type and both
 * syntheses from the arguments and splits the regroupement list into pages. onCreateView builds
 * the pagers, the arrows and the toggle, and sets what is visible when there is no data. Toggle
 * changes are reported to the parent fragment, which must implement IEnergySynthesisDelegate. Most
 * of the state lives in fields inherited from EnergySynthesisTabFragment.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy.popup;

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
import com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs.EnergySynthesisTabFragment;
import com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs.nested.EnergyGroupPageFragment;
import com.welvera.android.domovea.tablet.ui.tablet.energy.contenttabs.nested.EnergyUsagePageFragment;

import java.util.ArrayList;
import java.util.List;

public class EnergyPopupContentFragment extends EnergySynthesisTabFragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The delegate is the parent fragment, not the activity; a parent that does not
            // implement IEnergySynthesisDelegate fails here with a ClassCastException.
            delegate = (IEnergySynthesisDelegate) getParentFragment();
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference so the detached fragment no longer points at its parent.
        delegate = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // These keys must match the ones written in newInstance.
        isUsageDisplayMode = this.getArguments().getBoolean("displayMode");
        energyType = (MultiEnergySynthesis.EnergyTypeEnum) this.getArguments().getSerializable("energytypedisplay");
        usageSynthesisData = (GatheringEnergySynthesis) this.getArguments().getParcelable("usagesynthesis");

        regroupementSynthesisData = this.getArguments().getParcelable("regroupementsynthesis");
        // getData is called without a null check, so the usage synthesis argument must be
        // non-null; the regroupement one may be null, as the next line handles.
        usageElementList = usageSynthesisData.getData();
        final List<EnergySynthesis> list =regroupementSynthesisData == null ? null : regroupementSynthesisData.getData();

        // Split the regroupement list into pages
        regroupElementList = new ArrayList<>();
        // Example: 14 entries give pages of 6, 6 and 2. Exactly 12 give two pages, and the size
        // check after the loop keeps an empty third page from being added. A null list gives zero
        // pages. Null entries stay in the pages, and EnergyGroupPageFragment skips them.
        int nbElementPerPage = EnergyGroupPageFragment.NB_ELEMENT_PER_PAGE;
        List<EnergySynthesis> page = new ArrayList<>();
        if (null != list) {

            for (final EnergySynthesis synthesis : list) {
                page.add(synthesis);
                if (page.size() ==nbElementPerPage) {
                    regroupElementList.add(page);
                    page = new ArrayList<>();
                }
            }

            if (page.size() > 0){
                regroupElementList.add(page);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tablet_energy_popup_content_fragment, container, false);

        totalView = view.findViewById(R.id.total_layout);
        leftPagerButton = (ImageButton) view.findViewById(R.id.left_button);
        rightPagerButton = (ImageButton) view.findViewById(R.id.right_button);

        energyGroupPager = (ViewPager)view.findViewById(R.id.energy_pager);
        energyGroupPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Both arrows are shown first, then the last page hides the right arrow and the
                // first page hides the left one; with one page, both end up hidden.
                leftPagerButton.setVisibility(View.VISIBLE);
                rightPagerButton.setVisibility(View.VISIBLE);

                if (position == regroupElementList.size() -1){
                    rightPagerButton.setVisibility(View.INVISIBLE);
                }
                if (position == 0){
                    leftPagerButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // First page is left button is not visible
        leftPagerButton.setVisibility(View.INVISIBLE);

        // Sets the arrow state for the first page here, since onPageSelected is only relied on for
        // later page changes.
        if (1 == regroupElementList.size()){
            rightPagerButton.setVisibility(View.INVISIBLE);
        }

        leftPagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = energyGroupPager.getCurrentItem();

                // Moves one page back from the current one; the right arrow below moves one page
                // forward.
                energyGroupPager.setCurrentItem(position -1);
            }
        });
        rightPagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = energyGroupPager.getCurrentItem();

                energyGroupPager.setCurrentItem(position +1);
            }
        });

        // Top view
        noDataTextView = (android.widget.TextView) view.findViewById(R.id.energy_synthesis_nodata_text);
        energyUsagePager = (android.support.v4.view.ViewPager) view.findViewById(R.id.energy_usage_pager);
        energyGroupPart = view.findViewById(R.id.energy_group_part);
        displayModeSwitch = (android.widget.ToggleButton) view.findViewById(R.id.energy_display_mode_switch);
        // This field and displayModeSwitch refer to the same toggle view; some code uses one and
        // some the other.
        energyDisplayModeSwitch = (android.widget.ToggleButton) view.findViewById(R.id.energy_display_mode_switch);
        energyDisplayModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    switchToUsageMode();
                }
                else{
                    switchToRegroupementMode();
                }
                ((IEnergySynthesisDelegate)getParentFragment()).setUsageDisplay(1,energyDisplayModeSwitch.isChecked());
            }
        });
        // CompoundButton only calls the listener when the checked state actually changes, so the
        // mode-switch code above runs only if isUsageDisplayMode differs from the toggle's current
        // state.
        energyDisplayModeSwitch.setChecked(isUsageDisplayMode);

        // Cell Total
        View totalCellView = inflateCellStubWithLayout(R.id.total_cell,R.layout.common_energy_multienergy_cell_regroupement,view);
        totalCellHoler = new MultiEnergyAdapter.EnergyCellHolder();
        EnergyCellsUtil.setCellHolder(totalCellHoler, totalCellView);
        EnergySynthesis synthesis = regroupementSynthesisData == null ? null : regroupementSynthesisData.getTotal();
        if (null != synthesis){
            // The total is copied with a localized "total" label, keeping its cost, consumption
            // and previous consumption.
            synthesis = new EnergySynthesis(this.getResources().getString(R.string.energy_computed_total),synthesis.getCost(),
                    synthesis.getConsumption(),synthesis.getPreviousConsumption());
            totalCellHoler.setEnergySynthesis(synthesis);
        }
        // The total row is shown only in regroupement mode and only when
        // hasMoreThanOneRegroupement holds.
        totalView.setVisibility(isUsageDisplayMode == false && hasMoreThanOneRegroupement() ? View.VISIBLE : View.GONE);

        // Uses the child fragment manager so the pages are nested in this fragment; each call to
        // getItem builds a new page from the chunk made in onCreate.
        PagerAdapter groupAdapter = new FragmentStatePagerAdapter(this.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return EnergyGroupPageFragment.newInstance(regroupElementList.get(position));
            }

            @Override
            public int getCount() {
                return regroupElementList.size();
            }
        };
        energyGroupPager.setAdapter(groupAdapter);

        // Always one page, which is given the whole usage list. EnergyUsagePageFragment shows at
        // most five of its entries.
        PagerAdapter usageAdapter = new FragmentStatePagerAdapter(this.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return EnergyUsagePageFragment.newInstance(usageElementList, EnergyUsagePageFragment.DisplayModeEnum.POPUP);
            }

            @Override
            public int getCount() {
                return 1;
            }
        };
        energyUsagePager.setAdapter(usageAdapter);

        // No data go switch va cacher le données et le switch !
        if (noRegroupDatas()){
            displayModeSwitch.setVisibility(View.INVISIBLE);
            if (noUsagesDatas()){
                noDataTextView.setVisibility(View.VISIBLE);
            }
        }
        else if (noUsagesDatas()){
            displayModeSwitch.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private void switchToUsageMode() {
        energyUsagePager.setVisibility(View.VISIBLE);
        energyGroupPart.setVisibility(View.GONE);
        // The total row belongs only to regroupement mode, so it is hidden in usage mode.
        totalView.setVisibility(View.GONE);
    }

    private void switchToRegroupementMode() {
        energyUsagePager.setVisibility(View.GONE);
        energyGroupPart.setVisibility(View.VISIBLE);
        // The total row is hidden first and shown again only when there is regroupement data and
        // hasMoreThanOneRegroupement holds.
        totalView.setVisibility(View.GONE);

        if (this.hasRegroupDatas()) {
            if (this.hasMoreThanOneRegroupement()) {
                totalView.setVisibility(View.VISIBLE);
            }
        }
        else{
            // With no regroupement data, this falls back to usage mode and hides the toggle. The
            // toggle's checked state itself is left unchanged.
            isUsageDisplayMode = true;
            displayModeSwitch.setVisibility(View.INVISIBLE);
            switchToUsageMode();
        }
    }

    /**
     * Each ViewStub can be inflated only once, and the cell layout must contain R.id.top_divider,
     * which is made visible here.
     */
    private View inflateCellStubWithLayout(final int stubId, final int cellLayout, final View view) {

        final ViewStub stub = (ViewStub) view.findViewById(stubId);
        stub.setLayoutResource(cellLayout);

        View cellView = stub.inflate();
        final View dividerView = cellView.findViewById(R.id.top_divider);
        dividerView.setVisibility(View.VISIBLE);

        return cellView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * The usage synthesis must be non-null, because onCreate calls getData on it; the regroupement
     * synthesis may be null, which gives no pages and no total.
     */
    public static Fragment newInstance(
            final boolean isUsageModeDisplay,
            final MultiEnergySynthesis.EnergyTypeEnum energyType,
            GatheringEnergySynthesis usageSynthesis,
            GatheringEnergySynthesis regroupementSynthesis){
        final EnergyPopupContentFragment fragment =  new EnergyPopupContentFragment();
        final Bundle arg = new Bundle();
        arg.putBoolean("displayMode",isUsageModeDisplay);
        arg.putSerializable("energytypedisplay",energyType);
        arg.putParcelable("usagesynthesis",usageSynthesis);
        arg.putParcelable("regroupementsynthesis",regroupementSynthesis);

        fragment.setArguments(arg);
        return fragment;
    }
}
