/*
 * Shows the user's favourites in a DeviceListFragment and lets each row be deleted through a swipe
 * action. The list is built in onManagerReady, which fetches the services from manager, and only
 * when no saved state exists, because on recreation the fragment manager restores the fragment it
 * already holds. The Edit button swaps this screen for ModifyFavoritesActivity, whose OK button
 * does the reverse, so the two screens replace each other instead of stacking.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.favorites.FavoriteService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DeviceListFragment;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeAction;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeActionBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class FavoritesActivity extends DomoveaSmartphoneActionBarActivity {

	private static final String TAG = FavoritesActivity.class.getSimpleName();

    @Override
    public CharSequence getActionBarTitle() {
        return getString(R.string.favorites_key);
    }

    @Override
    public ButtonData getActionBarRightButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(FavoritesActivity.this, ModifyFavoritesActivity.class);
                // CLEAR_TOP removes any activities above an existing ModifyFavoritesActivity in
                // the task, and finish drops this one, so switching between view and edit mode
                // does not grow the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                FavoritesActivity.this.startActivity(intent);
                FavoritesActivity.this.finish();
            }
        };

        return new ButtonData(clickListener, getString(R.string.edit_key), false);
    }

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartphone_favorites_favoritesactivity);
	}

	@Override
	protected void onManagerReady() {
		super.onManagerReady();
		// Without this check, each recreation would add a second list fragment on top of the one
		// restored under the "deviceList" tag.
		if (savedInstanceState == null) {
			final ItemsService itemService = manager.getBusinessService(ItemsService.class);
			final FavoriteService favoriteService = manager.getBusinessService(FavoriteService.class);
			try {
				final DeviceListFragment deviceListFragment = DeviceListFragment.newInstance(itemService.getFavoriteRoot(), null,
						false, DeviceOrderType.FAVORITE);
                deviceListFragment.setSwipeActionBuilder(new SwipeActionBuilder() {
                    @Override
                    public SwipeAction createSwipeAction(final DataObject dataObject) {
                        // A fresh action is built for each item and captures that item, so the
                        // delete removes exactly the favourite that was swiped.
                        final SwipeAction swipeAction = new SwipeAction();
                        swipeAction.buttonLabelId = R.string.delete_key;
                        swipeAction.action = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Runs when the swiped delete button is pressed. Without a
                                    // connection the failure is only logged and is not reported to
                                    // the user.
                                    favoriteService.removeFavorite(dataObject);
                                } catch (NotConnectedException e) {
                                    Log.w(TAG, "NotConnected exception ignored", e);
                                }
                            }
                        };

                        return swipeAction;
                    }
                });
				getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, deviceListFragment, "deviceList")
						.show(deviceListFragment).commit();
			} catch (final NotConnectedException e) {
				// If the favourites root cannot be read, no fragment is added and the screen keeps
				// its empty layout.
				Log.w(TAG, "NotConnected exception ignored", e);
			}

		}
	}
}
