/*
 * Opens the camera section. Once the manager is ready, it fetches the camera list from
 * ItemsService. A single camera is handed straight to DataObjectAction and the activity closes;
 * otherwise the list is shown in a DeviceListFragment. The action-bar right button opens
 * CameraArchivesFilterActivity without a camera extra, so the filter screen lets the user choose
 * the camera there.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.os.Bundle;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.DataObjectAction;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.List;

public class CameraActivity extends DomoveaSmartphoneActionBarActivity {
	@SuppressWarnings("unused")
	private static final String TAG = CameraActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Call parent onCreate
		super.onCreate(savedInstanceState);
		
		// Content view 
		setContentView(R.layout.smartphone_camera_cameraactivity);
	}
	
	@Override
	protected void onManagerReady() {
		// Call parent
		super.onManagerReady();
		
		// This is skipped when there is saved state, because the support fragment manager re-adds
		// earlier fragments itself and adding here again would stack a second list. The
		// single-camera redirect likewise happens only on a first start.
		if (savedInstanceState == null) {
			// Get the items service
			ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        	// Exactly one camera skips the list. An empty list falls through to the else branch
        	// and shows a list fragment with no entries.
        	List<DataObject> dataObjectList = itemsService.getCameraList();

        	// If only one device launch activity
        	if (dataObjectList.size() == 1) {
        		DataObjectAction dataObjectAction = new DataObjectAction(this);
        		if (dataObjectList.get(0) == null) {
        			throw new IllegalStateException("dataObjectList.get(0) is null. We call DevicesActivity with a null value in DataObject extra");
        		}
        		dataObjectAction.run(dataObjectList.get(0));
        		
        		// Close this activity
        		finish();
        	} else {
		        // Add the device list fragment
		        DeviceListFragment deviceListF = DeviceListFragment.newInstance(dataObjectList, true, null);
		        getSupportFragmentManager().beginTransaction()
		        	.add(R.id.frameLayout, deviceListF, "deviceList")
		        	.show(deviceListF)
		            .commit();
			}
		}
	}
	
	@Override
	public ButtonData getActionBarRightButton() {
		View.OnClickListener onClicked = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No Camera extra is put on this navigation, so CameraArchivesFilterActivity
				// leaves its camera null and its fragment offers the camera chooser.
				intentHelper.goToActivity(CameraArchivesFilterActivity.class);
			}
		};
		
		return new ButtonData(onClicked, getString(R.string.archive_title_key), false);
	}
}
