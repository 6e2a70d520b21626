package com.welvera.android.domovea.tablet.ui.smartphone.favorites;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.AppViews;
import com.welvera.android.domovea.tablet.CameraSteps;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.FavoriteSteps;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The phone's favorites: from the home menu (no favorites yet: the edit screen), the "add" row,
 * three of the stand-in's devices added (the last from under its header in the "Category" tab), back; the first dragged below the third; OK, then the
 * favorites screen shows them in that order with their state; one removed by a swipe on its row;
 * the edit screen, opened anew, reads the stored favorites back. Once every item is a favorite,
 * the "add" row gives the app's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.PHONE)
public class AddFavoriteTabActivityTest
{
    private static final String CEILING = "Ceiling light";
    private static final String THERMOSTAT = "Living thermostat";
    private static final String PORCH = "Porch light";

    @Test
    public void addReorderAndRemove()
    {
        Activity home = AppConnection.connect();
        AppConnection.tap(home.findViewById(R.id.favorite_button));
        Activity edit = AppHost.next(home);
        assertEquals(ModifyFavoritesActivity.class, edit.getClass());
        Activity add = openAdd(edit);
        FavoriteSteps.add(add, CEILING, THERMOSTAT);
        // a swipe to the "Group" page checks its button
        ((ViewPager) add.findViewById(R.id.favorites_viewpager)).setCurrentItem(1);
        assertTrue(((ToggleButton) add.findViewById(R.id.group_button)).isChecked());
        FavoriteSteps.byCategory(add, R.string.cat_lightning_key);
        FavoriteSteps.add(add, PORCH);
        AppHost.back(add);
        ListView list = FavoriteSteps.editList(edit);
        assertEquals(Arrays.asList(CEILING, THERMOSTAT, PORCH), FavoriteSteps.names(list));
        AppConnection.drag(list, FavoriteSteps.position(list, CEILING), FavoriteSteps.position(list, PORCH));

        AppViews.tapText(edit, AppConnection.string(R.string.ok_key));
        final Activity favorites = AppHost.next(edit);
        assertEquals(FavoritesActivity.class, favorites.getClass());
        AppHost.runFor(1000);
        assertEquals(Arrays.asList(THERMOSTAT, PORCH, CEILING), FavoriteSteps.shown(favorites, CEILING, THERMOSTAT, PORCH));
        ListView shownList = (ListView) favorites.findViewById(R.id.dataobject_list);
        String temperature = CameraSteps.waitForProperty("urn:house:living:thermostat", "Temperature") + "°C";
        DeviceScreens.waitFor(DeviceScreens.row(shownList, THERMOSTAT), temperature);

        // Remove: a swipe on the row shows its delete button.
        AppConnection.swipe(DeviceScreens.row(shownList, PORCH));
        AppConnection.tap(DeviceScreens.text(DeviceScreens.row(shownList, PORCH), AppConnection.string(R.string.delete_key)));
        AppConnection.runUntil(PORCH + " is removed", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return FavoriteSteps.shown(favorites, CEILING, THERMOSTAT, PORCH).equals(Arrays.asList(THERMOSTAT, CEILING));
            }
        });
        AppViews.tapText(favorites, AppConnection.string(R.string.edit_key));
        edit = AppHost.next(favorites);
        assertEquals(Arrays.asList(THERMOSTAT, CEILING), FavoriteSteps.names(FavoriteSteps.editList(edit)));

        // Every item a favorite: the "add" row has nothing left to add.
        add = openAdd(edit);
        FavoriteSteps.add(add);
        AppHost.back(add);
        AppConnection.tap(AppConnection.row(FavoriteSteps.editList(edit), 0));
        assertEquals(AppConnection.string(R.string.favorites__no_elements_key), AppConnection.awaitMessage());
        AppConnection.dismissDialog();
    }

    private static Activity openAdd(Activity edit)
    {
        AppConnection.tap(AppConnection.row(FavoriteSteps.editList(edit), 0));
        Activity add = AppHost.next(edit);
        assertEquals(AddFavoriteTabActivity.class, add.getClass());
        return add;
    }
}
