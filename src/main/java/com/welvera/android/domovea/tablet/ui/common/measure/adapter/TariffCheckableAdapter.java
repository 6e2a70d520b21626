/*
 * Builds the rows of a checkable tariff list with the same row layout and view-holder recycling as
 * the zone list, but binds only the name and the check image. Instead of hiding the check image,
 * each bind chooses a checked or an unchecked box drawable from isChecked(). The image therefore
 * always shows one state and is reset on every bind.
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

public class TariffCheckableAdapter extends CheckableAdapter<TariffViewModel> {

    /**
     * Constructor
     *
     * @param context             context
     * @param checkableViewModelList checkableViewModelList to display
     */
    public TariffCheckableAdapter(final Context context, final List<TariffViewModel> checkableViewModelList) {
        super(context, checkableViewModelList, true, true);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view;
        CheckableViewHolder checkableHolder;
        // New rows are inflated only without a recycled view; the display_image view of the layout
        // is left unbound.
        if (convertView == null) {
            checkableHolder = new CheckableViewHolder();
            view = inflater.inflate(R.layout.tablet_measure_checkable_item, null);

            //récupération des views
            checkableHolder.displayName = (TextView) view.findViewById(R.id.display_name);
            checkableHolder.checkImage = (ImageView) view.findViewById(R.id.check_image);
            //ajout du viewholder dans le tag
            view.setTag(checkableHolder);
        } else {
            view = convertView;
            // The tag of a reused view must be this class's CheckableViewHolder, set when the row
            // was first inflated.
            checkableHolder = (CheckableViewHolder) view.getTag();
        }

        TariffViewModel checkableViewModel = this.checkableViewModelList.get(position);
        // Affichage du text et du checkbox
        checkableHolder.displayName.setText(checkableViewModel.displayName);
        // Both branches set a drawable, so a recycled row always shows the current model's state.
        if (checkableViewModel.isChecked()) {
            checkableHolder.checkImage.setImageResource(R.drawable.buttons_b_boxcheck);
        } else {
            checkableHolder.checkImage.setImageResource(R.drawable.buttons_b_boxuncheck);
        }
        return view;
    }

    /**
     * Caches the name text and the check image of one row.
     */
    public static class CheckableViewHolder {
        public TextView displayName;
        public ImageView checkImage;
    }
}
