/*
 * Builds the security tile of the dashboard by inflating a layout with a status image, a status
 * text, an open-issue text and a two-button command row. All status rendering and both alarm
 * commands are delegated to one GlobalAlarmControlViewBuilderHelper, created per builder around
 * the model's dataObject. prepareComponentView fills a holder with the looked-up views, renders
 * the commands and then lets the helper draw each status part into its holder.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.security;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardSecurityModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.StandardDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.GlobalAlarmControlViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.CustomViewButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.security.CodeKeyboardWrapperFragment;

public
class SecurityDashboardComponentViewBuilder extends
StandardDashboardComponentViewBuilder {

	private final DashboardSecurityModel model;
	private final GlobalAlarmControlViewBuilderHelper globalAlarmControlViewBuilderHelper;

	public
	SecurityDashboardComponentViewBuilder(final DashboardSecurityModel model, final ViewBuilderArgs args) {
		super(model, args);
		this.model=model;
		// The helper receives the parent builder's services plus two callbacks. Both callbacks
		// open a CodeKeyboardWrapperFragment for the same dataObject under the same fragment tag
		// and differ only in the boolean passed to newInstance.
		globalAlarmControlViewBuilderHelper=new GlobalAlarmControlViewBuilderHelper(
				model.dataObject, null,
				itemsService, commandService, statusService,
				resourceService, statusListener, imageWorker, resources,
				notificationsWorker, connectionService,
				resourceIdByNameResolver, resourceWorker,
				new Runnable() {
					@Override
					public
					void run() {
						// display code keyboard
						CodeKeyboardWrapperFragment.newInstance(model.dataObject, false, null).show(fragmentManager,"CodeKeyboardWrapper");
					}
				},
				new Runnable() {
					@Override
					public
					void run() {
						CodeKeyboardWrapperFragment.newInstance(model.dataObject,true,null).show(fragmentManager,"CodeKeyboardWrapper");
					}
				},
				null);
	}

	@Override
	protected
	View prepareComponentView(final LayoutInflater layoutInflater, final ViewStub convertView) {
		// ViewStub.inflate replaces the stub in its parent and can run only once per stub, so this
		// method builds the tile a single time for a given stub.
		convertView.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_securityviewmodel);
		final View view = convertView.inflate();

		final StatusPartViewholder statuspartViewholder=new StatusPartViewholder();
		statuspartViewholder.imageStatusPartViewHolder.status=(ImageView)view.findViewById(R.id.status_image);
		statuspartViewholder.textStatusPartViewHolder.statusText=(TextView)view.findViewById(R.id.status_text);
		statuspartViewholder.stateOpenIssueText.openIssue=(TextView)view.findViewById(R.id.security_open_issue_status_text);

		// The command row is a stub of its own inside the inflated layout, filled with the
		// two-button layout; 2 is the button count handed to the builder's inflate.
		statuspartViewholder.commandView=CustomViewButtonCommandViewBuilder.inflate((ViewStub) view.findViewById(R.id.command_part), 2, R.layout.common_dashboard_viewmodel_impl_security_2buttonscommand);

		// The holder is kept as the view's tag, so code holding only the view can reach its parts.
		view.setTag(statuspartViewholder);

		// compute Commands
		prepareCommandPart(statuspartViewholder.commandView);

		// compute Status Parts
		globalAlarmControlViewBuilderHelper.handleTextStatus(statuspartViewholder.textStatusPartViewHolder);

		// compute Image Status Parts
		globalAlarmControlViewBuilderHelper.handleImageStatus(statuspartViewholder.imageStatusPartViewHolder);

		// compute Open Issue Status Parts
		globalAlarmControlViewBuilderHelper.handleOpenIssueStatusForDashboard(statuspartViewholder.stateOpenIssueText);

		// set command view clickable
		statuspartViewholder.commandView.setClickable(true);
		
		return view;
	}

	/**
	 * Adds alarm-off before alarm-on, so the renderer receives them in that order for the two
	 * buttons. The buttons accept clicks only when RightsUtils reports a command right for the
	 * dataObject.
	 */
	private
	void prepareCommandPart(final View view) { 
		final CustomViewButtonCommandViewBuilder commandViewBuilder=new CustomViewButtonCommandViewBuilder(
				resources, statusService, resourceService, statusListener, model.dataObject
		);
		commandViewBuilder.addCommand(globalAlarmControlViewBuilderHelper.getAlarmOffCommand());
		commandViewBuilder.addCommand(globalAlarmControlViewBuilderHelper.getAlarmOnCommand());

		// Render layout
		commandViewBuilder.renderLayoutClickable(view, RightsUtils.hasCommandRight(model.dataObject));
	}

	/**
	 * Container for Status information
	 */
	protected static
	class StatusPartViewholder {
		public View commandView;
		public View stateView;
		/**
		 * The three helper holders are created together with this holder, so the lookups in
		 * prepareComponentView can assign into them directly.
		 */
		public GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder stateOpenIssueText=new GlobalAlarmControlViewBuilderHelper.OpenIssueViewHolder();
		public GlobalAlarmControlViewBuilderHelper.ImageStatusPartViewHolder imageStatusPartViewHolder=new GlobalAlarmControlViewBuilderHelper.ImageStatusPartViewHolder();
		public GlobalAlarmControlViewBuilderHelper.TextStatusPartViewHolder textStatusPartViewHolder=new GlobalAlarmControlViewBuilderHelper.TextStatusPartViewHolder();

		public StatusPartViewholder() {}
	}
}
