/*
 * Fixes the command builder to two buttons and to the two-buttons view-model type, so concrete
 * subclasses only have to fill the buttons in prepareButtonsPart.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.command;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

public abstract class TwoButtonsCommandViewBuilder extends CommandViewBuilder {

	public TwoButtonsCommandViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
	}
	
	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.TWO_BUTTONS_COMMAND_VIEWMODEL_TYPE;
	}
	
	@Override
	protected int getCommandNumber() {
		// Passed as the slot count when the buttons row is first inflated.
		return 2;
	}
}
