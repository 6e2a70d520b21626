/*
 * Builds the status part of the home status dashboard tile. The constructor creates a
 * DashboardHomeStatusHelper from the model and the services inherited from the superclass.
 * prepareStatePartForComponentView then inflates the status layout into the given ViewStub and
 * gathers its text and image views into a StatusPartViewHolder. It stores that holder as the
 * view's tag and hands the holder's two sub-holders to the helper, which prepares the description
 * and image state.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.homeStatus;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardHomeStatusHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardHomeStatusModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.StatusListenerDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

public class HomeStatusComponentViewBuilder extends StatusListenerDashboardComponentViewBuilder {

	/**
	 * This is the same object that is handed to the superclass, kept here with its specific type,
	 * and it is protected so subclasses can read it.
	 */
	protected final DashboardHomeStatusModel dashboardHomeStatusModel;

	private final DashboardHomeStatusHelper helper;

	public HomeStatusComponentViewBuilder(DashboardHomeStatusModel model, ViewBuilderArgs args) {
		super(model, args);

		dashboardHomeStatusModel = model;

		// helper
		helper = new DashboardHomeStatusHelper(model, commandService, statusService, statusListener, imageWorker,
		        resourceWorker, resourceIdByNameResolver, resources);
	}

	@Override
	protected View prepareStatePartForComponentView(ViewStub viewStub) {
		// inflate the specific layout
		viewStub.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_groupviewmodel);
		// The layout resource has to be set before inflate, and a ViewStub can be inflated only
		// once, so each stub serves a single call of this method.
		View view = viewStub.inflate();

		// fill view holder
		StatusPartViewHolder statusPartViewHolder = new StatusPartViewHolder();
		// The casts assume the layout defines status_text as a TextView and status_image as an
		// ImageView; if status_image is missing, the setImageResource call below throws a
		// NullPointerException.
		statusPartViewHolder.descriptionStatusViewHolder.textStatus = (TextView) view.findViewById(R.id.status_text);
		statusPartViewHolder.imageStatusPartViewHolder.imageStatus = (ImageView) view.findViewById(R.id.status_image);

		// start with the unknown state image
		statusPartViewHolder.imageStatusPartViewHolder.imageStatus
		        .setImageResource(R.drawable.housestatus_white_hs_unknown);

		// set tag
		view.setTag(statusPartViewHolder);

		// prepare specific states
		helper.handleDescriptionStatus(statusPartViewHolder.descriptionStatusViewHolder);
		helper.handleImageStatus(statusPartViewHolder.imageStatusPartViewHolder);

		return view;
	}

	/**
	 * Holder to get a reference to the containing views for the status part.
	 * 
	 */
	public static class StatusPartViewHolder {

		/**
		 * Both sub-holders are final and are created together with the holder, so the helper
		 * always receives non-null sub-holders.
		 */
		public final DashboardHomeStatusHelper.ImageStatusPartViewHolder imageStatusPartViewHolder = new DashboardHomeStatusHelper.ImageStatusPartViewHolder();

		public final DashboardHelper.DescriptionStatusViewHolder descriptionStatusViewHolder = new DashboardHelper.DescriptionStatusViewHolder();
	}
}
