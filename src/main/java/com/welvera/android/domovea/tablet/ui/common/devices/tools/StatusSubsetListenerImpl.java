/*
 * Routes device status changes for BaseIdentifier objects to binders through the base class's
 * per-identifier map and handler delivery. Its only addition is a status request made when a
 * binder is registered with forceSendAsyncStatus set.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.tools;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusChangedBinder;

import java.util.Collections;
import java.util.List;

public class StatusSubsetListenerImpl extends AbstractStatusSubsetListener<BaseIdentifier, AbstractStatusObject> {

	public StatusSubsetListenerImpl(List<BaseIdentifier> dataObjectList, StatusService statusService) {
		super(dataObjectList, statusService);
	}

	public StatusSubsetListenerImpl(BaseIdentifier dataObject, StatusService statusService) {
		super(dataObject, statusService);
	}

	@Override
	void sendAsyncDecicesStatus(StatusChangedBinder<BaseIdentifier, ? extends AbstractStatusObject> statusChangedBinder) {
		// Asks the status service for the new binder's identifier alone, as a one-element
		// immutable list, so the other listened identifiers are not requested again.
		statusService.getAsyncDevicesStatus(Collections.singletonList(statusChangedBinder.baseIdentifier));
	}

}
