/*
 * Shows a dashboard clock. It inflates its layout into itself, then rewrites the hour, minute,
 * optional AM/PM marker and full date from the device clock through a Runnable that reposts itself
 * on a Handler every 30 seconds. The refresh chain starts during construction, restarts on attach
 * after any pending post is removed, and stops on detach. Callers push in the rest: sunrise and
 * sunset times, temperature text, the weather icon and the red or black background of the
 * notification count badge, whose views they can also fetch directly.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.model.EphemerideInfoData;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The View showing clock. 
 * It shows the date and time, sun info and weather.
 * 
 */
public class DashboardClockView extends FrameLayout {
	 
	/**
	 * Refresh period in milliseconds, that is 30 seconds, so a new minute reaches the display up
	 * to about 30 seconds late; for example 14:05:10 may still show 14:04 until the next run.
	 */
	private static final int REFRESH_DATE_TIME_MS = 30000;
	private TextView hourText;
	private TextView dateText;
	private TextView minText;
	private TextView ampmMarkerText;
	private TextView sunriseDateText;
	private TextView sunsetDateText;
	private TextView temperatureText;
	private ImageView weatherImageView;
	private View sunriseLayout;
	private View sunsetLayout;

	private Context context;
	
	/**
	 * Redraws the time and then reposts itself, so one post keeps a chain of runs going every
	 * REFRESH_DATE_TIME_MS until removeCallbacks drops the pending one.
	 */
	private Runnable refreshDateViewRunnable = new Runnable() {
		
		@Override
		public void run() {
			updateTime();
			
			handler.postDelayed(refreshDateViewRunnable, REFRESH_DATE_TIME_MS );
		}
	};
	private Handler handler;
	
	public DashboardClockView(Context context) {
		super(context);
		// The Handler must exist before initView, which posts the first refresh on it; it is bound
		// to the looper of the thread that builds the view, so the refresh runs on that thread.
		this.handler = new Handler();
		initView(context, null);
	}

	public DashboardClockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.handler = new Handler();
		initView(context, attrs);
	}

	public DashboardClockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.handler = new Handler();
		initView(context, attrs);
	}
	
	/**
	 * Reads only the context; the attrs argument is not used here.
	 */
	private void initView(Context context, AttributeSet attrs){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_dashboard_clockview, this);
		
		// Saved before the first updateTime call below, which reads the locale and the 12/24-hour
		// setting through this field.
		this.context = context;
		// The font from the app assets is applied only to the hour and minute labels; the date
		// label keeps the typeface from the layout.
		Typeface arialFont = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
		dateText = (TextView) findViewById(R.id.clockview_date_label);
		hourText = (TextView) findViewById(R.id.clockview_hour_label);
		hourText.setTypeface(arialFont);
		minText = (TextView) findViewById(R.id.clockview_min_label);
		minText.setTypeface(arialFont);
		ampmMarkerText = (TextView) findViewById(R.id.clockview_ampm_marker);
		// Starts INVISIBLE rather than GONE, so its space stays reserved; updateTime shows it only
		// in 12-hour mode.
		ampmMarkerText.setVisibility(View.INVISIBLE);
		
		sunsetDateText = (TextView) findViewById(R.id.sunset_text);
		sunriseDateText = (TextView) findViewById(R.id.sunrise_text);
		
		this.sunriseLayout = findViewById(R.id.sunrise_layout);
		this.sunsetLayout = findViewById(R.id.sunset_layout);
		
		temperatureText = (TextView) findViewById(R.id.temperate_text);
		weatherImageView = (ImageView) findViewById(R.id.weather_icon);
	
		
		// Fills the labels at once so the clock is not blank until the first delayed run 30
		// seconds later.
		updateTime();
		handler.postDelayed(refreshDateViewRunnable, REFRESH_DATE_TIME_MS );
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing the pending post first keeps a single chain alive; otherwise the post from
		// construction plus this one would refresh twice per period.
		handler.removeCallbacks(refreshDateViewRunnable);
		updateTime();
		handler.postDelayed(refreshDateViewRunnable, REFRESH_DATE_TIME_MS );
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Ends the chain so the Handler stops running updates for a view that is off screen.
		handler.removeCallbacks(refreshDateViewRunnable);
		super.onDetachedFromWindow();
	}
	
	/**
	 * Update time and date
	 */
	public void updateTime(){
		// The full date follows the locale of the resource configuration, while the
		// SimpleDateFormat patterns below use the default locale.
		Locale local = context.getResources().getConfiguration().locale;
		DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, local);
		SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
		Date date = new Date();
		
		// Reads the system 12/24-hour preference on every refresh, so a change shows within one
		// period. At 14:05, 24-hour mode gives hour 14 and minute 05 with the marker hidden;
		// 12-hour mode gives 02, 05 and PM.
		if(android.text.format.DateFormat.is24HourFormat(context)) {
			if(ampmMarkerText.getVisibility() == View.VISIBLE) {
				ampmMarkerText.setVisibility(View.INVISIBLE);
			}
			SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
			hourText.setText(hourFormat.format(date));
		}else{

			SimpleDateFormat ampmFormat = new SimpleDateFormat("aa"); // Returns AM / PM
			String amPM = ampmFormat.format(date);
			
			// hh yields 01 to 12, so noon shows 12 with PM and midnight shows 12 with AM.
			SimpleDateFormat hourAMPMFormat = new SimpleDateFormat("hh");
			ampmMarkerText.setText(amPM);
			if(ampmMarkerText.getVisibility() == View.INVISIBLE) {
				ampmMarkerText.setVisibility(View.VISIBLE);
			}
			hourText.setText(hourAMPMFormat.format(date));
			
		}
		
		dateText.setText(df.format(date));
		minText.setText(minuteFormat.format(date));
	}
	
	
	/**
	 * Looks the badge up on each call; returns null if the inflated layout has no view with that
	 * id.
	 */
	public TextView getNotificationTextView() {
		return (TextView) findViewById(R.id.notification_number);
	}
	
	public View getNotificationView() {
		return findViewById(R.id.notifications_view);
	}
	
	
	/**
	 * Update sun info (sunset and sunrise) 
	 */
	public void updateEphemerideInfo(EphemerideInfoData infoData){
		// Example: a sunrise at 07:32 and a sunset at 21:10 show as 07:32 and 21:10 in 24-hour
		// mode, and as 07:32 AM and 09:10 PM otherwise.
		boolean is24hFormat = android.text.format.DateFormat.is24HourFormat(context);
		
		SimpleDateFormat sdf = null;
		if(is24hFormat){
			sdf = new SimpleDateFormat("HH:mm");
		}else{
			sdf = new SimpleDateFormat("hh:mm");
		}
		// Texts are set only when both labels exist and data is given; if data is present but a
		// label is missing, nothing changes, because the else branch handles only null data.
		if(sunriseDateText != null && this.sunsetDateText != null && infoData != null){
			String sunriseDateStr = sdf.format( infoData.sunriseTime.getTime() );
			String sunsetDateStr = sdf.format( infoData.sunsetTime.getTime() );
			if(!is24hFormat) {
				SimpleDateFormat ampmFormat = new SimpleDateFormat("aa");
				sunriseDateStr = sunriseDateStr  + " " + ampmFormat.format( infoData.sunriseTime.getTime() );
				sunsetDateStr = sunsetDateStr  + " " + ampmFormat.format( infoData.sunsetTime.getTime() );
			}
			sunriseDateText.setText(sunriseDateStr);
			sunsetDateText.setText(sunsetDateStr);
			// Made visible again here in case an earlier call with null data hid them.
			if(sunriseLayout != null) sunriseLayout.setVisibility(View.VISIBLE);
			if(sunsetLayout != null) sunsetLayout.setVisibility(View.VISIBLE);
		}else if( infoData == null){
			//hide sun text, keep the margin
			if(sunriseLayout != null) sunriseLayout.setVisibility(View.INVISIBLE);
			if(sunsetLayout != null) sunsetLayout.setVisibility(View.INVISIBLE);
		}
		
	}
	
	/**
	 * Swaps only the badge background; the count text is left to the caller through
	 * getNotificationTextView.
	 */
	public void displayRedNotificationView() {
		TextView notifsView = (TextView) findViewById(R.id.notification_number);
		
		CompatibilityHelper.setBackground(notifsView, getResources().getDrawable(R.drawable.common_state_notifnumber_red));
	}
	
	public void displayBlackNotificationView() {
		TextView notifsView = (TextView) findViewById(R.id.notification_number);
		
		CompatibilityHelper.setBackground(notifsView, getResources().getDrawable(R.drawable.common_state_notifnumber_black));
	}

	/**
	 * Without a temperature label in the layout the call does nothing.
	 */
	public void setTemperatureText(String temperatureText) {
		if(this.temperatureText!=null){
			this.temperatureText.setText(temperatureText);
		}
	}
	
	/**
	 * A null id hides the icon with GONE, which frees its space, unlike the sun layouts, which
	 * stay INVISIBLE; a non-null id shows the icon again and sets the image.
	 */
	public void setWeatherIconResourceID(Integer weatherIconResourceID) {
		if(this.weatherImageView!=null){
			if(weatherIconResourceID!=null){
				this.weatherImageView.setVisibility(View.VISIBLE);
				this.weatherImageView.setImageResource(weatherIconResourceID);
			}else{
				this.weatherImageView.setVisibility(View.GONE);
			}
		}
	}
	

}
