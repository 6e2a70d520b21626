package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.ui.common.favorites.AddByCategoryFavoritesAdapter;
import com.welvera.android.domovea.tablet.ui.common.favorites.ModifyFavoriteModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared steps of the favorites job tests (tablet and phone), on the add screen
 * (AddFavoriteTabActivity) and the edit screen (ModifyFavoritesActivity).
 * <p>
 * Use:
 * <pre>
 *   FavoriteSteps.add(add, "Ceiling light", "Porch light"); // taps their rows in the add screen
 *   FavoriteSteps.add(add);                                 // every item left
 *   FavoriteSteps.byCategory(add, R.string.cat_lightning_key); // the "Category" tab, its header
 *   ListView list = FavoriteSteps.editList(edit);           // the edit screen's list ("add" header first)
 *   AppConnection.drag(list, FavoriteSteps.position(list, "Ceiling light"), 3);
 *   FavoriteSteps.remove(edit, "Ceiling light");            // its remove icon, then its delete button
 *   FavoriteSteps.names(list);                              // the favorites in their order
 *   FavoriteSteps.shown(favorites, "Ceiling light", "Porch light"); // in the favorites screen's order
 * </pre>
 * The favorites live in the app's own database (a new one in each test), not on the server.
 */
public final class FavoriteSteps
{
    private FavoriteSteps()
    {
    }

    /** The list of the add screen's shown page (the pager holds its neighbour page too). */
    public static ListView addList(Activity add)
    {
        AppHost.runFor(300);
        ViewPager pager = (ViewPager) add.findViewById(R.id.favorites_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++)
        {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX())
            {
                return (ListView) page.findViewById(R.id.addFavoritesListView);
            }
        }
        throw new IllegalStateException("the add screen shows no page");
    }

    /**
     * Adds items in the add screen: taps each one's row as a finger does and waits until it has
     * slid out of the list. Without names, every item of the list, one after the other.
     */
    public static void add(Activity add, String... names)
    {
        final ListView list = addList(add);
        for (int left = names.length == 0 ? list.getCount() : names.length; left > 0; left--)
        {
            int position = names.length == 0 ? 0 : position(list, names[names.length - left]);
            list.setSelection(position);
            final int count = list.getCount();
            AppConnection.tap(AppConnection.row(list, position));
            AppConnection.runUntil("a favorite is added", new Callable<Boolean>()
            {
                @Override
                public Boolean call()
                {
                    return list.getCount() < count;
                }
            });
        }
    }

    /**
     * Shows the add screen's "Category" tab and opens a category: checks that its header row shows,
     * for items then added from under it with {@link #add}.
     */
    public static ListView byCategory(Activity add, int categoryName)
    {
        AppConnection.tap(add.findViewById(R.id.category_button));
        ListView list = addList(add);
        if (!(list.getAdapter() instanceof AddByCategoryFavoritesAdapter))
        {
            throw new IllegalStateException("the Category tab is not shown");
        }
        DeviceScreens.row(list, AppConnection.string(categoryName));
        return list;
    }

    /** The edit screen's drag-and-drop list: the "add" header, then the favorites. */
    public static ListView editList(Activity edit)
    {
        AppHost.runFor(300);
        return (ListView) edit.findViewById(R.id.modifyFavoritesListView);
    }

    /** The list position of the item of this name in an add or edit list, or -1. */
    public static int position(ListView list, String name)
    {
        for (int i = 0; i < list.getCount(); i++)
        {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ModifyFavoriteModel && !((ModifyFavoriteModel) item).isCategory
                    && name.equals(((ModifyFavoriteModel) item).dataObject.objectName))
            {
                return i;
            }
        }
        return -1;
    }

    /** The names of the items of an add or edit list, in their order. */
    public static List<String> names(ListView list)
    {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++)
        {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ModifyFavoriteModel && !((ModifyFavoriteModel) item).isCategory)
            {
                names.add(((ModifyFavoriteModel) item).dataObject.objectName);
            }
        }
        return names;
    }

    /** The given names in the order that the favorites screen shows them. */
    public static List<String> shown(Activity favorites, String... names)
    {
        List<String> shown = new ArrayList<String>(AppViews.texts(favorites));
        shown.retainAll(Arrays.asList(names));
        return shown;
    }

    /**
     * Removes a favorite in the edit screen: taps its remove icon, then the delete button that
     * slides in, and waits until it has left the list.
     */
    public static void remove(Activity edit, final String name)
    {
        final ListView list = editList(edit);
        int position = position(list, name);
        AppConnection.tap(AppConnection.row(list, position).findViewById(R.id.action_image));
        AppHost.runFor(500);
        AppConnection.tap(AppConnection.row(list, position).findViewById(R.id.button_delete));
        AppConnection.runUntil(name + " is removed", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return position(list, name) < 0;
            }
        });
    }
}
