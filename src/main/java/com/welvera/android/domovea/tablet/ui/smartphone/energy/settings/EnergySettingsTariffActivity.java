/*
 * Hosts EnergySettingsTariffFragment for a device. It requires a Device extra and also reads the
 * EnergyUnit ordinal and Coeff. getInt returns 0 for missing keys, so an absent EnergyUnit selects
 * the first UnitEnum constant and an absent Coeff passes 0. The action bar title is fixed.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class EnergySettingsTariffActivity extends DomoveaSmartphoneActionBarActivity {
	private Device device;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();

		// Check if there is a Device key in the bundle
		if ((bundle == null) || (!bundle.containsKey("Device"))) {
			// Fails immediately, since the fragment cannot be built without a device.
			throw new IllegalStateException("EnergySettingsTariffActivity need an Intent with a Device");
		}
		device = bundle.getParcelable("Device");

		setContentView(R.layout.smartphone_energy_energysettingsactivity);

		// Prepare the fragment
		EnergySettingsTariffFragment fragment = EnergySettingsTariffFragment.newInstance(device, UnitEnum.values()[bundle.getInt("EnergyUnit")], bundle.getInt("Coeff"));

		// Add the fragment to the activity
		if (savedInstanceState == null) {
			// Added only on first creation, under the tag "SettingsFragment" so it can be looked
			// up by tag.
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment, "SettingsFragment").commit();
		}

	}

	@Override
	public ImageButtonData getActionBarRightButton() {
		return null;
	}

	@Override
	public CharSequence getActionBarTitle() {
		return getString(R.string.measure_settings_tariff);
	}
}
