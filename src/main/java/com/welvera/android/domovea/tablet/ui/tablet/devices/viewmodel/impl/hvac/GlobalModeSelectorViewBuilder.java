/*
 * Builds the tablet cell and detail views for a global mode selector with two commands, stop and
 * start. Most state and detail rendering is delegated to a GlobalModeSelectorViewBuilderHelper
 * created from the inherited services. The command rows are built locally: an inline row for the
 * cell and a two-button row for the detail view. The same helper state-part routine serves both
 * the cell and the detail command/state layout.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.GlobalModeSelectorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;

public class GlobalModeSelectorViewBuilder extends AbstractGeneratedDeviceViewBuilder {

	private final GlobalModeSelectorViewBuilderHelper globalModeSelectorViewBuilderHelper;

	/**
	 * The helper depends on services set by the superclass constructor, so it is created after
	 * super.
	 */
	public GlobalModeSelectorViewBuilder(Device pDataObject, ViewBuilderArgs viewBuilderArgs) {
		super(pDataObject, viewBuilderArgs);

		globalModeSelectorViewBuilderHelper = new GlobalModeSelectorViewBuilderHelper(pDataObject, commandService, statusService, statusListener,
				imageWorker, resources, resourceIdByNameResolver);
	}

	/**
	 * Always true, so the detail page always includes the helper-built detail part.
	 */
	@Override
	protected boolean hasSpecificDetailPart() {
		return true;
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.GLOBAL_MODE_SELECTOR_VIEWMODEL_TYPE;
	}

	/**
	 * A ViewStub is inflated with the mode-selector inline layout on first bind; an already
	 * inflated view is reused as is. Stop goes in slot 1 and start in slot 3, leaving slot 2
	 * unbound.
	 */
	@Override
	protected View prepareCommandPartForCellView(View inflatedSubView) {
		if (inflatedSubView instanceof ViewStub) {
			inflatedSubView = InlineCommandViewBuilder.inflate((ViewStub) inflatedSubView, R.layout.tablet_gms_viewmodel_impl_tools_inlinecommand);
		}

		InlineCommandViewBuilder inlineCommandViewBuilder = new InlineCommandViewBuilder(resources);
		inlineCommandViewBuilder.addButtonCommand(1, globalModeSelectorViewBuilderHelper.getStopCommand());
		inlineCommandViewBuilder.addButtonCommand(3, globalModeSelectorViewBuilderHelper.getStartCommand());
		inlineCommandViewBuilder.render(inflatedSubView, RightsUtils.hasCommandRight(dataObject));
		return inflatedSubView;
	}

	/**
	 * The count of 2 passed to inflate matches the two commands added. Stop comes before start,
	 * the same order as the cell row.
	 */
	@Override
	protected View prepareCommandAndStatePartForDetailView(ViewStub inflatedSubView) {
		inflatedSubView.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_globalmodeselector_detailcommandstatepart_viewmodel);
		View inflatedValue = inflatedSubView.inflate();
		View commandPart = inflatedValue.findViewById(R.id.commands);
		commandPart = ButtonCommandViewBuilder.inflate((ViewStub) commandPart, 2);
		ButtonCommandViewBuilder buttonCommandViewBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService,
				statusListener, dataObject);
		buttonCommandViewBuilder.addCommand(globalModeSelectorViewBuilderHelper.getStopCommand());
		buttonCommandViewBuilder.addCommand(globalModeSelectorViewBuilderHelper.getStartCommand());
		buttonCommandViewBuilder.render(commandPart, RightsUtils.hasCommandRight(dataObject));

		// The state child of the detail layout goes through the same helper routine as the cell
		// state part, so both show the same status.
		View statePart = inflatedValue.findViewById(R.id.state);
		globalModeSelectorViewBuilderHelper.prepareStatePartForCellView(statePart);
		return inflatedValue;
	}

	@Override
	protected View prepareStatePartForCellView(View inflatedSubView) {
		return globalModeSelectorViewBuilderHelper.prepareStatePartForCellView(inflatedSubView);
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater layoutInflater, ViewStub inflatedSubView) {
		return globalModeSelectorViewBuilderHelper.prepareDetailPartForDetailCellView(layoutInflater, inflatedSubView);
	}
}
