/*
 * Shows the edit-favourites screen, whose fragment is declared in the layout. At creation it gives
 * that fragment a navigation action that opens the add-favourites tabs. Its OK button in the
 * action bar returns to the favourites list with CLEAR_TOP and finishes this screen.
 */
package com.welvera.android.domovea.tablet.ui.tablet.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.favorites.ModifyFavoritesFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

public class ModifyFavoritesActivity extends MenuActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, which must have inflated a layout holding a
        // ModifyFavoritesFragment with this id; otherwise the cast fails or the call below gets
        // null.
        ModifyFavoritesFragment modifyFavoriteFragment = (ModifyFavoritesFragment) getSupportFragmentManager().findFragmentById(
                R.id.modify_favorites_fragment);
        modifyFavoriteFragment.setAddToFavoriteNavigationAction(new Runnable() {
            @Override
            public void run() {
                intentHelper.goToActivity(AddFavoriteTabActivity.class);
            }
        });
    }

    @Override
    protected void selectMenuItem() {
        menuBar.setFavoriteSelected();
    }

    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_favorites_modifyfavoritesactivity;
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        View.OnClickListener rightClickListener = new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ModifyFavoritesActivity.this, FavoritesActivity.class);
                // As in FavoritesActivity, CLEAR_TOP plus finish makes the two screens swap places
                // rather than pile up.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        };
        return new ButtonData(rightClickListener, getString(R.string.ok_key), false);
    }

    @Override
    public CharSequence getActionBarTitle() {
        return getString(R.string.favorites_key);
    }
}
