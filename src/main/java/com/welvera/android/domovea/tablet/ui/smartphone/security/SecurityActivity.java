/*
 * Lists the security devices in a device list fragment once the manager is ready, sorted by type
 * weight and then by name, and can pop up the detail of the default global alarm control as a
 * dialog. The list fragment is added only on first creation, under the tag "deviceList". If the
 * launching intent carries a true showNotification extra, the detail dialog is shown as well. The
 * dialog is tagged "showNotification", and the close runnable uses that tag to find and dismiss
 * it. showNotification() opens the same dialog later, but only once the manager is ready.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.security;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DeviceDetailFragment;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SecurityActivity extends DomoveaSmartphoneActionBarActivity
{


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartphone_security_securityactivity);
    }

    @Override
    protected void onManagerReady()
    {
        super.onManagerReady();
        // When saved state exists, the fragment manager restores the fragments added earlier, so
        // adding them again would show a second list.
        if (savedInstanceState == null)
        {
            ItemsService itemsService = manager.getBusinessService(ItemsService.class);
            List<DataObject> dataObjectList = itemsService.getSecurityDeviceList();
            // Sorts the service's list in place, so that list must be modifiable; the order comes
            // from securityDeviceComparator below.
            Collections.sort(dataObjectList, securityDeviceComparator);
            final DeviceListFragment fragment = DeviceListFragment.newInstance(dataObjectList, true, null);
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment, "deviceList").show(fragment).commit();

            Bundle b = getIntent().getExtras();
            if (b != null)
            {
                // getBoolean returns false when the key is absent, so only an explicit true opens
                // the dialog.
                boolean showNotification = b.getBoolean("showNotification");
                if (showNotification)
                {
                    showNotificationDetailIfNeeded();
                }
            }
        }
    }

    /**
     * Orders by type weight, highest first: global alarm control 4, zone 3, control 2, sensor 1,
     * any other type 0. Names are compared only within the same weight. For example,
     * compare(zone, sensor) is -(3 compareTo 1) = -1, so the zone comes first. Items of different
     * unlisted types both weigh 0 and are sorted by name together.
     */
    private static Comparator<DataObject> securityDeviceComparator = new Comparator<DataObject>()
    {
        // Gives locale-aware name ordering instead of raw character comparison; this one instance
        // serves every comparison because the comparator is static.
        private Collator collator = Collator.getInstance();

        @Override
        public int compare(DataObject lhs, DataObject rhs)
        {
            return getTypeWeight(lhs).equals(getTypeWeight(rhs)) ?
                    collator.compare(lhs.objectName, rhs.objectName) :
                    -getTypeWeight(lhs).compareTo(getTypeWeight(rhs));
        }

        // Maps objectType through ItemTypeEnum.getById; if getById returned null, the enum switch
        // would throw NullPointerException rather than fall back to 0.
        private Integer getTypeWeight(DataObject dataObject)
        {
            Integer retour = 0;
            switch (ItemTypeEnum.getById(dataObject.objectType))
            {
                case ALARM_SENSOR:
                    retour = 1;
                    break;
                case ALARM_CONTROL:
                    retour = 2;
                    break;
                case ALARM_ZONE:
                    retour = 3;
                    break;
                case GLOBAL_ALARM_CONTROL:
                    retour = 4;
                    break;
            }
            return retour;
        }
    };

    /**
     * Does nothing when the service has no default global alarm control. Otherwise it shows that
     * control's detail as a dialog fragment and passes it the close runnable, so the detail can
     * dismiss itself.
     */
    private void showNotificationDetailIfNeeded()
    {
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        final Device globalAlarmControl = itemsService.getDefaultGlobalAlarmControl();
        if (globalAlarmControl != null)
        {
            final DeviceDetailFragment alarmContronFragment = DeviceDetailFragment.newInstance(globalAlarmControl);
            alarmContronFragment.setCloseDetailRunnable(closeShowNotificationFragment);
            alarmContronFragment.show(getSupportFragmentManager(), "showNotification");
        }
    }

    /**
     * Looks the dialog up by tag instead of keeping a reference, so it still finds the instance
     * after the fragment manager recreates it; a null result, meaning the dialog is already gone,
     * is ignored.
     */
    private final Runnable closeShowNotificationFragment = new Runnable()
    {
        @Override
        public void run()
        {
            DeviceDetailFragment deviceDetailFragment = (DeviceDetailFragment) getSupportFragmentManager().findFragmentByTag("showNotification");
            if (deviceDetailFragment != null)
            {
                deviceDetailFragment.dismiss();
            }
        }
    };

    /**
     * Entry point for opening the alarm detail outside of onManagerReady; it is ignored until the
     * manager is ready, because the items service comes from manager.
     */
    public void showNotification()
    {
        if (isManagerReady())
        {
            showNotificationDetailIfNeeded();
        }
    }

    @Override
    public AbstractButtonData getActionBarRightButton()
    {
        return getGoToMenuImageButton();
    }
}
