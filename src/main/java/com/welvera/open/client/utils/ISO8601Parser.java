package com.welvera.open.client.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.SimpleTimeZone;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Class to parse ISO 8601 dates
 * 
 * <p>
 * This class can format dates, date time, and time spans as specified in the ISO 8601 standard.
 * </p>
 * 
 * <p>
 * This class can parse dates, date time, and time spans as specified in the ISO 8601 standard (2000-12-31T23:59:59.999+12:00).
 * </p>
 */
public final class ISO8601Parser
{
	/**
	 * Do not instantiate.
	 */
	private ISO8601Parser()
	{
		// This throws so that even a reflective call cannot create an instance.
		throw new AssertionError();
	}

	/**
	 * Check if tokenizer contains given string.
	 * 
	 * @param tokenizer
	 *            the tokenizer
	 * @param token
	 *            the string to search
	 * @return {@code true}, if tokenizer contains given string
	 * @throws ISOParseException
	 *             if tokenizer does not starts with given string
	 */
	private static boolean check(StringTokenizer tokenizer, String token) throws ISOParseException
	{
		// Consumes one token. Returns true when it equals token and false when no token is left;
		// any other token throws.
		boolean ok = false;

		try
		{
			if (tokenizer.nextToken().equals(token))
			{
				ok = true;
			}
			else
			{
				throw new ISOParseException("Missing [" + token + "]");
			}
		}
		catch (NoSuchElementException ex)
		{
		}

		return ok;
	}

	/**
	 * Get ISO 8601 time zone string.
	 * 
	 * @example UTC would be Z
	 * @example -08:00 would be -08:00
	 * 
	 * @param tz
	 *            the time zone
	 * @return the formatted time zone string
	 */
	private static String formatIsoTimeZone(TimeZone tz)
	{
		String formattedTimeZone = null;
		// Only a zone equal to the UTC instance takes this branch; other zones whose offset works
		// out to zero also get Z below.
		if (tz.equals(TimeZone.getTimeZone("UTC")))
		{
			formattedTimeZone = "Z";
		}
		else
		{
			// The DST savings are added whether or not DST applies at the formatted instant; e.g.
			// a raw +01:00 with one hour of savings prints +02:00.
			TimeSpan span = TimeSpan.fromMilliseconds(tz.getRawOffset() + tz.getDSTSavings());

			int result = span.compareTo(TimeSpan.ZERO);

			if (result == 0)
			{
				formattedTimeZone = "Z";
			}
			else
			{
				if (result < 0)
				{
					// Hours and minutes of a negative span are both negative, hence abs; e.g.
					// -5:30 prints -05:30.
					formattedTimeZone = String.format("-%s:%s", twoDigit(Math.abs(span.getHours())), twoDigit(Math.abs(span.getMinutes())));
				}
				else
				{
					formattedTimeZone = String.format("+%s:%s", twoDigit(span.getHours()), twoDigit(span.getMinutes()));
				}
			}
		}
		return formattedTimeZone;
	}

	/**
	 * Parse ISO date part.
	 * 
	 * @param input
	 *            the input string
	 * @param skipTime
	 *            if the time zone offset should be ignored
	 * @return the parsed calendar
	 * @throws ISOParseException
	 *             the parse exception
	 */
	private static Calendar getCalendar(String input, boolean skipTime) throws ISOParseException
	{
		// Delimiters come back as tokens, so numbers and separators alternate: 2000-12-31T23:59
		// yields 2000, -, 12, -, 31, T, 23, :, 59.
		StringTokenizer tokenizer = new StringTokenizer(input, "-T:.+Z", true);

		// Fields are set in the default time zone of the JVM.
		Calendar cal = new GregorianCalendar();
		// clear() resets every field, so any part that is not parsed stays at its epoch default
		// rather than the current time.
		cal.clear();

		int integer;

		try
		{
			// Empty input skips all parsing and returns the cleared calendar.
			if (tokenizer.hasMoreTokens())
			{
				integer = Integer.parseInt(tokenizer.nextToken());

				/*****************************************
				 * Get the Year field. ( all parsing is based on the GregorianCalendar, it doesn't matter what type of calendar is returned
				 ****************************************/
				cal.set(Calendar.YEAR, integer);
				// A missing separator ends parsing quietly and leaves the later fields at default;
				// a different separator throws.
				if (check(tokenizer, "-") && tokenizer.hasMoreTokens())
				{
					// Calendar months start at zero, so the parsed month is stored minus one, e.g.
					// 12 as 11.
					integer = Integer.parseInt(tokenizer.nextToken());
					/*****************************************
					 * Get the Month field.
					 ****************************************/
					cal.set(Calendar.MONTH, integer - 1);
					if (check(tokenizer, "-") && tokenizer.hasMoreTokens())
					{
						/*****************************************
						 * Get the Day of the Month field.
						 ****************************************/
						integer = Integer.parseInt(tokenizer.nextToken());
						cal.set(Calendar.DATE, integer);
						// A date without a time part falls to the else branch, where the time is
						// set to midnight.
						if (check(tokenizer, "T") && tokenizer.hasMoreTokens())
						{
							/*****************************************
							 * Get the Hour field.
							 ****************************************/
							integer = Integer.parseInt(tokenizer.nextToken());
							cal.set(Calendar.HOUR_OF_DAY, integer);
							// An hour without minutes, such as T10, leaves minutes, seconds and
							// milliseconds at zero.
							if (check(tokenizer, ":") && tokenizer.hasMoreTokens())
							{
								/*****************************************
								 * Get the Minute field.
								 ****************************************/
								integer = Integer.parseInt(tokenizer.nextToken());
								cal.set(Calendar.MINUTE, integer);
								if (tokenizer.hasMoreTokens())
								{
									// After the minutes, either ':' and the seconds follow, or
									// this token is taken as the zone marker handled below.
									String sep = tokenizer.nextToken();
									if (sep.equals(":"))
									{
										if (tokenizer.hasMoreTokens())
										{
											/*****************************************
											 * Get the Second field.
											 ****************************************/
											integer = Integer.parseInt(tokenizer.nextToken());
											cal.set(Calendar.SECOND, integer);
										}
										else
										{
											throw new ISOParseException("No secondes specified");
										}
										if (tokenizer.hasMoreTokens())
										{
											sep = tokenizer.nextToken();
											if (sep.equals("."))
											{
												String millis = tokenizer.nextToken();
												// The fraction is padded on the right and then cut
												// to three digits: .5 gives 500 ms and .1234 gives
												// 123 ms.
												while (millis.length() < 3)
												{
													millis += "0";
												}
												integer = Integer.parseInt(millis.substring(0, 3));
												cal.set(Calendar.MILLISECOND, integer);
												if (tokenizer.hasMoreTokens())
												{
													sep = tokenizer.nextToken();
												}
												else
												{
													sep = null;
												}
											}
											else
											{
												// Any separator other than '.' after the seconds
												// stays in sep and is treated as the zone marker.
												cal.set(Calendar.MILLISECOND, 0);
											}
										}
										else
										{
											sep = null;
										}
									}
									else
									{
										// Here sep still holds the token after the minutes, which
										// is used below as the zone marker.
										cal.set(Calendar.SECOND, 0);
										cal.set(Calendar.MILLISECOND, 0);
									}

									// parseDateTime, the only caller, passes true, so from there
									// the offset is neither read nor applied.
									if (!skipTime && sep != null)
									{
										/*****************************************
										 * Process the last bits of the String. This must be either Z, + or -, if its present.
										 ****************************************/
										if (sep.equals("Z"))
										{
											// UTC time. No change required.
										}
										else if (sep.equals("+") || sep.equals("-"))
										{
											boolean add = false;
											if (sep.equals("+"))
											{
												add = true;
											}
											int diff = 0;
											int secondvalue = 0;
											if (tokenizer.hasMoreTokens())
											{
												/*****************************************
												 * Get the timezone field.
												 ****************************************/
												diff = Integer.parseInt(tokenizer.nextToken());
												secondvalue = diff;
												if (check(tokenizer, ":") && tokenizer.hasMoreTokens())
												{
													int minutestokenval = Integer.parseInt(tokenizer.nextToken());
													// secondvalue is the whole offset in seconds, e.g.
													// +05:30 gives (5 * 60 + 30) * 60 = 19800.
													secondvalue = (diff * 60 + minutestokenval) * 60;
												}
												else
												{
													throw new ISOParseException("Missing minute field");
												}
											}
											else
											{
												throw new ISOParseException("Missing hour field");
											}

											/*****************************************
											 * Add to the date the timezone effect
											 ****************************************/
											if (add)
											{
												cal.add(Calendar.HOUR, -diff);
												// The minute part is the offset minus its hours:
												// (19800 - 18000) / 60 = 30. A '+' offset is
												// subtracted and a '-' offset is added.
												cal.add(Calendar.MINUTE, -(secondvalue - diff * 60 * 60) / 60);
											}
											else
											{
												cal.add(Calendar.HOUR, +diff);
												cal.add(Calendar.MINUTE, +(secondvalue - diff * 60 * 60) / 60);
											}

										}
										else
										{
											throw new ISOParseException("only Z, + or - allowed");
										}
									}
								}
							}
							else
							{
								/**
								 * No minute and secondes have been specified. Everything should be set to ZERO.
								 */
								cal.set(Calendar.MINUTE, 0);
								cal.set(Calendar.SECOND, 0);
								cal.set(Calendar.MILLISECOND, 0);
							}
						}
						else
						{
							/**
							 * Not time field, consider time being zero.
							 */
							cal.set(Calendar.HOUR_OF_DAY, 0);
							cal.set(Calendar.MINUTE, 0);
							cal.set(Calendar.SECOND, 0);
							cal.set(Calendar.MILLISECOND, 0);
						}
					}
				}
			}
		}
		catch (NumberFormatException ex)
		{
			throw new ISOParseException("[" + ex.getMessage() + "] is not an integer");
		}

		return cal;
	}

	/**
	 * Prints a Date in ISO 8601 format.
	 * 
	 * @param date
	 *            the date to be formatted.
	 * @return the formatted date
	 */
	public static String getIsoDate(Date date)
	{
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		// Fields are read in the default time zone. The year is not padded, so year 999 prints as
		// 999.
		StringBuffer buff = new StringBuffer();
		/*****************************************
		 * The date time separator is T and the time zone is expressed as Z for UTC, otherwise value is
		 * expressed as an offset from UTC using a sign, with a colon before the minutes portion.
		 ****************************************/
		buff.append(cal.get(Calendar.YEAR));
		buff.append("-");
		buff.append(twoDigit(cal.get(Calendar.MONTH) + 1));
		buff.append("-");
		buff.append(twoDigit(cal.get(Calendar.DATE)));
		buff.append("T");
		buff.append(twoDigit(cal.get(Calendar.HOUR_OF_DAY)));
		buff.append(":");
		buff.append(twoDigit(cal.get(Calendar.MINUTE)));
		buff.append(":");
		buff.append(twoDigit(cal.get(Calendar.SECOND)));
		if (cal.get(Calendar.MILLISECOND) > 0)
		{
			buff.append(".");
			buff.append(String.format("%03d", cal.get(Calendar.MILLISECOND)));
		}
		buff.append(formatIsoTimeZone(new SimpleTimeZone(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET), "")));

		return buff.toString();
	}

	/**
	 * Prints a Date in ISO 8601 format without milliseconds, always with the offset +00:00.
	 * 
	 * @param date
	 *            the date to be formatted.
	 * @return the formatted date
	 */
	public static String getIsoDateNoMillis(Date date)
	{
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		cal.setTime(date);
		StringBuffer buff = new StringBuffer();
		buff.append(cal.get(Calendar.YEAR));
		buff.append("-");
		buff.append(twoDigit(cal.get(Calendar.MONTH) + 1));
		buff.append("-");
		buff.append(twoDigit(cal.get(Calendar.DATE)));
		buff.append("T");
		buff.append(twoDigit(cal.get(Calendar.HOUR_OF_DAY)));
		buff.append(":");
		buff.append(twoDigit(cal.get(Calendar.MINUTE)));
		buff.append(":");
		buff.append(twoDigit(cal.get(Calendar.SECOND)));
		buff.append("+00:00");

		return buff.toString();

	}

	/**
	 * Returns a iso8601 formated Interval, e.g P6DT8H10M12S = 6days, 8hours, 10minutes, 12seconds (all but negative are optional)
	 * 
	 * @param interval
	 *            the interval to be formatted.
	 * @return the formatted interval
	 */
	public static String getIsoInterval(TimeSpan interval)
	{
		StringBuffer buff = new StringBuffer();

		// The sign comes once in front of P, and the components below are printed as absolute
		// values.
		if (interval.compareTo(TimeSpan.ZERO) < 0)
		{
			buff.append("-");
		}

		buff.append("P");

		// The components of a negative span are negative, hence abs; e.g. -26 h gives days 1 and
		// hours 2.
		int days = Math.abs(interval.getDays());
		if (days > 0)
		{
			buff.append(days);
			buff.append("D");
		}

		int hours = Math.abs(interval.getHours());
		int minutes = Math.abs(interval.getMinutes());
		int seconds = Math.abs(interval.getSeconds());
		int milliseconds = Math.abs(interval.getMilliseconds());

		// T is written only when an hour, minute or second follows. Two days print as P2D, and a
		// zero span prints as just P.
		if (hours > 0 || minutes > 0 || seconds > 0 || milliseconds > 0)
		{
			buff.append("T");
		}

		if (hours > 0)
		{
			buff.append(hours);
			buff.append("H");
		}
		if (minutes > 0)
		{
			buff.append(minutes);
			buff.append("M");
		}
		if (seconds > 0 && milliseconds == 0)
		{
			buff.append(seconds);
			buff.append("S");
		}
		if (milliseconds > 0)
		{
			buff.append(seconds);
			buff.append(".");
			buff.append(String.format("%03d", milliseconds));
			buff.append("S");
		}
		return buff.toString();
	}

	/**
	 * Returns a iso8601 formated Interval without milliseconds (they are truncated!), e.g P6DT8H10M12S = 6days, 8hours, 10minutes,
	 * 12seconds (all but negative are optional)
	 * 
	 * @param interval
	 *            the interval to be formatted.
	 * @return the formatted interval
	 */
	public static String getIsoIntervalNoMillis(TimeSpan interval)
	{
		StringBuffer buff = new StringBuffer();

		// The sign comes once in front of P, and the components below are printed as absolute
		// values.
		if (interval.compareTo(TimeSpan.ZERO) < 0)
		{
			buff.append("-");
		}

		buff.append("P");

		int days = Math.abs(interval.getDays());
		if (days > 0)
		{
			buff.append(days);
			buff.append("D");
		}

		int hours = Math.abs(interval.getHours());
		int minutes = Math.abs(interval.getMinutes());
		// Milliseconds are dropped, not rounded: 12.9 s prints as 12S.
		int seconds = Math.abs(interval.getSeconds());

		// A zero span, or one under a second, prints as just P.
		if (hours > 0 || minutes > 0 || seconds > 0)
		{
			buff.append("T");
		}

		if (hours > 0)
		{
			buff.append(hours);
			buff.append("H");
		}
		if (minutes > 0)
		{
			buff.append(minutes);
			buff.append("M");
		}
		if (seconds > 0)
		{
			buff.append(seconds);
			buff.append("S");
		}

		return buff.toString();
	}

	/**
	 * Parse formatted date/time, ignoring any time zone offset.
	 * 
	 * @param input
	 *            the input string
	 * @return the parsed date
	 * @throws ISOParseException
	 *             the parse exception
	 */
	public static Date parseDateTime(String input) throws ISOParseException
	{
		// Any zone suffix is ignored, so 10:00+02:00 and 10:00Z give the same Date in the default
		// zone.
		return getCalendar(input, true).getTime();
	}

	/**
	 * Parse ISO 8601 time span string (like "PT36H").
	 * 
	 * @param input
	 *            the formatted date/time string
	 * @return the time span
	 * @throws ISOParseException
	 *             if parsing fails
	 */
	public static TimeSpan parseTimeSpan(String input) throws ISOParseException
	{
		TimeSpan interval = TimeSpan.ZERO;

		// The sign is stripped here and applied once to the total, either at the end of the
		// days-only path or after the time fields.
		final boolean negative = input.startsWith("-");
		if (negative == true)
		{
			input = input.substring(1); // remove the minus sign
		}

		if (input.contains("P") == false)
		{
			throw new ISOParseException("Not a valid ISO 8601 period : token P missing");
		}

		int offsetT = -1;
		final int offsetD = input.indexOf("D");
		if (offsetD > 0)
		{
			// Days are read from index 1, which requires P to be the first character; P6DT8H gives
			// 6.
			interval = interval.add(TimeSpan.fromDays(Integer.parseInt(input.substring(1, offsetD))));
			offsetT = offsetD + 1;
		}

		// offsetT tracks where the next number starts and moves past each designator. In PT8H10M
		// the hours are at indexes 2 to 3 and the minutes at 4 to 6.
		final int offsetTtemp = input.indexOf("T");
		if (offsetTtemp > -1)
		{
			offsetT = offsetTtemp + 1;
		}
		else if (negative == true)
		{
			interval = interval.negate();
		}
		if (offsetTtemp > -1)
		{
			final int offsetH = input.indexOf("H");
			if (offsetH > 0)
			{
				interval = interval.add(TimeSpan.fromHours(Integer.parseInt(input.substring(offsetT, offsetH))));
				offsetT = offsetH + 1;
			}

			final int offsetM = input.indexOf("M");
			if (offsetM > 0)
			{
				interval = interval.add(TimeSpan.fromMinutes(Integer.parseInt(input.substring(offsetT, offsetM))));
				offsetT = offsetM + 1;
			}

			final int offsetS = input.indexOf("S");
			if (offsetS > 0)
			{
				final String str = input.substring(offsetT, offsetS);
				// Seconds may have a fraction: 12.5S becomes 12500 ms through the rounding in
				// fromSeconds.
				final Double seconds = Double.parseDouble(str);
				interval = interval.add(TimeSpan.fromSeconds(seconds));
			}

			if (negative == true)
			{
				interval = interval.negate();
			}
		}

		return interval;
	}

	/**
	 * Add zero.
	 * 
	 * @param nbr
	 *            the nbr
	 * @return the string
	 */
	private static String twoDigit(int nbr)
	{
		// Pads to at least two digits and keeps wider values: 5 gives 05 and 123 stays 123.
		return String.format("%02d", nbr);
	}
}
