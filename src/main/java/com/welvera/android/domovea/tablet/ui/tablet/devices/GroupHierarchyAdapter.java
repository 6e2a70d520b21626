/*
 * Shows a flat list of ranked groups as an indented hierarchy and keeps track of one selected
 * group. The owning fragment builds it with the group list, an IconUtils, a master-detail handler
 * and the ListView, then registers it as both the adapter and the click listener. Clicks are
 * passed to the handler's show method. The highlight moves only when setSelectedGroup is called,
 * which redraws every row and scrolls the ListView to that group.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.RankedObject;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.List;

public class GroupHierarchyAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {

	/**
	 * A full refresh is needed because getView computes each row's highlight by comparing it with
	 * selectedGroup. The loop does not stop at the first match, so every position whose group
	 * equals the argument triggers a scroll call.
	 */
	public void setSelectedGroup(Group group, boolean isSmoothScroll) {
		selectedGroup = group;
		// must refresh the entire list.
		notifyDataSetChanged();
		// and scroll to the selected element
		int i = 0;
		for (RankedObject<Group> o : groups) {
			if (o.object.equals(group)) {
				if (isSmoothScroll) {
					listView.smoothScrollToPosition(i);
				} else {
					listView.setSelection(i);
				}
			}
			i++;
		}
	}
	
	public Group getSelectedGroup() {
		return selectedGroup;
	}

	/**
	 * The caller's list reference is kept as it is, not copied; positions in it serve as both
	 * adapter positions and item ids.
	 */
	private final List<RankedObject<Group>> groups;
	private Group selectedGroup;
	private final IconUtils iconUtils;
	private final DevicesMasterDetailHandler devicesMasterDetailHandler;
	/**
	 * Used only to scroll to the selected row.
	 */
	private final ListView listView;

	public GroupHierarchyAdapter(Context ctx, List<RankedObject<Group>> groups, IconUtils iconUtils, DevicesMasterDetailHandler devicesMasterDetailHandler, ListView listView) {
		super(ctx);
		this.groups = groups;
		this.iconUtils = iconUtils;
		this.devicesMasterDetailHandler = devicesMasterDetailHandler;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int location) {
		return groups.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		GroupHolder holder;
		// Create the GroupHolder pattern
		if(convertView==null) {

			holder = new GroupHolder();
			vi = inflater.inflate(R.layout.tablet_devices_group_item, parent,false);
			holder.groupIcon = (ImageView) vi.findViewById(R.id.groupIcon);
			holder.groupName = (TextView) vi.findViewById(R.id.groupName);
			// Read once per inflated row and cached in the holder, so recycled rows skip the
			// resource lookup.
			holder.groupRankIndent = ctx.getResources().getDimensionPixelSize(R.dimen.group_rank_indent);
			vi.setTag(holder);
		} else {
			holder=(GroupHolder)vi.getTag();
		}

		final RankedObject<Group> ranked = groups.get(position);
		Group group = ranked.object;
		// The rank sets the left padding below: with an indent of 20 px, rank 1 gets 0 px and rank
		// 3 gets 40 px.
		int groupRank = ranked.rank;
		
		iconUtils.asyncloadDataObjectIcon(group, holder.groupIcon);
		holder.groupName.setText(group.objectName);
		
		// The highlight is decided by equals, not identity, so a different instance equal to the
		// selection is also shown as selected.
		if (group.equals(selectedGroup)) {
			vi.setBackgroundResource(R.color.selectionBlue);
		} else {
			vi.setBackgroundResource(R.color.greyBackground);
		}
		// indent the item according to its rank in the hierarchy
		vi.setPadding((groupRank - 1) * holder.groupRankIndent, 0, 0, 0);
		
		return vi;
	}

	public static class GroupHolder {
		public ImageView groupIcon;
		public TextView groupName;
		public int groupRankIndent;
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int index, long id) {
		// getItem returns the RankedObject wrapper rather than the Group, hence the cast.
		RankedObject<Group> ranked = (RankedObject<Group>) getItem(index);
		// This is a reference comparison: clicking the exact selected instance does nothing.
		// Otherwise the handler is asked to show the group, and this method itself leaves
		// selectedGroup unchanged.
		if (selectedGroup != ranked.object) {
			devicesMasterDetailHandler.show(ranked.object, false);
		}
	}


}
