package com.welvera.android.domovea.tablet.ui.common.measure.adapter;

import com.welvera.android.domovea.tablet.ui.common.support.adapter.CheckableAdapter;

/**
 * View Model stockant l'id du measureZone, son nom et l'id de son image
 */
public class MeasureZoomViewModel extends CheckableAdapter.AbstractCheckableViewModel {
    public String displayName;
    //reference d'image dans un dossier drawable
    public int displayImageId;


    /**
     * Id and checked state are kept by AbstractCheckableViewModel. displayImageId must be a
     * drawable resource id, because the adapter passes it to setImageResource.
     */
    public MeasureZoomViewModel(int id, final String displayName, final int displayImageId, final boolean checked) {
        super(id, checked);
        this.displayName = displayName;
        this.displayImageId = displayImageId;
    }
}
