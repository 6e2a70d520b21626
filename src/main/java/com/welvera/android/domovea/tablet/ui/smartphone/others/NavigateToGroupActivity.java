/*
 * Smartphone screen for quick access to a group. It inflates its layout, titles the action bar
 * from a string resource, and returns null as the right action bar button.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.others;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class NavigateToGroupActivity extends 
	DomoveaSmartphoneActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.smartphone_others_navigategroupactivity);
	}

	@Override
	public AbstractButtonData getActionBarRightButton() {
		return null;
	}

	@Override
	public CharSequence getActionBarTitle() {
		return getString(R.string.quick_access_to_a_group_key);
	}


	
}
