package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.welvera.android.domovea.tablet.R;

import java.util.Calendar;

/**
 * Dialog to pick a date, a time or both (layout date_time_picker_dialog). OK hands the picked
 * moment to the listener; Cancel closes it.
 */
public class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	/**
	 * Told the date and time picked when OK is pressed.
	 */
	public interface OnDateTimeSetListener {
		void onDateTimeSet(TimePicker timePicker, DatePicker datePicker, Calendar dateTime);
	}

	private final OnDateTimeSetListener listener;
	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private final boolean showDate;
	private final boolean showTime;
	/** The moment shown when the dialog opens; its other fields go into the result. */
	private Calendar calendar;

	/**
	 * @param calendar the date and time shown first
	 * @param showDate whether the date can be picked
	 * @param showTime whether the time can be picked
	 * @param titleRes the title, or null for the default one
	 */
	public DateTimePickerDialog(Context context, OnDateTimeSetListener listener, Calendar calendar, boolean showDate, boolean showTime, Integer titleRes) {
		super(context);
		this.listener = listener;
		this.showDate = showDate;
		this.showTime = showTime;
		this.calendar = (Calendar) calendar.clone();

		setTitle(titleRes != null ? titleRes : R.string.datetimepicker_title);
		setButton(BUTTON_POSITIVE, context.getText(R.string.ok_key), this);
		setButton(BUTTON_NEGATIVE, context.getText(R.string.cancel_key), (OnClickListener) null);

		View view = LayoutInflater.from(context).inflate(R.layout.date_time_picker_dialog, null);
		setView(view);
		datePicker = (DatePicker) view.findViewById(R.id.datePicker);
		timePicker = (TimePicker) view.findViewById(R.id.timePicker);

		datePicker.setVisibility(showDate ? View.VISIBLE : View.GONE);
		timePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
		timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
		showCalendar();
	}

	public DatePicker getDatePicker() {
		return datePicker;
	}

	/**
	 * Shows the given date and time; null keeps the current ones.
	 */
	public void updateDate(Calendar calendar) {
		if (calendar != null) {
			this.calendar = (Calendar) calendar.clone();
			showCalendar();
		}
	}

	private void showCalendar() {
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setMinute(calendar.get(Calendar.MINUTE));
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE && listener != null) {
			datePicker.clearFocus();
			timePicker.clearFocus();
			Calendar dateTime = (Calendar) calendar.clone();
			if (showDate) {
				dateTime.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
			}
			if (showTime) {
				dateTime.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
				dateTime.set(Calendar.MINUTE, timePicker.getMinute());
				dateTime.set(Calendar.SECOND, 0);
				dateTime.set(Calendar.MILLISECOND, 0);
			}
			listener.onDateTimeSet(timePicker, datePicker, dateTime);
		}
	}
}
