/*
 * Listens to status changes for one or more BaseIdentifier resources and routes them to binders
 * through AbstractStatusSubsetListener. Unlike StatusSubsetListenerImpl, registering a binder with
 * forceSendAsyncStatus set triggers no request.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.tools;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusChangedBinder;

import java.util.List;

public class ResourceSubsetListenerImpl extends AbstractStatusSubsetListener<BaseIdentifier, AbstractStatusObject> {

	public ResourceSubsetListenerImpl(List<BaseIdentifier> dataObjectList, StatusService statusService) {
		super(dataObjectList, statusService);
	}

	public ResourceSubsetListenerImpl(BaseIdentifier dataObject, StatusService statusService) {
		super(dataObject, statusService);
	}

	/**
	 * With an empty body, a forced registration only adds the binder, which waits for the next
	 * statusChanged call.
	 */
	@Override
	void sendAsyncDecicesStatus(StatusChangedBinder<BaseIdentifier, ? extends AbstractStatusObject> statusChangedBinder) {
		// Nothing to do here.
	}

}
