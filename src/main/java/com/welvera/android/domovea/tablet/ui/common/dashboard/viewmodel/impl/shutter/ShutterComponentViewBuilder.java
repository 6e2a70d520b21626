/*
 * Builds the dashboard card for a group of shutters. The constructor gives the shutter list and
 * the group's data object to a DashboardShutterGroupHelper. The base class's
 * prepareCommandsPartView hook then fills the command area with close, stop and open buttons that
 * run that helper's commands.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.shutter;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardShutterGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.GroupDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.CustomViewButtonCommandViewBuilder;

import java.util.List;

public class ShutterComponentViewBuilder extends GroupDashboardComponentViewBuilder {

	
	public ShutterComponentViewBuilder(List<DataObject> shutters,
			DashboardGroupModel model,
			ViewBuilderArgs args) {
		super(model, args);
		
		// The helper takes inherited fields such as commandService and resources.
		// prepareCommandsPartView casts helper back to DashboardShutterGroupHelper, and that cast
		// holds because this constructor assigns it.
		helper = new DashboardShutterGroupHelper(shutters, model.dataObject, commandService, statusService, statusListener, imageWorker, resources, R.drawable.s_shutternostate);
	}

	@Override
	protected void prepareCommandsPartView(ViewStub commandViewStub) {
		// The count of 3 matches the three addCommand calls below, one command per button of this
		// layout.
		View inflatedView = CustomViewButtonCommandViewBuilder.inflate(commandViewStub, 3, R.layout.common_dashboard_viewmodel_impl_tools_3buttonscommand);
		CustomViewButtonCommandViewBuilder customViewButtonCommandViewBuilder = new CustomViewButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, model.dataObject);
		customViewButtonCommandViewBuilder.addCommand(((DashboardShutterGroupHelper)helper).getCloseShutterCommand());
		customViewButtonCommandViewBuilder.addCommand(((DashboardShutterGroupHelper)helper).getStopShutterCommand());
		customViewButtonCommandViewBuilder.addCommand(((DashboardShutterGroupHelper)helper).getOpenShutterCommand());
		customViewButtonCommandViewBuilder.renderLayoutClickable(inflatedView, true);
	}
}
