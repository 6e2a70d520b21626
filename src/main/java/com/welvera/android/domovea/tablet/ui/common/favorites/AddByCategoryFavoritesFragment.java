/*
 * Builds the add-by-category favorites list. It loads eligible favorites and groups them by the
 * category of their item type. It lays them out as one header row for each non-empty category,
 * followed by that category's items. Categories are ordered by favorite order, and any category
 * without one is left out together with its items. Each item row carries a command that adds its
 * object as a favorite, and the flat list goes to AddByCategoryFavoritesAdapter.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.favorites.FavoriteService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ImageWorkerDomoveaFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddByCategoryFavoritesFragment extends ImageWorkerDomoveaFragment {

    private static final String TAG = AddByCategoryFavoritesFragment.class.getSimpleName();
    private static final List<Integer> TYPES = new ArrayList<Integer>();

    static {
        for (ItemTypeEnum type : ItemTypeEnum.values()) {
            TYPES.add(type.id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_favorites_addbycategoryfavoriteslistfragment, null);
    }

    @Override
    protected void onManagerReady() {
        final FavoriteService favoriteService = manager.getBusinessService(FavoriteService.class);
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        // Load eligible favorites.
        List<DataObject> allItems = null;
        Map<DataObject, List<Group>> groupsDataObjectMap = null;
        // If either load throws NotConnectedException, allItems is reset to null and the list ends
        // up empty.
        try {
            allItems = getItems(itemsService, settingsService.getDefaultGroupId());
            groupsDataObjectMap = itemsService.getDirectParents(allItems, true);
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
            allItems = null;
        }

        // Create view model.
        Map<CategoryEnum, List<ModifyFavoriteModel>> models = new HashMap<CategoryEnum, List<ModifyFavoriteModel>>();
        if (allItems != null) {
            for (final DataObject obj : allItems) {
                ItemTypeEnum type = ItemTypeEnum.getById(obj.objectType);

                ModifyFavoriteModel model = new ModifyFavoriteModel();
                model.category = type.category;
                model.isCategory = false;
                model.dataObject = obj;
                model.directParents = groupsDataObjectMap.get(obj);
                // The add goes through the captured service, and a NotConnectedException is only
                // logged.
                model.command = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            favoriteService.addFavorite(obj);
                        } catch (NotConnectedException e) {
                            Log.w(TAG, "NotConnected exception ignored", e);
                        }
                    }
                };

                // Items whose category has no favorite order are never put in the map, so they
                // never appear.
                if (type.category.getFavoriteOrder() != null) {
                    if (!models.containsKey(type.category)) {
                        models.put(type.category, new ArrayList<ModifyFavoriteModel>());
                    }
                    models.get(type.category).add(model);
                }
            }
        }

        // Order categories.
        List<CategoryEnum> categories = new ArrayList<CategoryEnum>();
        // The category order is taken from every enum value that has a favorite order, not from
        // the loaded items. Categories without items are skipped when the rows are put together.
        CategoryEnum[] allCategories = CategoryEnum.values();
        for (CategoryEnum cat : allCategories) {
            if (cat.getFavoriteOrder() != null) {
                categories.add(cat);
            }
        }
        // Sorts ascending by getFavoriteOrder through compareTo. Only categories with non-null
        // orders reach the comparator.
        Collections.sort(categories, new Comparator<CategoryEnum>() {
            @Override
            public int compare(CategoryEnum lhs, CategoryEnum rhs) {
                return lhs.getFavoriteOrder().compareTo(rhs.getFavoriteOrder());
            }
        });

        // Aggregate all models.
        List<ModifyFavoriteModel> viewModelList = new ArrayList<ModifyFavoriteModel>();
        // Example: X has order 2, Y has order 1 and Z has none. Items a(X), b(Y), c(Z), d(X) give
        // [Y header, b, X header, a, d], and c is dropped. Within a category, items keep their
        // load order.
        for (CategoryEnum cat : categories) {
            if (models.containsKey(cat)) {
                // A header model carries only the category and the header flag, with no dataObject
                // or command. The adapter reads neither of these for headers.
                ModifyFavoriteModel model = new ModifyFavoriteModel();
                model.category = cat;
                model.isCategory = true;
                viewModelList.add(model);
                for (ModifyFavoriteModel mo : models.get(cat)) {
                    viewModelList.add(mo);
                }
            }
        }

        // Unlike the base add-favorites fragment, this one applies no fast-scroll setting.
        ListView modifyFavoriteListView = (ListView) getView().findViewById(R.id.addFavoritesListView);
        AddByCategoryFavoritesAdapter addFavoriteAdapter = new AddByCategoryFavoritesAdapter(ctx, new IconUtils(
                imageWorker, resourceWorker, resourceIdByNameResolver));
        modifyFavoriteListView.setAdapter(addFavoriteAdapter);
        modifyFavoriteListView.setOnItemClickListener(addFavoriteAdapter);

        addFavoriteAdapter.setModel(viewModelList);
    }

    /**
     * Not an override, since this fragment extends ImageWorkerDomoveaFragment directly. It asks
     * for eligible favorites with the arguments false, false and the default group id.
     */
    protected List<DataObject> getItems(ItemsService itemsService, int defaultGroupId) throws NotConnectedException {
        return itemsService.getEligibleFavorites(false, false, defaultGroupId);
    }
}
