/*
 * Backs a checkable list of fronts, where each row shows a FrontViewModel's display name and shows
 * a check image only while that model is checked. Rows are built with the view-holder pattern.
 * Callers read or replace entries by list position, and each entry keeps its own frontIndex apart
 * from that position.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.weathercomfort.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.CheckableAdapter;

import java.util.List;

/**
 * Custom adapter.
 * 
 */
public class FrontCheckableAdapter extends CheckableAdapter<FrontViewModel> {

    /**
     * The list and both selection flags go straight to CheckableAdapter, and nothing in this class
     * reads the flags.
     */
    public FrontCheckableAdapter(Context context, List<FrontViewModel> checkableViewModelList,
            boolean multiSelection, boolean atLeastOneChecked) {
        super(context, checkableViewModelList, multiSelection, atLeastOneChecked);
    }

    /**
     * Replaces the entry in place and refreshes the whole list. The index must lie within the
     * current size, or List.set throws.
     */
    public void setViewModelAtIndex(int index, FrontViewModel viewModel) {
        checkableViewModelList.set(index, viewModel);
        notifyDataSetChanged();
    }

    public boolean isCheckedAtIndex(int index) {
        return checkableViewModelList.get(index).isChecked();
    }

    /**
     * Returns the model's stored frontIndex, which need not equal the row position asked for.
     */
    public int frontIndexAtIndex(int index) {
        return checkableViewModelList.get(index).frontIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableViewHolder checkableHolder;
        if (convertView == null) {
            checkableHolder = new CheckableViewHolder();

            // The cell is inflated without a parent, and its two child views are cached in a
            // holder on the tag so that recycled rows skip findViewById.
            convertView = inflater.inflate(R.layout.smartphone_settings_checkable_item, null);
            checkableHolder.displayName = (TextView) convertView.findViewById(R.id.display_name);

            checkableHolder.checkImage = (ImageView) convertView.findViewById(R.id.check_image);

            convertView.setTag(checkableHolder);
        } else {
            checkableHolder = (CheckableViewHolder) convertView.getTag();
        }
        FrontViewModel viewModel = checkableViewModelList.get(position);
        checkableHolder.displayName.setText(viewModel.displayName);
        // The check image is set again on every checked bind, and unchecked rows use GONE so the
        // image takes no space.
        if (viewModel.isChecked()) {
            checkableHolder.checkImage.setVisibility(View.VISIBLE);
            checkableHolder.checkImage.setImageResource(R.drawable.buttons_b_boxcheckpic);
        } else {
            checkableHolder.checkImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class CheckableViewHolder {
        public TextView displayName;

        public ImageView checkImage;
    }

}
