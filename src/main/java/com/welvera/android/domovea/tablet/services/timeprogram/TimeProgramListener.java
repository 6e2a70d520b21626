/*
 * Callbacks for changes to time-program data, each passing the changed items as a list. Programs,
 * house-status programs, steps and week models each get added, removed and updated callbacks.
 * Calendars get only an updated callback, and exceptions only added and removed.
 */
package com.welvera.android.domovea.tablet.services.timeprogram;

import com.welvera.android.domovea.tablet.services.timeprogram.model.HouseStatusProgram;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramCalendar;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramException;
import com.welvera.android.domovea.tablet.services.timeprogram.model.Step;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TimeProgram;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;

import java.util.List;

public interface TimeProgramListener {
	public void onTimeProgramsAdded(List<TimeProgram> timePrograms);

	public void onTimeProgramsRemoved(List<TimeProgram> timePrograms);

	public void onTimeProgramsUpdated(List<TimeProgram> timePrograms);
	
	public void onHouseStatusProgramsAdded(List<HouseStatusProgram> houseStatusPrograms);

	public void onHouseStatusProgramsRemoved(List<HouseStatusProgram> houseStatusPrograms);

	public void onHouseStatusProgramsUpdated(List<HouseStatusProgram> houseStatusPrograms);
	
	public void onStepsAdded(List<Step> steps);

	public void onStepsRemoved(List<Step> steps);

	public void onStepsUpdated(List<Step> steps);
	
	public void onWeekModelsAdded(List<WeekModel> weekModels);

	public void onWeekModelsRemoved(List<WeekModel> weekModels);

	public void onWeekModelsUpdated(List<WeekModel> weekModels);
	
	/**
	 * Calendars have no added or removed callback here, only updates.
	 */
	public void onProgramCalendarsUpdated(List<ProgramCalendar> programCalendars);

	/**
	 * Exceptions are reported only as added or removed; there is no update callback for them.
	 */
	public void onProgramExceptionsAdded(List<ProgramException> programExceptions);

	public void onProgramExceptionsRemoved(List<ProgramException> programExceptions);
}
