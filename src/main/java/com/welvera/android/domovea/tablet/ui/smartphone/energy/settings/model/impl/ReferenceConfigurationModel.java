/*
 * Builds the energy-settings cell that shows which reference period a measure configuration uses.
 * The first line names the reference type, the second gives its detail, and the cell returns no
 * click listener.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.impl;

import android.content.Context;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.settings.model.EnergySettingsCellModel;

import java.text.SimpleDateFormat;

public class ReferenceConfigurationModel implements
		EnergySettingsCellModel {

	private final Context context;
	private final MeasureConfiguration configuration;
	
	public ReferenceConfigurationModel(final Context context, final MeasureConfiguration configuration) {
		this.context = context;
		this.configuration = configuration;
	}
	
	@Override
	public String getPropertyName() {
		return context.getString(R.string.measure_DisplayMode_Reference);
	}

	@Override
	public String getValueFirstLine() {
		int labelId;
		// A null referenceType makes this switch throw NullPointerException. NONE and any unlisted
		// type fall back to the "none" label.
		switch (configuration.referenceType) {
		case FIXED:
			labelId = R.string.measure_reference_period_combobox_fixed_date;
			break;
		case SLIDING:
			labelId = R.string.measure_reference_period_sliding_date;
			break;
		case NONE:
		default:
			labelId = R.string.measure_reference_period_combobox_custom_none;
			break;
		}
		return context.getString(labelId);
	}

	@Override
	public String getValueSecondLine() {
		String string = null;
		// Only FIXED and SLIDING produce text; for NONE or any other type the second line stays
		// null. For example, slidingDays 30 gives "30 " followed by the localized word for days.
		switch (configuration.referenceType) {
		case FIXED:
			// Uses the long date style of the device's default locale, so the fixed date reads
			// differently in each language.
			SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG);
			string = sdf.format(configuration.fixedDate.getTime());
			break;
		case SLIDING:
			string = Integer.toString(configuration.slidingDays) + " " + context.getString(R.string.measure_reference_period_days);
			break;
		}
		return string;
	}

	@Override
	public View.OnClickListener getOnClickListener() {
		return null;
	}

}
