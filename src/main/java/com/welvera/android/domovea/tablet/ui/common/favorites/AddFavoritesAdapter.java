/*
 * Shows the items that can be added to favorites, one row each with an add icon, name and
 * description, and loads each icon asynchronously through iconUtils. prepareCellView fills each
 * row from dataObjectList. A tap slides the row out, and only when that animation ends is the
 * model removed and its command started on a new thread.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;

/**
 * Adapter used in a ListView that shows an add icon on each cell.
 * Each item of the ListView displays name and description of an item that
 * can be added to favorites.
 */
public class AddFavoritesAdapter extends AbstractFavoritesAdapter {

	public AddFavoritesAdapter(Context context, IconUtils iconUtils) {
		super(context, iconUtils);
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
	public long getItemId(int position) {
		// The item id is just the row position, so ids shift when rows are removed.
		return position;
	}

	@Override
	protected void prepareCellView(CellHolder cellHolder, final int position) {
		cellHolder.addItem.setVisibility(View.GONE);
		cellHolder.deviceLayout.setVisibility(View.VISIBLE);
		cellHolder.actionImage.setImageResource(R.drawable.buttons_b_add);
		cellHolder.slideImage.setVisibility(View.GONE);
		ModifyFavoriteModel model = dataObjectList.get(position);
		iconUtils.asyncloadDataObjectIcon(model.dataObject, cellHolder.deviceImage);
		cellHolder.deviceName.setText(model.dataObject.objectName);
		cellHolder.deviceDescription.setText(model.getDescription());

		// With a single row only the top divider is made visible, because the else branch is
		// skipped.
		if (position == 0) {
			cellHolder.topDivider.setVisibility(View.VISIBLE);
		}
		else if (position == getCount() - 1) {
			cellHolder.bottomDivider.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		final ModifyFavoriteModel model = dataObjectList.get(position);
		Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_right);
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
				// remove returns false if the model is already gone, for example when a second
				// tap's animation also ends, so the command starts only once for that model.
				if (dataObjectList.remove(model)) {
					new Thread(model.command).start();
				}
				notifyDataSetChanged();
			}
		});
		view.startAnimation(anim);
	}

}
