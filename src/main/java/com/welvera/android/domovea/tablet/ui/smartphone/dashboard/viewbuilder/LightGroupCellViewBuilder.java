/*
 * Dashboard cell for a light group. It adds an expandable part with an on/off command row and a
 * preset row to the group cell. The expandable layout is inflated once from its ViewStub, and both
 * sub-parts are kept in a view holder stored in the tag. On every bind, a new
 * ButtonCommandViewBuilder renders the turn-off and turn-on commands taken from the
 * DashboardLightGroupHelper into the on/off row, and the preset row is hidden.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardLightGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardGroupModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

public class LightGroupCellViewBuilder extends GroupCellViewBuilder
{

	/**
	 * The model's data object, passed to the helper and to each command renderer.
	 */
	private final DataObject group;

	public LightGroupCellViewBuilder(DashboardGroupModel dashboardLightGroupModel, ViewBuilderArgs viewBuilderArgs)
	{
		super(dashboardLightGroupModel, viewBuilderArgs);
		this.group = dashboardLightGroupModel.dataObject;
		// Assigned here so that the inherited state part and the on/off commands can cast helper
		// to DashboardLightGroupHelper.
		this.helper = new DashboardLightGroupHelper(group, commandService, statusService, statusListener, imageWorker, resources);
	}
	
	@Override
	protected View prepareExpandablePartForCellView(View expandablePart)
	{
		ExpandablePartViewHolder expandablePartViewHolder;
		// First bind: inflate the light layout, inflate both nested stubs through
		// ButtonCommandViewBuilder, and cache them in a holder; later binds read the holder from
		// the tag.
		if (expandablePart instanceof ViewStub)
		{
			((ViewStub) expandablePart).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_light_expandablepart_viewmodel);
			expandablePart = ((ViewStub) expandablePart).inflate();
			expandablePartViewHolder = new ExpandablePartViewHolder();
			expandablePartViewHolder.onOffPart = ButtonCommandViewBuilder.inflate((ViewStub) expandablePart.findViewById(R.id.on_off_part), 2);
			expandablePartViewHolder.presetPart = ButtonCommandViewBuilder.inflate((ViewStub) expandablePart.findViewById(R.id.preset_part), 4);
			expandablePart.setTag(expandablePartViewHolder);
		}
		else
		{
			expandablePartViewHolder = (ExpandablePartViewHolder) expandablePart.getTag();
		}
        // Runs on every bind, not only on first inflation, so the command row is rendered again
        // each time.
        prepareOnOffPart(expandablePartViewHolder.onOffPart);
        preparePresetPart(expandablePartViewHolder.presetPart);
        return expandablePart;
	}

	/**
	 * Builds a new command renderer per call and adds turn-off before turn-on; the order of
	 * addCommand calls is the order given to render.
	 */
	private void prepareOnOffPart(View onOffPart)
	{
		ButtonCommandViewBuilder ocb = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, group);
		ocb.addCommand(((DashboardLightGroupHelper) helper).getTurnOffCommand());
		ocb.addCommand(((DashboardLightGroupHelper) helper).getTurnOnCommand());
		ocb.render(onOffPart, true);
	}

	/**
	 * The preset row is hidden on every bind.
	 */
	private void preparePresetPart(View presetPart)
	{
		presetPart.setVisibility(View.GONE);
	}

	@Override
	protected int getImageRessource()
	{
		return R.drawable.icons_dashboard_o_dashboardligths;
	}

	@Override
	public int getViewModelType()
	{
		return DataObjectViewBuilderTypeEnum.DASHBOARD_LIGHT_VIEWMODEL_TYPE;
	}
	
	/**
	 * Caches the two nested parts of the inflated expandable layout in the view's tag.
	 */
	public static class ExpandablePartViewHolder
	{
		public View onOffPart;
		public View presetPart;
	}
}
