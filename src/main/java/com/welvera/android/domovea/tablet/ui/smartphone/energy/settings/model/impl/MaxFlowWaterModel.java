/*
 * Settings row for a water meter's maximum flow, read from the MAXIMUM_FLOW_VALUE metadata string
 * and shown in litres per second. A click opens EnergySettingsNumberActivity with the raw string,
 * that unit, a zero digit count and the MAX_FLOW data format, under request code 1. The result
 * goes back to the hosting activity's onActivityResult. Apart from the unit and the request code,
 * it matches the gas flow row.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataFormatEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActivity;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.EnergySettingsNumberActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.EnergySettingsCellModel;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class MaxFlowWaterModel implements EnergySettingsCellModel {
	private static final int LABEL_ID = R.string.measure_energy_maxflow;

	public static final int REQUEST = 1;

	private final Context context;
	private final Device device;

	public MaxFlowWaterModel(Context context, Device device) {
		this.context = context;
		this.device = device;
	}

	@Override
	public String getPropertyName() {
		return context.getString(R.string.measure_energy_maxflow);
	}

	@Override
	public String getValueFirstLine() {
		// parseDouble throws NullPointerException when the metadata key is missing and
		// NumberFormatException when its value is not a number.
		return UnitUtils.formatUnit(
				Double.parseDouble(device.metadata
						.get(MetadataEnum.MAXIMUM_FLOW_VALUE.id)),
				UnitEnum.LITER_PER_SECOND);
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
					intent.putExtra("Value",
							device.metadata
									.get(MetadataEnum.MAXIMUM_FLOW_VALUE.id));
					intent.putExtra("Unit", UnitEnum.LITER_PER_SECOND);
					intent.putExtra("TitleId", R.string.measure_energy_maxflow);
					intent.putExtra("MaxDigits", 0);
					// The format is sent as an ordinal, so the receiving side depends on the same
					// DataFormatEnum order.
					intent.putExtra("DataFormat",
							DataFormatEnum.MAX_FLOW.ordinal());

					((DomoveaActivity) context).startActivityForResult(intent,
							REQUEST);
				}
			}
		};
	}
}
