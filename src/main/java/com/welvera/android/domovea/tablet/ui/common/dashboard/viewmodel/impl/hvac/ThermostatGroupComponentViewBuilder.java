/*
 * Builds the thermostat group dashboard tile. prepareComponentView inflates the thermostat layout
 * and sets a fixed neutral status image and label. It then finds the command_part stub inside that
 * layout and passes it to prepareCommandsPartView. That method fills a four-button layout with the
 * comfort, economy, standby and building protection mode commands from a
 * DashboardThermostatGroupHelper, which is built in the constructor.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.hvac;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardThermostatGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardThermostatModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.StandardDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.CustomViewButtonCommandViewBuilder;

public class ThermostatGroupComponentViewBuilder extends StandardDashboardComponentViewBuilder {

	private final DashboardThermostatModel thermostatModel;

	private final DashboardThermostatGroupHelper helper;

	public ThermostatGroupComponentViewBuilder(DashboardThermostatModel thermostatModel, ViewBuilderArgs args) {
		super(thermostatModel, args);
		// The model is kept for its dataObject, which both the helper and the command builder use.
		this.thermostatModel = thermostatModel;

		// helper
		helper = new DashboardThermostatGroupHelper(thermostatModel.dataObject,
		        commandService, statusService, statusListener, imageWorker, resources);
	}

	/**
	 * The button count passed to inflate and the four-button layout both match the four addCommand
	 * calls below, so changing the number of commands means changing all three together.
	 */
	protected void prepareCommandsPartView(ViewStub commandViewStub) {

		// 4 items
		View inflatedView = CustomViewButtonCommandViewBuilder.inflate(commandViewStub, 4,
		        R.layout.common_dashboard_viewmodel_impl_tools_4buttonscommand);

		// helper for commands
		CustomViewButtonCommandViewBuilder customViewButtonCommandViewBuilder = new CustomViewButtonCommandViewBuilder(
		        resources, statusService, resourceService, statusListener, thermostatModel.dataObject);

		customViewButtonCommandViewBuilder.addCommand(helper.getComfortModeCommand());
		customViewButtonCommandViewBuilder.addCommand(helper.getEconomyModeCommand());
		customViewButtonCommandViewBuilder.addCommand(helper.getStandbyModeCommand());
		customViewButtonCommandViewBuilder.addCommand(helper.getBuildingProtectionModeCommand());

		// This runs last, once the builder holds all four commands.
		customViewButtonCommandViewBuilder.renderLayoutClickable(inflatedView, true);
	}

	@Override
	protected View prepareComponentView(LayoutInflater layoutInflater, ViewStub convertView) {

		// inflate the specific layout
		convertView.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_thermostat);
		// The layout has to be set before inflate, and the returned view is the inflated layout
		// that takes the stub's place.
		View view = convertView.inflate();

		// set status image and text
		ImageView imageView = (ImageView) view.findViewById(R.id.status_image);
		imageView.setImageDrawable(resources
		        .getDrawable(R.drawable.stateindication_thermostat_state_thermostatneutral));
		TextView textView = (TextView) view.findViewById(R.id.status_text);
		textView.setText(R.string.label_dashboard_list_thermostat);

		// command part
		ViewStub commandViewStub = (ViewStub) view.findViewById(R.id.command_part);
		// The command stub exists only inside the layout inflated above, so the commands part can
		// be prepared only after that inflate.
		prepareCommandsPartView(commandViewStub);

		return view;
	}
}
