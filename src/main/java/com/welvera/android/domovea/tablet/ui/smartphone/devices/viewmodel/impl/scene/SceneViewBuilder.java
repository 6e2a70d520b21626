/*
 * Builds the list cell and the detail screen for a scene device. The cell's expandable part holds
 * a single play button; it is inflated from a ViewStub once and then reused through a holder kept
 * in the view's tag. In the detail screen, when the helper allows learning, the same layout is
 * inflated with two button slots and a learn command is added before play. Otherwise the inherited
 * detail expandable part is used.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.scene;

import android.os.Handler;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.scene.SceneViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.ButtonCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;

public class SceneViewBuilder extends DeviceViewBuilder {

	private final SceneViewBuilderHelper sceneViewBuilderHelper;
	private final Handler handler = new Handler();

	public SceneViewBuilder(Device dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		this.sceneViewBuilderHelper = new SceneViewBuilderHelper(dataObject,
				this.commandService, this.resources);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.SCENE_VIEWMODEL_TYPE;
	}

	@Override
	protected boolean hasExpandablePart() {
		return true;
	}

	@Override
	protected View prepareExpandablePartForCellView(View convertView) {
		ExpandablePartViewHolder holder;
		// The first use inflates the stub and stores a holder in the tag; recycled views take
		// their holder back from the tag.
		if (convertView instanceof ViewStub) {
			((ViewStub) convertView)
					.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_scene_expandablepart_viewmodel);
			convertView = ((ViewStub) convertView).inflate();
			holder = new ExpandablePartViewHolder();
			// One slot, because the cell passes learn as false and only the play command is added.
			holder.launchPart = ButtonCommandViewBuilder.inflate(
					((ViewStub) convertView.findViewById(R.id.launch_part)), 1);

			convertView.setTag(holder);
		} else {
			holder = (ExpandablePartViewHolder) convertView.getTag();
		}
		prepareLaunchPart(holder.launchPart, false);
		return convertView;
	}

	/**
	 * When learn is true, the learn command is added before play, so it fills the first slot. The
	 * learn command takes the view's context from the helper.
	 */
	private void prepareLaunchPart(View view, boolean learn) {
		ButtonCommandViewBuilder commandViewBuilder = new ButtonCommandViewBuilder(
				this.resources, this.statusService, this.resourceService,
				this.statusListener, this.dataObject);

		if (learn) {
			commandViewBuilder.addCommand(this.sceneViewBuilderHelper
					.getLearnCommand(view.getContext()));
		}
		commandViewBuilder.addCommand(this.sceneViewBuilderHelper
				.getPlayCommand());
		commandViewBuilder.render(view,
				RightsUtils.hasCommandRight(this.dataObject));
	}

	@Override
	protected View prepareExpandablePartForDetailView(ViewStub viewStub) {
		View convertView;

		// Only this branch inflates the scene layout; the else branch leaves the stub to the
		// inherited implementation.
		if (this.sceneViewBuilderHelper.allowLearning()) {
			viewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_scene_expandablepart_viewmodel);
			convertView = viewStub.inflate();
			// The detail view is inflated fresh each time, with two slots for learn and play, so
			// no holder or tag is kept.
			prepareLaunchPart(ButtonCommandViewBuilder.inflate(
					((ViewStub) convertView.findViewById(R.id.launch_part)), 2), true);
		} else {
			convertView = super.prepareExpandablePartForDetailView(viewStub);
		}
		return convertView;
	}

	public static class ExpandablePartViewHolder {
		View launchPart;
	}

}
