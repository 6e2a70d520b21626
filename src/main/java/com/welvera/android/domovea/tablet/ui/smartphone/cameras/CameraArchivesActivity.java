/*
 * Shows the archives of one camera for a date range. onCreate requires a Camera extra, takes
 * optional BeginDate and EndDate calendars, fills in any missing end with a default, and hands all
 * three to the CameraArchivesFragment found in its layout. The left button label shows whether
 * date filters were passed in.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.os.Bundle;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.Calendar;

public class CameraArchivesActivity extends DomoveaSmartphoneActionBarActivity {
	/**
	 * Day offset added to the current time when no begin date is given. With neither date passed,
	 * the range runs from this time yesterday to now. A missing begin is taken from now even when
	 * an end date was passed.
	 */
	private static final int DEFAULT_ARCHIVES_PAST_DAYS = -1;
	private boolean hasDateFilter = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Call parent onCreate
		super.onCreate(savedInstanceState);
		
		// Content view 
		setContentView(R.layout.smartphone_camera_cameraarchivesactivity);
		
		// Get data from intent
		Bundle extras = getIntent().getExtras();
		if (extras == null || !extras.containsKey("Camera")) {
			throw new IllegalStateException("Activity need an Intent with a Camera");
		}
		
		Camera camera = extras.getParcelable("Camera");
		
		Calendar beginDate = (Calendar) extras.getSerializable("BeginDate");
		Calendar endDate = (Calendar) extras.getSerializable("EndDate");
		// This is computed before the defaults are filled in, otherwise it would always be true.
		// Either date alone counts as a filter.
		hasDateFilter = beginDate != null || endDate != null;
		if (endDate == null) {
			endDate = Calendar.getInstance();
		}
		if (beginDate == null) {
			beginDate = Calendar.getInstance();
			beginDate.add(Calendar.DATE, DEFAULT_ARCHIVES_PAST_DAYS);
		}
		
		// Pass the filter to the fragment
		CameraArchivesFragment cameraArchivesF = (CameraArchivesFragment) getSupportFragmentManager().findFragmentById(R.id.camera_archives_fragment);
		// The fragment is looked up right after setContentView, so this relies on the inflated
		// layout supplying a fragment with that id; a null lookup would fail on this call.
		cameraArchivesF.setFilter(camera, beginDate, endDate);
	}
	
	@Override
	public ButtonData getActionBarLeftButton() {
		View.OnClickListener onClicked = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		};
		
		// Text and by default we show the back button
		ButtonData button;
		// Both branches call onBackPressed and only the label changes. The label names the filter
		// screen when dates came with the intent, and otherwise falls back to the generic back
		// text when parentName is null.
		if (hasDateFilter) {
			button = new ButtonData(onClicked, getString(R.string.filters_view), false);
		} else {
			String text = parentName != null ? parentName : getString(R.string.back_key);
			button = new ButtonData(onClicked, text, false);
		}
		
		return button;
	}
	
	@Override
	public AbstractButtonData getActionBarRightButton() {
		// Default implementation, without change
		return getGoToMenuImageButton();
	}
}
