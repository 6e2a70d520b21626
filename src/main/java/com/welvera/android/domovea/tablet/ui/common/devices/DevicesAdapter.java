package com.welvera.android.domovea.tablet.ui.common.devices;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.List;

/**
 * Device adapter.
 */
public class DevicesAdapter extends DomoveaAdapter implements ListAdapter, CellSwipeHandler {

	/** No selection const */
	public static final int NO_SELECTION = -1;
	/** Log cat tag */
	private static final String TAG = DevicesAdapter.class.getSimpleName();
	/** Current selected position. */
	private int selectedItemPosition = -1;
	/** Current swiped item position. */
	private int currentSwipedItemPosition = -1;
	/** Bypass next click after a swipe. */
	private int bypassNextClick = NO_SELECTION;
	/** Data model. */
	private final List<ModelViewBuilder> dataObjectViewModelList;
	/** List view */
	private final ListView listView;
	/** Manage swipe ? */
	private final boolean manageSwipe;

	/**
	 * Constructor.
	 *
	 * @param context           context.
	 * @param installationList  installation list.
	 * @param listView          list view.
	 * @param manageSwipeForDel are we managing swipe ?
	 */
	public DevicesAdapter(Context context, List<ModelViewBuilder> installationList, ListView listView,
						  boolean manageSwipeForDel) {
		// The list is kept by reference, so changes made by the caller show up here once the
		// adapter is notified.
		super(context);
		this.listView = listView;
		this.manageSwipe = manageSwipeForDel;
		this.dataObjectViewModelList = installationList;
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
		// Ids are plain positions, so the same id points to a different item after an insert or
		// removal.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return ((ModelViewBuilder) getItem(position)).getViewModelType();
	}

	@Override
	public int getViewTypeCount() {
		// getViewModelType() must return a value from 0 to 42, since ListView uses the type as an
		// index into its pool of recycled views.
		return DataObjectViewBuilderTypeEnum.MAX_VIEWMODEL_TYPE;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(position);

		// The first and last flags are both true when the list holds a single item.
		final View view = deviceViewModel.prepareCellView(inflater, convertView, (position == 0),
				(position == getCount() - 1));
		// manageSwipe is final, so every row gets the same kind of listener. A new listener on
		// each bind captures the position the recycled view now shows.
		if (manageSwipe) {
			view.setOnTouchListener(new CellTouchListener(this, position));
		} else {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleCellClick(v, position);
				}
			});
		}
		return view;
	}

	/**
	 * Handle a click.
	 *
	 * @param view     view clicked.
	 * @param position position.
	 */
	@Override
	public void handleCellClick(View view, final int position) {//NOSONAR
		// A swipe that closes the cell already swiped sets bypassNextClick. The click that follows
		// is dropped and the flag is reset.
		if (bypassNextClick == NO_SELECTION) {
			if ((selectedItemPosition != NO_SELECTION) && (selectedItemPosition != position)) {
				final ModelViewBuilder previousSelectedDeviceViewModel = (ModelViewBuilder) getItem(selectedItemPosition);
				// The previous selection only has a child view while it is on screen. The child
				// index is the position minus the first visible one: first visible 5 and selected
				// 7 give child 2.
				if ((selectedItemPosition >= listView.getFirstVisiblePosition())
						&& (selectedItemPosition <= listView.getLastVisiblePosition())) {
					final View previousSelectedDeviceView = listView.getChildAt(selectedItemPosition
							- listView.getFirstVisiblePosition());
					previousSelectedDeviceViewModel.handleVisibleUnselection(previousSelectedDeviceView, listView);
				} else {
					previousSelectedDeviceViewModel.handleInvisibleUnselection();
				}
			}
			final ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(position);
			// Returns false when the clicked row was already selected, so a second click clears
			// the selection.
			final boolean isSelected = deviceViewModel.handleVisibleToggleSelection(view, listView);
			if (isSelected) {
				selectedItemPosition = position;
			} else {
				selectedItemPosition = NO_SELECTION;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Posting with a 100 ms delay runs the scroll after this click handling has
				// finished.
				listView.postDelayed(new Runnable() {

					@Override
					public void run() {
						listView.smoothScrollToPosition(position);
					}
				}, 100);
			}
		} else {
			bypassNextClick = NO_SELECTION;
		}
	}

	/**
	 * Handle a swipe for a specific position.
	 *
	 * @param position position.
	 */
	@Override
	public void handleCellSwipe(int position) {
		if (position == currentSwipedItemPosition) {
			// Hack to bypass next click event if cell is swiped and swiped back
			bypassNextClick = position;
		}
		// If we changing swiped cell (or closing it)
		if ((currentSwipedItemPosition != NO_SELECTION) && (currentSwipedItemPosition != position)) {
			// Hide remove button
			final ModelViewBuilder previousSelectedDeviceViewModel = (ModelViewBuilder) getItem(currentSwipedItemPosition);
			final View previousSelectedDeviceView = listView.getChildAt(currentSwipedItemPosition
					- listView.getFirstVisiblePosition());
			previousSelectedDeviceViewModel.setSwipeButtonVisibility(previousSelectedDeviceView, false, true);
		}
		// If we got a new position
		if (position != NO_SELECTION) {
			final ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(position);
			final View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
			// Show remove button
			deviceViewModel.setSwipeButtonVisibility(view, true, true);
		}
		currentSwipedItemPosition = position;
	}

	/**
	 * @return the selectedItemPosition
	 */
	public int getSelectedItemPosition() {
		return selectedItemPosition;
	}

	@Override
	public int getCurrentSwipedItemPosition() {
		return currentSwipedItemPosition;
	}

	/**
	 * Restore selected position.
	 * 
	 * @param selectedItemPosition position.
	 */
	public void restoreSelectedItemPosition(int selectedItemPosition) {
		// The position is stored before the lookup, and cleared again when the item no longer
		// exists.
		this.selectedItemPosition = selectedItemPosition;
		try {
			final ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(selectedItemPosition);
			deviceViewModel.setSelected();
		} catch (IndexOutOfBoundsException e) {
			// The position may no longer exist in the list
			Log.w(TAG, "Can't restore selected item, position don't exist anymore : " + selectedItemPosition);
			this.selectedItemPosition = NO_SELECTION;
		}
	}

	/**
	 * Restore swiped position.
	 * 
	 * @param swipedItemPosition swiped position.
	 */
	public void restoreSwipedItemPosition(int swipedItemPosition) {
		this.currentSwipedItemPosition = swipedItemPosition;
		try {
			final ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(swipedItemPosition);
			deviceViewModel.setCellSwiped();
		} catch (IndexOutOfBoundsException e) {
			// The position may no longer exist in the list
			Log.w(TAG, "Can't restore swiped item, position don't exist anymore : " + swipedItemPosition);
			this.currentSwipedItemPosition = NO_SELECTION;
		}
	}
}
