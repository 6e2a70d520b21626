/*
 * Hosts EnergySettingsNumberFragment. It decodes the extras Value (a string parsed to Double),
 * Unit, UnitLabel, MaxDigits and DataFormat (an ordinal) and passes them on. The title is chosen
 * from TitleId, TitleName or the device name.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataFormatEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class EnergySettingsNumberActivity extends DomoveaSmartphoneActionBarActivity {
	private Integer titleId;
	private String titleName;

	private Device device;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get parameters from the bundle
		Bundle bundle = getIntent().getExtras();
		device = bundle.getParcelable("Device");
		// -1 marks "no resource"; getActionBarTitle accepts only positive ids.
		titleId = bundle.getInt("TitleId", -1);
		titleName = bundle.getString("TitleName");
		Double value = null;
		// Value arrives as a string. When it is absent or null the fragment gets no value; a
		// non-numeric string makes parseDouble throw NumberFormatException.
		if ((bundle.containsKey("Value")) && (bundle.getString("Value") != null)) {
			value = Double.parseDouble(bundle.getString("Value"));
		}
		UnitEnum unit = (UnitEnum) bundle.getSerializable("Unit");
		String unitLabel = bundle.getString("UnitLabel");
		int maxDigits = bundle.getInt("MaxDigits", -1);
		// The ordinal defaults to POSITIVE and is turned back into an enum with
		// values()[dataFormat], so it must be a valid index.
		int dataFormat = bundle.getInt("DataFormat", DataFormatEnum.POSITIVE.ordinal());

		setContentView(R.layout.smartphone_energy_energysettingsactivity);

		// Prepare the fragment
		EnergySettingsNumberFragment fragment = EnergySettingsNumberFragment.newInstance(device, value, unit, unitLabel, maxDigits,
				DataFormatEnum.values()[dataFormat]);

		// Add the fragment to the activity
		if (savedInstanceState == null) {
			// Added only on first creation; after recreation the fragment manager keeps the
			// earlier instance.
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).commit();
		}
	}

	@Override
	public ImageButtonData getActionBarRightButton() {
		return null;
	}

	@Override
	public CharSequence getActionBarTitle() {
		// Order of precedence: positive titleId resource, then titleName, then device name, then
		// "". Example: no TitleId gives -1, which fails the check, so a TitleName "Max" is shown.
		return ((titleId != null) && (titleId > 0)) ? getString(titleId) : (titleName != null) ? titleName : (device != null) ? device.objectName : "";
	}

}
