/*
 * Screen for reordering, removing and adding favorites, built on a DragSortListView whose first
 * row is an add header. The ModifyFavoritesAdapter is created only once the manager is ready.
 * refreshList fetches the favorites of every item type with their direct parent groups and wraps
 * each one in a model whose command removes it through FavoriteService. Dragging, or tapping the
 * header, first closes any row in delete mode. A drop moves the favorite in the service and then
 * in the list.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.welvera.android.domovea.tablet.ui.common.support.view.dragndrop.DragSortListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Fragment listing the favorites, allowing to reorder, remove and add them.
 */
public class ModifyFavoritesFragment extends ImageWorkerDomoveaFragment implements DragSortListView.TouchInterceptor {

	/**
	 * Ids of every ItemTypeEnum value, filled once by the static block and used to fetch favorites
	 * of all types.
	 */
	private static final List<Integer> TYPES = new ArrayList<>();
	private static final String TAG = ModifyFavoritesFragment.class.getName();
	private View headerView;

	/**
	 * Tied to the looper of the thread that creates the fragment; header clicks and remove
	 * commands are posted here.
	 */
	private final Handler handler = new Handler();
	private FavoriteService favoriteService = null;
	private SettingsService settingsService = null;
	private ModifyFavoritesAdapter modifyFavoriteAdapter;
	private Runnable addToFavoriteNavigationAction;

	static {
		for(ItemTypeEnum type : ItemTypeEnum.values()) {
			TYPES.add(type.id);
		}
	}
	private DragSortListView.DragListener dragListener = new DragSortListView.DragListener() {

		@Override
		public void drag(int from, int to) {
			// Any drag movement closes a row left in delete mode.
			modifyFavoriteAdapter.handleCellSwipe(ModifyFavoritesAdapter.NO_DELETE_MODE);
		}
	};
	private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {

		@Override
		public void drop(int from, int to) {
			// Drops that arrive before onManagerReady has fetched the service are ignored.
			if (favoriteService != null) {
				ModifyFavoriteModel model = (ModifyFavoriteModel) modifyFavoriteAdapter.getItem(from);
				try {
					// The service takes 1-based positions: moving the first row to the third sends
					// 1 and 3, where the list uses 0 and 2. The local list changes only if this
					// call succeeds, so on NotConnectedException the rows stay in place.
					favoriteService.changePosition(model.dataObject, from + 1, to + 1);
					modifyFavoriteAdapter.dataObjectList.remove(model);
					// Removing first and then inserting at to gives the final order: from 0 to 2
					// on [A,B,C] yields [B,C,A].
					modifyFavoriteAdapter.dataObjectList.add(to, model);
					modifyFavoriteAdapter.notifyDataSetChanged();
				}
				catch (NotConnectedException e) {
					Log.w(TAG, "NotConnected exception ignored", e);
				}
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// first we inflate the layout with the list in it
		View root = inflater.inflate(R.layout.common_favorites_modifyfavoriteslistfragment, null);
		DragSortListView lv = (DragSortListView) root.findViewById(R.id.modifyFavoritesListView);
		lv.setDragListener(dragListener);
		lv.setDropListener(dropListener);

		// add a custom view as header of the ListView
		headerView = inflater.inflate(R.layout.common_favorites_modifyfavorites_cell, null);
		// The header reuses the favorite cell layout, with the device part hidden and the add item
		// and top divider shown.
		headerView.findViewById(R.id.device_layout).setVisibility(View.GONE);
		headerView.findViewById(R.id.add_item).setVisibility(View.VISIBLE);
		headerView.findViewById(R.id.top_divider).setVisibility(View.VISIBLE);
		((ImageView) headerView.findViewById(R.id.action_image)).setImageResource(R.drawable.buttons_b_add);
		// The header shifts list positions by one, which the adapter accounts for through
		// getHeaderViewsCount when it locates rows.
		lv.addHeaderView(headerView);
		lv.setTouchInterceptor(this);
		return root;
	}

	@Override
	protected void onManagerReady() {
		ListView modifyFavoriteListView = (ListView) getView().findViewById(R.id.modifyFavoritesListView);
		// The adapter needs the list to find on-screen rows when it animates delete mode, and it
		// also receives row taps.
		modifyFavoriteAdapter = new ModifyFavoritesAdapter(ctx, new IconUtils(imageWorker, resourceWorker, resourceIdByNameResolver), modifyFavoriteListView);
		modifyFavoriteListView.setAdapter(modifyFavoriteAdapter);
		modifyFavoriteListView.setOnItemClickListener(modifyFavoriteAdapter);

		favoriteService = manager.getBusinessService(FavoriteService.class);
		settingsService = manager.getBusinessService(SettingsService.class);
		int defaultGroupId = 0;
		try {
			defaultGroupId = settingsService.getDefaultGroupId();
		}
		catch (NotConnectedException e) {
			Log.e(TAG, "Not connected", e);
		}
		final int finaDefaultGroupId = defaultGroupId;
		headerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						// While a row is in delete mode, a header tap only closes that row and
						// does not start the add flow.
						if (!modifyFavoriteAdapter.isInDeleteMode()) {
							try {
								ItemsService itemsService = manager.getBusinessService(ItemsService.class);
								// With no eligible favorites for the default group an alert
								// explains this. Otherwise the navigation action runs, and it must
								// have been set already or the posted runnable throws
								// IllegalStateException.
								if (itemsService.getEligibleFavorites(false, true, finaDefaultGroupId).size() == 0) {
									AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
									dlgAlert.setTitle(R.string.favorites_key);
									dlgAlert.setMessage(R.string.favorites__no_elements_key);
									dlgAlert.setPositiveButton(R.string.ok_key, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
									dlgAlert.setCancelable(false);
									dlgAlert.create().show();
								}
								else {
									// invoke our navigation tweak
									if (addToFavoriteNavigationAction == null) {
										throw new IllegalStateException("addToFavoriteNavigationAction not define");
									}
									addToFavoriteNavigationAction.run();
								}

							}
							catch (NotConnectedException e) {
								Log.w(TAG, "NotConnected exception ignored", e);
							}
						}
						else {
							modifyFavoriteAdapter.handleCellSwipe(ModifyFavoritesAdapter.NO_DELETE_MODE);
						}
					}
				});
			}
		});
		// Must follow the adapter's creation, since refreshList hands the models to it.
		refreshList();
	}

	@Override
	public void onRestartAndManagerReady() {
		refreshList();
	}

	@Override
	public void onPause() {
		// we put back all the array to delete mode false, if there was one
		if (this.isManagerReady()) {
			modifyFavoriteAdapter.handleCellSwipe(ModifyFavoritesAdapter.NO_DELETE_MODE);
		}
		super.onPause();
	}

	private void refreshList() {
		FavoriteService favoriteService = manager.getBusinessService(FavoriteService.class);
		ItemsService itemsService = manager.getBusinessService(ItemsService.class);
		// On NotConnectedException favorites stays empty, so the loop never reads the null parent
		// map and the adapter gets an empty list.
		List<DataObject> favorites = Collections.emptyList();
		Map<DataObject, List<Group>> groupsDataObjectMap = null;
		try {
			List<DataObject> fetchedFavorites = itemsService.getFavoriteChildren(TYPES);
			groupsDataObjectMap = itemsService.getDirectParents(fetchedFavorites, true);
			favorites = fetchedFavorites;
		}
		catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}
		List<ModifyFavoriteModel> models = new ArrayList<ModifyFavoriteModel>();
		for (final DataObject obj : favorites) {
			final ModifyFavoriteModel model = new ModifyFavoriteModel();
			model.dataObject = obj;
			model.directParents = groupsDataObjectMap.get(obj);
			// Each command posts its work to handler, so the list is changed on the handler's
			// thread even if the command is started elsewhere. It closes delete mode, removes the
			// favorite through the service fetched above, then drops the model from the adapter.
			// If not connected, the row stays.
			model.command = new Runnable() {
				@Override
				public void run() {
					handler.post(new Runnable() {
						@Override
						public void run() {
							try {
								modifyFavoriteAdapter.handleCellSwipe(ModifyFavoritesAdapter.NO_DELETE_MODE);
								favoriteService.removeFavorite(obj);
								modifyFavoriteAdapter.dataObjectList.remove(model);
								modifyFavoriteAdapter.notifyDataSetChanged();
							}
							catch (NotConnectedException e) {
								Log.w(TAG, "NotConnected exception ignored", e);
							}
						}
					});
				}
			};
			models.add(model);
		}
		modifyFavoriteAdapter.setModel(models);
	}

	@Override
	public boolean cancelTouch() {
		// Returns true only when a row was in delete mode, after closing it; otherwise returns
		// false and changes nothing.
		boolean ret = false;
		if (modifyFavoriteAdapter.isInDeleteMode()) {
			ret = true;
			modifyFavoriteAdapter.handleCellSwipe(ModifyFavoritesAdapter.NO_DELETE_MODE);
		}
		return ret;
	}

	/**
	 * this allow hosting activity to navigate from add action
	 * @param navigationAction
	 */
	public void setAddToFavoriteNavigationAction(Runnable navigationAction) {
		// Must be set before a header tap finds eligible items, or that tap throws.
		this.addToFavoriteNavigationAction = navigationAction;
	}
}
