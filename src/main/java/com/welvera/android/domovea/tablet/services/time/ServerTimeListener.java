/*
 * Receives a date reported by the server so the implementer can align its own clock with it.
 */
package com.welvera.android.domovea.tablet.services.time;

import java.util.Calendar;

public interface ServerTimeListener {

	public void dateAdjustementReceived(Calendar serverDate);
}
