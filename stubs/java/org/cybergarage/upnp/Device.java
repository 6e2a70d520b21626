// Stands in for CyberLink for Java's org.cybergarage.upnp.Device: a UPnP root device read from its description.
package org.cybergarage.upnp;

/**
 * A UPnP root device, as its description document (at its LOCATION) describes it.
 */
public class Device {

	private final String location;
	private final String deviceType;
	private final String friendlyName;
	private final String modelNumber;
	private final String udn;

	Device(String location, String deviceType, String friendlyName, String modelNumber, String udn) {
		this.location = location;
		this.deviceType = deviceType;
		this.friendlyName = friendlyName;
		this.modelNumber = modelNumber;
		this.udn = udn;
	}

	/**
	 * @return the absolute URL of the device description
	 */
	public String getLocation() {
		return location;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getFriendlyName() {
		return friendlyName;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	/**
	 * @return the unique device name ("uuid:...")
	 */
	public String getUDN() {
		return udn;
	}

	@Override
	public String toString() {
		return friendlyName + " (" + deviceType + ", " + udn + ") at " + location;
	}
}
