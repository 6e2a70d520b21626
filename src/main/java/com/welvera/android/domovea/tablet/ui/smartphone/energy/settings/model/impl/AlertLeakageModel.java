/*
 * Settings row for a device's leakage alert threshold. It reads the threshold's name from the
 * device metadata and resolves it with AlertThresholdLeakageEnum.getByName to show that level's
 * label. A click opens EnergySettingsListActivity with the labels of every enum value in
 * declaration order, the current position, a title and the device. The request code is REQUEST,
 * and the result goes to the hosting activity's onActivityResult. REQUEST codes 1 to 4 differ
 * across the four row models shown here, which lets the host tell which row returned.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.AlertThresholdLeakageEnum;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.EnergySettingsListActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.EnergySettingsCellModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertLeakageModel implements EnergySettingsCellModel {
	private static final int LABEL_ID = R.string.measure_energy_threshold;

	public static final int REQUEST = 4;

	private final Context context;
	private final Device device;

	public AlertLeakageModel(Context context, Device device) {
		this.context = context;
		this.device = device;
	}

	@Override
	public String getPropertyName() {
		return context.getString(R.string.measure_energy_threshold);
	}

	@Override
	public String getValueFirstLine() {
		// The metadata is read on every call, so the row reflects the device's current value each
		// time it is drawn.
		AlertThresholdLeakageEnum leakage = AlertThresholdLeakageEnum
				.getByName(device.metadata
						.get(MetadataEnum.ALERT_THRESHOLD_LEAKAGE.id));
		return context.getString(leakage.labelId);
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
				// Only a DomoveaActivity can start the list screen here; with any other context
				// the click does nothing.
				if (context instanceof DomoveaActivity) {
					final List<AlertThresholdLeakageEnum> modelList = Arrays
							.asList(AlertThresholdLeakageEnum.values());
					final AlertThresholdLeakageEnum selectedItem = AlertThresholdLeakageEnum
							.getByName(device.metadata
									.get(MetadataEnum.ALERT_THRESHOLD_LEAKAGE.id));
					// The position follows the order of values(), the same order used to build the
					// label list below, so the index and the labels line up.
					final int selectedIndex = modelList.indexOf(selectedItem);
					final ArrayList<String> stringModelList = new ArrayList<String>(
							modelList.size());
					for (AlertThresholdLeakageEnum model : modelList) {
						stringModelList.add(context.getString(model.labelId));
					}

					final Intent intent = new Intent();
					intent.setClass(context,
							EnergySettingsListActivity.class);
					intent.putExtra("SelectedIndex", selectedIndex);
					intent.putStringArrayListExtra("ModelList", stringModelList);
					intent.putExtra("TitleId", R.string.measure_energy_threshold);
					intent.putExtra("Device", device);

					((DomoveaActivity) context).startActivityForResult(intent,
							REQUEST);
				}
			}
		};
	}

}
