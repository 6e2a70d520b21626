/*
 * Opens DevicesActivity from dashboard shortcuts, passing a group of devices as an explicit list
 * rather than as a Group. Each method copies the list into an ArrayList extra under
 * "DataObjectList" and adds a localized "title" extra. The light and shutter variants also pass
 * the dashboard group as "CommandGroup", which DevicesActivity uses for its command and category
 * popups.
 */
package com.welvera.android.domovea.tablet.ui.tablet.dashboard.helper;

import android.app.Activity;
import android.content.Intent;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.AbstractDashboardActionHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DevicesActivity;

import java.util.ArrayList;
import java.util.List;

public class DashboardActionHelper extends AbstractDashboardActionHelper {

    public DashboardActionHelper(Activity activity, Manager manager) {
        super(activity, manager);

    }

 
    @Override
    protected void gotoLightActivity(final List<DataObject> lights, final Group group) {
        // The list is copied into a new ArrayList because putParcelableArrayListExtra needs an
        // ArrayList. DevicesActivity refuses to start without a "DataObjectList" or "Group" extra.
        intentHelper.goToActivity(DevicesActivity.class, new IntentHelper.IntentPutExtra() {
            @Override
            public void putExtra(Intent intent) {
                intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<DataObject>(lights));
                intent.putExtra("title", ctx.getResources().getString(R.string.group_lights_title_key));
                intent.putExtra("CommandGroup", group);
            }
        });
    }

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

    @Override
    protected void gotoEnergyDevicesActivity(final List<DataObject> energydevices) {
    }

    @Override
    protected void gotoThermostatsActivity(final List<DataObject> thermostats) {
        // No "CommandGroup" is sent here, so DevicesActivity keeps commandGroup null and disables
        // its command button for this list.
        intentHelper.goToActivity(DevicesActivity.class, new IntentHelper.IntentPutExtra() {
            @Override
            public void putExtra(Intent intent) {
                intent.putParcelableArrayListExtra("DataObjectList", new ArrayList<DataObject>(thermostats));
                intent.putExtra("title",
                        ctx.getResources().getString(R.string.label_dashboard_list_thermostats));

            }
        });
    }
    
}
