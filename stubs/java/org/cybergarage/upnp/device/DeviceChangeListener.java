// Stands in for CyberLink for Java's org.cybergarage.upnp.device.DeviceChangeListener (UPnP device discovery events).
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

/**
 * Told of the devices that a control point finds. Called on the control point's thread.
 */
public interface DeviceChangeListener {

	void deviceAdded(Device dev);

	void deviceRemoved(Device dev);
}
