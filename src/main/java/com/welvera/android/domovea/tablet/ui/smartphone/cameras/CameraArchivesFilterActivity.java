/*
 * Opens the archive search filter, passing the Camera extra to the filter fragment when present
 * and null otherwise.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class CameraArchivesFilterActivity extends DomoveaSmartphoneActionBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Call parent onCreate
		super.onCreate(savedInstanceState);
		
		// Content view 
		setContentView(R.layout.smartphone_camera_cameraarchivesfilteractivity);
		
		// Get data from intent
		Camera camera = null;
		Bundle extras = getIntent().getExtras();
		// A missing bundle and a missing key both leave camera null.
		if (extras != null && extras.containsKey("Camera")) {
			camera = extras.getParcelable("Camera");
		}
		
		// Pass the camera to the filter fragment
		CameraArchivesFilterFragment cameraArchivesFilterF = (CameraArchivesFilterFragment) getSupportFragmentManager().findFragmentById(R.id.camera_archives_filter_fragment);
		// This runs in onCreate, before the fragment's onActivityCreated, which shows the camera
		// chooser only when this value is null.
		cameraArchivesFilterF.setCamera(camera);
	}
}
