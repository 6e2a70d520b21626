/*
 * Hosts the energy synthesis screen. Once the manager is ready, it loads the energy devices of the
 * default group and enables the action bar's left button only if that lookup gave a list. It then
 * adds an EnergyTabFragment for an optional energy type taken from the intent. The left button
 * opens EnergyDevicesListActivity with the loaded devices, so it relies on onManagerReady having
 * filled energyDevices.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activité contenant les onglets d'énergie
 *
 */
public class EnergyTabActivity extends MenuActivity {

	public static final String ENERGYTYPE_INTENT_KEY = "energytypeintentkey";
	private static final String TAG = EnergyTabActivity.class.getSimpleName();
    /**
     * Null until onManagerReady completes a lookup, and stays null when there is no default group
     * or the service is not connected.
     */
    private List<Device> energyDevices = null;

	@Override
	public ButtonData getActionBarLeftButton() {
        View.OnClickListener action = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentHelper.goToActivity(EnergyDevicesListActivity.class, new IntentHelper.IntentPutExtra() {
                    @Override
                    public void putExtra(Intent i) {
                        // The ArrayList copy constructor throws on a null list, so this path
                        // depends on the button being disabled while energyDevices is null.
                        i.putParcelableArrayListExtra("DataObjectList",
                                new ArrayList(energyDevices));
                        i.putExtra("title", getResources().getString(R.string.energy_key));
                    }
                });
            }
        };
        return new ButtonData(action, getString(R.string.devices_key), false);
	}

	@Override
	public CharSequence getActionBarTitle() {
		return getString(R.string.energy_synthesis_maj);
	}

	@Override
	protected void selectMenuItem() {
		menuBar.setEnergySelected();
	}

	@Override
	protected int getFragmentLayoutResource() {
		return R.layout.tablet_energy_energytab;
	}
	
	@Override
	protected void onManagerReady() {
		super.onManagerReady();

        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        SettingsService settingService = manager.getBusinessService(SettingsService.class);

        Group defaultGroup = null;
        // A NotConnectedException is swallowed, leaving energyDevices null so the left button is
        // disabled below.
        try {
            // The default group is looked up by the id stored in settings, and the cast assumes
            // that id names a Group.
            int defaultGroupId = settingService.getDefaultGroupId();
            defaultGroup = (Group) itemsService.getDataObjectById(defaultGroupId);
            energyDevices = defaultGroup != null ? itemsService.getEnergyDeviceListForGroup(defaultGroup) : null;
        } catch (NotConnectedException e) {
        }
        // Without energy devices there is no list to open.
        setEnableActionBarLeftButton(energyDevices != null);

        MultiEnergySynthesis.EnergyTypeEnum energyTypeArg = null;
        // Without this extra the fragment receives a null energy type.
        if(getIntent().getParcelableExtra(ENERGYTYPE_INTENT_KEY) != null ) {
            energyTypeArg = (MultiEnergySynthesis.EnergyTypeEnum)getIntent().getParcelableExtra(ENERGYTYPE_INTENT_KEY);
        }

        // After a recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            EnergyTabFragment fragment = EnergyTabFragment.newInstance(energyTypeArg);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.energy_main_framelayout, fragment)
                    .show(fragment)
                    .commit();
            // Runs the commit at once, so the fragment is attached before this method returns
            // rather than at a later point on the main thread.
            fragmentManager.executePendingTransactions();
        }
	}

}
