/*
 * Builds views for light-device buttons. The base builder handles construction, and one static
 * helper inflates the two-button layout with images into a view stub.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;

public class LightButtonCommandViewBuilder extends ButtonCommandViewBuilder {

	/**
	 * All arguments go unchanged to the base builder; this subclass keeps no state of its own.
	 */
	public LightButtonCommandViewBuilder(Resources resources, StatusService statusService, ResourceService resourceService,
			StatusSubsetListenerImpl statusListener, DataObject dataObject) {
		super(resources, statusService, resourceService,
				statusListener, dataObject);
	}

	public static View inflate2ButtonsWithImage(ViewStub viewStub) {
		// Passes the layout name and the count 2 to the inherited inflater and returns the view it
		// produces.
		return inflateViewWithName("common_devices_viewmodel_impl_light_2buttonscommand_image", viewStub, 2);
	}
}
