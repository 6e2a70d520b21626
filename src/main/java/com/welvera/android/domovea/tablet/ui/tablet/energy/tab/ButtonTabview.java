/*
 * Builds one energy tab: a button, an energy icon, cost, consumption, and a trend icon with text,
 * inflated from a layout by the two constructors that take attributes. setEnergySynthesis fills
 * these views from one synthesis or hides the main layout when data is missing, and setTabSelected
 * only toggles the button's selected state. Click handling is taken over: the listener is kept in
 * a field rather than handed to the View, and is called on every touch release that reaches
 * dispatchTouchEvent.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.TrendViewUtil;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.Measure;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class ButtonTabview extends LinearLayout {

    /**
     * Held here instead of by the View, so only dispatchTouchEvent ever calls it.
     */
    private OnClickListener listener;
    private RelativeLayout mainLayout;

    private ImageView energyTypeImage;
    private TextView energyPriceTextView;
    private TextView energyPowerTextView;
    private ImageView trendImage;
    private TextView trendTextView;

    private Button btn;

    public ButtonTabview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context, attrs, defStyle);
    }

    public ButtonTabview(Context context) {
        // Inflates nothing, while setTabSelected and setEnergySynthesis rely on fields set only by
        // the other two constructors.
        super(context);
    }

    public ButtonTabview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context, attrs, 0);
    }

    private void initWithContext(Context ctx, AttributeSet attrs, int defstyle) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search the inflated children.
        View view = inflater.inflate(R.layout.energy_tab_button, this);
        mainLayout = (RelativeLayout) view.findViewById(R.id.tab_button_main_layout);
        btn = (Button) view.findViewById(R.id.buttonTab);
        energyTypeImage = (ImageView) view.findViewById(R.id.tabEnergyTypeImage);
        energyPriceTextView = (TextView) view.findViewById(R.id.tabEnergyPrice);
        energyPowerTextView = (TextView) view.findViewById(R.id.tabEnergyConso);
        trendImage = (ImageView) view.findViewById(R.id.tabEnergyTrend);
        trendTextView = (TextView) view.findViewById(R.id.trendtext);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener fires on each ACTION_UP before the event goes on to the children, wherever
        // the touch is released and whether or not the inner button handles it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onClick(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    public void setTabSelected(boolean selected) {
        btn.setSelected(selected);

    }

    public void setEnergySynthesis(EnergySynthesis synthesis, MultiEnergySynthesis.EnergyTypeEnum type) {
        // Either argument null hides the main layout, and the other views keep whatever they last
        // showed.
        if (synthesis == null || type == null) {
            mainLayout.setVisibility(View.GONE);
        }
        else {
            Measure consommation = synthesis.getConsumption();

            Measure trend = synthesis.getTrend();
            energyTypeImage.setImageResource(imageReferencedRessourceforEnergySynthesis(type));

            // Cost is formatted as a currency amount with the currency symbol appended after it.
            energyPriceTextView.setText(UnitUtils.formatUnit(synthesis.getCost(), UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());
            energyPowerTextView.setText(UnitUtils.formatUnit(consommation.getValue(), consommation.getUnit()));

            Double value = trend.getValue();

            trendImage.setImageResource(TrendViewUtil.getTrendImage(value, trend.getUnit(), false));
            // A NaN or infinite trend hides the icon but keeps its space (INVISIBLE), and the text
            // is still set from the trend.
            if (value.isNaN() || value.isInfinite()) {
                trendImage.setVisibility(View.INVISIBLE);
            }
            else {
                trendImage.setVisibility(View.VISIBLE);
            }
            trendTextView.setText(TrendViewUtil.getTrendText(trend));
            // Made visible again here so that a tab hidden by an earlier null call reappears once
            // data arrives.
            mainLayout.setVisibility(View.VISIBLE);
        }
    }
    
    private int imageReferencedRessourceforEnergySynthesis(MultiEnergySynthesis.EnergyTypeEnum synthesis) {

        // Electricity is the fallback: any type other than GAS or WATER keeps this image.
        int resID = R.drawable.b_electricity;
        switch (synthesis) {
        case GAS:
            resID = R.drawable.b_gas;
            break;
        case WATER:
            resID = R.drawable.b_water;
            break;
        default:
            break;
        }
        return resID;
    }
}
