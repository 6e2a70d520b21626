/*
 * Service over time programs that also receives model changes through the listener methods it
 * inherits. It lets UI code register for coarser change notices, looks up week models and steps by
 * id or date, and writes step and week-model rules. The methods that declare
 * NotConnectedException, init included, can fail when no connection is available.
 */
package com.welvera.android.domovea.tablet.services.timeprogram;

import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;
import com.welvera.android.domovea.tablet.services.timeprogram.model.NextTimeProgram;
import com.welvera.android.domovea.tablet.services.timeprogram.model.StepModeEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public interface TimeProgramService extends TimeProgramListener {

	public void init() throws NotConnectedException;
	
	public void clear();

	public WeekModel getDefaultWeekModel();

	public void setStepRules(Calendar date, List<Integer> ids, boolean isRule) throws NotConnectedException;
	
	public void setStepActionRules(Calendar date, Integer stepId, boolean isRuleActive) throws NotConnectedException;
	
	/**
	 * Takes a week model together with a start date and an end date.
	 */
	public void setWeekModelRules(WeekModel weekModel, Calendar startDate,	Calendar endDate) throws NotConnectedException;

	public boolean hasTimePrograms();

	public WeekModel getWeekModelById(Integer weekModelId);

	public List<WeekModel> getWeekModelList();
	
	public WeekModel getWeekModelByDate(Calendar date);

	/**
	 * Picks a step by date, step mode and an hour passed as a String; unlike the list lookup
	 * below, it declares no NotConnectedException.
	 */
	public StepDto getStepDtoByDateModeHour(Calendar date, StepModeEnum stepMode, String hour);

	public List<StepDto> getStepDtoListByDate(Calendar date) throws NotConnectedException;
	
	public boolean isSomeHouseStatusCouldDisabledTimeProgram(int houseStatusId);
	
	public boolean isSomeHouseStatusCouldDisabledTimeProgramWithStepAction(int houseStatusId);
	
	/**
	 * Registration and removal each return a boolean and take the UI listener type, not the
	 * model-level listener.
	 */
	public boolean addUiTimeProgramListener(UiTimeProgramListener listener);
	
	public boolean removeUiTimeProgramListener(UiTimeProgramListener listener);

	/**
	 * Return the next programs that will enabled
	 */
	public Map<NextTimeProgram, List<String>> getNextPrograms();
	
	
}
