package com.welvera.android.domovea.tablet.ui.common.measure.listener;

/**
 * Told when the date shown by a measure chart changed.
 */
public interface MeasureDateChangedListener {
	void dateChanged();
}
