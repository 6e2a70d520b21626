/*
 * Plain data for one zone row: labels, an active flag and optional icon resource ids.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac;

public class ZoneModel {
	
	public Integer zoneStateImageId;
	public String name;
	
	public String temperature;
	public boolean active;
	public Integer zoneHvacModeImageId;

}
