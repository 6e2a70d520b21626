/*
 * Custom FrameLayout that shows a trend as an arrow icon next to a formatted value. Each
 * constructor inflates the inner layout and keeps references to its arrow image, its placeholder
 * text and its value text. setTrendValue then switches between the arrow and the placeholder and
 * fills in the value text, with TrendViewUtil choosing the arrow icon.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Vue de la tendance
 */
public class TrendView extends FrameLayout {

    private TextView trendArrowNullTextView;
    private ImageView arrow;
    private TextView value;
    private LayoutInflater inflater;

    public TrendView(Context context) {
        super(context);
        this.initView(context, null);
    }

    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    public TrendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.mobile_common_device_viewmodel_impl_energy_trendview, null);
        arrow = (ImageView) layout.findViewById(R.id.trend_arrow);
        trendArrowNullTextView = (TextView) layout.findViewById(R.id.trend_arrow_null);
        value = (TextView) layout.findViewById(R.id.value);
        this.addView(layout);
    }

    public void setTrendValue(Double trendValue, UnitEnum unitEnum, boolean isSolar){
        // A null trend hides the arrow and shows a dash in the placeholder text in its place.
        if( trendValue == null){
            arrow.setVisibility(View.GONE);
            trendArrowNullTextView.setVisibility(View.VISIBLE);
            trendArrowNullTextView.setText("-");
        } else {
            arrow.setVisibility(View.VISIBLE);
            trendArrowNullTextView.setVisibility(View.GONE);
            // The icon depends on the value, its unit and whether the device is solar, which
            // decides the arrow color.
            arrow.setImageResource(TrendViewUtil.getTrendImage(trendValue, unitEnum, isSolar));
        }
        // The value text is set in both branches, including a null trend, and formatUnit decides
        // its wording.
        value.setText(UnitUtils.formatUnit(trendValue, unitEnum));
    }
}
