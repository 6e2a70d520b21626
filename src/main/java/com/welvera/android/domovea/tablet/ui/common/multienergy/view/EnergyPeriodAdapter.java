package com.welvera.android.domovea.tablet.ui.common.multienergy.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaDropdownAdapter;

import java.util.List;

/**
 * Adapter utilisé pour le dropdown (bloc custom) permettant de faire les choix de périodes.<br/>
 * Se charge aussi de définir l'icône à afficher si besoin.
 * 
 * 
 */
public class EnergyPeriodAdapter extends DomoveaDropdownAdapter<MeasureZoomMode> {

    /**
     * Constructeur.
     * 
     * @param ctx
     *            Le contexte
     * @param zoomModeResources
     *            Les objets contenant les informations liées aux périodes.
     */
    public EnergyPeriodAdapter(Context ctx, List<MeasureZoomMode> zoomModeResources) {
        super(ctx, zoomModeResources);
    }

    /* (non-Javadoc)
     * @see com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaDropdownAdapter#fillCellView(int, android.view.View)
     */
    @Override
    protected void fillCellView(int position, View convertView) {
        // Remplissage du texte
        TextView zoomTextDescription = (TextView) convertView.findViewById(R.id.text);
        // Text comes from the mode's localeId string resource and the icon from its imageId, so
        // every mode in the list needs both set to valid resources.
        zoomTextDescription.setText(ctx.getResources().getString(uiModel.get(position).localeId));
        // Remplissage de l'icône.
        ImageView zoomIconDescription = (ImageView) convertView.findViewById(R.id.pre_icon);
        zoomIconDescription.setImageResource(uiModel.get(position).imageId);
        // The icon is made visible for every row, whatever state the recycled view was left in.
        zoomIconDescription.setVisibility(ImageView.VISIBLE);
    }

    @Override
    public void setSelectedItem(MeasureZoomMode selectedItem) {
        super.setSelectedItem(selectedItem);
    }

    @Override
    protected int getMainViewResourceId() {
        return R.layout.common_multienergie_itemdropview;
    }
}
