/*
 * Shows a numeric keyboard prefilled with the current value and unit label, under a header for the
 * device, and returns the typed text to the hosting activity. newInstance stores Value only when
 * it is non-null, so the presence of the key means "has a value", and onManagerReady checks for
 * it. On send, the text is returned as the "Value" extra with RESULT_OK and the activity finishes.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataFormatEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.RoundModeEnum;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ImageWorkerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.other.NumberKeyboardView;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class EnergySettingsNumberFragment extends ImageWorkerDomoveaFragment {

	private TextView deviceName;
	private TextView deviceDescription;
	private ImageView deviceImage;
	private TextView currentValue;
	private IconUtils iconUtils;

	public static EnergySettingsNumberFragment newInstance(Device device, Double value, UnitEnum unit, String unitLabel, int maxDigits,
			DataFormatEnum dataFormat) {
		EnergySettingsNumberFragment fragment = new EnergySettingsNumberFragment();

		Bundle args = new Bundle();
		args.putParcelable("Device", device);
		// Leaving the key out, rather than storing a default, is what lets a missing value be told
		// apart from zero.
		if (value != null) {
			args.putDouble("Value", value);
		}
		args.putSerializable("Unit", unit);
		args.putString("UnitLabel", unitLabel);
		args.putInt("MaxDigits", maxDigits);
		// Stored as an ordinal and turned back into an enum in onManagerReady.
		args.putInt("DataFormat", dataFormat.ordinal());

		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iconUtils = new IconUtils(imageWorker, resourceWorker, resourceIdByNameResolver);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.smartphone_energy_energysettingsnumberfragment, null);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		deviceImage = (ImageView) v.findViewById(R.id.image);
		deviceName = (TextView) v.findViewById(R.id.device_name);
		deviceDescription = (TextView) v.findViewById(R.id.device_description);
		currentValue = (TextView) v.findViewById(R.id.current_value);
	}

	@Override
	protected void onManagerReady() {
		// Get the arguments
		Bundle bundle = getArguments();
		final Device device = bundle.getParcelable("Device");
		Double value = null;
		// getDouble would return 0.0 for a missing key, so containsKey keeps "no value" apart from
		// 0.
		if (bundle.containsKey("Value")) {
			value = bundle.getDouble("Value");
		}
		UnitEnum unit = (UnitEnum) bundle.getSerializable("Unit");
		String unitLabel = bundle.getString("UnitLabel");
		// Turned into a rounding mode through RoundModeEnum.getByDigits for the keyboard.
		int maxDigits = bundle.getInt("MaxDigits");

		if (device != null) {
			iconUtils.asyncloadDataObjectIcon(device, deviceImage);
			deviceName.setText(device.objectName);
			deviceDescription.setText(device.getDescription(manager.getBusinessService(ItemsService.class).getDirectParents(device, true)));
		} else {
			// We hide what we must hide
			deviceImage.setVisibility(View.INVISIBLE);
			// INVISIBLE keeps the space these views take in the layout.
			deviceName.setVisibility(View.INVISIBLE);
			deviceDescription.setVisibility(View.INVISIBLE);
		}
		final NumberKeyboardView keyboard = (NumberKeyboardView) getView().findViewById(R.id.keyboard);

		// Set the current value
		String valueString = null;
		if (value != null) {
			valueString = value.toString();
			// Whole numbers drop the decimal part: 12.0 becomes "12", while 12.5 stays "12.5".
			// Beyond the int range, intValue saturates and the check fails, so 1e10 stays
			// "1.0E10".
			if (value == value.intValue()) {
				// Remove the double, set the int instead
				valueString = (new Integer(value.intValue()).toString());
			}
		}

		DataFormatEnum dataFormat = DataFormatEnum.values()[bundle.getInt("DataFormat", DataFormatEnum.POSITIVE.ordinal())];
		// Falls back to the enum's unit text; at least one of UnitLabel or Unit has to be
		// supplied, or unit.unit throws NullPointerException.
		if (unitLabel == null) {
			unitLabel = unit.unit;
		}
		keyboard.init(valueString, unitLabel, dataFormat, RoundModeEnum.getByDigits(maxDigits));

		keyboard.getSendButton().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent resultIntent = new Intent();
				// Returns the displayed text, not a parsed number, so the caller must parse it.
				resultIntent.putExtra("Value", keyboard.getValueTextView().getText().toString());
				getActivity().setResult(Activity.RESULT_OK, resultIntent);
				getActivity().finish();
			}
		});
	}
}
