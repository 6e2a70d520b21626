/*
 * Builds the light group dashboard tile on top of GroupDashboardComponentViewBuilder. The
 * constructor stores a DashboardLightGroupHelper in the inherited helper field.
 * prepareCommandsPartView later reads that helper back to add turn-off and turn-on buttons to a
 * two-button command layout.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.light;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardLightGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.GroupDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.CustomViewButtonCommandViewBuilder;

public class LightComponentViewBuilder extends GroupDashboardComponentViewBuilder {

	public LightComponentViewBuilder(DashboardGroupModel model, ViewBuilderArgs args) {
		// The helper is built after super(model, args), using the services that the superclass
		// makes available.
		super(model, args);

		// helper
		this.helper = new DashboardLightGroupHelper(model.dataObject, commandService, statusService, statusListener,
		        imageWorker, resources);
	}

	@Override
	protected void prepareCommandsPartView(ViewStub commandViewStub) {

		// always "off" and "on"

		// 2 items
		View inflatedView = CustomViewButtonCommandViewBuilder.inflate(commandViewStub, 2,
		        R.layout.common_dashboard_viewmodel_impl_tools_2buttonscommand);

		// helper for commands
		CustomViewButtonCommandViewBuilder customViewButtonCommandViewBuilder = new CustomViewButtonCommandViewBuilder(
		        resources, statusService, resourceService, statusListener, model.dataObject);

		// The cast relies on the constructor having put a DashboardLightGroupHelper into helper;
		// any other helper type stored there makes this line throw a ClassCastException. The off
		// command is added before the on command.
		customViewButtonCommandViewBuilder.addCommand(((DashboardLightGroupHelper) helper).getTurnOffCommand());
		customViewButtonCommandViewBuilder.addCommand(((DashboardLightGroupHelper) helper).getTurnOnCommand());

		customViewButtonCommandViewBuilder.renderLayoutClickable(inflatedView, true);
	}

}
