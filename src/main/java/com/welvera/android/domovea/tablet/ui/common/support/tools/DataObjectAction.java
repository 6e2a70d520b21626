/*
 * Opens the matching detail screen when the user picks a DataObject. run first lets the host
 * activity claim the action through DataObjectActionInterceptor, then branches on a tablet
 * resource flag and the object's type. Groups and cameras start activities through IntentHelper,
 * with the activity title as parent name. Other objects open a DeviceDetailFragment dialog or, on
 * phones without the tablet-devices flag, the devices activity. getRunnable wraps the same call
 * for code that expects a Runnable.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.app.Activity;
import android.content.Intent;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActivity;
import com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraDetailActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DeviceDetailFragment;

public class DataObjectAction {

     /**
      * Implemented by a host activity that wants to handle some objects itself; returning true
      * stops run before any navigation.
      */
     public interface DataObjectActionInterceptor {

        public boolean interceptAction(DataObject dataObject);

    }

    private final DomoveaActivity activity;

    /**
     * The activity must be a DomoveaActivity, since the cast here fails otherwise and run needs
     * its support fragment manager.
     */
    public DataObjectAction(Activity activity) {
        this.activity = (DomoveaActivity) activity;
    }

    public void run(final DataObject dataObject) {

        if(activity instanceof DataObjectActionInterceptor) {
            boolean intercepted = ((DataObjectActionInterceptor) activity).interceptAction(dataObject);
            if(intercepted) {
                return;
            }
        }


        final boolean isTablet = activity.getResources().getBoolean(R.bool.isTablet);

        // Read from resources, so it can differ by device configuration; it is only consulted on
        // phones for objects that are neither groups nor cameras.
        final boolean tabletDevices = activity.getResources().getBoolean(R.bool.tabletDevicesActivated);
        if (isTablet) {
            if (dataObject instanceof Group) {
                // go to group activity
                IntentHelper.goToActivity(activity, com.welvera.android.domovea.tablet.ui.tablet.devices.DevicesActivity.class, activity.getTitle(), new IntentHelper.IntentPutExtra() {
                    @Override
                    public void putExtra(Intent intent) {
                        // Tablet group screens read the object under the key "Group", while the
                        // phone variant below uses "DataObject".
                        intent.putExtra("Group", dataObject);
                    }
                });
            } else if (dataObject instanceof Camera) {
                // go to camera activity
                IntentHelper.goToActivity(activity, CameraDetailActivity.class, activity.getTitle(), new IntentHelper.IntentPutExtra() {
                    @Override
                    public void putExtra(Intent intent) {
                        intent.putExtra("Camera", (Camera) dataObject);
                    }
                });
            } else {
                // (appareil) dataObject: light and volet
                final DeviceDetailFragment fragment = DeviceDetailFragment.newInstance(dataObject);
                // The dialog closes itself through this callback, which dismisses the same
                // fragment instance captured here.
                fragment.setCloseDetailRunnable(new Runnable() {
                    @Override
                    public void run() {
                        fragment.dismiss();
                    }
                });
                fragment.show(activity.getSupportFragmentManager(), "deviceDetail");
            }
        } else {
            if (dataObject instanceof Camera) {
                // go to camera activity
                IntentHelper.goToActivity(activity, com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraDetailActivity.class, activity.getTitle(), new IntentHelper.IntentPutExtra() {
                    @Override
                    public void putExtra(Intent intent) {
                        intent.putExtra("Camera", dataObject);
                    }
                });
            } else if (dataObject instanceof Group) {
                // go to group activity
                IntentHelper.goToActivity(activity, com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity.class, activity.getTitle(), new IntentHelper.IntentPutExtra() {
                    @Override
                    public void putExtra(Intent intent) {
                        intent.putExtra("DataObject", dataObject);
                    }
                });
            } else {
                // Phones show the device dialog only when tabletDevices is set; otherwise the
                // device opens in the devices activity the same way a group does.
                if (tabletDevices) {
                    // (appareil) dataObject: light and volet
                    final DeviceDetailFragment fragment = DeviceDetailFragment.newInstance(dataObject);
                    fragment.setCloseDetailRunnable(new Runnable() {
                        @Override
                        public void run() {
                            fragment.dismiss();
                        }
                    });
                    fragment.show(activity.getSupportFragmentManager(), "deviceDetail");
                } else {
                    // go to group activity
                    IntentHelper.goToActivity(activity, com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity.class, activity.getTitle(), new IntentHelper.IntentPutExtra() {
                        @Override
                        public void putExtra(Intent intent) {
                            intent.putExtra("DataObject", dataObject);
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns a deferred call to run for this object so it can be handed to listeners; the
     * interceptor and resource flags are checked when it runs, not now.
     */
    public Runnable getRunnable(final DataObject dataObject) {

        return new Runnable() {
            @Override
            public void run() {
                DataObjectAction.this.run(dataObject);
            }
        };
    }

}
