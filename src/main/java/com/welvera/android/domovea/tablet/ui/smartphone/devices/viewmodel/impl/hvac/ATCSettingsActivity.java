/*
 * Screen that hosts ATCSettingsFragment for the Device passed in the launching Intent's extras
 * under the key "DataObject". The action bar shows the device name as its title and has no
 * right-hand button.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

/**
 * Settings for the ATC part.
 */
public class ATCSettingsActivity extends DomoveaSmartphoneActionBarActivity {

	private Device device;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle b = getIntent().getExtras();

		// Stops at once when there are no extras or no "DataObject" key, because both the fragment
		// and the title need the device.
		if (b == null || !b.containsKey("DataObject")) {
			throw new IllegalStateException("ATCSettingsActivity need an Intent with a DataObject");
		}
		device = b.getParcelable("DataObject");

		// The layout must provide the R.id.fragment_layout container that the fragment is added
		// to.
		setContentView(R.layout.smartphone_energy_energysettingsactivity);

		// After a recreation the fragment manager restores the fragment.
		if (savedInstanceState == null) {
			final ATCSettingsFragment fragment = ATCSettingsFragment.newInstance(device);
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment, "SettingsFragment").commit();
		}
	}

	@Override
	public ImageButtonData getActionBarRightButton() {
		return null;
	}

	@Override
	public CharSequence getActionBarTitle() {
		// Reads the device set in onCreate, so it gives a usable title only after onCreate has
		// run.
		return device.objectName;
	}

}
