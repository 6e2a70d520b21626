/*
 * Supplies day-selector cell views to a ViewSwitcher and updates them as the shown day moves. It
 * keeps one calendar truncated to midnight: makeView builds a cell for that day, and both
 * changeDay variants shift or replace the calendar and refill a given view through generateView.
 * Each cell shows "today", "tomorrow" or the weekday name, then a date without the year, and is
 * highlighted when it matches the selected day. Every cell's click runs the single runnable given
 * at construction.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.view;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.welvera.android.domovea.tablet.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DayButtonFactory implements ViewSwitcher.ViewFactory {

	/**
	 * getCalendar returns this same instance, so a caller that changes it also changes the
	 * factory's current day.
	 */
	private Calendar cal;

	private Context context;

	private Runnable cellClickRunnable;

	public DayButtonFactory(Context context, Calendar calendar, Runnable cellClickRunnable) {
		// A midnight copy leaves the caller's calendar untouched and keeps the day comparisons
		// free of any time of day.
		this.cal = (Calendar) calendar.clone();
		this.cal.set(Calendar.HOUR_OF_DAY, 0);
		this.cal.set(Calendar.MINUTE, 0);
		this.cal.set(Calendar.SECOND, 0);
		this.cal.set(Calendar.MILLISECOND, 0);
		this.context = context;
		this.cellClickRunnable = cellClickRunnable;
	}

	@Override
	public View makeView() {
		// A new cell shows the factory's current day and is marked selected only when that day is
		// today.
		return generateView(null, cal, DateHelper.isToday(cal));
	}

	private View generateView(View view, Calendar date, boolean selected) {

		CellHolder cellHolder = null;

		// A non-null view must be one this method built earlier, because its tag is cast to
		// CellHolder.
		if (view == null) {
			cellHolder = new CellHolder();

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.common_automation_view_datebutton, null);
			view.setLayoutParams(params);
			view.setTag(cellHolder);

			cellHolder.dayText = (TextView) view.findViewById(R.id.day_text);
			cellHolder.dateText = (TextView) view.findViewById(R.id.day_date_text);
			cellHolder.backgroundView = (LinearLayout) view.findViewById(R.id.background_view);
			cellHolder.backgroundView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					cellClickRunnable.run();
				}
			});

		} else {
			cellHolder = (CellHolder) view.getTag();
		}

		if (DateHelper.isToday(date)) {
			cellHolder.dayText.setText(context.getString(R.string.notifications_today_key));
		} else if (DateHelper.isTomorrow(date)) {
			cellHolder.dayText.setText(context.getString(R.string.time_program_tomorrow_key));
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
			cellHolder.dayText.setText(sdf.format(date.getTime()));
		}

		// Uses the system's date format setting when one is present; when it is null or empty, the
		// locale's short pattern is used instead.
		String dateFormat = Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);
		DateFormat dateFormatter;
		if (TextUtils.isEmpty(dateFormat)) {
			SimpleDateFormat tmpDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
			// The regex removes the year together with the separators around it; for example,
			// dd/MM/yyyy becomes dd/MM and M/d/yy becomes M/d.
			tmpDateFormat.applyPattern(tmpDateFormat.toPattern().replaceAll("[^\\p{Alpha}]*y+[^\\p{Alpha}]*", ""));
			dateFormatter = tmpDateFormat;
		} else {
			// Only a trailing -yyyy is removed: dd-MM-yyyy becomes dd-MM and then dd/MM, while
			// yyyy-MM-dd keeps its year and becomes yyyy/MM/dd.
			dateFormat = dateFormat.replace("-yyyy", "").trim();
			dateFormat = dateFormat.replace("-", "/").trim();

			dateFormatter = new SimpleDateFormat(dateFormat);
		}

		cellHolder.dateText.setText(dateFormatter.format(date.getTime()));

		cellHolder.backgroundView.setSelected(selected);
		// Selected cells get white text; all others get hintGrey.
		cellHolder.dayText.setTextColor(selected ? Color.WHITE : context.getResources().getColor(R.color.hintGrey));
		cellHolder.dateText.setTextColor(!selected ? context.getResources().getColor(R.color.hintGrey) : Color.WHITE);

		return view;
	}

	public void changeDay(View view, boolean next, Calendar selectedDate) {

		// Moves the shared calendar one day forward or back; the refilled cell is selected only if
		// it then matches selectedDate.
		cal.add(Calendar.DATE, next ? 1 : -1);

		generateView(view, cal, DateHelper.isSameDay(selectedDate, cal));
	}

	public void changeDay(View view, Calendar calendar, Calendar selectedDate) {
		// Replaces the current day with a midnight copy of the given calendar.
		cal = (Calendar) calendar.clone();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		generateView(view, cal, DateHelper.isSameDay(selectedDate, cal));

	}

	public Calendar getCalendar() {
		return cal;
	}

	private static class CellHolder {

		public TextView dayText;

		public TextView dateText;

		public LinearLayout backgroundView;
	}
}
