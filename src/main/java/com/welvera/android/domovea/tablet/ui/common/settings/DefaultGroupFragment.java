/*
 * Lets the user pick the default group from a single-selection list. It reads the stored default
 * group id and the favorite root from the services, then loads all groups and drops the favorite
 * root. The remaining groups are sorted and each is wrapped in a checkable view model, marked when
 * its id matches the default. A DataSetObserver on the adapter, fired after each click, writes the
 * first checked row's id back as the new default.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

import java.util.ArrayList;
import java.util.List;

public class DefaultGroupFragment extends BindedDomoveaFragment {

    private final static String TAG = DefaultGroupFragment.class.getSimpleName(); // $NON-NLS$

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_settings_defaultgroupfragment, null);
    }

    @Override
    protected void onManagerReady() {
        ListView defaultGroupListView = (ListView) getView().findViewById(R.id.default_group_listview);

        SettingsService settingsService = manager.getBusinessService(SettingsService.class);
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);

        // Both values stay null if the first call throws NotConnectedException. If the first call
        // succeeds and the second throws, only the default id is set.
        Integer defaultGroupId = null;
        Group favoriteRoot = null;
        try {
            defaultGroupId = settingsService.getDefaultGroupId();
            favoriteRoot = itemsService.getFavoriteRoot();
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e); // $NON-NLS$
        }

        // The group list is loaded outside the try, so it is still built when the settings calls
        // failed.
        List<DataObject> groupList = itemsService.getListByType(DeviceOrderType.NONE, ItemTypeEnum.GROUP);

        // Keeps the favorite root out of the choices.
        groupList.remove(favoriteRoot);

        DataObject.orderDataObjectList(groupList);

        final List<CheckableAdapter.CheckableViewModel> checkableViewModelList = new ArrayList<CheckableAdapter.CheckableViewModel>();
        for (DataObject group : groupList) {
            // With no stored default, no row starts checked. The first click then checks a row,
            // and the adapter's at-least-one rule keeps one checked from then on.
            checkableViewModelList.add(new CheckableAdapter.CheckableViewModel(group.id, group.objectName,
                    defaultGroupId != null && group.id == defaultGroupId));
        }

        // The flags mean single selection with at least one row checked. After any click on a
        // non-empty list some row is therefore checked, and the observer always finds one to
        // store.
        final CheckableAdapter adapter = new CheckableAdapter(ctx, checkableViewModelList, false, true);

        defaultGroupListView.setAdapter(adapter);
        defaultGroupListView.setOnItemClickListener(adapter);

        final SettingsService localSettingsService = settingsService;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                for (CheckableAdapter.CheckableViewModel viewModel : checkableViewModelList) {
                    if (viewModel.isChecked) {
                        try {
                            localSettingsService.setDefaultGroupId(viewModel.id);
                        } catch (NotConnectedException e) {
                            Log.w(TAG, "NotConnected exception ignored", e); // $NON-NLS$
                        }

                        // Only one row can be checked here, so stopping at the first match stores
                        // that row. A failed write is only logged, and the list keeps showing the
                        // new choice.
                        break;
                    }
                }
            }
        });
    }

}
