package com.welvera.android.domovea.tablet.services.status.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ImageResizerToolkit;

/**
 * camera status class used to display camera features
 * in the request bundle
 */
public class StatusCamera extends AbstractStatusObject {
	
	/**info from GetSnapShot for snapshot on camcorder*/
	public byte[] snapshot;
	
	/**info from GetConfiguration for mjpeg valve*/
	public String mjpegStream;
	
	/**info from GetSipConfiguration for still image valve*/
	public String stillImageStream;
	
	/**info from GetDeviceProperties for defining be able to show light button*/
	public boolean displayLightButton;
	
	/**info from GetDeviceProperties for defining be able to show pulse button*/
	public boolean displayPulseButton;
	
	/**info from GetDeviceProperties for urn in change light status*/
	public String lightUrn;
	
	/**info from GetDeviceProperties for urn in change pulse status*/
	public String pulseButtonUrn;
	
	/**info from GetDeviceProperties for urn in change bell (ringtone) status*/
	public String bellUrn;
	
	/**info from GetSipConfiguration for ip configuration*/
	public String ip;
	
	/**info from GetSipConfiguration for port configuration*/
	public int port;
	
	//para utilidad de GetsipCallList
	/**info from GetSipConfiguration to reconnect camera*/
	public String sipCallList;
	
	/** delay before jump if call snapshot respond */
	public String jumpDelay;
	
	//para la video puerta
	/**info from GetSipConfiguration for door phone sip*/
	public boolean isSipDoophone;
	
	//para ver si es video puerta
	/**info from GetSipConfiguration for isDoorPhone call*/
	public boolean isDoorPhone;
	
	//para apertura de puerta y encendido de luz
	/** DTMF code to open the door */
	public Integer dtmfDoorCode;
	/** DTMF code to switch the light */
	public Integer dtmfLightCode;
	public String sipPeerNumber;
	
	/** special field to know if door is open or not**/
	public boolean doorOpened;
	
	//para abrir sip API
	/** camera credentials and media type */
	public String cameraLogin;
	public String cameraPassword;
	public String mediaType;
	
	/** sip configuration version control */
	public String sipConfigurationVersion;
	
	/** DTMF Mode for calls */
	public DtmfModeEnum dtmfModeEnum;

	/**
	 * Every field starts at its Java default; callers fill the public fields after construction.
	 */
	public StatusCamera(BaseIdentifier identifier) {
		super(identifier);
	}
	
	/**
	 * Get snapshot bitmap from byte array 
	 * @return bitmap
	 */
	public Bitmap getBitmap() {
		// Requires a non-null snapshot; decodeByteArray returns null when the bytes are not a
		// decodable image.
		return BitmapFactory.decodeByteArray(snapshot, 0, snapshot.length);
	}
	
	/**
	 * Get snapshot bitmap resized from byte array 
	 * @return bitmap
	 */
	public Bitmap getBitmap(int targetWidth, int targetHeight) {
		// A zero width or height means no target size, so the snapshot is decoded at full size;
		// only other values go to the resizer, which also needs a non-null snapshot.
		if (targetWidth == 0 || targetHeight == 0)
			return BitmapFactory.decodeByteArray(snapshot, 0, snapshot.length);
		else
			return ImageResizerToolkit.decodeSampledBitmapFromByteArray(snapshot, targetWidth, targetHeight);
		
	}
}
