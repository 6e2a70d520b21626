package com.welvera.android.domovea.tablet.ui.common.measure.adapter;

import com.welvera.android.domovea.tablet.ui.common.support.adapter.CheckableAdapter;

/**
 * View Model stockant l'id et le nom d'un tarif
 */
public class TariffViewModel extends CheckableAdapter.AbstractCheckableViewModel {
    public String displayName;


    /**
     * Id and checked state go to AbstractCheckableViewModel. displayName is the text the tariff
     * adapter shows.
     */
    public TariffViewModel(int id, final String displayName, final boolean checked) {
        super(id, checked);
        this.displayName = displayName;
    }
}
