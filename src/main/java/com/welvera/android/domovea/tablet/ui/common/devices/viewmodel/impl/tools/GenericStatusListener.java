/*
 * Typed status-change callback; StatusChangedBinder's version returns false once its view is
 * rebound.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;

public interface GenericStatusListener<E extends AbstractPropertyObject> {
	
	public boolean statusChanged(E status);

}
