/*
 * Declares one hook for builders whose user interface may need rebuilding later.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr;

public interface DelayedBuiltViewBuilder {
	public void rebuildUIIfNeeded();
}
