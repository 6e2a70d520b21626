package com.welvera.android.domovea.tablet.bo;

/**
 * A price change of a tariff. year, month (0 based) and day give the day of the change,
 * secondSinceMidnight its time, and timestamp the same instant in milliseconds (local midnight
 * plus secondSinceMidnight seconds).
 */
public class TariffChange {

	public int year;
	public int month;
	public int day;
	public int secondSinceMidnight;
	public long timestamp;
	public double price;

	public TariffChange() {
	}

}
