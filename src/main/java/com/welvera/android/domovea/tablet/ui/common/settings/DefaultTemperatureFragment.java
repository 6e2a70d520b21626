/*
 * Lets the user pick the default temperature sensor from a single-selection list. The stored
 * sensor id is read from the settings service, and the sensor list from the items service is
 * sorted and turned into checkable view models. The model whose id equals the stored id starts
 * checked. Each click goes through CheckableAdapter, whose data-change notification reaches the
 * observer registered here, which saves the checked sensor's id as the new default.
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
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

import java.util.ArrayList;
import java.util.List;

public class DefaultTemperatureFragment extends BindedDomoveaFragment {

    private final static String TAG = DefaultTemperatureFragment.class.getSimpleName(); // $NON-NLS$

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_settings_defaulttemperaturefragment, null);
    }

    @Override
    protected void onManagerReady() {
        ListView defaultTemperatureListView = (ListView) getView().findViewById(R.id.default_temperature_listview);

        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        // Stays null when the service is not connected. The sensor list is still shown, just with
        // no row pre-checked.
        Integer defaultTemperatureId = null;
        try {
            defaultTemperatureId = settingsService.getDefaultTemperatureSensorId();
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e); // $NON-NLS$
        }

        ItemsService itemsService = manager.getBusinessService(ItemsService.class);

        List<DataObject> temperatureSensorList = itemsService.getTemperatureSensorList();

        DataObject.orderDataObjectList(temperatureSensorList);

        final List<CheckableAdapter.CheckableViewModel> checkableViewModelList = new ArrayList<CheckableAdapter.CheckableViewModel>();
        for (DataObject temperatureSensor : temperatureSensorList) {
            checkableViewModelList.add(new CheckableAdapter.CheckableViewModel(temperatureSensor.id, temperatureSensor.objectName,
                    defaultTemperatureId != null && temperatureSensor.id == defaultTemperatureId));
        }

        // With single selection and at least one checked, every click on a non-empty list ends
        // with exactly one checked row for the observer to store.
        final CheckableAdapter adapter = new CheckableAdapter(ctx, checkableViewModelList, false, true);

        defaultTemperatureListView.setAdapter(adapter);
        defaultTemperatureListView.setOnItemClickListener(adapter);

        final SettingsService localSettingsService = settingsService;
        // Registered after the adapter is attached to the list. The observer runs on each
        // notifyDataSetChanged, that is, after every click.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                for (CheckableAdapter.CheckableViewModel viewModel : checkableViewModelList) {
                    if (viewModel.isChecked) {
                        try {
                            localSettingsService.setDefaultTemperatureSensorId(viewModel.id);
                        } catch (NotConnectedException e) {
                            Log.w(TAG, "NotConnected exception ignored", e); // $NON-NLS$
                        }
                        // The loop stops at the first checked row. A NotConnectedException on
                        // saving is only logged, so the list can show a choice that was not
                        // stored.
                        break;
                    }
                }
            }
        });
    }

}
