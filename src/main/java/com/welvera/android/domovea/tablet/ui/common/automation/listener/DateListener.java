package com.welvera.android.domovea.tablet.ui.common.automation.listener;

/**
 * Told when the day selector moved to another day.
 */
public interface DateListener {
	void dateDidChanged();
}
