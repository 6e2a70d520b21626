/*
 * Holds the last known status of a shutter: position, state, alarms and weather-comfort flags. A
 * nested table pairs each status property with its local key, its remote key and its value type.
 * weatherComfortDisplay turns the sun-tracking string and the automation flag into one of three
 * display choices.
 */
package com.welvera.android.domovea.tablet.services.status.shutter;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.DeviceProperties;

public class StatusShutter extends AbstractStatusObject {

	public static enum WeatherComfortDisplay{
		DISPLAY_ENABLED,
		DISPLAY_DISABLED,
		DISPLAY_MISSING
	}

	public boolean weatherComfort;

	/** indicates whether weather comfort is running */
	public boolean weatherComfortRunning;

	/**
	 * Read by sunTrackingIsTrackingAnyFront and stays null until a value is assigned.
	 */
	public String sunTrackingState;

	/** indicates whether shutter automation is enabled */
	public boolean shutterAutomationActivation;

	public ShutterStateEnum currentState;

	public Integer currentPosition;

	/** indicates whether wind alarm is active */
	public boolean isWindAlarm;

	/** indicates whether frost alarm is active */
	public boolean isFrostAlarm;

	public StatusShutter(BaseIdentifier identifier) {
		super(identifier);

	}

	/**
	 * True only when a sun-tracking string is set and is not exactly "XXXX". For example, null
	 * gives false, "XXXX" gives false and "TFXX" gives true.
	 */
	public boolean sunTrackingIsTrackingAnyFront() {
		return sunTrackingState != null && !sunTrackingState.equals("XXXX");
	}

	/**
	 * The tracking test comes first, so the automation flag only counts while some front is
	 * tracked. Tracking with automation on gives DISPLAY_ENABLED and tracking with it off gives
	 * DISPLAY_DISABLED. With no tracking the result is DISPLAY_MISSING whatever the flag holds.
	 */
	public WeatherComfortDisplay weatherComfortDisplay(){
		if(sunTrackingIsTrackingAnyFront()){
			return shutterAutomationActivation ? WeatherComfortDisplay.DISPLAY_ENABLED : WeatherComfortDisplay.DISPLAY_DISABLED;
		}else{
			return WeatherComfortDisplay.DISPLAY_MISSING;
		}
	}


	/**
	 * The local and remote keys differ for several entries, for example CurrentState against
	 * Status and IsWindAlarm against WindAlarmIndication. Any lookup must use the key for the side
	 * it talks to.
	 */
	public static enum ShutterDeviceProperties implements DeviceProperties{

		CURRENT_POSITION("CurrentPosition", "Position", Integer.class),
		CURRENT_STATE("CurrentState", "Status", Integer.class),
		CURRENT_INCLINATION("CurrentInclination", "Inclination", Integer.class),
		WEATHER_COMFORT("WeatherComfort", "WeatherComfort", Boolean.class),
		WEATHER_COMFORT_RUNNING("WeatherComfortRunning", "WeatherComfortRunning", Boolean.class),
		SUN_TRACKING_STATE("SunTrackingState", "SunTrackingState", String.class),
		SHUTTER_AUTOMATION_ACTIVATION("ShutterAutomationActivation", "AutomationActivation", Boolean.class),
		IS_WIND_ALARM("IsWindAlarm", "WindAlarmIndication", Boolean.class),
		IS_FROST_ALARM("IsFrostAlarm", "FrostAlarmIndication", Boolean.class);

		private final String localPropertyKey;
		private final String remotePropertyKey;
		private final Class propertyType;

		private ShutterDeviceProperties(String localPropertyKey, String remotePropertyKey, Class protpertyType){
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
