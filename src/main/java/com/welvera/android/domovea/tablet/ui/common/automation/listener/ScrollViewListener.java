package com.welvera.android.domovea.tablet.ui.common.automation.listener;

/**
 * Told each time the timeline scrolls; userAction is true while the user drives the scroll.
 */
public interface ScrollViewListener {
	void onScrollChanged(int l, int t, int oldl, int oldt, boolean userAction);
}
