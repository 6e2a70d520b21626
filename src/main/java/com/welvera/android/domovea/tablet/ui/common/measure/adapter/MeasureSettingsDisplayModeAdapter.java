/*
 * Fills each dropdown cell of a comparison-mode list with the string resource named by that mode's
 * labelId, resolved through the parent adapter's context.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.ComparisonModeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaDropdownAdapter;

import java.util.List;

/**
 * Adapter for the {@link ComparisonModeEnum} spinner
 */
public class MeasureSettingsDisplayModeAdapter extends DomoveaDropdownAdapter<ComparisonModeEnum> {

    public MeasureSettingsDisplayModeAdapter(final Context context, final List<ComparisonModeEnum> model) {
        super(context, model);
    }

    @Override
    protected void fillCellView(final int position, final View cellView) {
        TextView textView = (TextView) cellView.findViewById(R.id.text);
        // The entry is read without a null check, so every position in uiModel must hold a mode.
        textView.setText(this.ctx.getResources().getString(this.uiModel.get(position).labelId));
    }

}
