/*
 * Backs a ListView of alarm zones with a list of ModelViewBuilder entries, and leaves each row's
 * view and view type to its builder. It is also the click listener and tracks at most one selected
 * position. A click first unselects the previous row, through its view if it is on screen or
 * through its builder alone if not, then toggles the clicked row and scrolls to it. The selection
 * can be read back and restored by position.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.alarm;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the alarm zone list items.
 */
public class AlarmZoneListAdapter extends BaseAdapter implements ListAdapter, AdapterView.OnItemClickListener {

    private static final String TAG = AlarmZoneListAdapter.class.getSimpleName();

    /**
     * The adapter owns this list. setModel replaces its contents but keeps selectedItemPosition,
     * so a selection index can outlive a model change.
     */
    private final List<ModelViewBuilder> dataObjectViewModelList = new ArrayList<>();
    private final LayoutInflater inflater;

    public static final int NO_SELECTION = -1;
    /**
     * Position of the row whose detail is open, or NO_SELECTION (-1) when none is.
     */
    private int selectedItemPosition = NO_SELECTION;

    public AlarmZoneListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setModel(List<ModelViewBuilder> data) {
        dataObjectViewModelList.clear();
        dataObjectViewModelList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataObjectViewModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataObjectViewModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when setModel reorders items.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return ((ModelViewBuilder) getItem(position)).getViewModelType();
    }

    @Override
    public int getViewTypeCount() {
        // Every builder's view type must lie in 0 to MAX_VIEWMODEL_TYPE minus one, as ListView
        // requires.
        return DataObjectViewBuilderTypeEnum.MAX_VIEWMODEL_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(position);
        // Example: with 3 items, position 0 gets firstItem true and position 2 gets lastItem true;
        // a single item gets both.
        return deviceViewModel.prepareCellView(inflater, convertView, position == 0, position == getCount() - 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final ListView listView = (ListView) parent;

        // Is there an opened detail view ? If so close it (only if our new selection is not the current selection)
        if (selectedItemPosition != NO_SELECTION &&
                selectedItemPosition < getCount() &&
                selectedItemPosition != position) {
            // Reached only for an earlier selection that still fits the current count and is not
            // the clicked row. Clicking the selected row again skips this block, so the toggle
            // below handles it alone.
            ModelViewBuilder previousSelectedDeviceViewModel = (ModelViewBuilder) getItem(selectedItemPosition);

            // Check if current selection is visible or not
            if (selectedItemPosition >= listView.getFirstVisiblePosition() &&
                    selectedItemPosition <= listView.getLastVisiblePosition()) {
                // Get the previous selected view & remove the detail part
                View previousSelectedDeviceView = listView.getChildAt(selectedItemPosition - listView.getFirstVisiblePosition());
                // The view passed here was found relative to the first visible row: selected
                // position 7 with first visible 5 gives child 2.
                previousSelectedDeviceViewModel.handleVisibleUnselection(previousSelectedDeviceView, listView);

            } else { // Just remove selection state from object

                previousSelectedDeviceViewModel.handleInvisibleUnselection();
            }
        }

        ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(position);

        // The builder's return value decides the stored selection; false clears it to
        // NO_SELECTION.
        boolean isSelected = deviceViewModel.handleVisibleToggleSelection(view, listView);
        if (isSelected) {
            selectedItemPosition = position;
        } else {
            selectedItemPosition = NO_SELECTION;
        }

        // Scroll to the selected element after a short delay in order to avoid having a partially displayed view
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollToPosition(position);
            }
        }, 100);
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * Stores the position before validating it. An index outside the model is caught, logged and
     * reset to NO_SELECTION. Restoring NO_SELECTION itself takes that path too, since getting
     * index -1 throws.
     */
    public void restoreSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;

        try {
            ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(selectedItemPosition);
            deviceViewModel.setSelected();
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "Can't restore selected item, position don't exist anymore : " + selectedItemPosition);
            this.selectedItemPosition = NO_SELECTION;
        }
    }
}
