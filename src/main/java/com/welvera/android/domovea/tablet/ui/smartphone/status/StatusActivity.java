/*
 * Smartphone screen that shows the house-status fragment declared in its layout and goes back once
 * a status row is clicked. It uses the house-status string as its title and has no right button.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.status;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ImageButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class StatusActivity extends
		DomoveaSmartphoneActionBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setContentView(R.layout.smartphone_status_housestatuslistactivity);
		
		// The fragment comes from the layout, so it exists right after setContentView and can be
		// wired immediately.
		HouseStatusFragment f = (HouseStatusFragment)getSupportFragmentManager().findFragmentById(R.id.status_fragment);
		
		f.setActionOnItemClick(new Runnable(){

			@Override
			public void run() {
				StatusActivity.this.onBackPressed();
			}});
	}


	@Override
	public ImageButtonData getActionBarRightButton() {
		return null;
	}

	@Override
	public CharSequence getActionBarTitle() {

		return getString(R.string.house_status_key);
	}
}
