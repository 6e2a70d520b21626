package com.welvera.android.domovea.tablet.ui.smartphone.energy;

import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.ZoomModeUtils;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

/**
 * Base class for energy synthesis fragments. Keeps the selected zoom mode per group id.
 */
public abstract class EnergySynthesisFragment extends BindedDomoveaFragment {

	/**
	 * Get the measure zoom mode preference for a {@link Group}
	 * 
	 * @param groupId
	 *            id for the {@link Group}
	 * @return the {@link MeasureZoomMode} for the {@link Group}.
	 */
	protected MeasureZoomMode getMeasureZoomModeFromPref(int groupId) {
		// Reads the saved zoom mode for the given group id through ZoomModeUtils, using ctx.
		return ZoomModeUtils.getMeasureZoomMode(ctx, groupId);
	}

	/**
	 * Save the {@link MeasureZoomMode} for the {@link Group}
	 * 
	 * @param groupId
	 *            id for the {@link Group}
	 * @param zoomMode
	 */
	protected void storeMeasureZoomModePref(int groupId,
			MeasureZoomMode zoomMode) {
		// Saves the zoom mode under the group id, so the next onManagerReady for that group starts
		// with it.
		ZoomModeUtils.setMeasureZoomMode(ctx, groupId, zoomMode);
	}
}
