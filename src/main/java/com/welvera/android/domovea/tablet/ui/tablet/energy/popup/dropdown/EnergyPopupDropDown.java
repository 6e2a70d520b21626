/*
 * Gives the energy popup a drop-down list typed to gathered energy syntheses, with no behaviour
 * beyond the generic drop-down. Its three constructors forward unchanged to the superclass, so it
 * can be created from code or inflated from XML, with or without a default style.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy.popup.dropdown;

import android.content.Context;
import android.util.AttributeSet;

import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.view.DropDownList;

public class EnergyPopupDropDown extends DropDownList<GatheringEnergySynthesis> {
    @SuppressWarnings("unused")
    private static final String TAG = EnergyPopupDropDown.class.getSimpleName();
    
    public EnergyPopupDropDown(Context context) {
        super(context);
    }

    public EnergyPopupDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnergyPopupDropDown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    
}
