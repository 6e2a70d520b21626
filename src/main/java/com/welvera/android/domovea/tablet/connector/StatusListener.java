/*
 * Callback a connector holds to report device status. statusChanged passes one device's property
 * map with the server type and two extra values, and nextSequenceOccurenceChanged takes no
 * arguments.
 */
package com.welvera.android.domovea.tablet.connector;

import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

import java.util.Map;

public interface StatusListener {

	void statusChanged(BaseIdentifier sourceDeviceIdentifier, Map<String, String> propertyList, ServerType serverType, boolean historisable, Map<String, String> registerBeforeRefreshList);

	void nextSequenceOccurenceChanged();
}
