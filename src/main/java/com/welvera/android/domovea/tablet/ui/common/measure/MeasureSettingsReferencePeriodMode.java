package com.welvera.android.domovea.tablet.ui.common.measure;

import com.welvera.android.domovea.tablet.R;

/**
 * The reference a measure is compared with: none, a fixed date, the same span one day, week,
 * month or year before, or a custom number of days before. localeId is the label.
 */
public enum MeasureSettingsReferencePeriodMode {
	MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_NONE(R.string.measure_reference_period_combobox_custom_none),
	MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_FIXED_DATE(R.string.measure_reference_period_combobox_fixed_date),
	MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_DAY(R.string.measure_reference_period_combobox_day_sliding),
	MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_WEEK(R.string.measure_reference_period_combobox_week_sliding),
	MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_MONTH(R.string.measure_reference_period_combobox_month_sliding),
	MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_YEAR(R.string.measure_reference_period_combobox_year_sliding),
	MEASURE_SETTINGS_REFERENCE_PERIOD_MODE_CUSTOM(R.string.measure_reference_period_combobox_custom_sliding);

	public final int localeId;

	MeasureSettingsReferencePeriodMode(int localeId) {
		this.localeId = localeId;
	}
}
