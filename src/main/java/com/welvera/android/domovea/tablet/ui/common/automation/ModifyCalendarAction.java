/*
 * Callback receiving the clicked direction and target Calendars together with a WeekModel.
 */
package com.welvera.android.domovea.tablet.ui.common.automation;

import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;

import java.util.Calendar;

public interface ModifyCalendarAction {
	void run(Calendar directionClicked, Calendar targetClicked, WeekModel weekModel);
}
