/*
 * Builds a camera grid by picking one of three layouts from the number of cameras wanted,
 * inflating it into a ViewStub, and storing its camera slot views in a holder set as the view's
 * tag. render later reads that tag, so it only works on a view returned by inflate. render hides
 * slots past the end of the data list and disables the buttons of cameras without the snapshot
 * right.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class CameraGridViewBuilder {


	protected static class CameraViewHolder {

		public List<CameraBasicControlView> cameras = new ArrayList<CameraBasicControlView>();

		public CameraViewHolder() {
		}

	}

	/**
	 * A count of 2 or 3 picks the matching layout. Any other count, including 0, 1 or more than 6,
	 * falls to the six-slot layout.
	 */
	public static View inflate(ViewStub contentViewToInflate, int camersToDisplayCount) {
		CameraGridPositioningEnum cameraGridPositioning = null;
		switch (camersToDisplayCount) {
			case 2:
				cameraGridPositioning = CameraGridPositioningEnum.CAMERA_GRID_POSITIONING_2_CAMERAS;
				break;
			case 3:
				cameraGridPositioning = CameraGridPositioningEnum.CAMERA_GRID_POSITIONING_3_CAMERAS;
				break;
			default:
				cameraGridPositioning = CameraGridPositioningEnum.CAMERA_GRID_POSITIONING_OTHERS_CAMERAS;
				break;
		}


		// For example, 3 cameras gives the name "tablet_cameras_viewmodel_impl_tools_3cameras".
		String layoutName = "tablet_cameras_viewmodel_impl_tools_" + cameraGridPositioning.getValue() + "cameras";
		int layoutId = ResourceHelper.getLayoutIdByName(layoutName, contentViewToInflate.getContext());
		if (layoutId == 0) {
			throw new IllegalStateException("Can't render view with : " + cameraGridPositioning + " camera(s). You need to define the layout : " + layoutName);
		}

		contentViewToInflate.setLayoutResource(layoutId);
		View resultView = contentViewToInflate.inflate();

		CameraViewHolder cameraViewHolder = new CameraViewHolder();
		// Slots are looked up as camera_1 to camera_N and kept in that order, so slot i shows list
		// item i in render.
		for (int i = 0; i < cameraGridPositioning.getValue(); i++) {
			int coords = ResourceHelper.getRessourceIdByName("camera_" + (i + 1), resultView.getContext());
			cameraViewHolder.cameras.add((CameraBasicControlView) resultView.findViewById(coords));
		}
		resultView.setTag(cameraViewHolder);

		return resultView;
	}

	public void render(View resultView, List<DataObject> camerasToDisplay) {
		CameraViewHolder cameraViewHolder = (CameraViewHolder) resultView.getTag();
		for (int i = 0; i < cameraViewHolder.cameras.size(); i++) {
			CameraBasicControlView cameraBasicControlView = cameraViewHolder.cameras.get(i);
			// INVISIBLE rather than GONE keeps the empty slot's space, so the grid keeps its
			// shape.
			if (i >= camerasToDisplay.size()) {
				cameraBasicControlView.setVisibility(View.INVISIBLE);
			} else {
				if (!RightsUtils.hasSnapshotRight(camerasToDisplay.get(i))) {
					cameraBasicControlView.disableButtons();
				}
				cameraBasicControlView.setVisibility(View.VISIBLE);
			}
		}
	}


}
