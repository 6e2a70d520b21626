package com.welvera.android.domovea.tablet.utils.ephemeride;

/**
 * Geographic position of the house, in decimal degrees.
 */
public class Location extends com.luckycatlabs.sunrisesunset.dto.Location {

	public Location(String latitude, String longitude) {
		super(latitude, longitude);
	}
}
