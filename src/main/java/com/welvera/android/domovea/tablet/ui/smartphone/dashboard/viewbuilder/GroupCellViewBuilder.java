/*
 * Abstract base for dashboard cells that show a group. Its state part is inflated from a ViewStub
 * on first use, with a view holder stored in the view's tag. Later binds reuse that holder, and
 * the helper then sets the status image. It reports an expandable part but builds none itself;
 * subclasses supply it.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

public abstract class GroupCellViewBuilder extends DashboardCellViewBuilder<DashboardModel>
{
	
	public GroupCellViewBuilder(DashboardGroupModel dataObject, ViewBuilderArgs args)
	{
		super(dataObject, args);
	}

	/**
	 * The helper field must hold a DashboardGroupHelper by the time this runs, otherwise the cast
	 * throws ClassCastException; subclasses assign it in their constructors.
	 */
	@Override
	protected View prepareStatePartForCellView(View statePart)
	{
		DashboardGroupHelper.ImageStatusPartViewHolder statePartViewHolder;
		// A ViewStub means the first bind, so the layout is inflated and its holder cached in the
		// tag; any other view must already carry that holder.
		if (statePart instanceof ViewStub)
		{
			((ViewStub) statePart).setLayoutResource(R.layout.smartphone_dashboard_viewbuilder_statepart_image);
			statePart = ((ViewStub) statePart).inflate();
			statePartViewHolder = new DashboardGroupHelper.ImageStatusPartViewHolder();
			statePartViewHolder.imageStatus = (ImageView) statePart.findViewById(R.id.status);
			statePart.setTag(statePartViewHolder);
		}
		else
		{
			statePartViewHolder = (DashboardGroupHelper.ImageStatusPartViewHolder) statePart.getTag();
		}
		((DashboardGroupHelper)this.helper).handleImageStatus(statePartViewHolder);
		return statePart;
	}

	/**
	 * Returns null here while hasExpandablePart reports true; subclasses that show the expandable
	 * part override this.
	 */
	@Override
	protected View prepareExpandablePartForCellView(View expandablePart)
	{
		return null;
	}

	@Override
	protected boolean hasExpandablePart()
	{
		return true;
	}
}
