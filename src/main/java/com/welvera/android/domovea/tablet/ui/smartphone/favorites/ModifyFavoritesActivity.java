/*
 * Edit mode for favourites. It shows the ModifyFavoritesFragment declared in its layout, sends
 * that fragment's add request to AddFavoriteTabActivity, and offers an OK button that returns to
 * FavoritesActivity.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.favorites.ModifyFavoritesFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class ModifyFavoritesActivity extends DomoveaSmartphoneActionBarActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartphone_favorites_modifyfavoriteslistactivity);
		// The fragment is declared in the layout, so it exists right after setContentView. If the
		// layout lacked this id the value would be null and the next call would throw.
		final ModifyFavoritesFragment fragment = (ModifyFavoritesFragment) getSupportFragmentManager().findFragmentById(R.id.modify_favorites_fragment);
		fragment.setAddToFavoriteNavigationAction(new Runnable() {

			@Override
			public void run() {
				intentHelper.goToActivity(AddFavoriteTabActivity.class);
			}
		});
	}

    @Override
    public CharSequence getActionBarTitle() {
        return getString(R.string.favorites_key);
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ModifyFavoritesActivity.this, FavoritesActivity.class);
                // Mirrors the Edit button of FavoritesActivity: CLEAR_TOP plus finish swaps the
                // two screens rather than stacking them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ModifyFavoritesActivity.this.startActivity(intent);
                ModifyFavoritesActivity.this.finish();
            }
        };

        return new ButtonData(clickListener, getString(R.string.ok_key), false);
    }
}
