/*
 * Static date helpers for the automation screens: comparing days while ignoring the time of day,
 * building relative day labels, and turning the locale's short date pattern into display strings.
 * isSameDay underlies isToday and isTomorrow, and getLongDayFormat uses those to choose "today",
 * "tomorrow" or the weekday name before appending the date from getDayFormat.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.view;

import android.content.Context;

import com.welvera.android.domovea.tablet.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateHelper {

	public static boolean isToday(Calendar cal) {
		return isSameDay(Calendar.getInstance(), cal);
	}

	public static boolean isTomorrow(Calendar cal) {
		Calendar tmpToday = Calendar.getInstance();
		// Adding to DATE rolls over month and year ends, so on 31 January the result is 1
		// February.
		tmpToday.add(Calendar.DATE, 1);

		return isSameDay(tmpToday, cal);
	}

	public static boolean isSameDay(Calendar cal1, Calendar cal2) {
		// Both calendars are cloned so the callers' instances keep their time fields.
		Calendar tmpCal1 = (Calendar) cal1.clone();
		tmpCal1.set(Calendar.HOUR_OF_DAY, 0);
		tmpCal1.set(Calendar.MINUTE, 0);
		tmpCal1.set(Calendar.SECOND, 0);
		tmpCal1.set(Calendar.MILLISECOND, 0);

		Calendar tmpCal = (Calendar) cal2.clone();
		tmpCal.set(Calendar.HOUR_OF_DAY, 0);
		tmpCal.set(Calendar.MINUTE, 0);
		tmpCal.set(Calendar.SECOND, 0);
		tmpCal.set(Calendar.MILLISECOND, 0);

		// Calendar.equals also compares settings such as the time zone, so two calendars in
		// different zones can be unequal even on the same date. Example: 2 March 09:15 and 2 March
		// 22:40 both become 2 March 00:00:00.000 and compare equal.
		return tmpCal.equals(tmpCal1);
	}

	public static String getLongDayFormat(Calendar date, Context ctx) {

		String formattedDate = "";
		if (DateHelper.isToday(date)) {
			formattedDate += ctx.getString(R.string.notifications_today_key);
		} else if (isTomorrow(date)) {
			formattedDate += ctx.getString(R.string.time_program_tomorrow_key);
		} else {
			// EEEE gives the full weekday name in the default locale.
			SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
			formattedDate += sdf.format(date.getTime());
		}

		formattedDate += " " + getDayFormat(date, ctx);
		return formattedDate;
	}

	public static String getDayFormat(Calendar date, Context ctx) {

		SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
		String tmpPattern = simpleDateFormat.toPattern();
		tmpPattern = tmpPattern.replace("-", "/").trim();

		// The yyyy check comes first so a four-digit year is not doubled; for example, the pattern
		// M/d/yy becomes M/d/yyyy.
		if (!tmpPattern.contains("yyyy") && tmpPattern.contains("yy")) {
			tmpPattern = tmpPattern.replace("yy", "yyyy");
		}

		String shortDateFormat = tmpPattern;

		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(shortDateFormat);
		return simpleDateFormat1.format(date.getTime());
	}

	public static String getShortDateAndHour(Calendar date) {

		SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
		String tmpPattern = simpleDateFormat.toPattern();
		tmpPattern = tmpPattern.replace("-", "/").trim();
		// Appends a 24-hour time to the short date pattern; unlike getDayFormat, this method
		// leaves a two-digit year unchanged.
		tmpPattern = tmpPattern.concat(" HH:mm");

		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(tmpPattern);
		return simpleDateFormat1.format(date.getTime());
	}

}
