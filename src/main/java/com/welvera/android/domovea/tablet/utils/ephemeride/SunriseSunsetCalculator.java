package com.welvera.android.domovea.tablet.utils.ephemeride;

import java.util.TimeZone;

/**
 * Sunrise and sunset times ("HH:mm") of a location, in the given time zone.
 */
public class SunriseSunsetCalculator extends com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator {

	public SunriseSunsetCalculator(Location location, TimeZone timeZone) {
		super(location, timeZone);
	}
}
