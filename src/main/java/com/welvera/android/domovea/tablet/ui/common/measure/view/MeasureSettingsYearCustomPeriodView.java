/*
 * Year-step variant of the custom period picker: minus and plus move the inherited currentDate by
 * one year, dates render as the year alone, and getMoreDate returns a copy one year ahead while
 * leaving currentDate unchanged.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

public class MeasureSettingsYearCustomPeriodView extends MeasureSettingsCustomPeriodView {

	public MeasureSettingsYearCustomPeriodView(Context context) {
		super(context);
	}

	public MeasureSettingsYearCustomPeriodView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasureSettingsYearCustomPeriodView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	protected void minusAction() {
		currentDate.add(Calendar.YEAR, -1);	
	}
	

	@Override
	protected void plusAction() {
		currentDate.add(Calendar.YEAR, 1);	
	}

	@Override
	protected String getDateFormat() {
		return "yyyy";
	}

	@Override
	protected Calendar getMoreDate() {
		Calendar calendar = (Calendar) currentDate.clone();
		calendar.add(Calendar.YEAR, 1);
		return calendar;
	}


	/**
	 * Returns only the calendar year number of currentDate.
	 */
	public int getValue() {
		return currentDate.get(Calendar.YEAR);
	}
}
