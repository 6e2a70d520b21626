package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.alarm;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.AlarmControlViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

/**
 * View builder to display and to manage an alarm control entry in the tablet version of Domovea.
 *
 */
public class AlarmControlViewBuilder extends AbstractGeneratedDeviceViewBuilder {
	/**
	 * Help to create the alarm control views. 
	 */
	private final AlarmControlViewBuilderHelper alarmControlViewBuilderHelper;
	/**
	 * The helper is built from the services the super constructor copied out of args, so it must
	 * be created after that call.
	 */
	public AlarmControlViewBuilder(Device alarmControl, ViewBuilderArgs args) {
		super(alarmControl, args);
		this.alarmControlViewBuilderHelper = new AlarmControlViewBuilderHelper(alarmControl, 
				commandService, statusService, statusListener, imageWorker, resources);
	}
	//
	// STATE PART
	//
	@Override
	protected View prepareStatePartForCellView(View statePart) {
		return alarmControlViewBuilderHelper.prepareStatePartForCellView(statePart);
	}
	//
	// GRID VIEW CONFIGURATION
	//
	@Override
	public int getViewModelType() {
		// The type of this entry itself, not of its header.
		return DataObjectViewBuilderTypeEnum.ALARM_VIEWMODEL_TYPE;
	}
	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean forceAllCommands) {
		// forceAllCommands is ignored: slot 1 holds the activate command in both cell and detail
		// views.
		TabletCellsAndDetailsViewsConfig cellsAndDetailsViews = new TabletCellsAndDetailsViewsConfig();
		/* the same in both modes (detail and global) */
		cellsAndDetailsViews.globalViewsConfig.addButtonCommand(1, alarmControlViewBuilderHelper.getActivateCommand());
		return cellsAndDetailsViews;
	}
}
