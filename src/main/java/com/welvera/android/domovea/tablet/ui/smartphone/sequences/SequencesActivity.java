/*
 * Shows the sequence items in a device list fragment and wires a commands button that lays the
 * sequences menu fragment over the list. Both happen in onManagerReady: the listener is attached
 * every time, but the list is added only when there is no saved state. Opening the menu disables
 * the action bar, and the menu's closePopup turns it back on.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.sequences;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class SequencesActivity extends DomoveaSmartphoneActionBarActivity
{


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartphone_sequences_sequencesactivity);
    }

    @Override
    protected void onManagerReady()
    {
        super.onManagerReady();
        // The listener is attached on every call, including after recreation, because rebuilt
        // views do not keep listeners.
        final ImageButton commandButton = (ImageButton) findViewById(R.id.commands_button);
        commandButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SequencesMenuFragment newFragment = SequencesMenuFragment.newInstance();
                // Added to the same frameLayout as the list and without a tag, so it sits on top
                // of the list until it removes itself.
                getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, newFragment).show(newFragment).commit();
                // Keeps the action bar inactive while the menu covers the list;
                // SequencesMenuFragment.closePopup re-enables it.
                disableActionBar();
            }
        });
        if (savedInstanceState == null)
        {
            ItemsService itemsService = manager.getBusinessService(ItemsService.class);

            // No local sort is applied here, unlike the security screen; the order is whatever
            // getListByType returns for DeviceOrderType.SEQUENCE.
            final DeviceListFragment fragment = DeviceListFragment.newInstance(itemsService.getListByType(DeviceOrderType.SEQUENCE, ItemTypeEnum.SEQUENCE), false, null);
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment, "deviceList").show(fragment).commit();
        }

    }


    @Override
    public AbstractButtonData getActionBarRightButton()
    {
        return getGoToMenuImageButton();
    }
}
