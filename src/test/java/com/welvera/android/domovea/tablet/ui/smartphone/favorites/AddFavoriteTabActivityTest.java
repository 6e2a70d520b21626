package com.welvera.android.domovea.tablet.ui.smartphone.favorites;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The phone's favorites: from the home menu (no favorites yet: the edit screen), the "add" row,
 * two of the stand-in's devices added, back, OK, then the favorites list shows them;
 * then one removed in the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class AddFavoriteTabActivityTest
{
    @Test
    public void addTwoFavorites()
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(home.findViewById(R.id.favorite_button));
        Activity modify = AppConnection.next(home);
        assertEquals(ModifyFavoritesActivity.class, modify.getClass());
        ListView modifyList = (ListView) modify.findViewById(R.id.modifyFavoritesListView);
        AppConnection.tap(AppConnection.row(modifyList, 0));
        Activity add = AppConnection.next(modify);
        assertEquals(AddFavoriteTabActivity.class, add.getClass());

        ListView list = (ListView) add.findViewById(R.id.addFavoritesListView);
        List<String> added = new ArrayList<String>();
        for (int i = 0; i < 2; i++)
        {
            View row = AppConnection.row(list, 0);
            added.add(((TextView) row.findViewById(R.id.device_name)).getText().toString());
            list.performItemClick(row, 0, 0);
            AppHost.runFor(1500);
        }
        add.onBackPressed();
        AppHost.runFor(500);
        AppViews.tapText(modify, AppConnection.string(R.string.ok_key));
        Activity favorites = AppConnection.next(modify);
        assertEquals(FavoritesActivity.class, favorites.getClass());
        AppHost.runFor(1000);
        List<String> shown = AppViews.texts(favorites);
        for (String name : added)
        {
            assertTrue(name + " in " + shown, shown.contains(name));
        }

        // Edit: the first favorite's remove icon, its delete button, then OK.
        AppViews.tapText(favorites, AppConnection.string(R.string.edit_key));
        Activity edit = AppConnection.next(favorites);
        ListView editList = (ListView) edit.findViewById(R.id.modifyFavoritesListView);
        AppHost.runFor(500);
        AppConnection.row(editList, 1).findViewById(R.id.action_image).performClick();
        AppHost.runFor(1000);
        AppConnection.row(editList, 1).findViewById(R.id.button_delete).performClick();
        AppHost.runFor(1500);
        AppViews.tapText(edit, AppConnection.string(R.string.ok_key));
        Activity after = AppConnection.next(edit);
        AppHost.runFor(1000);
        shown = AppViews.texts(after);
        assertTrue(shown.toString(), !shown.contains(added.get(0)) && shown.contains(added.get(1)));
    }
}
