/*
 * Builds the add-favorites list once the manager is ready. Subclasses choose which items to load
 * and whether fast scroll is on. This base turns each loaded item into a ModifyFavoriteModel whose
 * command adds that item as a favorite. Items keep the order in which the subclass returns them,
 * and they go to one AddFavoritesAdapter that serves as both the list adapter and the click
 * listener.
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
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.favorites.FavoriteService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ImageWorkerDomoveaFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractAddFavoritesFragment extends ImageWorkerDomoveaFragment {

    private static final String TAG = AbstractAddFavoritesFragment.class.getSimpleName();
    private static final List<Integer> TYPES = new ArrayList<Integer>();

    static {
        for (ItemTypeEnum type : ItemTypeEnum.values()) {
            TYPES.add(type.id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_favorites_addfavoriteslistfragment, null);
    }

    @Override
    protected void onManagerReady() {
        final FavoriteService favoriteService = manager.getBusinessService(FavoriteService.class);
        ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        // Load eligible favorites.
        List<DataObject> allItems = null;
        Map<DataObject, List<Group>> groupsDataObjectMap = null;
        // Both loads share one try, so if either throws NotConnectedException, allItems is reset
        // to null and an empty list is shown instead of the fragment failing.
        try {
            allItems = getItems(itemsService, settingsService.getDefaultGroupId());
            groupsDataObjectMap = itemsService.getDirectParents(allItems, true);
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e);
            allItems = null;
        }

        // Create view model.
        List<ModifyFavoriteModel> models = new ArrayList<ModifyFavoriteModel>();
        if (allItems != null) {
            for (final DataObject obj : allItems) {
                ItemTypeEnum type = ItemTypeEnum.getById(obj.objectType);

                // Every loaded item becomes a non-header row whose category comes from its item
                // type, looked up by objectType. directParents is null when the map has no entry
                // for the object.
                ModifyFavoriteModel model = new ModifyFavoriteModel();
                model.category = type.category;
                model.isCategory = false;
                model.dataObject = obj;
                model.directParents = groupsDataObjectMap.get(obj);
                // The command keeps this object and the service. A NotConnectedException while
                // adding is only logged, so whoever runs the command gets no failure signal.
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
                models.add(model);
            }
        }

        // getView() returns the layout only after onCreateView has run, so this step needs the
        // inflated layout to exist.
        ListView modifyFavoriteListView = (ListView) getView().findViewById(R.id.addFavoritesListView);
        modifyFavoriteListView.setFastScrollEnabled(isFastScrollEnable());
        AddFavoritesAdapter addFavoriteAdapter = new AddFavoritesAdapter(ctx, new IconUtils(imageWorker,
                resourceWorker, resourceIdByNameResolver));
        modifyFavoriteListView.setAdapter(addFavoriteAdapter);
        modifyFavoriteListView.setOnItemClickListener(addFavoriteAdapter);

        addFavoriteAdapter.setModel(models);
    }

    /**
     * The result is applied to the ListView before the adapter is attached.
     */
    protected abstract boolean isFastScrollEnable();

    /**
     * Returns the items to offer, given the default group id read from SettingsService. Throwing
     * NotConnectedException leaves the list empty.
     */
    protected abstract List<DataObject> getItems(ItemsService manager, int defaultGroupId) throws NotConnectedException;
}
