package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

/**
 * Base view loader for devices.
 * The cell part is filled by {@link BasicDataObjectViewBuilder}; devices have no
 * expandable part, so a click on the cell goes directly to the detail view.
 * 
 */
public abstract class DeviceViewBuilder extends BasicDataObjectViewBuilder<Device> {

	public static final String TAG = DeviceViewBuilder.class.getSimpleName();

	public DeviceViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
	}
	
	@Override
	protected View prepareExpandablePartForCellView(View expandablePartView) {
		return null;
	}

	/**
	 * With no expandable part, a tap in StandardModelViewBuilder selects the cell and runs
	 * runToDetail directly. The arrow overlay stays hidden.
	 */
	@Override
	protected boolean hasExpandablePart() {
		return false;
	}
	
}
