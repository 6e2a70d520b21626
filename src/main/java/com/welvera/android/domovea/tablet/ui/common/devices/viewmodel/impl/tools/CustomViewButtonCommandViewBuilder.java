package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;

/**
 * Base class to build a button command view.
 * 
 * Subclassing it allowing you to implement the visual of the view and this abstract class will handle the behavior 
 * of the view.
 */
public class CustomViewButtonCommandViewBuilder extends AbstractButtonCommandViewBuilder
{
	public CustomViewButtonCommandViewBuilder(Resources resources, StatusService statusService, ResourceService resourceService, StatusSubsetListenerImpl statusListener, DataObject dataObject)
	{
		super(resources, statusService, resourceService, statusListener, dataObject);
	}

	/**
	 * Call this method to inflate the view according to the the number of command
	 */
	public static View inflate(ViewStub viewStub, int commandCount, int layoutId)
	{
		ButtonCommandViewHolder buttonCommandViewHolder = new ButtonCommandViewHolder();
		return inflate(viewStub, commandCount, layoutId, buttonCommandViewHolder);
	}
}
