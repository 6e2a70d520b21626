/*
 * Payload-free change notices for the UI, one each for a week model, a calendar or a time program
 * changing.
 */
package com.welvera.android.domovea.tablet.services.timeprogram;

public interface UiTimeProgramListener {
	public void onWeekModelChanged();
	public void onCalendarChanged();
	public void onTimeProgramChanged();
}
