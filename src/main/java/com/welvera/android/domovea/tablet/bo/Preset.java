package com.welvera.android.domovea.tablet.bo;

/**
 * A position preset of a PTZ camera. presetId is the server's id, fkCameraId the row id of the
 * camera and rank the position of the preset in the camera's list.
 */
public class Preset {

	public int id;
	public int presetId;
	public String presetName;
	public String previewPath;
	public int rank;
	public int fkCameraId;

	public Preset() {
	}

}
