/*
 * Callbacks a host implements to learn when a modal popup opens and closes.
 */
package com.welvera.android.domovea.tablet.ui.common.devices;

public interface DomoveaTabletActionBarModalPopupFragmentController {
	void onPopupShown();
	void onPopupClosed();
}
