/*
 * Shows a detail panel for a chart selection. The panel has a line with the selected value and
 * cost, an optional second line with the reference value and cost, a date title, and previous,
 * next and zoom buttons. show posts the widget update to the view's queue and starts a ten-second
 * auto-close timer. When the timer fires, hideRunnable hides the panel and calls onAutoClosure.
 * Button taps and the timer report to the single Listener set through setListener, and a tap does
 * nothing while no listener is set.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.measure.data.impl.EnergyChartDetail;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class MeasureChartDetailView extends FrameLayout {

    /**
     * Auto-close delay: 10 * 1000 = 10,000 ms after show or a right-arrow tap.
     */
    private static final long AUTOCLOSURE_TIME = 10 * 1000; // ms

    private TextView selectedCost;
    private TextView selectedValue;
    private TextView referenceCost;
    private TextView referenceValue;
    private View referenceLine;
    private TextView dateText;
    private ImageView firstlineSquare;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private ImageButton zoomButton;

    private Context context;
    private Listener listener;

    public MeasureChartDetailView(Context context) {
        super(context);
        this.initView(context);
    }

    public MeasureChartDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public MeasureChartDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    /**
     * All three constructors end here, after field initializers have run, so hideRunnable already
     * exists when the buttons are wired.
     */
    private void initView(Context context) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added with addView, so the child gets
        // this FrameLayout's default layout params instead of any set on the XML root.
        View globalView = inflater.inflate(R.layout.common_measure_view_chartdetailview, null);

        selectedCost = (TextView) globalView.findViewById(R.id.selected_cost);
        selectedValue = (TextView) globalView.findViewById(R.id.selected_value);
        referenceLine = globalView.findViewById(R.id.secondLine);
        referenceValue = (TextView) globalView.findViewById(R.id.reference_value);
        referenceCost = (TextView) globalView.findViewById(R.id.reference_cost);
        firstlineSquare = (ImageView) globalView.findViewById(R.id.firstline_square);
        rightButton = (ImageButton) globalView.findViewById(R.id.go_next_button);
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                    // Restarts the countdown from this tap, so stepping forward keeps the panel
                    // open for another 10,000 ms; the left and zoom taps leave the running
                    // countdown as it is.
                    startShutdownTimer();
                }

            }
        });
        leftButton = (ImageButton) globalView.findViewById(R.id.go_prev_button);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                }

            }
        });
        zoomButton = (ImageButton) globalView.findViewById(R.id.zoom_button);
        zoomButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailClicked();
                }

            }
        });
        dateText = (TextView) globalView.findViewById(R.id.day_text);
        addView(globalView);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * firstSquareColor goes to setImageResource, so it must be a drawable resource id;
     * showLeftArrow and showRightArrow enable or disable the arrows rather than hiding them.
     */
    public void show(final UnitEnum currency, final EnergyChartDetail referenceChartDetail, final EnergyChartDetail devicechartDetail, final UnitEnum energyUnit, final String dateTitle,
            final boolean showLeftArrow, final boolean showRightArrow, final boolean showZoomButton, final int firstSquareColor) {
        // Widget changes are deferred through post while the timer below starts at once; both go
        // to the same queue, so this update runs long before the 10,000 ms hide.
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);
                firstlineSquare.setImageResource(firstSquareColor);

                leftButton.setEnabled(showLeftArrow);
                rightButton.setEnabled(showRightArrow);

                dateText.setText(dateTitle);
                if (devicechartDetail != null) {
                    selectedValue.setText(UnitUtils.formatUnit(devicechartDetail.value, energyUnit));
                    selectedCost.setText(UnitUtils.formatUnit(devicechartDetail.cost, currency) + UnitUtils.getCurrencySymbol());
                } else {
                    selectedValue.setText(UnitUtils.formatUnit((Double) null, energyUnit));
                    selectedCost.setText(UnitUtils.formatUnit((Double) null, currency) + UnitUtils.getCurrencySymbol());
                }

                if (referenceChartDetail != null) {
                    referenceLine.setVisibility(View.VISIBLE);
                    referenceCost.setText(UnitUtils.formatUnit(referenceChartDetail.cost, currency) + UnitUtils.getCurrencySymbol());
                    referenceValue.setText(UnitUtils.formatUnit(referenceChartDetail.value, energyUnit));
                } else {
                    // Only the row is hidden; the reference texts keep whatever an earlier show
                    // wrote into them.
                    referenceLine.setVisibility(View.GONE);
                }

                // INVISIBLE rather than GONE keeps the zoom button's space, so the row does not
                // shift when it toggles.
                zoomButton.setVisibility(showZoomButton ? View.VISIBLE : View.INVISIBLE);
            }
        });
        startShutdownTimer();
    }

    public void hide() {
        // Also acts while still INVISIBLE, before a posted show has run. It cancels the timer, so
        // an explicit hide never triggers onAutoClosure.
        stopShutdownTimer();
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Removing the pending callback first keeps at most one auto-close queued, so repeated show
     * calls push the deadline back instead of stacking hides.
     */
    private void startShutdownTimer() {
        stopShutdownTimer();
        postDelayed(hideRunnable, AUTOCLOSURE_TIME);
    }

    private void stopShutdownTimer() {
        removeCallbacks(hideRunnable);
    }

    /**
     * A single instance is needed because removeCallbacks matches the same Runnable object;
     * stopShutdownTimer can cancel only this one.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onAutoClosure();
            }
        }
    };

    /** Listener **/
    public interface Listener {

        void onRightClick();

        void onLeftClick();

        void onDetailClicked();

        /**
         * Called only from the timer, after the panel has already been made invisible.
         */
        void onAutoClosure();
    }
}
