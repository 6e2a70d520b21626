/*
 * Builds the rows of a checkable list of measure zones. Each row shows the zone's drawable, its
 * name and a check mark that is visible only while the view model reports itself checked. Row
 * views are recycled: the child views are looked up once, kept in a CheckableViewHolder stored as
 * the row's tag, and read back from the tag on reuse. Every bind sets the image, the text and the
 * check state again, so a reused row never keeps values from its previous position.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.CheckableAdapter;

import java.util.List;

public class MeasureZoomCheckableAdapter extends CheckableAdapter<MeasureZoomViewModel> {

    /**
     * Constructor
     *
     * @param context             context
     * @param checkableViewModelList checkableViewModelList to display
     */
    public MeasureZoomCheckableAdapter(final Context context, final List<MeasureZoomViewModel> checkableViewModelList) {
        super(context, checkableViewModelList, false, false);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view;
        CheckableViewHolder checkableHolder;

        // A row is inflated only when the list has no recycled view to offer.
        if (convertView == null) {
            checkableHolder = new CheckableViewHolder();
            view = this.inflater.inflate(R.layout.tablet_measure_checkable_item, null);

            //récupération des views
            checkableHolder.displayName = (TextView) view.findViewById(R.id.display_name);
            checkableHolder.displayImage = (ImageView) view.findViewById(R.id.display_image);
            checkableHolder.checkImage = (ImageView) view.findViewById(R.id.check_image);
            //ajout du viewholder dans le tag
            view.setTag(checkableHolder);
        } else {
            view = convertView;
            // A recycled view must have been built by this method, so its tag holds this adapter's
            // CheckableViewHolder.
            checkableHolder = (CheckableViewHolder) view.getTag();
        }

        MeasureZoomViewModel checkableViewModel = this.checkableViewModelList.get(position);
        // Affichage de l'image le text et le checkbox
        checkableHolder.displayImage.setImageResource(checkableViewModel.displayImageId);
        checkableHolder.displayName.setText(checkableViewModel.displayName);
        // An unchecked row uses INVISIBLE rather than GONE, so the check image keeps its space and
        // the text does not shift between states.
        if (checkableViewModel.isChecked()) {
            checkableHolder.checkImage.setVisibility(View.VISIBLE);
            checkableHolder.checkImage.setImageResource(R.drawable.buttons_b_boxcheckpic);
        } else {
            checkableHolder.checkImage.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * Holds the three child views of one row, so binding avoids repeated findViewById calls.
     */
    public static class CheckableViewHolder {
        public TextView displayName;
        public ImageView displayImage;
        public ImageView checkImage;
    }

}
