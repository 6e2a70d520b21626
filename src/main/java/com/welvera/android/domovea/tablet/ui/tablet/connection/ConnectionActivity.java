/*
 * Screen that hosts the connection fragment and gives it the success action, which opens the home
 * screen.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;

public class ConnectionActivity extends BindedDomoveaActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablet_connection_connectionactivity);
		
		// The action must be set here, before the fragment's manager is ready, because
		// onManagerReady passes it to the connection task.
		final ConnectionFragment fragment = (ConnectionFragment)getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
		fragment.setConnectionAction(new Runnable() {
			@Override
			public void run() {
				gotoHomeActivity();
			}
		});
	}
}
