package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceHelper;

/**
 * Base class to build a button command view.
 * 
 * Subclassing it allowing you to implement the visual of the view and this abstract class will handle the behavior 
 * of the view.
 */
public class ButtonCommandViewBuilder extends AbstractButtonCommandViewBuilder
{	
	public ButtonCommandViewBuilder(Resources resources, StatusService statusService, ResourceService resourceService, StatusSubsetListenerImpl statusListener, DataObject dataObject)
	{
		super(resources, statusService, resourceService, statusListener, dataObject);
	}

	/**
	 * Call this method to inflate the view according to the the number of command
	 */
	public static View inflate(ViewStub viewStub, int commandCount)
	{
		// The layout name is derived from the count. For example, 3 resolves to
		// "common_devices_viewmodel_impl_tools_3buttonscommand", which must exist as a layout
		// resource.
		String layoutName = "common_devices_viewmodel_impl_tools_"+commandCount+"buttonscommand";
		return inflateViewWithName(layoutName, viewStub, commandCount);
	}
	
	/**
	 * Call this method to inflate the view according to the the number of command
	 */
	public static View inflatePacked(ViewStub viewStub, int commandCount)
	{
		String layoutName = "common_devices_viewmodel_impl_tools_"+commandCount+"buttonspackedcommand";
		return inflateViewWithName(layoutName, viewStub, commandCount);
	}
	
	protected static View inflateViewWithName(String layoutName, ViewStub viewStub, int commandCount)
	{
		int layoutId = ResourceHelper.getLayoutIdByName(layoutName, viewStub.getContext());
		// An id of 0 is treated as "no such layout", so a count without a matching layout fails
		// here with the expected layout name.
		if(layoutId == 0)
		{
			throw new IllegalStateException("Can't render view with : "+commandCount+" command(s). You need to define the layout : "+layoutName);
		}
		
		ButtonCommandViewHolder buttonCommandViewHolder = new ButtonCommandViewHolder();
		return inflate(viewStub, commandCount, layoutId, buttonCommandViewHolder);
	}
	
	public static EnabledView getEnabledView(View view)
	{
		return new EnabledView()
		{
			
			@Override
			public void setEnabled(boolean isEnabled, boolean hasRight)
			{
			}
		};
	}
	
	public static void setEnabled(View view, boolean isEnabled, boolean hasRight)
	{
		// Without rights, the enabled state set by render is left untouched.
		if(hasRight)
		{
			ButtonCommandViewHolder buttonCommandViewHolder = (ButtonCommandViewHolder) view.getTag();
			// Iterates over the holder's buttons, that is, the count given to inflate, not the
			// number of registered commands.
			int nbButton = buttonCommandViewHolder.buttons.size();
			for(int i=0;i<nbButton;i++)
			{
				buttonCommandViewHolder.layout.get(i).setEnabled(isEnabled);
				buttonCommandViewHolder.buttons.get(i).setEnabled(isEnabled);
			}
		}
	}
}
