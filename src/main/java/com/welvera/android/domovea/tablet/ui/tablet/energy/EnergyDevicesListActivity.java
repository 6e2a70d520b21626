/*
 * Shows the energy devices passed in its launch intent by hosting a DeviceListFragment built from
 * the intent extras. The extras also decide whether the action bar offers a left button that
 * closes this activity.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.util.List;

/**
 * Activité qui affiche la liste des devices d'énergie
 * dans l'application
 *
 */
public class EnergyDevicesListActivity extends MenuActivity {

    private List<DataObject> dataObjects = null;
    private boolean hideEnergySynthesis;

    @Override
    public CharSequence getActionBarTitle() {
        return getString(R.string.energy_key);
    }

    @Override
    public ButtonData getActionBarLeftButton() {

		// When the extras set hideEnergySynthesis to true, null is returned and no left button is
		// offered.
		if(!hideEnergySynthesis) {
            View.OnClickListener action = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            };
            return new ButtonData(action, getString(R.string.energy_synthesis), false);
        }

        return null;
    }

    @Override
    protected void selectMenuItem() {
        menuBar.setEnergySelected();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();

		// Without extras nothing is added: the list stays null, no fragment is created and
		// hideEnergySynthesis keeps its false default.
		if (extras != null) {
			// The key matches the one EnergyTabActivity uses when it opens this activity.
			this.dataObjects = extras.getParcelableArrayList("DataObjectList");

            // After a recreation the fragment manager restores the list.
            if (savedInstanceState == null) {
                // The list is passed with false as the second argument, and the group comes from
                // the CommandGroup extra, which is null when absent.
                DeviceListFragment dlf = DeviceListFragment.newInstance(dataObjects, false, extras.<Group>getParcelable("CommandGroup"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The tag deviceList names the fragment within the fragment manager.
                transaction.add(R.id.main_layout, dlf, "deviceList");
                transaction.show(dlf).commit();
            }

			hideEnergySynthesis = extras.getBoolean("hideEnergySynthesis", false);

		}
	}

	@Override
	protected int getFragmentLayoutResource() {
		return R.layout.tablet_energy_energydeviceslistactivity;
	}

	@Override
	protected void onManagerReady() {
		super.onManagerReady();
	}
}
