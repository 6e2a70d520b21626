/*
 * Builds the smartphone cell for an ECS mode selector device. The state part comes from
 * ECSModeSelectorViewBuilderHelper, and the expandable part holds three command buttons: switch
 * off, automatic and restart. A ButtonCommandViewBuilder renders these with the device's
 * command-right flag. getCommandNumber reports 3, which matches the three commands added in
 * prepareButtonsPart.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.hvac;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.ECSModeSelectorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.command.CommandViewBuilder;

/**
 * The Class ECSModeSelectorViewBuilder.
 */
public class ECSModeSelectorViewBuilder extends CommandViewBuilder{

	/** The helper. */
	private final ECSModeSelectorViewBuilderHelper ecsModeSelectorViewBuilderHelper;

	/**
	 * Instantiates a new eCS mode selector view builder.
	 *
	 * @param dataObject the data object
	 * @param args the arguments
	 */
	public ECSModeSelectorViewBuilder(final Device dataObject, ViewBuilderArgs args){
		super(dataObject, args);
		// The helper gets the services, listener, image worker and resources held by the base
		// class, so its commands and state part use them.
		ecsModeSelectorViewBuilderHelper = new ECSModeSelectorViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}

	@Override
	protected boolean hasExpandablePart() {
		// The cell has an expandable part, and that part holds the buttons from
		// prepareButtonsPart.
		return true;
	}

	@Override
	protected View prepareStatePartForCellView(final View cellResult) {
		return ecsModeSelectorViewBuilderHelper.prepareStatePartForCellView(cellResult);
	}

	@Override
	protected void prepareButtonsPart(final View expandedPartView) {
		// Each call creates a new builder, so the commands are added again each time the expanded
		// part is prepared.
		final ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
		commandViewBuilder.addCommand(ecsModeSelectorViewBuilderHelper.getSwitchOffCommand());
		commandViewBuilder.addCommand(ecsModeSelectorViewBuilderHelper.getSwitchAutomaticCommand());
		commandViewBuilder.addCommand(ecsModeSelectorViewBuilderHelper.getRestartCommand());
		// Also passes RightsUtils.hasCommandRight for this device when rendering the three
		// buttons.
		commandViewBuilder.render(expandedPartView, RightsUtils.hasCommandRight(dataObject));
	}

	@Override
	protected int getCommandNumber() {
		// Equals the three addCommand calls in prepareButtonsPart, so a change to one needs a
		// change to the other.
		return 3;
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.ECS_MODE_SELECTOR_VIEWMODEL_TYPE;
	}
}
