/*
 * Expandable list adapter that sorts data objects into buckets by the uppercase first letter of
 * their normalized name. There is one group per letter in TreeMap order, and the objects are the
 * children. Clicking a child opens DevicesActivity for that group and finishes the host activity.
 * When group protection is enabled and the group's id is not in the authorized list, a
 * ProtectionCodeFragment must accept the code first. The adapter is also a SectionIndexer whose
 * sections are those letters.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.others;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.settings.ProtectionCodeFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.DevicesActivity;
import com.welvera.android.domovea.tablet.utils.text.TextHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GroupsAdapter extends BaseExpandableListAdapter implements
		ExpandableListView.OnChildClickListener, SectionIndexer {

	private static final String TAG = GroupsAdapter.class.getSimpleName();

	protected Context ctx;
	protected LayoutInflater inflater;
	
	/**
	 * Sorted by letter through the TreeMap. Each value is a ListWithFirstLetter so the group
	 * header can read its letter. It is built once in the constructor and never changed
	 * afterwards.
	 */
	private final Map<Character, List<DataObject>> orderedData;
	/**
	 * Snapshot of the letter keys, in the same order as the groups.
	 */
	private final Object[] sections;
	private final Activity activity;
	/**
	 * Null means no protection check: either protection is off, or the correct code has already
	 * been typed for this adapter.
	 */
	private List<String> authorizedGroupList = null;

	private String parentName;


	/**
	 * A list that also remembers the letter of its bucket, which getGroupView displays.
	 */
	public class ListWithFirstLetter<T> extends ArrayList<T> {
		public Character firstLetter;
	};

	public GroupsAdapter(Context context, List<DataObject> data,
			String parentName, Activity activity, SettingsService settingsService) {
		this.ctx = context;
		this.parentName = parentName;
		this.activity = activity;
		// This must run before sections is assigned, because sections is taken from its keys.
		this.orderedData = groupByFirstLetter(data);
		this.sections = this.orderedData.keySet().toArray();
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		
		// The protection setting is read once here; later changes to the settings do not reach
		// this adapter.
		if(settingsService.isProtectGroupEnabled()) {
			authorizedGroupList = settingsService.getAuthorizeGroupList();
		}		
	}

	private Map<Character, List<DataObject>> groupByFirstLetter(
			List<DataObject> data) {
		Map<Character, List<DataObject>> newData = new TreeMap<Character, List<DataObject>>();
		for (DataObject dataObject : data) {
			// Requires every name to normalize to at least one character, since charAt(0) is
			// taken.
			Character firstLetter = TextHelper.normalize(
					dataObject.objectName).toUpperCase().charAt(0);
			// Objects that share a letter are appended in the order they appear in data.
			if (newData.containsKey(firstLetter)) {
				newData.get(firstLetter).add(dataObject);
			} else {
				ListWithFirstLetter<DataObject> newList = new ListWithFirstLetter<DataObject>();
				newList.firstLetter = firstLetter;
				newList.add(dataObject);
				newData.put(firstLetter, newList);
			}
		}
		return newData;
	}

	public class ChildViewHolder {
		public TextView text;
	}

	public class GroupViewHolder {
		public TextView text;
	}

	public Object getChild(int groupPosition, int childPosition) {
		// Returns the child at childPosition of the letter bucket; the elements are the DataObject
		// instances stored by groupByFirstLetter.
		List<String> names = (List<String>) getGroup(groupPosition);
		return names.get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(

	int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View v;
		ChildViewHolder viewHolder;

		if (convertView == null) {
			v = inflater.inflate(
					R.layout.smartphone_others_groups_list_item, null);
			viewHolder = new ChildViewHolder();
			viewHolder.text = (TextView) v.findViewById(android.R.id.text1);
			v.setTag(viewHolder);
		} else {
			v = convertView;
			viewHolder = (ChildViewHolder) v.getTag();
		}

		// The child is cast to Group, so every object passed in data must be a Group.
		Group group = (Group) getChild(groupPosition,
				childPosition);
		viewHolder.text.setText(group.objectName);

		return v;
	}

	public int getChildrenCount(int groupPosition) {
		List<String> names = (List<String>) getGroup(groupPosition);
		return names.size();
	}

	/**
	 * Walks the TreeMap values in key order up to the groupPosition-th bucket, which costs linear
	 * time per call, and returns null past the end. For example, with keys A, B and D, position 2
	 * returns the D bucket.
	 */
	public Object getGroup(int groupPosition) {
		int pos = 0;
		for (List<DataObject> list : this.orderedData.values()) {
			if (pos == groupPosition) {
				return list;
			}
			pos++;
		}
		return null;

	}

	public int getGroupCount() {
		return this.orderedData.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(

	int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		View v;
		GroupViewHolder viewHolder;

		if (convertView == null) {
			v = inflater
					.inflate(
							R.layout.smartphone_others_groups_list_group,
							null);
			viewHolder = new GroupViewHolder();
			viewHolder.text = (TextView) v.findViewById(android.R.id.text1);
			v.setTag(viewHolder);
		} else {
			v = convertView;
			viewHolder = (GroupViewHolder) v.getTag();
		}

		// The header shows only the bucket's letter, not its child count.
		ListWithFirstLetter list = (ListWithFirstLetter) getGroup(groupPosition);
		viewHolder.text.setText(String.valueOf(list.firstLetter));

		return v;
	}

	/**
	 * Ids are plain positions, so they are not stable across data changes.
	 */
	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;

	}

	@Override
	public boolean onChildClick(ExpandableListView parent,View v, int groupPosition, 
			
			int childPosition,
			long id) {
		
		final Group group = (Group) getChild(groupPosition, childPosition);
		if (group == null) {
			throw new IllegalStateException(
					"Group is null. We call DevicesActivity with a null value in DataObject extra");
		} else {
			// Protection applies only while the list exists and lacks this group's objectId.
			// onCorrectCodeTyped then clears the list for the lifetime of this adapter.
			if(authorizedGroupList!=null && !authorizedGroupList.contains(group.objectId)) {
				final ProtectionCodeFragment protectionFragment = ProtectionCodeFragment.newInstance();
				protectionFragment.setController(new ProtectionCodeFragment.Controller() {
					
					@Override
					public void onPopupShown() {
					}
					
					@Override
					public void onPopupClosed() {
					}

					@Override
					public void onCorrectCodeTyped() {
						// correct code, deleting authorizedGroupList so we don't 
						// show the protection popup anymore
						authorizedGroupList = null;						
						// The popup is dismissed before navigating, because gotoGroup also
						// finishes the host activity.
						protectionFragment.dismiss();
						gotoGroup(group);
					}
				});	
				// Requires the host activity to be a FragmentActivity, or the cast fails.
				protectionFragment.show(((FragmentActivity)activity).getSupportFragmentManager(), "ProtectionCode");
			} else {
				gotoGroup(group);
			}
		}
		// Returning true marks the click as handled, including while the protection popup is still
		// waiting for a code.
		return true;
	}

	private void gotoGroup(final Group group) {
		// parentName is forwarded unchanged, and the Group is sent under the key "DataObject".
		IntentHelper.goToActivity(ctx,DevicesActivity.class,parentName, new IntentHelper.IntentPutExtra() {
			
			@Override
			public void putExtra(Intent intent) {
				intent.putExtra("DataObject", group);		
			}
		});
		// Finishing the host activity removes this picker from the back stack.
		activity.finish();
	}

	@Override
	public int getPositionForSection(int section) {
		if (section < 0)
			section = 0;
		if (section >= sections.length) {
			section = sections.length - 1;
		}
		return section;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Identity mapping, which matches getPositionForSection.
		return position;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}
}
