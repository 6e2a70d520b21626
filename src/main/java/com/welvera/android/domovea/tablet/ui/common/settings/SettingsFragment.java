/*
 * Hosts a list of settings rows supplied by the caller and shows them through a SettingsAdapter.
 * The list view is bound in onViewCreated. The adapter is only built once the manager is ready,
 * from the list handed in through the setter. The setter must therefore be called before the
 * manager becomes ready, since the adapter reads that list when it is created.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

import java.util.List;

public class SettingsFragment extends BindedDomoveaFragment
{
    // static factory
    public static SettingsFragment newInstance()
    {
        return new SettingsFragment();
    }

    // data
    private List<SettingsAdapter.SettingsViewModel> settingsViewModelList;

    // views
    private ListView settingsListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // inflate root view
        return inflater.inflate(R.layout.common_settings_settingsfragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // views binding
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after super.onViewCreated so that settingsListView is set before
        // onManagerReady uses it.
        this.settingsListView = (ListView) view.findViewById(R.id.settings_listview);
    }

    @Override
    protected void onManagerReady()
    {
        // The adapter is made from whatever settingsViewModelList holds now; a list set after this
        // point is not shown until onManagerReady runs again.
        SettingsAdapter adapter = new SettingsAdapter(ctx, settingsViewModelList);
        settingsListView.setAdapter(adapter);
        // The adapter also handles clicks, so each row runs its own action with no extra listener
        // in this fragment.
        settingsListView.setOnItemClickListener(adapter);
    }

    //setter
    public void setSettingsViewModelList(List<SettingsAdapter.SettingsViewModel> settingsViewModelList)
    {
        this.settingsViewModelList = settingsViewModelList;
    }
}
