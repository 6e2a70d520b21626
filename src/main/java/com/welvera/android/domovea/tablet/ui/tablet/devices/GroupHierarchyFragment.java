/*
 * Hosts the group hierarchy list and builds its adapter once the manager is ready.
 * onActivityCreated looks up the ListView; onManagerReady then loads the ranked groups from
 * ItemsService and wires in an adapter with the handler given through
 * setDevicesMasterDetailHandler. A selection requested before the adapter exists is held in
 * selectedGroup and applied at that point; after that, selections go straight to the adapter. The
 * list scroll state and the selected group are saved into instance state and restored in
 * onManagerReady.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.RankedObject;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ImageWorkerDomoveaFragment;

import java.util.List;

public class GroupHierarchyFragment extends ImageWorkerDomoveaFragment {

	private static final String TAG = GroupHierarchyFragment.class.getSimpleName();
	public static GroupHierarchyFragment newInstance() {
		return new GroupHierarchyFragment();
	}
	
	/**
	 * The adapter receives this reference when it is built, so it must be set before
	 * onManagerReady; a later call does not reach an adapter that already exists.
	 */
	private DevicesMasterDetailHandler devicesMasterDetailHandler;

	private ListView groupsListView;
	private GroupHierarchyAdapter adapter;
	private IconUtils iconUtils;

	private static final String LIST_STATE_KEY = "listState";
	private static final String SELECTED_GROUP = "selectedGroup";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tablet_devices_groupslistfragment, null); 
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		groupsListView = (ListView) getView().findViewById(R.id.groups_listView);
	}
	
	@Override
	protected void onManagerReady() {
		// groupsListView must already have been looked up in onActivityCreated, since it is handed
		// to the adapter and used below.
		ItemsService items = manager.getBusinessService(ItemsService.class);

		try {
			List<RankedObject<Group>> groups = items.getAllRankedGroup();

			iconUtils = new IconUtils(imageWorker, resourceWorker, resourceIdByNameResolver);

			adapter = new GroupHierarchyAdapter(ctx, groups, iconUtils,  devicesMasterDetailHandler, groupsListView);

			groupsListView.setAdapter(adapter);
			groupsListView.setOnItemClickListener(adapter);
			// Applies a selection queued by setSelectedGroup while the adapter was missing,
			// jumping to it without animation.
			if (selectedGroup != null) {
				adapter.setSelectedGroup(selectedGroup, false);
			}

		} catch (Exception e) {
			// Any failure while loading or wiring is only logged; adapter then stays null, which
			// the later null checks allow for.
			Log.w(TAG, "NotConnected exception ignored", e);
		}

		if (savedInstanceState != null) {
			// restore list view state
			Parcelable parcelable = savedInstanceState.getParcelable(LIST_STATE_KEY);
			if (parcelable != null) {
				groupsListView.onRestoreInstanceState(parcelable) ;
			}

			SettingsService settings = manager.getBusinessService(SettingsService.class);
			List<String> groupList = settings.getAuthorizeGroupList();
			// When the authorized group list is null, the saved selection replaces any queued one
			// applied above; it may be null if nothing was saved.
			if (groupList == null && adapter != null) {
				// no authorized group list: restore the saved selection
				Group g = savedInstanceState.getParcelable(SELECTED_GROUP);
				adapter.setSelectedGroup(g, false);
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (groupsListView != null) {
			outState.putParcelable(LIST_STATE_KEY, groupsListView.onSaveInstanceState());
		}

		if (adapter != null) {
			// Group is stored as a Parcelable so that onManagerReady can read it back with
			// getParcelable.
			outState.putParcelable(SELECTED_GROUP, adapter.getSelectedGroup());
		}
		
		super.onSaveInstanceState(outState);
	}

	public void setDevicesMasterDetailHandler(DevicesMasterDetailHandler devicesMasterDetailHandler) {
		this.devicesMasterDetailHandler = devicesMasterDetailHandler;
	}

	private Group selectedGroup;

	public void setSelectedGroup(Group group) {
		// Before the manager is ready, or if loading failed, the group is queued in the field;
		// once the adapter exists, the list scrolls smoothly to it.
		if (!isManagerReady() || adapter == null) {
			// can't set selected group, will do it when ready
			selectedGroup = group;
		} else {
			adapter.setSelectedGroup(group, true);
		}
	}
	
}
