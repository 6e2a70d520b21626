package com.welvera.android.domovea.tablet.ui.common.automation.listener;

/**
 * Told the time the user scrolled the hour ruler to; up is true when scrolling towards later
 * times.
 */
public interface TimeLineHourListener {
	void onHourChanged(int hour, int minute, boolean up);
}
