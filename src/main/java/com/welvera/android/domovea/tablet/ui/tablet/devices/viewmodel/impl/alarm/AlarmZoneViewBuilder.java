package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.alarm;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm.AlarmZoneViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;
import com.welvera.android.domovea.tablet.ui.tablet.security.CodeKeyboardWrapperFragment;

/**
 * View builder to display and to manage an alarm zone entry in the tablet version of Domovea,
 * with buttons to switch the alarm off and on.
 *
 */
public class AlarmZoneViewBuilder extends AbstractGeneratedDeviceViewBuilder {
	/**
	 * Help to manage the views
	 */
	private AlarmZoneViewBuilderHelper alarmZoneViewBuilderHelper;
	/**
	 * Creates the view builder; the two runnables show the code keyboard (without and with the flag set).
	 */
	public AlarmZoneViewBuilder(final Device dataObjectToBuildView, ViewBuilderArgs args) {
		// The two runnables differ only in the second argument to newInstance (false, then true).
		// Both show the fragment under the tag "CodeKeyboardWrapper".
		super(dataObjectToBuildView, args);
		this.alarmZoneViewBuilderHelper = new AlarmZoneViewBuilderHelper(dataObjectToBuildView, itemsService, commandService, statusService, statusListener,
				imageWorker, resources, new Runnable() {
					@Override
					public void run() {
						// fragmentManager is read when the runnable runs, not when the builder is
						// created.
						CodeKeyboardWrapperFragment.newInstance(dataObjectToBuildView, false, null).show(fragmentManager, "CodeKeyboardWrapper");
					}
					}, new Runnable() {
						@Override
						public void run() {
							CodeKeyboardWrapperFragment.newInstance(dataObjectToBuildView, true, null).show(fragmentManager, "CodeKeyboardWrapper");
						}
					});
	}

	@Override
	public int getViewModelType() {
		// The type of this entry itself, not of its header.
		return DataObjectViewBuilderTypeEnum.ALARM_ZONE_VIEWMODEL_TYPE;
	}

	//
	// CONFIGURATION
	//
	@Override
	protected View prepareStatePartForCellView(View statePart) {
		return alarmZoneViewBuilderHelper.prepareStatePartForCellView(statePart);
	}
	//
	// CUSTOM CELL & DETAIL VIEWS
	//
	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean forceAllCommands) {
		// forceAllCommands is ignored: slot 1 is alarm off and slot 2 is alarm on, in both cell
		// and detail views.
		TabletCellsAndDetailsViewsConfig cellsAndDetailsViews = new TabletCellsAndDetailsViewsConfig();
		/* the same in both modes (detail and global) */
		cellsAndDetailsViews.globalViewsConfig.addButtonCommand(1, alarmZoneViewBuilderHelper.getAlarmOffCommand());
		cellsAndDetailsViews.globalViewsConfig.addButtonCommand(2, alarmZoneViewBuilderHelper.getAlarmOnCommand());
		
		return cellsAndDetailsViews;
	}
}
