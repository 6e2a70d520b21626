package com.welvera.android.domovea.tablet.ui.tablet.cameras;

/**
 * All the layout to display cameras.
 * The value associated is equals to the number of cameras to display
 */
public enum CameraGridPositioningEnum {

	/**
	 * 2 cameras positioning.
	 */
	CAMERA_GRID_POSITIONING_2_CAMERAS(2),

	/**
	 * 3 cameras positioning.
	 */
	CAMERA_GRID_POSITIONING_3_CAMERAS(3),

	/**
	 * others cameras positioning (6 cameras)
	 */
	CAMERA_GRID_POSITIONING_OTHERS_CAMERAS(6);

	/**
	 * Besides being the slot count, the value is part of the layout name, so 6 selects the
	 * "..._6cameras" layout.
	 */
	private int value;

	private CameraGridPositioningEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
