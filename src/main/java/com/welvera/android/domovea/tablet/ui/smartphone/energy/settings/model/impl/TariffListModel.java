/*
 * Builds the energy-settings cell for tariffs, showing only the first tariff of the list by its
 * name and its cost per energy unit. Tapping the cell opens EnergySettingsTariffActivity and
 * passes it the device, the unit ordinal and the coefficient.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.EnergySettingsTariffActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.EnergySettingsCellModel;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.List;

public class TariffListModel implements EnergySettingsCellModel {

	private final Context context;
	private final List<Tariff> tariffList;
	private final Device device;
	private final UnitEnum energyUnit;
	/**
	 * Multiplier applied to the displayed cost and forwarded unchanged to the tariff screen.
	 */
	private final int coeff;
	
	public TariffListModel(final Context context, final Device device, final List<Tariff> tariffList, final UnitEnum energyUnit, final int coeff) {
		this.context = context;
		this.tariffList = tariffList;
		this.device = device;
		this.energyUnit = energyUnit;
		this.coeff = coeff;
	}
	
	@Override
	public String getPropertyName() {
		return context.getString(R.string.measure_settings_tariff);
	}

	@Override
	public String getValueFirstLine() {
		// An empty list yields null for both value lines rather than a placeholder.
		return tariffList.size() > 0 ? tariffList.get(0).getDisplayName(context) : null;
	}

	@Override
	public String getValueSecondLine() {
		// The cost is scaled before formatting. For example, a cost of 0.12 with coeff 1000
		// formats 120, then appends the currency symbol, a slash and the unit text.
		return tariffList.size() > 0 ? UnitUtils.formatValue(tariffList.get(0).cost*coeff, UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol() + "/" + energyUnit.unit : null;
	}

	@Override
	public View.OnClickListener getOnClickListener() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, EnergySettingsTariffActivity.class);
				intent.putExtra("Device", device);
				// The unit travels as its ordinal, so the order of the enum's constants must stay
				// stable.
				intent.putExtra("EnergyUnit", energyUnit.ordinal());
				intent.putExtra("Coeff", coeff);
				context.startActivity(intent);
			}
		};
	}

}
