/*
 * Holds weather-comfort status: alarm and comfort flags, a sun-tracking string with one character
 * per front, and a sparse map of per-front booleans. trackingStateForFrontIndex reads one
 * character of that string to classify a front. The nested enum lists the status properties with
 * their local keys, remote keys and value types.
 */
package com.welvera.android.domovea.tablet.services.status.weathercomfort;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.DeviceProperties;

public class StatusWeatherComfort extends AbstractStatusObject {

	public boolean weatherComfort;

	public boolean weatherComfortRunning;

	public String sunStrackingState;

	public boolean isWindAlarm;

	public boolean isFrostAlarm;
	
	/**
	 * The capacity of four only sizes the array at first; keys beyond it can still be added.
	 */
	public SparseArray<Boolean> STFronts = new SparseArray<Boolean>(4);
	
	public StatusWeatherComfort(BaseIdentifier identifier) {
		super(identifier);
	}

	/**
	 * An index at or past the end of the string gives NOT_IN_FRONT_COUNT. Otherwise 'T' gives
	 * TRACKING, 'F' gives NOT_TRACKING and any other character gives NOT_IN_FRONT_COUNT. With
	 * "TFX", index 0 is TRACKING, 1 is NOT_TRACKING, and 2 and 5 are NOT_IN_FRONT_COUNT. A null
	 * string throws NullPointerException, and a negative index throws from charAt.
	 */
	public TrackingState trackingStateForFrontIndex(int frontTrackingStateIndex) {
		TrackingState frontTrackingState;
		if(frontTrackingStateIndex >= sunStrackingState.length()){
			frontTrackingState = TrackingState.NOT_IN_FRONT_COUNT;
		}else{
			char stState = sunStrackingState.charAt(frontTrackingStateIndex);
			switch (stState) {
			case 'T':
				frontTrackingState = TrackingState.TRACKING;
				break;
			case 'F':
				frontTrackingState = TrackingState.NOT_TRACKING;
				break;
			default:
				frontTrackingState = TrackingState.NOT_IN_FRONT_COUNT;
			}
		}
		return frontTrackingState;
	}
	public enum TrackingState{
		TRACKING,
		NOT_TRACKING,
		NOT_IN_FRONT_COUNT
	}

	/**
	 * The last three keys, heat protection, heat recovery and presence, match fields declared only
	 * on StatusWeatherComfort531.
	 */
	public static enum WeatherComfortDeviceProperties implements DeviceProperties{

		WEATHER_COMFORT("WeatherComfort", "WeatherComfort", Boolean.class),
		WEATHER_COMFORT_RUNNING("WeatherComfortRunning", "WeatherComfortRunning", Boolean.class),
		SUN_TRACKING_STATE("SunTrackingState", "SunTrackingState", String.class),
		IS_WIND_ALARM("IsWindAlarm", "WindAlarmIndication", Boolean.class),
		IS_FROST_ALARM("IsFrostAlarm", "FrostAlarmIndication", Boolean.class),
		IS_HEATING_PROTECTION("HeatProtection", "HeatProtection", Boolean.class),
		IS_HEATING_RECOVERY("HeatRecovery", "HeatRecovery", Boolean.class),
		ABSENCE_PRESENCE("PresenceAbsence", "PresenceAbsence", Boolean.class);

		private final String localPropertyKey;
		private final String remotePropertyKey;
		private final Class propertyType;

		private WeatherComfortDeviceProperties(String localPropertyKey, String remotePropertyKey, Class protpertyType){
			this.localPropertyKey = localPropertyKey;
			this.remotePropertyKey = remotePropertyKey;
			this.propertyType = protpertyType;
		}


		@Override
		public String getLocalPropertyKey() {
			return localPropertyKey;
		}

		@Override
		public String getRemotePropertyKey() {
			return remotePropertyKey;
		}

		@Override
		public Class getPropertyType() {
			return propertyType;
		}

	}

}
