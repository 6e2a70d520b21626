/*
 * Lists the current favorites as rows, of which at most one at a time is in delete mode, with its
 * delete button shown and its remove icon turned a quarter. deleteModePosition records that row.
 * handleCellSwipe changes it and animates the affected rows that are on screen. prepareCellView
 * reapplies the state without animation whenever a row is rebound, so reused views match it. The
 * icon's finished rotation is kept as a view tag, which prepareCellView reads to decide whether to
 * turn it.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;

/**
 * Adapter used in a ListView that manages the swipe and delete design of the favorites list.
 * Each item of the ListView displays name and description of a favorite.
 */
public class ModifyFavoritesAdapter extends AbstractFavoritesAdapter {

	/**
	 * Sentinel for deleteModePosition meaning no row is in delete mode; passing it to
	 * handleCellSwipe closes any open row.
	 */
	public static final int NO_DELETE_MODE = -1;

	private enum RotationState {
		HORIZONTAL, VERTICAL
	}

	private ListView listView;
	/**
	 * Adapter position of the single row in delete mode, or NO_DELETE_MODE.
	 */
	private int deleteModePosition = NO_DELETE_MODE;


	public ModifyFavoritesAdapter(Context context, IconUtils iconUtils, ListView listView) {
		super(context, iconUtils);
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return dataObjectList.size();
	}

	@Override
	public Object getItem(int index) {
		return dataObjectList.get(index);
	}

	@Override
	protected void prepareCellView(CellHolder cellHolder, final int position) {
		ModifyFavoriteModel model = dataObjectList.get(position);
		cellHolder.addItem.setVisibility(View.GONE);
		cellHolder.deviceLayout.setVisibility(View.VISIBLE);
		cellHolder.actionImage.setImageResource(R.drawable.buttons_b_remove);
		// The listener is set again on each bind because the view may be reused for another
		// position; tapping the icon toggles delete mode for this row.
		cellHolder.actionImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handleCellSwipe(position);
			}
		});
		RotationState rotationState = (RotationState) cellHolder.actionImage.getTag(R.id.image_rotation_state);

		// The icon turns only when its tag disagrees with the state. The delete row with an
		// untagged or HORIZONTAL icon turns vertical. Any other row whose icon was left VERTICAL
		// turns back. Nothing happens in every other case.
		if ((rotationState != null && !RotationState.HORIZONTAL.equals(rotationState)) || position != deleteModePosition) {
			if (RotationState.VERTICAL.equals(rotationState) && position != deleteModePosition) {
				hideDeleteActionIcon(cellHolder, false);
			}
		}
		else {
			showDeleteActionIcon(cellHolder, false);
		}
		cellHolder.deleteButton.setVisibility(position == deleteModePosition ? View.VISIBLE : View.GONE);
		cellHolder.slideImage.setVisibility(position != deleteModePosition ? View.VISIBLE : View.GONE);
		cellHolder.deleteButton.setOnClickListener(new BackgroundOnClickListener(model.command, R.anim.slide_out_right, 2));
		cellHolder.slideImage.setImageResource(R.drawable.buttons_b_sort);
		iconUtils.asyncloadDataObjectIcon(model.dataObject, cellHolder.deviceImage);
		cellHolder.deviceName.setText(model.dataObject.objectName);
		cellHolder.deviceDescription.setText(model.getDescription());
		if (position == getCount() - 1) {
			cellHolder.bottomDivider.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// We use -1 in order to be sure that the delete button is hidden only!
		handleCellSwipe(-1);
	}

	/**
	 * Slides the delete button in, turns the icon and hides the sort handle that shares its place.
	 */
	private void showDeleteButton(final CellHolder cellHolder) {
		Animation anim = AnimationUtils.loadAnimation(cellHolder.deleteButton.getContext(), R.anim.slide_in_right);
		showDeleteActionIcon(cellHolder, true);
		cellHolder.deleteButton.startAnimation(anim);
		cellHolder.deleteButton.setVisibility(View.VISIBLE);
		cellHolder.slideImage.setVisibility(View.GONE);
	}

	private void hideDeleteButton(final CellHolder cellHolder) {
		Animation anim = AnimationUtils.loadAnimation(cellHolder.deleteButton.getContext(), R.anim.slide_out_right);
		// The delete button stays visible while it slides out; it is hidden and the sort handle
		// restored only when the animation ends.
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// do nothing
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// do nothing
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				cellHolder.slideImage.setVisibility(View.VISIBLE);
				cellHolder.deleteButton.setVisibility(View.GONE);
			}
		});
		hideDeleteActionIcon(cellHolder, true);
		cellHolder.deleteButton.startAnimation(anim);
	}

	/**
	 * Turns the action icon a quarter. The VERTICAL tag is written only when the turn ends, so
	 * prepareCellView still sees the old state during a running turn.
	 */
	private void showDeleteActionIcon(final CellHolder cellHolder, boolean doAnimation) {
		Animation anim = AnimationUtils.loadAnimation(cellHolder.actionImage.getContext(), R.anim.rotate_quarter_on_left);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// do nothing
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				cellHolder.actionImage.setTag(R.id.image_rotation_state, RotationState.VERTICAL);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// do nothing
			}
		});
		if (!doAnimation) {
			// Zero duration lets rebound rows take the turned state with no visible motion.
			anim.setDuration(0);
		}
		cellHolder.actionImage.startAnimation(anim);
	}

	/**
	 * Reverse of showDeleteActionIcon: turns the icon back and tags it HORIZONTAL once done.
	 */
	private void hideDeleteActionIcon(final CellHolder cellHolder, boolean doAnimation) {
		Animation anim = AnimationUtils.loadAnimation(cellHolder.actionImage.getContext(), R.anim.rotate_quarter_on_left_back);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// do nothing
			}

			@Override
			public void onAnimationEnd(Animation animation){
				cellHolder.actionImage.setTag(R.id.image_rotation_state, RotationState.HORIZONTAL);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				// do nothing
			}
		});
		if (!doAnimation) {
			anim.setDuration(0);
		}
		cellHolder.actionImage.startAnimation(anim);
	}

	/**
	 * The fragment uses this so that header taps and touches close an open row first.
	 */
	public boolean isInDeleteMode() {
		return deleteModePosition != NO_DELETE_MODE;
	}

	/**
	 * Toggles delete mode for position, or only closes the open row when position is
	 * NO_DELETE_MODE. With row 2 open, a call with 5 closes 2 and then opens 5, and a second call
	 * with 5 closes it. For rows off screen, deleteModePosition still changes without animation,
	 * and prepareCellView applies it when they reappear.
	 */
	public void handleCellSwipe(final int position) {
		if (deleteModePosition != NO_DELETE_MODE && deleteModePosition != position) {
			// In that case we want to hide the previous deleteModePosition
			RelativeLayout cellView = (RelativeLayout) listView.getChildAt(deleteModePosition - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount());
			if (cellView != null) {
				// Actually still displayed
				CellHolder cellHolder = (CellHolder) cellView.getChildAt(0).getTag();
				hideDeleteButton(cellHolder);
			}
			deleteModePosition = NO_DELETE_MODE;
		}
		if (position != NO_DELETE_MODE && deleteModePosition != position) {
			// We want to switch to this specific position
			RelativeLayout cellView = ((RelativeLayout) listView.getChildAt(position - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount()));
			if (cellView != null) {
				// Actually still displayed
				CellHolder cellHolder = (CellHolder) cellView.getChildAt(0).getTag();
				showDeleteButton(cellHolder);
			}
			deleteModePosition = position;
		}
		else if (position != NO_DELETE_MODE && deleteModePosition == position) {
			// Here we do the inverse that is an Unswipe of this position
			RelativeLayout cellView = (RelativeLayout) listView.getChildAt(deleteModePosition - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount());
			if (cellView != null) {
				// Actually still displayed
				CellHolder cellHolder = (CellHolder) cellView.getChildAt(0).getTag();
				hideDeleteButton(cellHolder);
			}
			deleteModePosition = NO_DELETE_MODE;
		}
	}
}
