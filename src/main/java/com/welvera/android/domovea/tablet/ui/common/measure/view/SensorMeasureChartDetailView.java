/*
 * A pop-up panel that shows the values of one chart point: a main series, up to two comparison
 * series and a reference series. Callers register a Listener, then call show() with the details;
 * the widgets are filled on the UI thread and a 10-second auto-close timer is restarted. The panel
 * can close in two ways. The timer's hideRunnable hides it and notifies the listener, while hide()
 * cancels the timer and hides it without notifying. The mode is chosen from the main detail's
 * runtime type. Daily details show value and average columns; other details show value, min and
 * max columns under a legend row.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.dto.ChartDetail;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.dto.DailyChartDetail;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Holds the inflated layout as its only child and keeps references to every widget, so show() can
 * update them without looking them up again.
 */
public class SensorMeasureChartDetailView extends FrameLayout {

	/**
	 * Milliseconds passed to postDelayed, so the panel closes 10 seconds after the most recent
	 * show().
	 */
	private static final long AUTOCLOSURE_TIME = 10000;
	
	/**
	 * Kept so that formatAverage can resolve the localized "average" label later.
	 */
	private Context context;
	private TextView dateText;
	
	/**
	 * Header of the value column; it is hidden with the value texts when a non-daily point has no
	 * values at all.
	 */
	private View mainTitle;
	private TextView mainValueText;
	private TextView mainMinText;
	private TextView mainMaxText;
	private TextView mainAvgText;
	
	private TextView compa1ValueText;
	private TextView compa1MinText;
	private TextView compa1MaxText;
	private TextView compa1AvgText;
	
	private TextView compa2ValueText;
	private TextView compa2MinText;
	private TextView compa2MaxText;
	private TextView compa2AvgText;
	
	private TextView refValueText;
	private TextView refMinText;
	private TextView refMaxText;
	private TextView refAvgText;
	
	private ImageButton leftButton;
	private ImageButton rightButton;
	private ImageButton zoomButton;
	
	/**
	 * Whole-row containers, set to GONE when the matching detail passed to show() is null. The
	 * legend row is visible only in min/max mode.
	 */
	private View compa1Row;
	private View compa2Row;
	private View refRow;
	private View legendRow;
	
	/**
	 * May be null; every callback site checks for it, so clicks and auto-closure before
	 * setListener() are ignored.
	 */
	private Listener listener;
	
	/**
	 * Arrow and zoom callbacks come from button clicks. onAutoClosure fires only when the timer
	 * expires.
	 */
	public interface Listener{
		void onLeftClick();
		void onRightClick();
		void onDetailClicked();
		void onAutoClosure();
	}
	
	public SensorMeasureChartDetailView(Context context) {
		super(context);
		initView(context);
	}

	public SensorMeasureChartDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SensorMeasureChartDetailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * All three constructors end here, so every widget field is set before show() or hide() can
	 * run.
	 */
	private void initView(Context context){
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then attached by addView at the end of this method.
		View v = inflater.inflate(R.layout.tablet_measure_chartdetailview, null);
		
		compa1Row = v.findViewById(R.id.compa1_row);
		compa2Row = v.findViewById(R.id.compa2_row);
		refRow = v.findViewById(R.id.ref_row);
		legendRow = v.findViewById(R.id.legend_row);
		
		dateText = (TextView) v.findViewById(R.id.day_text);

		mainTitle = v.findViewById(R.id.title_main);
		mainValueText = (TextView) v.findViewById(R.id.main_value);
		mainMinText = (TextView) v.findViewById(R.id.main_min);
		mainMaxText = (TextView) v.findViewById(R.id.main_max);
		mainAvgText = (TextView) v.findViewById(R.id.main_avg);
		
		compa1ValueText = (TextView) v.findViewById(R.id.compa1_value);
		compa1MinText = (TextView) v.findViewById(R.id.compa1_min);
		compa1MaxText = (TextView) v.findViewById(R.id.compa1_max);
		compa1AvgText = (TextView) v.findViewById(R.id.compa1_avg);
		
		compa2ValueText = (TextView) v.findViewById(R.id.compa2_value);
		compa2MinText = (TextView) v.findViewById(R.id.compa2_min);
		compa2MaxText = (TextView) v.findViewById(R.id.compa2_max);
		compa2AvgText = (TextView) v.findViewById(R.id.compa2_avg);
		
		refValueText = (TextView) v.findViewById(R.id.ref_value);
		refMinText = (TextView) v.findViewById(R.id.ref_min);
		refMaxText = (TextView) v.findViewById(R.id.ref_max);
		refAvgText = (TextView) v.findViewById(R.id.ref_avg);
		
		leftButton = (ImageButton) v.findViewById(R.id.go_prev_button);
		// Each button only forwards to the listener. Which point to show next is decided by the
		// caller, which calls show() again.
		leftButton.setOnClickListener(new OnClickListener() {
			@Override	
			public void onClick(View v) {
				if(listener != null){
					listener.onLeftClick();
				}
			}
		});
		rightButton = (ImageButton) v.findViewById(R.id.go_next_button);
		rightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onRightClick();
				}
			}
		});
		zoomButton = (ImageButton) v.findViewById(R.id.zoom_button);
		zoomButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onDetailClicked();
				}
			}
		});
		addView(v);
	}
	
	/**
	 * Replaces any earlier listener; passing null silences all callbacks.
	 */
	public void setListener(Listener listener){
		this.listener = listener;
	}
	
	/**
	 * The mainDetail argument must be non-null: a null fails the instanceof test and is then
	 * dereferenced in the non-daily branch. When mainDetail is a DailyChartDetail, each non-null
	 * comparison or reference detail must be one too, because those details are cast. A null
	 * comparison or reference detail just hides its row.
	 */
	public void show(final UnitEnum unit, final String dateLabel, 
			final ChartDetail mainDetail, final ChartDetail compa1Detail, 
			final ChartDetail compa2Detail, final ChartDetail refDetail,
			final boolean showLeftArrow, final boolean showRightArrow,
			final boolean showZoomButton, final boolean isInYearMode){
		// Posting puts all widget changes on the view's UI-thread queue, so show() can be called
		// from any thread. The timer below is restarted at once, before this runnable runs.
		post(new Runnable() {
			@Override
			public void run() {
				// Makes the panel visible again after hide() or an auto-close left it INVISIBLE.
				if(getVisibility() != VISIBLE){
					setVisibility(VISIBLE);
				}
				dateText.setText(dateLabel);
				
				leftButton.setEnabled(showLeftArrow);
				rightButton.setEnabled(showRightArrow);
				
				
				// INVISIBLE rather than GONE, so the button keeps its space and the layout does
				// not shift.
				if(showZoomButton){
					zoomButton.setVisibility(View.VISIBLE);
				}else{
					zoomButton.setVisibility(View.INVISIBLE);
				}
				
				// Daily mode: min and max columns and the legend are removed, and averages are
				// shown. Both column sets are switched on every call, so a change of mode between
				// calls leaves no stale columns.
				if(mainDetail instanceof DailyChartDetail){
					hideMinMaxColumns();
					showAverageColumn();
					showMainColumns();
					
					DailyChartDetail daily = (DailyChartDetail) mainDetail;
					mainValueText.setText(UnitUtils.formatUnit(daily.value, unit));
					mainAvgText.setText(formatAverage(daily.dailyAverage, unit));
					
					if(compa1Detail != null){
						compa1Row.setVisibility(View.VISIBLE);
						// The min and max texts of the rows are not updated here because that
						// column is GONE in this mode.
						DailyChartDetail compa1Daily = (DailyChartDetail) compa1Detail;
						compa1ValueText.setText(UnitUtils.formatUnit(compa1Daily.value, unit));
						compa1AvgText.setText(formatAverage(compa1Daily.dailyAverage, unit));
					}else{
						compa1Row.setVisibility(View.GONE);
					}
					
					if(compa2Detail != null){
						compa2Row.setVisibility(View.VISIBLE);
						DailyChartDetail compa2Daily = (DailyChartDetail) compa2Detail;
						compa2ValueText.setText(UnitUtils.formatUnit(compa2Daily.value, unit));
						compa2AvgText.setText(formatAverage(compa2Daily.dailyAverage, unit));
					}else{
						compa2Row.setVisibility(View.GONE);
					}
					
					if(refDetail != null){
						refRow.setVisibility(View.VISIBLE);
						DailyChartDetail refDaily = (DailyChartDetail) refDetail;
						refValueText.setText(UnitUtils.formatUnit(refDaily.value, unit));
						refAvgText.setText(formatAverage(refDaily.dailyAverage, unit));
					}else{
						refRow.setVisibility(View.GONE);
					}
					
					
				}else{
					// Min/max mode: average texts are hidden and not refreshed.
					showMinMaxColumns();
					hideAverageColumn();
					
					// Cas si toutes les données sont nulles on cache les lignes des trailles
					if (mainDetail.value == null &&
						(compa1Detail == null || compa1Detail.value == null) &&
						(compa2Detail == null || compa2Detail.value == null)	&&
						(refDetail == null || refDetail.value == null)) {
						hideMainColumns();
					} else {
						showMainColumns();
					}

					// In year mode the raw min and max fields are shown; otherwise the values come
					// from getMin() and getMax().
					ChartDetail mainChartDetail = mainDetail;
					mainValueText.setText(UnitUtils.formatUnit(mainChartDetail.value, unit));
					mainMinText.setText(UnitUtils.formatUnit(isInYearMode ? mainChartDetail.min : mainChartDetail.getMin(), unit));
					mainMaxText.setText(UnitUtils.formatUnit(isInYearMode ? mainChartDetail.max : mainChartDetail.getMax(), unit));
					
					// The rows are filled like the main row. A row whose detail has a null value
					// stays visible with its min and max columns, and only the value column is
					// hidden, and only when every series is empty.
					if(compa1Detail != null){
						compa1Row.setVisibility(View.VISIBLE);
						ChartDetail compa1ChartDetail = compa1Detail;
						compa1ValueText.setText(UnitUtils.formatUnit(compa1ChartDetail.value, unit));
						compa1MinText.setText(UnitUtils.formatUnit(isInYearMode ? compa1ChartDetail.min : compa1ChartDetail.getMin(), unit));
						compa1MaxText.setText(UnitUtils.formatUnit(isInYearMode ? compa1ChartDetail.max : compa1ChartDetail.getMax(), unit));
					}else{
						compa1Row.setVisibility(View.GONE);
					}
					
					if(compa2Detail != null){
						compa2Row.setVisibility(View.VISIBLE);
						ChartDetail compa2ChartDetail = compa2Detail;
						compa2ValueText.setText(UnitUtils.formatUnit(compa2ChartDetail.value, unit));
						compa2MinText.setText(UnitUtils.formatUnit(isInYearMode ? compa2ChartDetail.min : compa2ChartDetail.getMin(), unit));
						compa2MaxText.setText(UnitUtils.formatUnit(isInYearMode ? compa2ChartDetail.max : compa2ChartDetail.getMax(), unit));
					}else{
						compa2Row.setVisibility(View.GONE);
					}
					
					if(refDetail != null){
						refRow.setVisibility(View.VISIBLE);
						ChartDetail refChartDetail = refDetail;
						refValueText.setText(UnitUtils.formatUnit(refChartDetail.value, unit));
						refMinText.setText(UnitUtils.formatUnit(isInYearMode ? refChartDetail.min : refChartDetail.getMin(), unit));
						refMaxText.setText(UnitUtils.formatUnit(isInYearMode ? refChartDetail.max : refChartDetail.getMax(), unit));
					}else{
						refRow.setVisibility(View.GONE);
					}

					
					
				}
			}
		});
		// Restarts the countdown. For example, show() at 0 s and again at 4 s closes the panel at
		// 14 s, not 10 s.
		startShutdownTimer();
	}
	
	/**
	 * Unlike the auto-close path, this never calls onAutoClosure. It cancels the timer and hides
	 * the view even if the view is still INVISIBLE.
	 */
	public void hide(){
		stopShutdownTimer();
		post(new Runnable() {
			@Override
			public void run() {
				setVisibility(INVISIBLE);
			}
		});	
	}
	
	/**
	 * One shared instance, so removeCallbacks can find and cancel the pending close posted by
	 * startShutdownTimer.
	 */
	private Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			setVisibility(INVISIBLE);
			if(listener != null){
				listener.onAutoClosure();
			}
		}
	};
	private void startShutdownTimer(){
		// Cancels first, so repeated show() calls never leave more than one pending close.
		stopShutdownTimer();
		postDelayed(hideRunnable, AUTOCLOSURE_TIME);
	}
	private void stopShutdownTimer(){
		removeCallbacks(hideRunnable);
	}

	/**
	 * Builds "(", the localized average label, a space, the formatted value and ")". For a label L
	 * and a formatted value V, the result is "(L V)".
	 */
	private String formatAverage(Double average, UnitEnum unit) {
		StringBuilder builder = new StringBuilder();
		builder.append("(");
		builder.append(context.getString(R.string.measure_graph_legend_average)).append(" ");
		builder.append(UnitUtils.formatUnit(average, unit));
		builder.append(")");
		return builder.toString();
	}
	
	/**
	 * Also removes the legend row, which in this layout is tied to the min/max columns.
	 */
	private void hideMinMaxColumns(){
		legendRow.setVisibility(GONE);
		
		mainMinText.setVisibility(GONE);
		mainMaxText.setVisibility(GONE);
		
		compa1MinText.setVisibility(GONE);
		compa1MaxText.setVisibility(GONE);
		
		compa2MinText.setVisibility(GONE);
		compa2MaxText.setVisibility(GONE);	
		
		refMinText.setVisibility(GONE);
		refMaxText.setVisibility(GONE);	
	}
	
	/**
	 * Reverses hideMinMaxColumns exactly, including the legend row.
	 */
	private void showMinMaxColumns(){		
		legendRow.setVisibility(VISIBLE);
		
		mainMinText.setVisibility(VISIBLE);
		mainMaxText.setVisibility(VISIBLE);
		
		compa1MinText.setVisibility(VISIBLE);
		compa1MaxText.setVisibility(VISIBLE);
		
		compa2MinText.setVisibility(VISIBLE);
		compa2MaxText.setVisibility(VISIBLE);	
		
		refMinText.setVisibility(VISIBLE);
		refMaxText.setVisibility(VISIBLE);		
	}
	
	private void hideAverageColumn(){
		mainAvgText.setVisibility(GONE);
		compa1AvgText.setVisibility(GONE);
		compa2AvgText.setVisibility(GONE);
		refAvgText.setVisibility(GONE);
	}
	
	private void showAverageColumn(){
		mainAvgText.setVisibility(VISIBLE);
		compa1AvgText.setVisibility(VISIBLE);
		compa2AvgText.setVisibility(VISIBLE);
		refAvgText.setVisibility(VISIBLE);
	}
	
	/**
	 * Only the value column and its title are hidden; row visibility and the min/max columns are
	 * left as they are.
	 */
	private void hideMainColumns() {
		mainTitle.setVisibility(View.GONE);
		mainValueText.setVisibility(View.GONE);
		compa1ValueText.setVisibility(View.GONE);
		compa2ValueText.setVisibility(View.GONE);
		refValueText.setVisibility(View.GONE);
	}

	private void showMainColumns() {
		mainTitle.setVisibility(View.VISIBLE);
		mainValueText.setVisibility(View.VISIBLE);
		compa1ValueText.setVisibility(View.VISIBLE);
		compa2ValueText.setVisibility(View.VISIBLE);
		refValueText.setVisibility(View.VISIBLE);
	}

	
}
