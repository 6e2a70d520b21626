/*
 * Hosts the manual local-connection fragment and gives it the action to run once the connection is
 * added. That action opens the connection screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection.local;

import android.content.Intent;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.connection.local.ManualAddLocalConnectionFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.connection.ConnectionActivity;

public class ManualAddLocalConnectionActivity extends BindedDomoveaActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.smartphone_connection_local_manualaddlocalconnectionactivity);

	ManualAddLocalConnectionFragment manualAddLocalConnectionFragment = (ManualAddLocalConnectionFragment) getSupportFragmentManager()
	        .findFragmentById(R.id.manual_add_local_connection_fragment);
	manualAddLocalConnectionFragment.setActionIfSucceed(new Runnable() {
	    @Override
	    public void run() {
		Intent intent = new Intent();
		intent.setClass(ManualAddLocalConnectionActivity.this, ConnectionActivity.class);
		// Unlike the non-manual add screen, this intent carries no preventAutoconnect extra, so
		// the connection screen gets no such flag from here.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	    }
	});
    }
}
