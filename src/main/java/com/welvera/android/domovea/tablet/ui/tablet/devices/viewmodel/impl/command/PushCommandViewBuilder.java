/*
 * Gives the tablet view of a push device two command buttons, stop and start. A
 * PushCommandViewBuilderHelper, created in the constructor from the device, commandService and
 * resources, supplies both commands. getTabletConfigurationViews builds a new configuration on
 * each call and fills its global views config with the helper's stop and start commands.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.command;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command.PushCommandViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

public class PushCommandViewBuilder extends AbstractGeneratedDeviceViewBuilder {
	
	private PushCommandViewBuilderHelper pushCommandViewBuilderHelper;

	public PushCommandViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		
		// The helper is created after the super call and uses the commandService and resources
		// fields from the base class.
		this.pushCommandViewBuilderHelper = new PushCommandViewBuilderHelper(dataObject, commandService, resources);
	}
	
	@Override 
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.PUSHBUTTON_VIEWMODEL_TYPE;
	}
	
	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean isCompleteMode) {

		TabletCellsAndDetailsViewsConfig tabletCellsAndDetailsViewsConfig = new TabletCellsAndDetailsViewsConfig();
		
		// Stop goes in slot 1 and start in slot 2. The layout is the same whatever isCompleteMode
		// is, and a fresh configuration is returned each time.
		UIButtonCommandConf stopCommand = pushCommandViewBuilderHelper.getStopCommand();
		tabletCellsAndDetailsViewsConfig.globalViewsConfig.addButtonCommand(1, stopCommand);
		
		UIButtonCommandConf startCommand = pushCommandViewBuilderHelper.getStartCommand();
		tabletCellsAndDetailsViewsConfig.globalViewsConfig.addButtonCommand(2, startCommand);
		
		return tabletCellsAndDetailsViewsConfig;

	}
}
