/*
 * Hosts either a device list or a single device detail on a smartphone, chosen from the launching
 * intent's extras. A "DataObject" of type 1 is cast to Group and listed with DeviceListFragment.
 * Any other type is shown in DeviceDetailFragment, whose close callback calls onBackPressed. A
 * "DataObjectList" is listed under the "title" extra, with an optional "CommandGroup". A category
 * filter result is stored in onActivityResult and applied in onResume by replacing the list
 * fragment.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices;

import android.content.Intent;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity which hosts the device list fragment
 */
public class DevicesActivity extends DomoveaSmartphoneActionBarActivity {

    /**
     * Dataobject (device root) to display
     */
    private DataObject dataObject;

    /**
     * List of the dataobject (device root) to display
     */
    private List<DataObject> dataObjectList;

    /**
     * Extra intent data
     */
    private Intent result;

    /**
     * Result flag
     */
    private boolean resultToHandle;

    /**
     * Request code for filter categories
     */
    public static final int FILTER_CATEGORIES_REQUEST = 0;

    /**
     * Starts false, so onResume changes nothing until a filter result has arrived.
     */
    public DevicesActivity() {
        resultToHandle = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get intent data
        final Bundle b = getIntent().getExtras();
        // At least one of the two keys must be present, or creation throws.
        if (b == null || (!b.containsKey("DataObject") && !b.containsKey("DataObjectList"))) {
            throw new IllegalStateException("DevicesActivity need an Intent with a DataObject or an DataObjectList");
        }

        // Case dataobject
        dataObject = (DataObject) b.getParcelable("DataObject");
        // Both extras are read, but the DataObject branch is checked first and wins when both are
        // present.
        dataObjectList = b.getParcelableArrayList("DataObjectList");

        // Transform to devicelistactivity and add devicelistfragment or transform to devicedetailactivity and add devicedetailfragment
        if (dataObject != null) {
            setTitle(dataObject.objectName);
            // Type 1 marks a group: it is cast to Group and listed, and every other type gets the
            // detail layout.
            if (dataObject.dataObjectType == 1) {
                setContentView(R.layout.smartphone_devices_devicelistactivity);

                // Add device list fragment
                if (savedInstanceState == null) {
                    // Added only on first creation; after recreation the fragment manager restores
                    // the fragment, so it is not added twice. No category filter is passed here.
                    final DeviceListFragment fragment = DeviceListFragment.newInstance((Group) dataObject, null, true, DeviceOrderType.DEVICE);
                    getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment, "deviceList").show(fragment).commit();
                }
            } else {
                setContentView(R.layout.smartphone_devices_devicedetailactivity);

                // Add device detail fragment
                if (savedInstanceState == null) {
                    final DeviceDetailFragment fragment = DeviceDetailFragment.newInstance(dataObject);
                    getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment, "deviceDetail").show(fragment).commit();
                    // commit() schedules the transaction instead of running it, so the callback is
                    // set here before the fragment goes through its lifecycle.
                    fragment.setCloseDetailRunnable(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    });
                }
            }
        } else if (dataObjectList != null) {
            // In the list case the title comes from the "title" extra, not from an object name.
            setTitle(b.getString("title"));
            setContentView(R.layout.smartphone_devices_devicelistactivity);

            // Add device list fragment
            if (savedInstanceState == null) {
                final DeviceListFragment fragment = DeviceListFragment.newInstance(dataObjectList, true, (Group) b.getParcelable("CommandGroup"));
                getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment, "deviceList").show(fragment).commit();
            }
        } else {
            // Reached when a key is present but both values read back as null.
            throw new IllegalStateException("Case not implemented");
        }
    }

    /**
     * Shows the menu button for the same two cases that get the list layout in onCreate; the
     * detail case keeps the superclass button.
     */
    @Override
    public AbstractButtonData getActionBarRightButton() {
        // Display the menu button if fragment displays a device list
        return (dataObject != null && dataObject.dataObjectType == 1) || dataObjectList != null ? getGoToMenuImageButton()
                : super.getActionBarRightButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 0 are kept; a cancelled filter screen leaves the list
        // as it was.
        if (resultCode == RESULT_OK && requestCode == FILTER_CATEGORIES_REQUEST) {
            // The result is not applied here; onResume rebuilds the list from the stored intent.
            resultToHandle = true;
            result = data;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resultToHandle) {
            // Refresh the device list with the result of the filter category activity
            final ArrayList<Integer> categorieIntList = result.getIntegerArrayListExtra("categoriesFilter");
            // Only a group DataObject is refreshed; the result flag is still cleared for other
            // types.
            if (dataObject.dataObjectType == 1) {
                setContentView(R.layout.smartphone_devices_devicelistactivity);
                // An empty list becomes null; for example, choosing only ALL on the categories
                // screen yields [] and so an unfiltered list.
                final DeviceListFragment newFragment = DeviceListFragment.newInstance((Group) dataObject,
                        categorieIntList.isEmpty() ? null : categorieIntList, true, DeviceOrderType.DEVICE);
                // Replace swaps out whatever fragment sits in frameLayout, so the old list is
                // dropped rather than stacked.
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, newFragment).commit();
            }
            // Cleared so later resumes do not rebuild the list again.
            resultToHandle = false;
        }
    }

    /**
     * @param dataObject
     *            a DataObject to test
     * @return true if current activity is related to the dataObject
     */
    public boolean isRelatedTo(DataObject dataObject) {
        // Reads the launching intent rather than the field; an activity started with only a
        // DataObjectList has no "DataObject", so this returns false.
        final DataObject currentDataObject = (DataObject) getIntent().getExtras().getParcelable("DataObject");
        return currentDataObject != null ? currentDataObject.equals(dataObject) : false;
    }
}
