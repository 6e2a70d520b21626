/*
 * Builds the views for a priority device. The helper supplies the cell state part and the stop and
 * start commands. getTabletConfigurationViews places stop in slot 1 and start in slot 2 of the
 * global views config, and returns the same configuration whether isDetailView is true or false.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.other;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other.PriorityViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

public class PriorityViewBuilder extends AbstractGeneratedDeviceViewBuilder {

	/**
	 * Created in the constructor from the inherited services and resources.
	 */
	private final PriorityViewBuilderHelper priorityViewBuilderHelper;

	public PriorityViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);

		priorityViewBuilderHelper = new PriorityViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.PRIORITY_VIEWMODEL_TYPE;
	}

	@Override
	protected View prepareStatePartForCellView(View stubView) {
		return priorityViewBuilderHelper.prepareStatePartForCellView(stubView);
	}

	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean isDetailView) {
		TabletCellsAndDetailsViewsConfig config = new TabletCellsAndDetailsViewsConfig();

		config.globalViewsConfig.addButtonCommand(1, priorityViewBuilderHelper.getStopCommand());
		config.globalViewsConfig.addButtonCommand(2, priorityViewBuilderHelper.getStartCommand());

		return config;
	}
}
