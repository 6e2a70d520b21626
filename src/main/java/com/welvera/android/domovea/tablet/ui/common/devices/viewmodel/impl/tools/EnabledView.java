/*
 * Lets a view take an enabled flag together with a rights flag.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

public interface EnabledView {
	
	public void setEnabled(boolean enabled, boolean hasRights);

}
