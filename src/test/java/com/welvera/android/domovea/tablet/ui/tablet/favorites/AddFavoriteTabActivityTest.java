package com.welvera.android.domovea.tablet.ui.tablet.favorites;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.CameraSteps;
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
 * The tablet's favorites: from the menu bar (no favorites yet: the edit screen), the "add" row,
 * two of the stand-in's devices added, then the favorites list shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class AddFavoriteTabActivityTest
{
    @Test
    public void addTwoFavorites()
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(CameraSteps.withText(home.findViewById(R.id.menu_bar), AppConnection.string(R.string.favorites_key)));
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
        ViewGroup bar = (ViewGroup) add.findViewById(R.id.actionbar_compat);
        AppConnection.tap(CameraSteps.withText(bar, AppConnection.string(R.string.favorites_key)));
        Activity favorites = AppConnection.next(add);
        assertEquals(FavoritesActivity.class, favorites.getClass());
        AppHost.runFor(1000);
        List<String> shown = AppViews.texts(favorites);
        for (String name : added)
        {
            assertTrue(name + " in " + shown, shown.contains(name));
        }

        assertTrue(shown.toString(), shown.indexOf(added.get(0)) < shown.indexOf(added.get(1)));
        // Edit: drag the first favorite below the second by its handle, then OK.
        AppConnection.tap(CameraSteps.withText(favorites.findViewById(R.id.actionbar_compat), AppConnection.string(R.string.edit_key)));
        Activity edit = AppConnection.next(favorites);
        ListView editList = (ListView) edit.findViewById(R.id.modifyFavoritesListView);
        AppHost.runFor(500);
        AppConnection.drag(editList, 1, 2);
        AppConnection.tap(CameraSteps.withText(edit.findViewById(R.id.actionbar_compat), AppConnection.string(R.string.ok_key)));
        Activity reordered = AppConnection.next(edit);
        AppHost.runFor(1000);
        shown = AppViews.texts(reordered);
        assertTrue(shown.toString(), shown.indexOf(added.get(1)) < shown.indexOf(added.get(0)));
    }
}
