/*
 * Shows a popup list of the device categories found under one group and lets the user tick which
 * ones to filter by. The group comes in through the fragment arguments and is read back in
 * onCreate. Once the manager is ready, fillView collects each distinct ordered category from the
 * group's descendants, sorts them and hands them to the adapter together with the controller's
 * current selection. Selection changes flow back to the controller through the adapter's listener,
 * and the left and right buttons clear or tick every row through that same adapter field, which is
 * only assigned when fillView runs.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DevicesCategoriesAdapter;
import com.welvera.android.domovea.tablet.ui.tablet.support.fragment.DomoveaTabletActionBarPopupFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Categories list
 * 
 */
public class DevicesCategoriesFragment extends DomoveaTabletActionBarPopupFragment<DevicesCategoriesFragmentController, DevicesActivity> {

	private ListView categoriesListView;

	private DevicesCategoriesAdapter adapter;

	/**
	 * Group whose descendants supply the categories, restored from the arguments in onCreate.
	 */
	private Group group;

	/**
	 * Stores the group under the "Group" key, which onCreate reads back, so both places must use
	 * the same key.
	 */
	public static DevicesCategoriesFragment newInstance(Group group) {
		DevicesCategoriesFragment fragment = new DevicesCategoriesFragment();

		Bundle b = new Bundle();
		b.putParcelable("Group", group);
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle b = getArguments();

		// Arguments are required, so a fragment built without newInstance fails here at once
		// instead of running later with no group.
		if (b == null) {
			throw new IllegalStateException("No arguments found");
		}
		if (b.containsKey("Group") == false) {
			throw new IllegalStateException("No Group set in arguments");
		}

		group = b.getParcelable("Group");
	}

	@Override
	public View prepareContent(LayoutInflater inflater, ViewStub viewStub) {

		viewStub.setLayoutResource(R.layout.tablet_devices_categoriesfragment);

		return viewStub.inflate();

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					adapter.unselectAll();
				}
			});
		view.findViewById(R.id.right_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					adapter.selectAll();
				}
			});
	}

	@Override
	protected void onManagerReady() {

		fillView();
	}

	@Override
	protected void onRestartAndManagerReady() {
		super.onRestartAndManagerReady();

	}

	private void fillView() {

		// retrieve selected categories
		List<CategoryEnum> selectedCat = controller.getCategories();

		// Stays null when the controller has no selection, and the adapter receives that null as
		// it is. Otherwise it holds each selected category's ordinal in list order, so a selection
		// [A, B] gives [A.ordinal(), B.ordinal()].
		ArrayList<Integer> selectedCatId = null;

		if (selectedCat != null) {
			selectedCatId = new ArrayList<Integer>(selectedCat.size());

			for (CategoryEnum cat : selectedCat) {
				selectedCatId.add(cat.ordinal());
			}
		}

		// retrieve available categories
		List<CategoryEnum> categories = new ArrayList<CategoryEnum>();

		// Walks every descendant of the group and maps each objectType to an item type. That
		// type's category is kept only if its order is non-null and it is not already listed, so
		// the list is distinct, in first-seen order, before sorting.
		ItemsService itemsService = manager.getBusinessService(ItemsService.class);
		List<DataObject> allChildren = itemsService.getAllChildren(group);

		for (DataObject dataObject : allChildren) {
			ItemTypeEnum type = ItemTypeEnum.getById(dataObject.objectType);

			CategoryEnum cat = type.category;
			if (cat.getOrder() != null) {
				if (categories.contains(cat) == false) {
					categories.add(type.category);
				}
			}
		}

		// ALL is put before any other category, and the rest are ranked by their order values. For
		// example, categories with orders 3 and 1 come out with the order-1 one first.
		Collections.sort(categories, new Comparator<CategoryEnum>() {

			@Override
			public int compare(CategoryEnum lhs, CategoryEnum rhs) {
				if (lhs == CategoryEnum.ALL)
				{
					return -1;
				}
				else if (rhs == CategoryEnum.ALL)
				{
					return 1;
				}
				return lhs.getOrder().compareTo(rhs.getOrder());
			}
		});

		categoriesListView = (ListView) getView().findViewById(R.id.categoriesListView);

		// The adapter also serves as the row click listener, so it handles taps itself and reports
		// the resulting selection through its listener.
		adapter = new DevicesCategoriesAdapter(ctx, categories, selectedCatId, categoriesListView);
		categoriesListView.setAdapter(adapter);

		categoriesListView.setOnItemClickListener(adapter);
		adapter.setListener(new DevicesCategoriesAdapter.OnSelectionChangeListener() {

			@Override
			public void onSelectionChanged(List<CategoryEnum> categories) {
				// An empty or null selection is reported to the controller as null, so the
				// controller sees one value for "nothing selected".
				controller.onSelectedCategoriesChanged(categories == null || categories.isEmpty() ? null : categories);

			}
		});

	}

	@Override
	public void initController(DevicesActivity activity) {
		// The controller is taken from the hosting activity rather than created here, so the
		// activity and this fragment share it.
		controller = activity.getCategorieController();

	}

}
