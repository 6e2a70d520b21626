/*
 * Settings row for a device's maximum daily currency amount, stored as a string in the device
 * metadata. The row shows the parsed number formatted as currency plus a per-day currency label. A
 * click opens EnergySettingsNumberActivity with the raw string, the currency unit and that label,
 * under request code 3. The result goes back to the hosting activity's onActivityResult.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActivity;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.EnergySettingsNumberActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.EnergySettingsCellModel;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class ElectricThresholdModel implements EnergySettingsCellModel {
	private static final int LABEL_ID = R.string.measure_energy_threshold;

	public static final int REQUEST = 3;

	private final Context context;
	private final Device device;

	public ElectricThresholdModel(Context context, Device device) {
		this.context = context;
		this.device = device;
	}

	@Override
	public String getPropertyName() {
		return context.getString(R.string.measure_energy_threshold);
	}

	@Override
	public String getValueFirstLine() {
		// parseDouble throws NullPointerException when the metadata key is missing and
		// NumberFormatException when its value is not a number.
		return UnitUtils.formatValue(
				Double.parseDouble(device.metadata
						.get(MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_DEVISE_PER_DAY.id)),
				UnitEnum.CURRENCY)
				+ " "
				+ UnitUtils.getCurrencySymbolPerDay(context);
	}

	@Override
	public String getValueSecondLine() {
		return null;
	}

	@Override
	public View.OnClickListener getOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a DomoveaActivity can start the number editor; with any other context the
				// click does nothing.
				if (context instanceof DomoveaActivity) {
					final Intent intent = new Intent();
					intent.setClass(context,
							EnergySettingsNumberActivity.class);
					intent.putExtra("Device", device);
					// The editor receives the stored string unformatted, not the
					// currency-formatted text shown in the row.
					intent.putExtra(
							"Value",
							device.metadata
									.get(MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_DEVISE_PER_DAY.id));
					intent.putExtra("Unit", UnitEnum.CURRENCY);
					intent.putExtra("UnitLabel",
							UnitUtils.getCurrencySymbolPerDay(context));
					intent.putExtra("TitleId", R.string.measure_energy_threshold);
					// Allows up to ten digits. Unlike the flow rows, no DataFormat extra is sent.
					intent.putExtra("MaxDigits", 10);

					((DomoveaActivity) context).startActivityForResult(intent,
							REQUEST);
				}
			}
		};
	}

}
