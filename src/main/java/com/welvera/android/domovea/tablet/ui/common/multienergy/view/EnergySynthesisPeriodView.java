package com.welvera.android.domovea.tablet.ui.common.multienergy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.welvera.android.domovea.tablet.ui.common.measure.MeasureZoomMode;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;

/**
 * Composant custom utilisé dans la vue de synthèse d'énergie pour choisir la période sur laquelle
 * les données sont affichées.
 * 
 * 
 */
public class EnergySynthesisPeriodView extends DropDownList<MeasureZoomMode> implements
        AdapterView.OnItemClickListener {

    /**
     * Constructeur.
     * 
     * @param context
     *            Le contexte
     */
    public EnergySynthesisPeriodView(Context context) {
        // The constructors only delegate. Item clicks go to the onItemClick inherited from
        // DropDownList or its ancestors, since this class declares none.
        super(context);
    }

    /**
     * Constructeur utilisé à la création du composant, dans le canevas XML.
     * 
     * @param context
     *            Le contexte
     * @param attrs
     *            La liste d'attributs définis dans le canevas XML du composant.
     */
    public EnergySynthesisPeriodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructeur.
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public EnergySynthesisPeriodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
