/*
 * Fragment that lists groups, apart from the favorite root, alphabetically in an
 * ExpandableListView. Once the manager is ready, it fetches the groups from ItemsService and
 * builds a GroupsAdapter that also handles child clicks. It then expands every letter group and
 * consumes group clicks so that none collapse.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.others;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

import java.util.List;

public class NavigateToGroupFragment extends BindedDomoveaFragment {

	private static final String TAG = NavigateToGroupFragment.class
			.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.smartphone_others_navigategroupfragment, null);
	}

	@Override
	protected void onManagerReady() {
		ItemsService itemsService = manager
				.getBusinessService(ItemsService.class);
		SettingsService settingsService = manager.getBusinessService(SettingsService.class);
		List<DataObject> groups = itemsService.getListByType(DeviceOrderType.DEVICE,
				ItemTypeEnum.GROUP);

		// If the favorite root cannot be fetched while disconnected, the list is shown with it
		// still included instead of failing.
		try {
			Group favoriteRoot = itemsService.getFavoriteRoot();
			groups.remove(favoriteRoot);
		} catch (NotConnectedException e) {
			Log.w(TAG, "NotConnected exception ignored", e);
		}

		final ExpandableListView modifyFavoriteListView = (ExpandableListView) getView()
				.findViewById(R.id.groupsListView);

		// parentName comes from the host Intent and is passed through to DevicesActivity when a
		// group is chosen. It is null if the extra is absent.
		String parentName  = getActivity().getIntent().getStringExtra("parentName");		
		final GroupsAdapter groupsAdapter = new GroupsAdapter(ctx, groups,parentName,
				getActivity(),settingsService);
		modifyFavoriteListView.setAdapter(groupsAdapter);
		// The same adapter object supplies the rows and handles child clicks.
		modifyFavoriteListView.setOnChildClickListener(groupsAdapter);

		int count = groupsAdapter.getGroupCount();
		// Expands groups 0 to count minus 1; for example, a count of 3 expands 0, 1 and 2.
		for (int position = 1; position <= count; position++) {
			modifyFavoriteListView.expandGroup(position - 1);
		}

		modifyFavoriteListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View itemView,
					int itemPosition, long itemId) {
				// Expanding and returning true consumes the tap, so tapping a header never
				// collapses its group.
				modifyFavoriteListView.expandGroup(itemPosition);
				return true;
			}
		});
	}

}
