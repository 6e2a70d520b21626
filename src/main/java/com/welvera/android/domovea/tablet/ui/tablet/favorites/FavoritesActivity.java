/*
 * Shows the favourites screen: once the manager is ready, it adds a device list of the favourite
 * root, in favourite order, into the frame layout. Its right action-bar button switches to the
 * modify screen by starting it with CLEAR_TOP and finishing itself.
 */
package com.welvera.android.domovea.tablet.ui.tablet.favorites;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

public class FavoritesActivity extends MenuActivity {
    
    private static final String TAG = FavoritesActivity.class.getSimpleName();
    
    @Override
    protected void selectMenuItem() {
        menuBar.setFavoriteSelected();
    }

    @Override
    public ButtonData getActionBarRightButton() {
        View.OnClickListener rightClickListener = new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FavoritesActivity.this, ModifyFavoritesActivity.class);
                // CLEAR_TOP removes any activities above an existing modify screen in the task,
                // and finish closes this one, so the two screens replace each other instead of
                // stacking up.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        };
        return new ButtonData(rightClickListener, getString(R.string.edit_key), false);
    }

    @Override
    public CharSequence getActionBarTitle() {
        return getString(R.string.favorites_key);
    }
    

    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_favorites_favoritesactivity;
    }

    @Override
    protected void onManagerReady() {
        super.onManagerReady();

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // tagged fragment, and adding it again would put a second list in the frame.
        if (savedInstanceState == null) {
            ItemsService itemService = manager.getBusinessService(ItemsService.class);
            try {
                DeviceListFragment deviceListFragment = DeviceListFragment.newInstance(itemService.getFavoriteRoot(), null, false, DeviceOrderType.FAVORITE);
                getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, deviceListFragment, "deviceList")
                        .show(deviceListFragment).commit();

            } catch (NotConnectedException e) {
                // With no connection nothing is added, and the frame stays empty.
                Log.w(TAG, "NotConnected exception ignored", e);
            }
        }
    }
}
