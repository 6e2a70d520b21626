/*
 * Pairs a remote and a local property key with the property's Java type.
 */
package com.welvera.android.domovea.tablet.services.status;

public interface DeviceProperties {
	public String getRemotePropertyKey();
	public String getLocalPropertyKey();
	public Class getPropertyType();
}
