/*
 * Hosts EnergySettingsListFragment, passing on the TitleId, SelectedIndex, ModelList and Device
 * extras, and uses the TitleId string resource as the action bar title.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.ArrayList;

public class EnergySettingsListActivity extends DomoveaSmartphoneActionBarActivity {
	private Integer titleId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get parameters from the bundle
		Bundle bundle = getIntent().getExtras();
		// getInt yields 0 when TitleId is absent, so titleId is not null after this line.
		titleId = bundle.getInt("TitleId");
		int selectedIndex = bundle.getInt("SelectedIndex", 0);
		ArrayList<String> modelList = bundle.getStringArrayList("ModelList");
		Device device = bundle.getParcelable("Device");

		setContentView(R.layout.smartphone_energy_energysettingsactivity);

		// Prepare the fragment
		EnergySettingsListFragment fragment = EnergySettingsListFragment.newInstance(selectedIndex, modelList, device);

		// Add the fragment to the activity
		if (savedInstanceState == null) {
			// The fragment is built on every creation but added only on the first one; after
			// recreation the fragment manager already holds the earlier instance, and a second one
			// would stack on top of it.
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).commit();
		}
	}

	@Override
	public ImageButtonData getActionBarRightButton() {
		// No right-hand action bar button.
		return null;
	}

	@Override
	public CharSequence getActionBarTitle() {
		return titleId != null ? getString(titleId) : null;
	}

}
