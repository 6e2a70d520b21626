/*
 * Hosts the connection screen: it inflates the layout, finds the ConnectionFragment declared in
 * it, and gives that fragment a callback that calls gotoHomeActivity when a connection action
 * fires.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;

public class ConnectionActivity extends BindedDomoveaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartphone_connection_connectionactivity);

		// The cast works only if the layout declares a ConnectionFragment under this id.
		ConnectionFragment fragment = (ConnectionFragment)getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);  
		fragment.setConnectionAction(new Runnable() {
			@Override
			public void run() {
				gotoHomeActivity();
			}
		});
	}

}
