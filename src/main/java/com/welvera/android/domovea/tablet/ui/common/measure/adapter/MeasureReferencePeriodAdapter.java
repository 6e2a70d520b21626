/*
 * Fills each dropdown cell of a reference-period list with the localized string whose resource id
 * the selected mode stores in localeId. The parent dropdown adapter supplies the cell view, the
 * context and the uiModel list.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.measure.MeasureSettingsReferencePeriodMode;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaDropdownAdapter;

import java.util.List;

/**
 * Adapter for the {@link com.welvera.android.domovea.tablet.ui.common.measure.MeasureSettingsReferencePeriodMode} spinner
 */
public class MeasureReferencePeriodAdapter extends DomoveaDropdownAdapter<MeasureSettingsReferencePeriodMode> {

    public MeasureReferencePeriodAdapter(final Context context, final List<MeasureSettingsReferencePeriodMode> model) {
        super(context, model);
    }

    @Override
    protected void fillCellView(final int position, final View cellView) {
        final TextView textView = (TextView) cellView.findViewById(R.id.text);
        // A null entry is skipped, so the cell text is not set for that position.
        if (this.uiModel.get(position) != null) {
            textView.setText(this.ctx.getResources().getString(this.uiModel.get(position).localeId));
        }
    }

}
