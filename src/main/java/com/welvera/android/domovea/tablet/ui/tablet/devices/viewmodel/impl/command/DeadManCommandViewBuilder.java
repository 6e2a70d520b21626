/*
 * Gives the tablet view of a dead-man device a two-button command row. The commands come from a
 * DeadManCommandViewBuilderHelper, built once in the constructor from the device, commandService
 * and resources. Each call to getTabletConfigurationViews asks the helper for the down and up
 * commands and puts them into a fresh configuration.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.command;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command.DeadManCommandViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

public class DeadManCommandViewBuilder extends AbstractGeneratedDeviceViewBuilder {
	
	private final DeadManCommandViewBuilderHelper deadManCommandViewBuilderHelper;

	public DeadManCommandViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		
		// The helper is created after the super call, and it reads the commandService and
		// resources fields from the base class.
		this.deadManCommandViewBuilderHelper = new DeadManCommandViewBuilderHelper(dataObject, commandService, resources);
	}
	
	@Override 
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.DEADMANBUTTON_VIEWMODEL_TYPE;
	}

	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean withDetails) {

		TabletCellsAndDetailsViewsConfig tabletCellsAndDetailsViewsConfig = new TabletCellsAndDetailsViewsConfig();
		// A new config is built on each call and comes out the same for either withDetails value:
		// down goes in slot 1, up in slot 2.
		tabletCellsAndDetailsViewsConfig.globalViewsConfig.addButtonCommand(1, deadManCommandViewBuilderHelper.getDownCommand());
		tabletCellsAndDetailsViewsConfig.globalViewsConfig.addButtonCommand(2, deadManCommandViewBuilderHelper.getUpCommand());
		return tabletCellsAndDetailsViewsConfig;

	}
}
