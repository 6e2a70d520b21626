/*
 * Gives the tablet view of a pulse device a single command button. The button's configuration
 * comes from a PulseCommandViewBuilderHelper, created in the constructor from the device,
 * commandService and resources. getTabletConfigurationViews builds a fresh configuration on each
 * call and places the helper's pulse command in it.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.command;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.command.PulseCommandViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

public class PulseCommandViewBuilder extends AbstractGeneratedDeviceViewBuilder {
	
	private PulseCommandViewBuilderHelper pulseCommandViewBuilderHelper;

	public PulseCommandViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		
		// The helper is built after the super call and takes the commandService and resources
		// fields from the base class.
		this.pulseCommandViewBuilderHelper = new PulseCommandViewBuilderHelper(dataObject, commandService, resources);
	}
	
	@Override 
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.PULSEBUTTON_VIEWMODEL_TYPE;
	}
	
	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean isCompleteMode) {

		TabletCellsAndDetailsViewsConfig tabletCellsAndDetailsViewsConfig = new TabletCellsAndDetailsViewsConfig();
		// The same single-button layout is returned for either isCompleteMode value; the pulse
		// command takes slot 1 and no other slot is filled.
		UIButtonCommandConf pulseCommand = this.pulseCommandViewBuilderHelper.getPulseCommand();
		tabletCellsAndDetailsViewsConfig.globalViewsConfig.addButtonCommand(1, pulseCommand);
		return tabletCellsAndDetailsViewsConfig;

	}
}
