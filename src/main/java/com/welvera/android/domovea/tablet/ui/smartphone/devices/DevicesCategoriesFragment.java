/*
 * Builds the list of device categories found under a group. It reads "Group" and an optional
 * "categoriesFilter" from the host activity's intent. It gathers the category of every child, each
 * category once, with ALL first, and sorts them. The list goes to DevicesCategoriesAdapter, which
 * is both the list adapter and the click listener and keeps the selection that getSelectedItems
 * returns.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DevicesCategoriesAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment to display a categories list
 * 
 */
public class DevicesCategoriesFragment extends BindedDomoveaFragment {

    /**
     * listView which contains categories
     */
    private ListView categoriesListView;

    /**
     * Controller of device categories list
     */
    private DevicesCategoriesAdapter adapter;

    /**
     * Group parent
     */
    private Group group;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.smartphone_devices_categoriesfragment, null);
    }

    @Override
    protected void onManagerReady() {
        // Load objects from intents
        final Bundle bundle = getActivity().getIntent().getExtras();
        // The group comes from the activity's intent extras, not from fragment arguments.
        group = (Group) bundle.get("Group");
        ArrayList<Integer> selectedCat = null;
        if (bundle.containsKey("categoriesFilter")) {
            // Ordinals of previously chosen categories, passed to the adapter; null when the extra
            // is absent.
            selectedCat = bundle.getIntegerArrayList("categoriesFilter");
        }

        // Get all subdata of the parent group
        final List<CategoryEnum> categories = new ArrayList<CategoryEnum>();
        // ALL is always added, even with no children, so the list is never empty.
        categories.add(CategoryEnum.ALL);
        final ItemsService itemsService = manager.getBusinessService(ItemsService.class);
        final List<DataObject> allChildren = itemsService.getAllChildren(group);
        for (DataObject dataObject : allChildren) {
            final ItemTypeEnum type = ItemTypeEnum.getById(dataObject.objectType);
            final CategoryEnum cat = type.category;
            // Categories with a null order are skipped, and so are repeats: three devices of one
            // category add it once. The null check also matters because the comparator calls
            // getOrder on every entry except ALL.
            if (cat.getOrder() != null && !categories.contains(cat)) {
                categories.add(type.category);
            }
        }

        // Order categories list
        Collections.sort(categories, new Comparator<CategoryEnum>() {
            @Override
            public int compare(CategoryEnum lhs, CategoryEnum rhs) {
                // ALL sorts before everything and never has getOrder called; the rest sort by
                // their order values in ascending order.
                return lhs == CategoryEnum.ALL ? -1 : (rhs == CategoryEnum.ALL ? 1 : lhs.getOrder().compareTo(rhs.getOrder()));
            }
        });

        // Init fragment
        categoriesListView = (ListView) getView().findViewById(R.id.categoriesListView);
        adapter = new DevicesCategoriesAdapter(ctx, categories, selectedCat, categoriesListView);
        categoriesListView.setAdapter(adapter);
        categoriesListView.setOnItemClickListener(adapter);
    }

    /**
     * @return selected items by user
     */
    public List<CategoryEnum> getSelectedItems() {
        // Relies on adapter, which stays null until onManagerReady has run.
        return adapter.getSelectedItems();
    }

    /**
     * Sets the manager and builds the list right away, so the fragment's view must already exist
     * since onManagerReady calls getView().
     */
    public void setManager(Manager manager) {
        this.manager = manager;
        onManagerReady();
    }
}
