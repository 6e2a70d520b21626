package com.welvera.android.domovea.tablet.ui.common.measure;

import com.welvera.android.domovea.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The span a measure chart shows around its selected date. id is stored in the preferences,
 * localeId is the label and imageId the icon.
 */
public enum MeasureZoomMode {
	/** The current day. */
	MEASURE_ZOOM_MODE_TODAY(0, R.string.measure_graph_combobox_today, R.drawable.b_today),
	/** One day. */
	MEASURE_ZOOM_MODE_DAY(1, R.string.measure_graph_combobox_day, R.drawable.b_day),
	/** The selected day and the 6 days before it. */
	MEASURE_ZOOM_MODE_7DAYS(2, R.string.measure_graph_combobox_seven_days_ago, R.drawable.b_7lastdays),
	/** The calendar week (of the locale) of the selected day. */
	MEASURE_ZOOM_MODE_WEEK(3, R.string.measure_graph_combobox_week, R.drawable.b_week),
	/** The selected day and the 29 days before it. */
	MEASURE_ZOOM_MODE_30DAYS(4, R.string.measure_graph_combobox_thirty_days_ago, R.drawable.b_30lastdays),
	/** The month of the selected day. */
	MEASURE_ZOOM_MODE_MONTH(5, R.string.measure_graph_combobox_month, R.drawable.b_month),
	/** The year of the selected day. */
	MEASURE_ZOOM_MODE_YEAR(6, R.string.measure_graph_combobox_year, R.drawable.b_year);

	public final int id;
	public final int localeId;
	public final int imageId;

	MeasureZoomMode(int id, int localeId, int imageId) {
		this.id = id;
		this.localeId = localeId;
		this.imageId = imageId;
	}

	/**
	 * The mode of this id, or null when none has it.
	 */
	public static MeasureZoomMode getById(int id) {
		for (MeasureZoomMode mode : values()) {
			if (mode.id == id) {
				return mode;
			}
		}
		return null;
	}

	/**
	 * The modes in the order they are offered; removeDay leaves out the single (past) day.
	 */
	public static List<MeasureZoomMode> getListInDisplayOrder(boolean removeDay) {
		List<MeasureZoomMode> result = new ArrayList<MeasureZoomMode>();
		for (MeasureZoomMode mode : values()) {
			if (!(removeDay && mode == MEASURE_ZOOM_MODE_DAY)) {
				result.add(mode);
			}
		}
		return result;
	}
}
