/*
 * Shows each CategoryEnum as a row with a label, an optional icon and a checkbox, and uses the
 * row's checkbox as the live selection state. getView sets each checkbox from the ordinals in
 * selectedCat and picks a rounded or square background from the row's place in the list. Clicks,
 * selectAll and unselectAll change the checkboxes of the rows on screen. getSelectedItems reads
 * those checkboxes back through listView. Only the listener set with setListener is told of
 * changes.
 */
package com.welvera.android.domovea.tablet.ui.common.devices;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Device category adapter.
 */
public class DevicesCategoriesAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {

	/** Categories list. */
	private final List<CategoryEnum> categories;
	/** Ordinals of the initially selected categories. */
	private final ArrayList<Integer> selectedCat;
	/** Our listener.. */
	private OnSelectionChangeListener listener;
	/** List view. */
	private final ListView listView;

	/**
	 * Constructor.
	 *
	 * @param context        context.
	 * @param categories     categories list.
	 * @param selectedCat    current selected.
	 * @param alarmBasicView view.
	 */
	public DevicesCategoriesAdapter(Context context, List<CategoryEnum> categories, ArrayList<Integer> selectedCat,
									ListView alarmBasicView) {
		// selectedCat may be null, in which case getView leaves every checkbox unchecked.
		super(context);
		this.categories = categories;
		this.selectedCat = selectedCat;
		this.listView = alarmBasicView;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			// Inflated with a null parent. The holder is stored as the view's tag so recycled rows
			// skip the findViewById lookups.
			convertView = inflater.inflate(R.layout.smartphone_devices_categories_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.text = (TextView) convertView.findViewById(android.R.id.text1);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
			viewHolder.background = (LinearLayout) convertView.findViewById(R.id.layout);
			// The checkbox does not take clicks, so a tap goes to the row, and onItemClick toggles
			// the box instead.
			viewHolder.checkbox.setClickable(false);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A list of one row has position 0 as both its first and last row, so it gets the
		// middle_rounded drawable rather than top or bottom.
		if ((position == 0) && (position == (categories.size() - 1))) {
			viewHolder.background.setBackgroundResource(R.drawable.categories_middle_rounded_drawable);
		} else if (position == 0) {
			viewHolder.background.setBackgroundResource(R.drawable.categories_rounded_top_drawable);
		} else if (position == (categories.size() - 1)) {
			viewHolder.background.setBackgroundResource(R.drawable.categories_rounded_bottom_drawable);
		} else {
			viewHolder.background.setBackgroundResource(R.drawable.categories_middle_drawable);
		}

		final CategoryEnum category = (CategoryEnum) getItem(position);
		// The label comes from a string resource id. The icon is set only when the category has
		// one, so a recycled row keeps its previous image otherwise.
		viewHolder.text.setText(category.getNameResourceId());
		if (category.getIconResId() != null) {
			viewHolder.image.setImageResource(category.getIconResId());
		}
		// Check the category if it was initially selected
		viewHolder.checkbox.setChecked((selectedCat != null) && (selectedCat.contains(category.ordinal())));

		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Get holder and just swap checkbox state
		ViewHolder viewHolder = (ViewHolder) v.getTag();
		// The new state is the opposite of what the row currently shows. getSelectedItems later
		// reads this checkbox directly.
		boolean newCheckState = !viewHolder.checkbox.isChecked();
		viewHolder.checkbox.setChecked(newCheckState);

		// If ALL is toggled, apply the same state to the other visible items
		if (categories.get(position) == CategoryEnum.ALL) {
			// Every on-screen child from index 1 on gets the ALL row's new state. Child 0 is not
			// touched by this loop.
			for (int i = 1; i < parent.getChildCount(); i++) {
				final ViewHolder currentViewHolder = (ViewHolder) parent.getChildAt(i).getTag();//NOSONAR
				currentViewHolder.checkbox.setChecked(newCheckState);
			}
		}

		// Call listener if exist
		if (listener != null) {
			// The listener gets the visible checked categories, with ALL left out.
			listener.onSelectionChanged(getSelectedItems());
		}
	}

	/**
	 * @return selected items.
	 */
	public List<CategoryEnum> getSelectedItems() {
		// This local list shadows the categories field inside this method.
		final List<CategoryEnum> categories = new ArrayList<CategoryEnum>();

		for (int i = 0; i < listView.getChildCount(); i++) {
			final ViewHolder currentViewHolder = (ViewHolder) listView.getChildAt(i).getTag();//NOSONAR

			if (currentViewHolder.checkbox.isChecked()) {
				// Child i is at adapter position firstVisible + i. For example, with first visible
				// 3, child 2 maps to position 5.
				final CategoryEnum category = (CategoryEnum) listView.getItemAtPosition(listView.getFirstVisiblePosition() + i);
				if (category != CategoryEnum.ALL) {
					categories.add(category);
				}
			}
		}

		return categories;
	}

	/**
	 * Select all.
	 */
	public void selectAll() {

		for (int i = 0; i < listView.getChildCount(); i++) {
			final ViewHolder currentViewHolder = (ViewHolder) listView.getChildAt(i).getTag();//NOSONAR
			// The ALL row's own checkbox is left as it is.
			if (categories.get(listView.getFirstVisiblePosition() + i) != CategoryEnum.ALL) {
				currentViewHolder.checkbox.setChecked(true);
			}
		}
		if (listener != null) {
			// The listener gets the adapter's whole categories list, including ALL, not a list
			// built from the checkboxes.
			listener.onSelectionChanged(categories);
		}
	}

	/**
	 * Unselect all.
	 */
	public void unselectAll() {

		for (int i = 0; i < listView.getChildCount(); i++) {
			final ViewHolder currentViewHolder = (ViewHolder) listView.getChildAt(i).getTag();//NOSONAR
			if (categories.get(listView.getFirstVisiblePosition() + i) != CategoryEnum.ALL) {
				currentViewHolder.checkbox.setChecked(false);
			}
		}
		if (listener != null) {
			// Null stands for an empty selection here, so listeners must accept null.
			listener.onSelectionChanged(null);
		}
	}

	/**
	 * Helper class for view holder pattern.
	 */
	public class ViewHolder {
		/** Text. */
		public TextView text;
		/** Icon. */
		public ImageView image;
		/** Checkbox. */
		public CheckBox checkbox;
		/** Background. */
		public LinearLayout background;//NOSONAR
	}

	/**
	 * @param listener the listener to set.
	 */
	public void setListener(OnSelectionChangeListener listener) {
		// Leaving the listener null makes every change silent.
		this.listener = listener;
	}

	/**
	 * Selection change listener.
	 */
	public interface OnSelectionChangeListener {
		/**
		 * Selection changed on category items.
		 * 
		 * @param selectedItems new selection.
		 */
		void onSelectionChanged(List<CategoryEnum> selectedItems);
	}
}
