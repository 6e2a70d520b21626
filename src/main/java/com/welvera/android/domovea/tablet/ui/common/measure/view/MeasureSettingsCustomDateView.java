package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks the start date of a sliding reference, before today, a day at a time; with days aligned,
 * a week at a time, so that the reference falls on the same weekday.
 */
public class MeasureSettingsCustomDateView extends MeasureSettingsCustomPeriodView {

	/**
	 * Told the date picked by the user.
	 */
	public interface MeasureSettingsCustomDateListener {
		void onCustomDateChange(Calendar newDate);
	}

	private static final int DAYS_IN_WEEK = 7;

	private MeasureSettingsCustomDateListener listener;
	private boolean alignDays;

	public MeasureSettingsCustomDateView(Context context) {
		super(context);
		initSelection(DAYS_IN_WEEK, false);
	}

	public MeasureSettingsCustomDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelection(DAYS_IN_WEEK, false);
	}

	public MeasureSettingsCustomDateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSelection(DAYS_IN_WEEK, false);
	}

	public void setListener(MeasureSettingsCustomDateListener listener) {
		this.listener = listener;
	}

	/**
	 * With days aligned, the date moves back to a whole number of weeks before today (one week at
	 * least), and the listener is told.
	 */
	public void setAlignDays(boolean alignDays) {
		this.alignDays = alignDays;
		if (alignDays) {
			int days = daysBeforeToday();
			int weeks = Math.max(1, (days + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK);
			setDaysBeforeToday(weeks * DAYS_IN_WEEK);
			refresh();
			onCurrentDateChanged();
		} else {
			refresh();
		}
	}

	/**
	 * Shows the date that many days before today, without telling the listener.
	 */
	public void initSelection(int days, boolean alignDays) {
		this.alignDays = alignDays;
		setDaysBeforeToday(Math.max(1, days));
		refresh();
	}

	public Calendar getCustomDate() {
		return currentDate;
	}

	@Override
	protected void onCurrentDateChanged() {
		if (listener != null) {
			listener.onCustomDateChange(currentDate);
		}
	}

	@Override
	protected void minusAction() {
		currentDate.add(Calendar.DAY_OF_MONTH, -getStep());
	}

	@Override
	protected void plusAction() {
		currentDate.add(Calendar.DAY_OF_MONTH, getStep());
	}

	@Override
	protected String getDateFormat() {
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
		return dateFormat instanceof SimpleDateFormat ? ((SimpleDateFormat) dateFormat).toPattern() : "dd/MM/yyyy";
	}

	/**
	 * The end of the day one step later: plus is offered while that day is before today.
	 */
	@Override
	protected Calendar getMoreDate() {
		Calendar calendar = (Calendar) currentDate.clone();
		calendar.add(Calendar.DAY_OF_MONTH, getStep());
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		return calendar;
	}

	private int getStep() {
		return alignDays ? DAYS_IN_WEEK : 1;
	}

	private int daysBeforeToday() {
		Calendar today = startOfToday();
		return (int) Math.round((today.getTimeInMillis() - currentDate.getTimeInMillis()) / (24d * 60 * 60 * 1000));
	}

	private void setDaysBeforeToday(int days) {
		Calendar date = startOfToday();
		date.add(Calendar.DAY_OF_MONTH, -days);
		currentDate = date;
	}

	private static Calendar startOfToday() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today;
	}
}
