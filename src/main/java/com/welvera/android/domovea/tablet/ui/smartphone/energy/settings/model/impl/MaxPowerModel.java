/*
 * Builds one energy-settings cell for a device's maximum power: a localized label, the stored
 * metadata value formatted in watts, and no second line. Tapping the cell opens
 * EnergySettingsNumberActivity for a result. It passes the device, the current raw value and
 * display parameters, so the edited value comes back to the hosting activity's onActivityResult
 * with request code REQUEST.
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

public class MaxPowerModel implements EnergySettingsCellModel {

	private static final int LABEL_ID = R.string.measure_energy_maxpower;
	/**
	 * Request code passed to startActivityForResult and handed back with the result to the hosting
	 * activity.
	 */
	public static final int REQUEST = 0;
	private final Context context;
	private final Device device;
	
	public MaxPowerModel(final Context context, final Device device) {
		this.context = context;
		this.device = device;
	}

	@Override
	public String getPropertyName() {
		return context.getString(LABEL_ID);
	}

	@Override
	public String getValueFirstLine() {
		
		// The metadata value is stored as text and parsed on every call. A missing entry or
		// non-numeric text makes Double.parseDouble throw rather than showing a blank value.
		return UnitUtils.formatUnit(Double.parseDouble(device.metadata.get(MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_POWER.id)), UnitEnum.WATT);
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
				// Only an activity can start another activity for a result, so from any other
				// context the tap does nothing.
				if (context instanceof DomoveaActivity) {
					Intent intent = new Intent();
					intent.setClass(context, EnergySettingsNumberActivity.class);
					intent.putExtra("Device", device);
					intent.putExtra("Value", device.metadata.get(MetadataEnum.MIXED_ELECTRIC_METER_MAXIMUM_POWER.id));
					intent.putExtra("Unit", UnitEnum.WATT);
					intent.putExtra("TitleId", R.string.measure_energy_maxpower);
					intent.putExtra("MaxDigits", 0);
					// Sent as an ordinal, so reordering the DataFormatEnum constants changes what
					// this number means to the receiving screen.
					intent.putExtra("DataFormat", DataFormatEnum.MAX_POWER.ordinal());
					((DomoveaActivity) context).startActivityForResult(intent, REQUEST);
				}
			}
		};
	}

}
