/*
 * Dashboard cell that shows the home status as a single image and has no expandable part. The
 * constructor builds a DashboardHomeStatusHelper from the model and from services inherited from
 * the base class. Each bind of the state part inflates its stub once, caches a view holder in the
 * tag, and lets the helper set the status image.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardHomeStatusHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardHomeStatusModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

public class HomeStatusCellViewBuilder extends DashboardCellViewBuilder<DashboardModel>
{
	static final String TAG = HomeStatusCellViewBuilder.class.getSimpleName();

	public HomeStatusCellViewBuilder(DashboardHomeStatusModel dataObject, ViewBuilderArgs args)
	{
		super(dataObject, args);
		// The helper is built after super returns because it needs the services and workers the
		// base constructor sets up.
		helper = new DashboardHomeStatusHelper(dataObject, commandService, statusService, statusListener, imageWorker, resourceWorker, resourceIdByNameResolver, resources);
	}

	@Override
	protected View prepareStatePartForCellView(View statePart)
	{
		DashboardHomeStatusHelper.ImageStatusPartViewHolder statePartViewHolder;
		// On first bind the stub is inflated with the home status layout and its holder is stored
		// in the tag; on later binds the view is already inflated and the holder is read back.
		if (statePart instanceof ViewStub)
		{
			((ViewStub) statePart).setLayoutResource(R.layout.smartphone_dashboard_viewbuilder_homestatus_statepart_image);
			statePart = ((ViewStub) statePart).inflate();
			statePartViewHolder = new DashboardHomeStatusHelper.ImageStatusPartViewHolder();
			statePartViewHolder.imageStatus = (ImageView) statePart.findViewById(R.id.status);
			statePart.setTag(statePartViewHolder);
		}
		else
		{
			statePartViewHolder = (DashboardHomeStatusHelper.ImageStatusPartViewHolder) statePart.getTag();
		}
		((DashboardHomeStatusHelper)this.helper).handleImageStatus(statePartViewHolder);
		return statePart;
	}

	@Override
	public int getViewModelType()
	{
		return DataObjectViewBuilderTypeEnum.DASHBOARD_HOMESTATUS_VIEWMODEL_TYPE;
	}

	@Override
	protected int getImageRessource()
	{
		return R.drawable.icons_dashboard_o_dashboardhs;
	}

	@Override
	protected View prepareExpandablePartForCellView(View expandablePart)
	{
		return null;
	}

	/**
	 * Reports no expandable part, and prepareExpandablePartForCellView returns null.
	 */
	@Override
	protected boolean hasExpandablePart()
	{
		return false;
	}

	
}
