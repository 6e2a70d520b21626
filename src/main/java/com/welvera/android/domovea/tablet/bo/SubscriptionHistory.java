package com.welvera.android.domovea.tablet.bo;

import java.util.Calendar;

/**
 * A period of a subscription during which one tariff (tarifId) applies at the given cost. The
 * period starts on year, month (0 based), day at secondSinceMidnight and ends at
 * secondSinceMidnightEnd of the same day (999999999 for the end of the day).
 */
public class SubscriptionHistory extends Entity implements Cloneable {

	public int fkServerId;
	public int fileId;
	public int subscriptionId;
	public int subscriptionType;
	public int typeId;
	public int tarifId;
	public int year;
	public int month;
	public int day;
	public int secondSinceMidnight;
	public int secondSinceMidnightEnd;
	public int dayOfYear;
	public double cost;

	public SubscriptionHistory() {
		super();
	}

	/**
	 * @return the start of the period in milliseconds: local midnight of its day plus
	 *         secondSinceMidnight seconds, as TariffChange.timestamp.
	 */
	public long getTimestamp() {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, day, 0, 0, 0);
		return cal.getTimeInMillis() + secondSinceMidnight * 1000L;
	}

	@Override
	public SubscriptionHistory clone() {
		try {
			return (SubscriptionHistory) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

}
