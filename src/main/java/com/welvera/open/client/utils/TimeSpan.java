package com.welvera.open.client.utils;

/**
 * A time interval, measured in ticks of 100 nanoseconds.
 */
public class TimeSpan implements Comparable<TimeSpan>
{

	/** The Constant TicksPerDay. */
	public static final long TICKS_PER_DAY = 864000000000L;

	/** The Constant TICKS_PER_HOUR. */
	public static final long TICKS_PER_HOUR = 36000000000L;

	/** The Constant TICKS_PER_MILLISECOND. */
	public static final long TICKS_PER_MILLISECOND = 10000L;

	/** The Constant TicksPerMinute. */
	public static final long TICKS_PER_MINUTE = 600000000L;

	/** The Constant TICKS_PER_SECOND. */
	public static final long TICKS_PER_SECOND = 10000000L;

	/** Milliseconds in one day. */
	private static final int MILLIS_PER_DAY = 86400000;

	/** Milliseconds in one hour. */
	private static final int MILLIS_PER_HOUR = 3600000;

	/** Milliseconds in one millisecond. */
	private static final int MILLIS_PER_MILLISECOND = 1;

	/** Milliseconds in one minute. */
	private static final int MILLIS_PER_MINUTE = 60000;

	/** Milliseconds in one second. */
	private static final int MILLIS_PER_SECOND = 1000;

	/** Largest number of milliseconds that fits into the ticks. */
	private static final long maximumMilliseconds = 922337203685477L;

	/** Largest number of seconds that fits into the ticks. */
	private static final long maximumSeconds = 922337203685L;

	/** The Constant ZERO. */
	public static final TimeSpan ZERO = new TimeSpan(0);

	/** The Constant MIN_VALUE. */
	public static final TimeSpan MIN_VALUE = new TimeSpan(Long.MIN_VALUE);

	/** The Constant MAX_VALUE. */
	public static final TimeSpan MAX_VALUE = new TimeSpan(Long.MAX_VALUE);

	/**
	 * Represents the number of ticks in the time span.
	 */
	private long ticks;

	/**
	 * Initialize a new instance of the {@link TimeSpan} class to a specified number of hours, minutes, and seconds.
	 * 
	 * @param hours
	 *            Number of hours.
	 * @param minutes
	 *            Number of minutes.
	 * @param seconds
	 *            Number of seconds.
	 */
	public TimeSpan(final int hours, final int minutes, final int seconds)
	{
		// Int inputs are summed as long in timeToTicks, so only the range check there can reject
		// them.
		this(TimeSpan.timeToTicks(hours, minutes, seconds));
	}

	/**
	 * Initialize a new instance of the {@link TimeSpan} class to a specifed number of days, hours, minutes, and seconds.
	 * 
	 * @param days
	 *            Number of days.
	 * @param hours
	 *            Number of hours.
	 * @param minutes
	 *            Number of minutes.
	 * @param seconds
	 *            Number of seconds.
	 */
	public TimeSpan(final int days, final int hours, final int minutes, final int seconds)
	{
		this(days, hours, minutes, seconds, 0);
	}

	/**
	 * Initialize a new instance of the {@link TimeSpan} class to a specified number of days, hours, minutes, seconds, and milliseconds.
	 * 
	 * @param days
	 *            Number of days.
	 * @param hours
	 *            Number of hours.
	 * @param minutes
	 *            Number of minutes.
	 * @param seconds
	 *            Number of seconds.
	 * @param milliseconds
	 *            Number of milliseconds.
	 */
	public TimeSpan(final int days, final int hours, final int minutes, final int seconds, final int milliseconds)
	{
		this(TimeSpan.timeToTicks(days, hours, minutes, seconds, milliseconds));
	}

	/**
	 * TimeSpan constructor using ticks.
	 * 
	 * @param ticks
	 *            the ticks
	 */
	public TimeSpan(final long ticks)
	{
		// The ticks are stored as given, with no range check, so MIN_VALUE and MAX_VALUE can be
		// built.
		this.ticks = ticks;
	}

	/**
	 * Returns a {@link TimeSpan} that represents a specified number of days, where the specification is accurate to the nearest millisecond.
	 * 
	 * @param value
	 *            A number of days, accurate to the nearest millisecond.
	 * 
	 * @return An object that represents {@code value}.
	 */
	public static TimeSpan fromDays(final double value)
	{
		// Rounded to the nearest millisecond: 1.5 days gives 129600000 ms.
		return TimeSpan.interval(value, TimeSpan.MILLIS_PER_DAY);
	}

	/**
	 * 
	 * Returns a {@link TimeSpan} that represents a specified number of hours, where the specification is accurate to the nearest millisecond.
	 * 
	 * @param value
	 *            A number of hours accurate to the nearest millisecond.
	 * 
	 * @return An object that represents {@code value}.
	 */
	public static TimeSpan fromHours(final double value)
	{
		return TimeSpan.interval(value, TimeSpan.MILLIS_PER_HOUR);
	}

	/**
	 * Returns a {@link TimeSpan} that represents a specified number of milliseconds.
	 * 
	 * @param value
	 *            A number of milliseconds.
	 * 
	 * @return An object that represents {@code value}.
	 */
	public static TimeSpan fromMilliseconds(final double value)
	{
		return TimeSpan.interval(value, TimeSpan.MILLIS_PER_MILLISECOND);
	}

	/**
	 * Returns a {@link TimeSpan} that represents a specified number of minutes, where the specification is accurate to the nearest millisecond.
	 * 
	 * @param value
	 *            A number of minutes.
	 * 
	 * @return An object that represents {@code value}.
	 */
	public static TimeSpan fromMinutes(final double value)
	{
		return TimeSpan.interval(value, TimeSpan.MILLIS_PER_MINUTE);
	}

	/**
	 * Returns a {@link TimeSpan} that represents a specified number of seconds, where the specification is accurate to the nearest millisecond.
	 * 
	 * @param value
	 *            A number of seconds, accurate to the nearest millisecond.
	 * 
	 * @return An object that represents {@code value}.
	 */
	public static TimeSpan fromSeconds(final double value)
	{
		return TimeSpan.interval(value, TimeSpan.MILLIS_PER_SECOND);
	}

	/**
	 * Converts number of given ticks to TimeSpan.
	 * 
	 * @param ticks
	 *            the ticks
	 * @return the TimeSpan
	 */
	public static TimeSpan fromTicks(long ticks)
	{
		return new TimeSpan(ticks);
	}

	/**
	 * Returns an interval for the specified value. Values are calculated like this:
	 * <ol>
	 * <li>Multiply {@code value} by {@code scale}, add 0.5 if {@code value} is positive; OR subtract 0.5 if {@code value} is negative.</li>
	 * <li>Truncate as a 64-bit integer and multiply by the ticks per millisecond.</li>
	 * <li>Return result as {@link TimeSpan}.</li>
	 * </ol>
	 * 
	 * @param value
	 *            Value to be converted.
	 * @param scale
	 *            Number of milliseconds in one fraction to be converted.
	 * @return A {@link TimeSpan} that represents {@code value}.
	 */
	private static TimeSpan interval(final double value, final int scale)
	{

		double millis = value * scale;

		// NaN must be caught here, because every comparison with NaN is false and it would pass
		// the range check below.
		if (Double.isNaN(millis))
		{
			throw new RuntimeException("value is NaN");
		}

		// Rounds half away from zero: 2.5 ms gives 3, -2.5 gives -3 and 1.4 gives 1. The sign of
		// value decides because scale is always positive.
		millis = value >= 0.0d ? millis + 0.5d : millis - 0.5d;

		// maximumMilliseconds is Long.MAX_VALUE / TICKS_PER_MILLISECOND rounded down, so the
		// multiply below cannot overflow. Infinities are rejected here too.
		if (millis > maximumMilliseconds || millis < -maximumMilliseconds)
		{
			throw new RuntimeException("TimeSpan too long");
		}

		// The cast truncates toward zero, which completes the rounding; 3 ms becomes 30000 ticks.
		return new TimeSpan((long) millis * TICKS_PER_MILLISECOND);
	}

	/**
	 * TimeToTicks is a family utils converting hour, minute, second to ticks.
	 * 
	 * @param hour
	 *            the hour
	 * @param minute
	 *            the minute
	 * @param second
	 *            the second
	 * @return the long
	 */
	private static long timeToTicks(int hour, int minute, int second)
	{
		// The long literals make the sum long, so int inputs cannot overflow it; 1 h 30 min gives
		// 5400 s.
		long totalSeconds = hour * 3600L + minute * 60L + second;

		if (totalSeconds > maximumSeconds || totalSeconds < -maximumSeconds)
		{
			throw new RuntimeException("TimeSpan too long");
		}

		return totalSeconds * TICKS_PER_SECOND;
	}

	/**
	 * Overflows will be checked only at this top level method.
	 * 
	 * @param days
	 *            the days
	 * @param hours
	 *            the hours
	 * @param minutes
	 *            the minutes
	 * @param seconds
	 *            the seconds
	 * @param milliseconds
	 *            the milliseconds
	 * @return the long
	 */
	private static long timeToTicks(int days, int hours, int minutes, int seconds, int milliseconds)
	{
		// The sum is taken in long. Even extreme int inputs stay far below Long.MAX_VALUE, so the
		// range check alone bounds the result. One day plus 2 ms gives 86400002.
		long totalMilliSeconds = (days * 3600L * 24 + hours * 3600L + minutes * 60L + seconds) * MILLIS_PER_SECOND + milliseconds;

		if (totalMilliSeconds > maximumMilliseconds || totalMilliSeconds < -maximumMilliseconds)
		{
			throw new RuntimeException("TimeSpan too long");
		}

		return totalMilliSeconds * TICKS_PER_MILLISECOND;
	}

	/**
	 * Adds the value of this instance to the specified {@link TimeSpan} value.
	 * 
	 * @param ts
	 *            {@link TimeSpan} to be added.
	 * 
	 * @return A new {@link TimeSpan} object whose value is the sum of the values of the current {@link TimeSpan} instance and {@code ts}.
	 */
	public final TimeSpan add(final TimeSpan ts)
	{
		// Long addition wraps silently, so adding one tick to MAX_VALUE would give a negative sum;
		// the sign test below turns that into an exception.
		long sum = this.ticks + ts.ticks;

		// Overflow if signs of operands was identical and result's sign was opposite.
		// >> 63 gives the sign bit (either 64 1's or 64 0's).
		if ((this.ticks >> 63 == ts.ticks >> 63) && (this.ticks >> 63 != sum >> 63))
		{
			throw new RuntimeException("TimeSpan too long");

		}

		// If wee get here, the add succeeded.
		return new TimeSpan(sum);
	}

	/**
	 * Compares two {@link TimeSpan} values.
	 * 
	 * @param o
	 *            A time interval to compare.
	 * @return {@code -1} if fewer ticks than {@code o}, {@code 0} if ticks equal {@code o}, or {@code 1} if more ticks than {@code o}.
	 */
	@Override
	public final int compareTo(final TimeSpan o)
	{
		// This compares directly instead of subtracting, which could overflow between MIN_VALUE
		// and MAX_VALUE.
		return this.ticks > o.ticks ? 1 : (this.ticks < o.ticks ? -1 : 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// This uses getClass rather than instanceof, so an instance of a subclass never equals a
		// plain TimeSpan.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		TimeSpan other = (TimeSpan) obj;
		if (this.ticks != other.ticks)
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns the number of whole days represented by the current {@link TimeSpan} object.
	 * 
	 * @return The whole number of days represented by the current {@link TimeSpan} object.
	 */
	public final int getDays()
	{
		// Truncates toward zero, so -1.5 days gives -1.
		return (int) (this.ticks / TICKS_PER_DAY);
	}

	/**
	 * Returns the number of whole hours represented by the current {@link TimeSpan} object.
	 * 
	 * @return The whole number of hours represented by the current {@link TimeSpan} object.
	 */
	public final int getHours()
	{
		// This is the hour within the day, with the sign of the span: -25 h gives getDays -1 and
		// getHours -1.
		return (int) ((this.ticks / TICKS_PER_HOUR) % 24);
	}

	/**
	 * Returns the number of whole milliseconds represented by the current {@link TimeSpan} object.
	 * 
	 * @return The whole number of milliseconds represented by the current {@link TimeSpan} object.
	 */
	public final int getMilliseconds()
	{
		// This is the millisecond within the second: 12.345 s gives 345.
		return (int) ((this.ticks / TICKS_PER_MILLISECOND) % MILLIS_PER_SECOND);
	}

	/**
	 * Returns the number of whole minutes represented by the current {@link TimeSpan} object.
	 * 
	 * @return The whole number of minutes represented by the current {@link TimeSpan} object.
	 */
	public final int getMinutes()
	{
		return (int) ((this.ticks / TICKS_PER_MINUTE) % 60);
	}

	/**
	 * Returns the number of whole seconds represented by the current {@link TimeSpan} object.
	 * 
	 * @return The whole number of seconds represented by the current {@link TimeSpan} object.
	 */
	public final int getSeconds()
	{
		return (int) ((this.ticks / TICKS_PER_SECOND) % 60);
	}

	/**
	 * Gets the number of ticks that represent the value of the current {@link TimeSpan} value.
	 * 
	 * @return The number of ticks that represent the value of the current {@link TimeSpan} value.
	 */
	public final long getTicks()
	{
		return this.ticks;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Folds the high and low 32 bits of ticks into one int, as Long.hashCode does.
		result = prime * result + (int) (this.ticks ^ (this.ticks >>> 32));
		return result;
	}

	/**
	 * Returns a new {@link TimeSpan} object whose value is the negated value of this instance.
	 * 
	 * @return A new TimeSpan object with the same numeric value as this instance, but with the opposite sign.
	 */
	public final TimeSpan negate()
	{
		// Negating Long.MIN_VALUE wraps back to itself, so that value is rejected.
		if (this.ticks == MIN_VALUE.ticks)
		{
			throw new RuntimeException("TimeSpan too long");
		}
		return new TimeSpan(-this.ticks);
	}

	/**
	 * Subtracts the specified {@link TimeSpan} from this instance.
	 * 
	 * @param ts
	 *            Time interval to subtract.
	 * @return An object whose value is the result of the value of this instance minus the value of {@code ts}.
	 */
	public final TimeSpan subtract(final TimeSpan ts)
	{
		long sub = this.ticks - ts.ticks;

		// Overflow if signs of operands differ and result's sign differs from this instance's sign.
		// >> 63 gives the sign bit (either 64 1's or 64 0's).
		if (this.ticks >> 63 == ts.ticks >> 63 || this.ticks >> 63 == sub >> 63)
		{
			return new TimeSpan(sub);
		}
		throw new RuntimeException("TimeSpan too long");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString()
	{
		// Prints the raw ticks, not a formatted duration: one second prints as 10000000.
		return Long.toString(this.ticks);
	}

}
