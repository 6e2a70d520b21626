package com.welvera.android.domovea.tablet.ui.tablet.favorites;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.FavoriteSteps;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tablet's favorites: from the menu bar (no favorites yet: the edit screen), the "add" row,
 * three of the stand-in's devices added (the last from under its header in the "Category" tab); the favorites screen shows them with their state; in the
 * edit screen the first is dragged to the end, then another one removed; after each OK the
 * favorites screen, opened anew, shows the stored order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class AddFavoriteTabActivityTest
{
    private static final String CEILING = "Ceiling light";
    private static final String THERMOSTAT = "Living thermostat";
    private static final String PORCH = "Porch light";

    @Test
    public void addReorderAndRemove()
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(DeviceScreens.text(home.findViewById(R.id.menu_bar), AppConnection.string(R.string.favorites_key)));
        Activity edit = AppHost.next(home);
        assertEquals(ModifyFavoritesActivity.class, edit.getClass());
        AppConnection.tap(AppConnection.row(FavoriteSteps.editList(edit), 0));
        Activity add = AppHost.next(edit);
        assertEquals(AddFavoriteTabActivity.class, add.getClass());
        FavoriteSteps.add(add, CEILING, THERMOSTAT);
        FavoriteSteps.byCategory(add, R.string.cat_lightning_key);
        FavoriteSteps.add(add, PORCH);

        AppConnection.tap(DeviceScreens.text(add.findViewById(R.id.actionbar_compat), AppConnection.string(R.string.favorites_key)));
        Activity favorites = AppHost.next(add);
        assertEquals(FavoritesActivity.class, favorites.getClass());
        AppHost.runFor(1000);
        assertEquals(Arrays.asList(CEILING, THERMOSTAT, PORCH), FavoriteSteps.shown(favorites, CEILING, THERMOSTAT, PORCH));
        String temperature = CameraSteps.waitForProperty("urn:house:living:thermostat", "Temperature") + "°C";
        DeviceScreens.waitFor(DeviceScreens.row((ListView) favorites.findViewById(R.id.dataobject_list), THERMOSTAT), temperature);

        // Edit: the first favorite dragged by its handle below the third, then OK.
        edit = edit(favorites);
        ListView list = FavoriteSteps.editList(edit);
        AppConnection.drag(list, FavoriteSteps.position(list, CEILING), FavoriteSteps.position(list, PORCH));
        assertEquals(Arrays.asList(THERMOSTAT, PORCH, CEILING), FavoriteSteps.names(list));
        favorites = ok(edit);
        assertEquals(Arrays.asList(THERMOSTAT, PORCH, CEILING), FavoriteSteps.shown(favorites, CEILING, THERMOSTAT, PORCH));

        // Edit: one removed (its remove icon, then its delete button), then OK.
        edit = edit(favorites);
        FavoriteSteps.remove(edit, THERMOSTAT);
        favorites = ok(edit);
        assertEquals(Arrays.asList(PORCH, CEILING), FavoriteSteps.shown(favorites, CEILING, THERMOSTAT, PORCH));
    }

    /** Two rows tapped before the first has slid out: exactly those two become favorites. */
    @Test
    public void twoQuickTapsAddTheTappedItems()
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(DeviceScreens.text(home.findViewById(R.id.menu_bar), AppConnection.string(R.string.favorites_key)));
        Activity edit = AppHost.next(home);
        AppConnection.tap(AppConnection.row(FavoriteSteps.editList(edit), 0));
        Activity add = AppHost.next(edit);
        final ListView list = FavoriteSteps.addList(add);
        final int count = list.getCount();
        String[] tapped = FavoriteSteps.names(list).subList(0, 2).toArray(new String[2]);
        View first = AppConnection.row(list, 0);
        View second = AppConnection.row(list, 1);
        list.performItemClick(first, 0, 0);
        list.performItemClick(second, 1, 1);
        AppConnection.runUntil("two favorites are added", () -> list.getCount() <= count - 2);

        AppConnection.tap(DeviceScreens.text(add.findViewById(R.id.actionbar_compat), AppConnection.string(R.string.favorites_key)));
        Activity favorites = AppHost.next(add);
        AppHost.runFor(1000);
        assertTrue(FavoriteSteps.shown(favorites, tapped).containsAll(Arrays.asList(tapped)));
    }

    private static Activity edit(Activity favorites)
    {
        AppConnection.tap(DeviceScreens.text(favorites.findViewById(R.id.actionbar_compat), AppConnection.string(R.string.edit_key)));
        return AppHost.next(favorites);
    }

    private static Activity ok(Activity edit)
    {
        AppConnection.tap(DeviceScreens.text(edit.findViewById(R.id.actionbar_compat), AppConnection.string(R.string.ok_key)));
        Activity favorites = AppHost.next(edit);
        AppHost.runFor(1000);
        return favorites;
    }
}
