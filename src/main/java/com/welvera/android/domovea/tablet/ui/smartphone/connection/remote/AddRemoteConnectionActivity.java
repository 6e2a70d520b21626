package com.welvera.android.domovea.tablet.ui.smartphone.connection.remote;

import android.content.Intent;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.menu.MenuActivity;

public class AddRemoteConnectionActivity extends BindedDomoveaActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.smartphone_connection_remote_addremoteconnectionactivity);

	AddRemoteConnectionFragment addRemoteConnectionFragment = (AddRemoteConnectionFragment) getSupportFragmentManager().findFragmentById(R.id.add_remote_connection_fragment);
	addRemoteConnectionFragment.setConnectionAction(new Runnable() {
	    @Override
	    public void run() {
		Intent intent = new Intent();
		intent.setClass(AddRemoteConnectionActivity.this, MenuActivity.class);
		startActivity(intent);
		// Finishing here means Back from MenuActivity does not return to this login screen.
		finish(); // On ferme la page de connexion une fois connecté
	    }
	});
    }

    /** Sur un click sur le bouton back du téléphone, on désactive une fois la connexion automatique au serveur (voir {@link SettingsService#bypassAutomaticConnectionOneTime()}) */
    @Override
    public void onBackPressed() {
	// The manager may still be null if Back is pressed before binding completes. The bypass is
	// then skipped and Back proceeds normally.
	if (this.manager != null) {
	    manager.getBusinessService(SettingsService.class).bypassAutomaticConnectionOneTime();
	}
	// The bypass is set before super, which finishes the activity.
	super.onBackPressed();
    }

}
