/*
 * Listener for a chosen set of identifiers. StatusServiceImpl reads getListenedBaseIdentifierList
 * to register those identifiers with the connector and to decide which status changes this
 * listener receives.
 */
package com.welvera.android.domovea.tablet.services.status;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusChangedBinder;

import java.util.List;

public interface StatusSubsetListener<IdentifierType, StatusType extends AbstractPropertyObject>
{
	void statusChanged(StatusType status);

	List<IdentifierType> getListenedBaseIdentifierList();

	void addStatusChangedBinder(StatusChangedBinder<IdentifierType, ? extends StatusType> binder, boolean executeNow);
}
