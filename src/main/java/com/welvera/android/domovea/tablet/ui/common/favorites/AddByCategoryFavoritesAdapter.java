/*
 * Shows a flat list in which category header rows come before the items of their category. Tapping
 * an item slides its row out and removes it, together with any header left with no items. It then
 * runs the item's command on a new thread. Tapping a header does nothing. Every bind sets the
 * visibility of each part of the cell, so a recycled cell never shows parts from its previous row.
 */
package com.welvera.android.domovea.tablet.ui.common.favorites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddByCategoryFavoritesAdapter extends DomoveaAdapter implements ListAdapter,
        AdapterView.OnItemClickListener {

    private final IconUtils iconUtils;

    // Data model.
    protected final List<ModifyFavoriteModel> dataObjectList = new ArrayList<ModifyFavoriteModel>();

    public AddByCategoryFavoritesAdapter(Context context, IconUtils iconUtils) {
        super(context);
        this.iconUtils = iconUtils;
    }

    /**
     * Copies the given rows without sorting or grouping them, so headers must already come before
     * their items.
     */
    public void setModel(List<ModifyFavoriteModel> model) {
        dataObjectList.clear();
        dataObjectList.addAll(model);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellHolder cellHolder;
        if (convertView == null) {
            // One layout serves both headers and items, and prepareCellView switches which part is
            // visible.
            convertView = inflater.inflate(R.layout.common_favorites_category_cell, null);

            cellHolder = new CellHolder();
            cellHolder.categoryName = (TextView) convertView.findViewById(R.id.category_name);
            cellHolder.deviceLayout = convertView.findViewById(R.id.device_layout);
            cellHolder.actionImage = (ImageView) convertView.findViewById(R.id.action_image);

            cellHolder.deviceImage = (ImageView) convertView.findViewById(R.id.device_image);
            cellHolder.deviceName = (TextView) convertView.findViewById(R.id.device_name);
            cellHolder.deviceDescription = (TextView) convertView.findViewById(R.id.device_description);

            convertView.setTag(cellHolder);
        } else {
            cellHolder = (CellHolder) convertView.getTag();
        }

        prepareCellView(cellHolder, position);

        return convertView;
    }

    protected void prepareCellView(CellHolder cellHolder, int position) {
        ModifyFavoriteModel model = dataObjectList.get(position);
        // A header row shows only the category name, taken from its string resource, and hides
        // both the device part and the action image.
        if (model.isCategory) {
            cellHolder.categoryName.setVisibility(View.VISIBLE);
            cellHolder.deviceLayout.setVisibility(View.GONE);
            cellHolder.actionImage.setVisibility(View.GONE);

            cellHolder.actionImage.setImageResource(R.drawable.buttons_b_add);
            cellHolder.categoryName.setText(model.category.getNameResourceId());
        } else {
            // If the layout has no device image view, findViewById returned null and the icon load
            // is skipped.
            if (cellHolder.deviceImage != null) {
                iconUtils.asyncloadDataObjectIcon(model.dataObject, cellHolder.deviceImage);
            }
            cellHolder.categoryName.setVisibility(View.GONE);
            cellHolder.deviceLayout.setVisibility(View.VISIBLE);
            cellHolder.actionImage.setVisibility(View.VISIBLE);

            cellHolder.actionImage.setImageResource(R.drawable.buttons_b_add);
            cellHolder.actionImage.setImageResource((R.drawable.buttons_b_add));

            cellHolder.deviceName.setText(model.dataObject.objectName);

            // A null, empty or whitespace-only description hides the view, so a recycled cell does
            // not keep an earlier row's text.
            String description = model.getDescription();
            if (description != null && !"".equals(description.trim())) {
                cellHolder.deviceDescription.setVisibility(View.VISIBLE);
                cellHolder.deviceDescription.setText(description);
            } else {
                cellHolder.deviceDescription.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getCount() {
        return dataObjectList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataObjectList.get(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final ModifyFavoriteModel model = dataObjectList.get(position);

        // Only item rows react. The model is captured so that the animation callback can find its
        // row again after the slide.
        if (!model.isCategory) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_right);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    // Remove view.
                    // Manage categories if last element of a category, remove
                    // its category header too.
                    final int index = dataObjectList.indexOf(model);
                    // Example: for rows [H1, a, H2, b], tapping a gives index 1. Row 0 and row 2
                    // are both headers, so H1 is removed, then a, leaving [H2, b]. The header is
                    // removed before the item, so index - 1 still points at it.
                    if (dataObjectList.get(index - 1).isCategory
                            && (dataObjectList.size() == index + 1 || dataObjectList.get(index + 1).isCategory)) {
                        dataObjectList.remove(index - 1);
                    }
                    // The row leaves the list before the command runs. The command runs on its own
                    // thread, off the callback's thread, and its outcome never puts the row back.
                    dataObjectList.remove(model);

                    // Start call runnable.
                    new Thread(model.command).start();

                    // Refresh list.
                    notifyDataSetChanged();
                }
            });
            // The list changes only when the animation ends, so the row stays in place while it
            // slides out.
            view.startAnimation(animation);
        }
    }

    public static class CellHolder {
        TextView categoryName;
        View deviceLayout;
        ImageView actionImage;
        ImageView deviceImage;
        TextView deviceName;
        TextView deviceDescription;
    }
}
