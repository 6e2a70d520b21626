/*
 * Hosts the server-editing screen and gives its EditConnectionFragment a callback for when a
 * connection action fires. The callback opens MenuActivity and then finishes this activity, so
 * pressing back from the menu does not return to the edit screen.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection;

import android.content.Intent;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuActivity;

public class EditConnectionActivity extends BindedDomoveaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartphone_connection_editconnectionactivity);
		// The cast relies on the layout declaring an EditConnectionFragment under this id.
		EditConnectionFragment fragment = (EditConnectionFragment)getSupportFragmentManager().findFragmentById(R.id.editconnection_fragment);  
		fragment.setConnectionAction(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setClass(EditConnectionActivity.this, MenuActivity.class);
				EditConnectionActivity.this.startActivity(intent);
				EditConnectionActivity.this.finish();
			}
		});
	}

}
