/*
 * Builds the tablet views for a scene device, whose main command is "play". The cell gets an
 * inline play button, inflating its stub on first use. The tablet config also carries a global
 * play button. A detail part holding learn and play buttons exists only when the helper allows
 * learning. Both button groups are rendered with the user's command right for this device.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.scene;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.scene.SceneViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

public class SceneViewBuilder extends AbstractGeneratedDeviceViewBuilder {

	/**
	 * Strategy used to render the view. 
	 */
	private final SceneViewBuilderHelper sceneViewBuilderHelper;

	/**
	 * Default constructor.
	 * @param dataObject reference on the data object for the given view
	 */
	public SceneViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
		// The helper supplies the play and learn commands and decides whether learning is allowed;
		// it needs no status service.
		sceneViewBuilderHelper = new SceneViewBuilderHelper(dataObject, commandService, resources);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.SCENE_VIEWMODEL_TYPE;
	}

	@Override
	protected View prepareCommandPartForCellView(View view) {
		// inflate if necessary
		if (view instanceof ViewStub) {
			// On first use the cell slot is still a ViewStub and is replaced by its inflated view.
			// A view that was already inflated is reused as is.
			view = InlineCommandViewBuilder.inflate((ViewStub)view);
		}

		InlineCommandViewBuilder inlineCommandBuilder = new InlineCommandViewBuilder(resources);
		inlineCommandBuilder.addButtonCommand(1, sceneViewBuilderHelper.getPlayCommand());
		// The command right decides how the buttons render for this user; the button itself is
		// always added.
		inlineCommandBuilder.render(view, RightsUtils.hasCommandRight(dataObject));

		return view; // do *not* return null on purpose
	}

	@Override
	protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean inDetailView) {
		TabletCellsAndDetailsViewsConfig tabletCellsAndDetailsViewsConfig = new TabletCellsAndDetailsViewsConfig();

		// commands part (for in cell view and detail view)
		tabletCellsAndDetailsViewsConfig.globalViewsConfig.addButtonCommand(1, sceneViewBuilderHelper.getPlayCommand());
		// Only the play command is put in the config, in slot 1, regardless of inDetailView.
		return tabletCellsAndDetailsViewsConfig;
	}

	@Override
	protected boolean hasSpecificDetailPart() {
		// have a specific detail part only when conditions are met (ie. have learn mode)
		return sceneViewBuilderHelper.allowLearning();
	}

	// Detail part holding the learn and play buttons
	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub viewStub) {
			// prepare the tile compatible viewStub
			viewStub.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_scene_detailpart_viewmodel);
			// The stub is inflated with the scene detail layout set just above;
			// prepareCommandDetailPart then fills its command_part.
			View preparedView;
			preparedView = viewStub.inflate();

			// now create the view
			prepareCommandDetailPart(preparedView);
			
			return preparedView;
	}

	private void prepareCommandDetailPart(View preparedView) {
		View inflatedView = preparedView.findViewById(R.id.command_part); 
		// command_part is cast to a ViewStub and inflated with room for two buttons, matching the
		// learn and play commands added below.
		inflatedView = ButtonCommandViewBuilder.inflate((ViewStub)inflatedView, 2);
		ButtonCommandViewBuilder nativeButtonCommandBuilder = new ButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
		// The learn command needs a Context, taken from the inflated view. Learn is added before
		// play, which fixes their order in the rendered row.
		nativeButtonCommandBuilder.addCommand(sceneViewBuilderHelper.getLearnCommand(inflatedView.getContext()));
		nativeButtonCommandBuilder.addCommand(sceneViewBuilderHelper.getPlayCommand());
		nativeButtonCommandBuilder.render(inflatedView, RightsUtils.hasCommandRight(dataObject));
	}
}
