/*
 * Shows the tablet sequences screen, a menu activity that lists sequence items and may offer a
 * left action-bar button to the automation screen. On first creation it loads sequence-type items,
 * in sequence order, from ItemsService into a device list fragment. On every manager-ready call,
 * restores included, it rebuilds the left button. The button exists only when TimeProgramService
 * reports time programs, and the action bar helper is then asked to refresh so that
 * getActionBarLeftButton is read again.
 */
package com.welvera.android.domovea.tablet.ui.tablet.sequences;

import android.content.Intent;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.tablet.automation.AutomationActivity;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.util.List;

public class SequencesActivity extends MenuActivity {
    /**
     * Null means no left button. It is built on each onManagerReady, after a restore too, because
     * the field does not survive recreation.
     */
    private ButtonData actionBarLeftButton;

    @Override
    protected void selectMenuItem() {
        menuBar.setSequenceSelected();
    }

    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_sequences_sequencesactivity;
    }

    @Override
    public ButtonData getActionBarLeftButton() {
        return actionBarLeftButton;
    }

    /*-----------------------------------------------------------------*/
    /*---------------------Start : initialization ---------------------*/
    /*-----------------------------------------------------------------*/
    @Override
    protected void onManagerReady() {
        super.onManagerReady();

        // Only the first creation adds the list; after a restore the fragment manager already
        // holds the fragment tagged deviceList.
        if (savedInstanceState == null) {

            ItemsService itemsService = manager.getBusinessService(ItemsService.class);
            List<DataObject> deviceList = itemsService.getListByType(DeviceOrderType.SEQUENCE, ItemTypeEnum.SEQUENCE);

            DeviceListFragment deviceListFragment = DeviceListFragment.newInstance(deviceList, false, null);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, deviceListFragment, "deviceList")
                    .show(deviceListFragment)
                    .commit();
        }

        TimeProgramService timeProgramService = manager.getBusinessService(TimeProgramService.class);
        // Reset first, so that a button from an earlier call disappears once there are no time
        // programs.
        actionBarLeftButton = null;
        if (timeProgramService.hasTimePrograms()) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(SequencesActivity.this, AutomationActivity.class);
                    // CLEAR_TOP closes any activities above an AutomationActivity already in the
                    // task, and finish removes this screen if none was there.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            };

            actionBarLeftButton = new ButtonData(onClickListener, getString(R.string.automation_key), false);
        }

        // The refresh must follow the assignment, or the action bar keeps showing the previous
        // button or its absence.
        getActionBarHelper().refreshActionBarLeftButton();
    }
}
