/*
 * Shows the tablet security screen, a menu activity listing security devices ordered by type
 * weight and then by name. On first creation, once the manager is ready, it fetches the security
 * device list from ItemsService and sorts it in place with the static comparator. It then adds a
 * device list fragment to the frame layout, and shows the notification detail if the launching
 * intent carries a true showNotification extra. After a restore it adds no list and only
 * reattaches the close callback to a detail fragment tagged showNotification, if one is found.
 */
package com.welvera.android.domovea.tablet.ui.tablet.security;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DeviceDetailFragment;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SecurityActivity extends MenuActivity {

    /**
     * Sorts by type weight, highest first: global alarm control, zone, control, sensor, then all
     * other types. Items of the same weight are sorted by name with the default-locale Collator.
     */
    private static Comparator<DataObject> securityDeviceComparator = new Comparator<DataObject>() {

        private Collator collator = Collator.getInstance();

        @Override
        public int compare(DataObject lhs, DataObject rhs) {
            // Example: for a sensor (1) against a zone (3), 1 compareTo 3 is -1, negated to 1, so
            // the zone comes first. Two sensors have equal weights and are compared by name
            // instead.
            if (getTypeWeight(lhs).equals(getTypeWeight(rhs)))
                return collator.compare(lhs.objectName, rhs.objectName);
            else
                return -getTypeWeight(lhs).compareTo(getTypeWeight(rhs));
        }

        private Integer getTypeWeight(DataObject dataObject){
            // Unlisted types weigh 0 and sort last. Items of different unlisted types are sorted by
            // name together.
            Integer weight = 0;
            // If getById returned null for an unknown id, this switch would throw
            // NullPointerException rather than reach default.
            switch (ItemTypeEnum.getById(dataObject.objectType)) {
            case GLOBAL_ALARM_CONTROL:
                weight = 4;
                break;
            case ALARM_ZONE:
                weight = 3;
                break;
            case ALARM_CONTROL:
                weight = 2;
                break;
            case ALARM_SENSOR:
                weight = 1;
                break;
            default:
                break;
            }
            return weight;
        }
    };

    @Override
    protected void selectMenuItem() {
        menuBar.setSecuritySelected();
    }

    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_security_securityactivity;
    }

    @Override
    public CharSequence getActionBarTitle() {
        return getString(R.string.security_key);
    }

    @Override
    protected void onManagerReady() {
        super.onManagerReady();

        // savedInstanceState is null only on first creation. A restored activity gets its list
        // back from the fragment manager, so adding here again would duplicate it.
        if (savedInstanceState == null) {
            ItemsService itemsService = manager.getBusinessService(ItemsService.class);
            List<DataObject> securityDeviceList = itemsService.getSecurityDeviceList();

            // The list returned by the service is reordered in place before the fragment receives
            // it.
            Collections.sort(securityDeviceList, securityDeviceComparator);

            DeviceListFragment deviceListFragment = DeviceListFragment
                    .newInstance(securityDeviceList, false, null);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, deviceListFragment, "deviceList")
                    .show(deviceListFragment)
                    .commit();

            // getBoolean returns false for a missing key, so only an explicit true extra opens the
            // notification detail.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                boolean showNotification = extras.getBoolean("showNotification");
                if (showNotification) {
                    showNotificationDetailIfNeeded();
                }
            }
        } else {
            // The cast assumes the fragment tagged showNotification is a DeviceDetailFragment. Its
            // close callback comes from this activity, so it is set again on the restored
            // fragment.
            DeviceDetailFragment fragment = (DeviceDetailFragment) getSupportFragmentManager().findFragmentByTag(
                    "showNotification");
            if (fragment != null) {
                fragment.setCloseDetailRunnable(closeShowNotificationFragment);
            }
        }

    }
}
