/*
 * Feeds a list view with one row per model item, showing the name given by the subclass's getName
 * and a check image on the single selected item. Used as the list's item click listener, it stores
 * the clicked item as the selection, tells the optional listener, then redraws the rows so the
 * check mark moves. setSelectedItem sets the selection from outside.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.List;

public abstract class SelectListAdapter<Type> extends DomoveaAdapter implements AdapterView.OnItemClickListener {

    /**
     * Default row layout, replaced by the three-argument constructor. Any layout used must hold
     * display_name and check_image views.
     */
    private int ressourceLayout = R.layout.tablet_measure_checkable_item;
    private final List<Type> modelList;
    private Type selectedItem;
    private Listener listener;

    public SelectListAdapter(Context context, List<Type> modelList) {
        super(context);
        this.modelList = modelList;
    }

    public SelectListAdapter(Context context, List<Type> modelList, int ressourceLayout) {
        super(context);
        this.modelList = modelList;
        this.ressourceLayout = ressourceLayout;
    }

    public interface Listener<Type> {
        public void onSelectionChanged(Type type);
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableViewHolder checkableHolder = null;

        // A row is inflated only when no recycled view is passed in. The holder kept in the tag
        // avoids repeating findViewById when a row is reused.
        if (convertView == null) {
            checkableHolder = new CheckableViewHolder();
            convertView = inflater.inflate(ressourceLayout, null);

            checkableHolder.displayName = (TextView) convertView.findViewById(R.id.display_name);
            checkableHolder.checkImage = (ImageView) convertView.findViewById(R.id.check_image);
            convertView.setTag(checkableHolder);
        }
        else {
            checkableHolder = (CheckableViewHolder) convertView.getTag();
        }

        Type viewModel = modelList.get(position);

        checkableHolder.displayName.setText(getName(viewModel));

        // This compares by reference, not equals, so an equal but distinct object set as the
        // selection shows no check.
        if (viewModel == selectedItem) {
            checkableHolder.checkImage.setVisibility(View.VISIBLE);
            checkableHolder.checkImage.setImageResource(R.drawable.buttons_b_boxcheckpic);
        }
        else {
            // INVISIBLE rather than GONE keeps the image's space, so unchecked rows keep the same
            // layout.
            checkableHolder.checkImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public abstract String getName(Type type);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Type selectedItem = modelList.get(position);
        this.selectedItem = selectedItem;

        if (listener != null) {
            listener.onSelectionChanged(this.selectedItem);
        }

        // Redraws all rows so the check image follows the new selection.
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Type getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Type selected) {
        this.selectedItem = selected;

        notifyDataSetChanged();
    }

    public static class CheckableViewHolder {
        public TextView displayName;
        public ImageView checkImage;
    }
}
