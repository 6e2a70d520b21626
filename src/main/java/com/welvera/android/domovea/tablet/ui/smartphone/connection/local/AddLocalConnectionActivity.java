/*
 * Hosts the fragment that adds a local connection and tells it where to go next. Choosing manual
 * entry opens the manual-entry screen, and a successful add returns to the connection screen with
 * a flag set.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection.local;

import android.content.Intent;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.connection.local.AddLocalConnectionFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.connection.ConnectionActivity;

public class AddLocalConnectionActivity extends BindedDomoveaActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.smartphone_connection_local_addlocalconnectionactivity);

	// The fragment is declared in the layout, so this lookup only works after setContentView has
	// inflated it.
	AddLocalConnectionFragment addLocalConnectionFragment = (AddLocalConnectionFragment) getSupportFragmentManager().findFragmentById(R.id.add_local_connection_fragment);
	addLocalConnectionFragment.setAddmanualLocalAction(new Runnable() {
	    @Override
	    public void run() {
		Intent intent = new Intent();
		intent.setClass(AddLocalConnectionActivity.this, ManualAddLocalConnectionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	    }
	});
	addLocalConnectionFragment.setActionIfSucceed(new Runnable() {
	    @Override
	    public void run() {
		Intent intent = new Intent();
		intent.setClass(AddLocalConnectionActivity.this, ConnectionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the connection screen in the task
		// is brought forward and the screens above it are closed. The extra passes the
		// preventAutoconnect flag to that screen.
		intent.putExtra("preventAutoconnect", true);
		startActivity(intent);
	    }
	});

    }
}
