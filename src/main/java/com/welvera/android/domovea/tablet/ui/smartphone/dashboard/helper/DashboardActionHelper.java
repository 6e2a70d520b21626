/*
 * Opens DevicesActivity from the dashboard for lights, shutters, thermostats or energy devices,
 * each time through the inherited intentHelper with a callback that fills the intent extras.
 * Device lists go under the "DataObjectList" key with a localized title string, while a single
 * thermostat goes alone under "DataObject". The light and shutter cases also attach their Group as
 * "CommandGroup".
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.AbstractDashboardActionHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;

import java.util.ArrayList;
import java.util.List;

public class DashboardActionHelper extends AbstractDashboardActionHelper {

    public DashboardActionHelper(Activity ctx, Manager manager) {
		super(ctx, manager);
	}

	/**
	 * The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
	 * ArrayList, not any List. The title is read from ctx resources inside the callback, when the
	 * extras are filled.
	 */
	@Override
	protected void gotoLightActivity(final List<DataObject> lights, final Group group) {
        intentHelper.goToActivity(DevicesActivity.class, new IntentHelper.IntentPutExtra() {

            @Override
            public void putExtra(Intent intent) {
                intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<DataObject>(lights));
                intent.putExtra("title", ctx.getResources().getString(R.string.group_lights_title_key));
                intent.putExtra("CommandGroup", group);
            }
        });
	}

	/**
	 * Same extras as the light case, with the shutter title; the Group is sent under the same
	 * "CommandGroup" key.
	 */
	@Override
	protected void gotoShutterActivity(final List<DataObject> shutters, final Group group) {
        intentHelper.goToActivity(DevicesActivity.class, new IntentHelper.IntentPutExtra() {

            @Override
            public void putExtra(Intent intent) {
                intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<DataObject>(shutters));
                intent.putExtra("title", ctx.getResources().getString(R.string.group_shutters_title_key));
                intent.putExtra("CommandGroup", group);
            }
        });


    }

    /**
     * Exactly one thermostat is sent alone under "DataObject" with no title. Zero, two or more are
     * sent as a list with the thermostat list title. For example, a list of three takes the list
     * branch, and an empty list takes it too.
     */
    @Override
    protected void gotoThermostatsActivity(final List<DataObject> thermostats) {
	    intentHelper.goToActivity(DevicesActivity.class, new IntentHelper.IntentPutExtra() {
            @Override
            public void putExtra(Intent intent) {
                if (thermostats.size() == 1) {
                    // A null single element fails here with IllegalStateException instead of
                    // putting a null "DataObject" extra.
                    if (thermostats.get(0)== null) {
                        throw new IllegalStateException("Thermostats list contains null value and we call DevicesActivity with a null value in DataObject extra");
                    }
                    intent.putExtra("DataObject", (Parcelable) thermostats.get(0));
                } else {
                    intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<DataObject>(thermostats));
                    intent.putExtra("title", ctx.getResources().getString(R.string.label_dashboard_list_thermostats));
                }
            }
        });

	}

    /**
     * Energy devices carry no Group, so only the list and the title are set.
     */
    @Override
    protected void gotoEnergyDevicesActivity(final List<DataObject> energydevices) {
        intentHelper.goToActivity(DevicesActivity.class, new IntentHelper.IntentPutExtra() {
            @Override
            public void putExtra(Intent intent) {
                intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<DataObject>(energydevices));
                intent.putExtra("title", ctx.getResources().getString(R.string.energy_key));
            }
        });
    }

}
