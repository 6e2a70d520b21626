/*
 * Lets the user pick which kinds of results a search covers, as a checkable list of groups and
 * devices backed by SettingsService. When the manager is ready, the current SearchFilter is turned
 * into two checkable rows. An observer on the adapter then turns the checked rows back into a
 * filter and saves it each time the data changes. Both rows checked maps to ALL, one row to that
 * row's filter, and none to no save.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.settings.SearchFilter;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.settings.CheckableAdapter.CheckableViewModel;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchOptionsFragment extends BindedDomoveaFragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated with no parent, so layout params from the root of this layout are
        // not applied by a container.
        return inflater.inflate(R.layout.common_settings_searchoptionsfragment, null);
    }

    @Override
    protected void onManagerReady()
    {
        // views binding
        ListView searchOptionsListView = (ListView) getView().findViewById(R.id.search_options_listview);

        // services
        final SettingsService settingsService = this.manager.getBusinessService(SettingsService.class);

        // process data
        SearchFilter searchFilter = settingsService.getCurrentSearchFilter();

        // bind data
        final List<CheckableViewModel> checkableViewModelList = new ArrayList<>();
        // ALL checks both rows: with filter ALL, GROUPS and DEVICES both start checked; with
        // filter DEVICES, only the second row does.
        checkableViewModelList.add(new CheckableViewModel(SearchFilter.GROUPS.id, getString(R.string.settings_filter_group_key), (searchFilter.equals(SearchFilter.GROUPS) || searchFilter.equals(SearchFilter.ALL))));
        checkableViewModelList.add(new CheckableViewModel(SearchFilter.DEVICES.id, getString(R.string.settings_filter_devices_key), (searchFilter.equals(SearchFilter.DEVICES) || searchFilter.equals(SearchFilter.ALL))));

        CheckableAdapter adapter = new CheckableAdapter(ctx, checkableViewModelList, true, true);
        searchOptionsListView.setAdapter(adapter);
        searchOptionsListView.setOnItemClickListener(adapter);

        // The observer reads the same list object given to the adapter, so it relies on the
        // adapter changing the isChecked flags on those shared models before it notifies.
        adapter.registerDataSetObserver(new DataSetObserver()
        {

            @Override
            public void onChanged()
            {
                super.onChanged();
                SearchFilter searchFilter = null;
                int i = 0;
                // The loop keeps the filter of the last checked row and counts checked rows; with
                // only DEVICES checked it ends with DEVICES and i = 1.
                for (CheckableViewModel checkableViewModel : checkableViewModelList)
                {
                    if (checkableViewModel.isChecked)
                    {
                        searchFilter = SearchFilter.getById(checkableViewModel.id);
                        i++;
                    }
                }
                // With both rows checked, i = 2 equals the list size of 2, so the single-row
                // filter is replaced by ALL.
                if (i == checkableViewModelList.size())
                {
                    searchFilter = SearchFilter.ALL;
                }
                // With no row checked, searchFilter stays null and nothing is saved, so the
                // previously saved filter remains in effect.
                if (searchFilter != null)
                {
                    settingsService.saveSearchFilter(searchFilter);
                }
            }
        });
    }
}
