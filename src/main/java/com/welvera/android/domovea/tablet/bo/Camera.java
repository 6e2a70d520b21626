package com.welvera.android.domovea.tablet.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * dataObjectType 5 marks a camera. The stream, credential and door phone fields are the ones
 * StatusCamera holds for the camera's status. presetList is filled from the configuration only
 * and is not parcelled.
 */
public class Camera extends DataObject {

	/** Delay used when the camera gives no valid jump delay, in milliseconds */
	private static final int DEFAULT_JUMP_DELAY_MS = 30000;

	public String stillImageStream;
	public String mjpegStream;
	public String cameraLogin;
	public String cameraPassword;
	public String mediaType;

	public boolean pan;
	public boolean tilt;
	public boolean zoom;
	public boolean presetEnabled;

	/** Door phone: urns of the linked pulse button, light and bell */
	public String pulseButtonUrn;
	public String lightUrn;
	public String bellUrn;
	public boolean displayPulseButton;
	public boolean displayLightButton;
	public boolean doorOpened;
	/** Door phone: delay in seconds before the call screen is closed */
	public String jumpDelay;

	public List<Preset> presetList;

	public Camera() {
		dataObjectType = 5;
	}

	/**
	 * Writes after DataObject's fields in the order Camera(Parcel) reads them.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(stillImageStream);
		out.writeString(mjpegStream);
		out.writeString(cameraLogin);
		out.writeString(cameraPassword);
		out.writeString(mediaType);
		out.writeByte((byte) (pan ? 1 : 0));
		out.writeByte((byte) (tilt ? 1 : 0));
		out.writeByte((byte) (zoom ? 1 : 0));
		out.writeByte((byte) (presetEnabled ? 1 : 0));
		out.writeString(pulseButtonUrn);
		out.writeString(lightUrn);
		out.writeString(bellUrn);
		out.writeByte((byte) (displayPulseButton ? 1 : 0));
		out.writeByte((byte) (displayLightButton ? 1 : 0));
		out.writeByte((byte) (doorOpened ? 1 : 0));
		out.writeString(jumpDelay);
	}

	protected Camera(Parcel source) {
		super(source);
		stillImageStream = source.readString();
		mjpegStream = source.readString();
		cameraLogin = source.readString();
		cameraPassword = source.readString();
		mediaType = source.readString();
		pan = source.readByte() == 1;
		tilt = source.readByte() == 1;
		zoom = source.readByte() == 1;
		presetEnabled = source.readByte() == 1;
		pulseButtonUrn = source.readString();
		lightUrn = source.readString();
		bellUrn = source.readString();
		displayPulseButton = source.readByte() == 1;
		displayLightButton = source.readByte() == 1;
		doorOpened = source.readByte() == 1;
		jumpDelay = source.readString();
	}

	/**
	 * @return jumpDelay (seconds) in milliseconds, or DEFAULT_JUMP_DELAY_MS when it is missing or
	 *         not a number.
	 */
	public int getJumpDelayInMS() {
		int delay = DEFAULT_JUMP_DELAY_MS;
		if (jumpDelay != null) {
			try {
				delay = (int) (Double.parseDouble(jumpDelay) * 1000);
			} catch (NumberFormatException e) {
				delay = DEFAULT_JUMP_DELAY_MS;
			}
		}
		return delay;
	}

	/**
	 * Sorts the given list in place with DataObject.standardComparator (by name).
	 */
	public static void orderCameraList(List<Camera> cameraList) {
		Collections.sort(cameraList, standardComparator);
	}

	public static final Parcelable.Creator<Camera> CREATOR = new Parcelable.Creator<Camera>() {

		@Override
		public Camera createFromParcel(Parcel source) {
			return new Camera(source);
		}

		@Override
		public Camera[] newArray(int size) {
			return new Camera[size];
		}
	};

}
