/*
 * Caches a house's time programs, week models, steps, step actions, program calendar and program
 * exceptions in memory, and turns them into per-day step views, lists of upcoming programs and
 * requests to change exceptions. init() fills the caches from the server connector, and the
 * on...Added, Updated and Removed callbacks keep them current and notify the registered UI
 * listeners. Date-based readers resolve a day to a week model, then to programs, steps and step
 * actions, and apply step and step-action exceptions and sunrise or sunset times. The set...Rules
 * methods only work out which exceptions to add and which ids to delete, and hand both lists to
 * the connector; the local exception sets change only in init() and the exception callbacks. One
 * lock object guards all shared state, and the date-based readers need programCalendar, which only
 * init() and onProgramCalendarsUpdated set.
 */
package com.welvera.android.domovea.tablet.services.timeprogram;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.TimeZoneInformation;
import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.persistence.dao.DataObjectTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepActionDto;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;
import com.welvera.android.domovea.tablet.services.timeprogram.model.HouseStatusProgram;
import com.welvera.android.domovea.tablet.services.timeprogram.model.NextTimeProgram;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramCalendar;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramException;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramIdsByDay;
import com.welvera.android.domovea.tablet.services.timeprogram.model.Step;
import com.welvera.android.domovea.tablet.services.timeprogram.model.StepAction;
import com.welvera.android.domovea.tablet.services.timeprogram.model.StepModeEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TargetObjectTypeEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TargetTypeEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TimeProgram;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TimeProgramInteractionsWithHouseStatus;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TimeProgramItem;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.TimeSpanUtils;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.ephemeride.Location;
import com.welvera.android.domovea.tablet.utils.ephemeride.SunriseSunsetCalculator;
import com.welvera.open.client.utils.TimeSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class TimeProgramServiceImpl implements TimeProgramService {
    private static String TAG = TimeProgramServiceImpl.class.getSimpleName();

    /**
     * Listeners told of cache changes; every callback below notifies them while still holding the
     * lock.
     */
    private List<UiTimeProgramListener> uiListeners = new ArrayList<UiTimeProgramListener>();

    /**
     * Caches keyed by server item id. stepActionByIdMap holds the same StepAction objects found in
     * the stepActionList of the cached steps, so every step change below updates both maps
     * together.
     */
    private SparseArray<WeekModel> weekModelByIdMap = new SparseArray<WeekModel>();
    private SparseArray<TimeProgram> timeProgramByIdMap = new SparseArray<TimeProgram>();
    private SparseArray<Step> stepByIdMap = new SparseArray<Step>();
    private SparseArray<StepAction> stepActionByIdMap = new SparseArray<StepAction>();

    /**
     * Program exceptions split by target type. Each entry's target is the id, as a string, of the
     * week model, step or step action it covers from beginDate to endDate inclusive. Exceptions of
     * type NONE or TIME_PROGRAM are never stored.
     */
    private Set<ProgramException> programExceptionWeekModelSet = new HashSet<ProgramException>();
    private Set<ProgramException> programExceptionStepSet = new HashSet<ProgramException>();
    private Set<ProgramException> programExceptionStepActionSet = new HashSet<ProgramException>();

    private final Context context;

    /**
     * Single monitor for every cached field. Java monitors are reentrant, so methods that hold it
     * and call other locked methods, such as getStepDtoListByDate calling getWeekModelByDate, do
     * not block themselves.
     */
    private final Object lock = new Object();

    /**
     * Supplies defaultWeek, the week model for days that no week-model exception covers; clear()
     * sets it to null.
     */
    private ProgramCalendar programCalendar;
    /**
     * Built in init() in UTC or in the device zone, depending on the server's summer-time data;
     * getEphemerideInfo uses the same test to decide whether offsets must be added to its results.
     */
    private SunriseSunsetCalculator ephemerideCalculator;
    /**
     * Created lazily on the first house-status program; while it is null, no program counts as one
     * a house status could disable.
     */
    private TimeProgramInteractionsWithHouseStatus interactionsWithHouseStatus;

    public TimeProgramServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasTimePrograms() {
        synchronized (lock) {
            return timeProgramByIdMap.size() != 0;
        }
    }

    @Override
    public WeekModel getWeekModelByDate(Calendar date) {
        // Returns the week model of the first week-model exception whose day range covers the
        // date, or the default week model otherwise. HashSet iteration order is unspecified, so
        // when ranges overlap, which exception wins is not fixed. The fallback reads
        // programCalendar.defaultWeek, so the calendar must be loaded.
        WeekModel result = null;
        synchronized (lock) {
            // Works on a copy cut to midnight, so the caller's Calendar is unchanged and the test
            // is by day: an exception from the 3rd to the 5th matches any time on the 3rd, 4th or
            // 5th.
            Calendar targetDate = (Calendar) date.clone();
            targetDate.set(Calendar.HOUR_OF_DAY, 00);
            targetDate.set(Calendar.MINUTE, 00);
            targetDate.set(Calendar.SECOND, 00);
            targetDate.set(Calendar.MILLISECOND, 00);
            for (ProgramException exc : programExceptionWeekModelSet) {
                boolean isValid = (exc.beginDate.before(targetDate) || CalendarUtils.sameDay(exc.beginDate, targetDate))
                        && (exc.endDate.after(targetDate) || CalendarUtils.sameDay(exc.endDate, targetDate));
                if (isValid) {
                    result = weekModelByIdMap.get(Integer.valueOf(exc.target));
                    return result;
                }
            }
            result = weekModelByIdMap.get(programCalendar.defaultWeek);
        }
        return result;
    }

    @Override
    public List<WeekModel> getWeekModelList() {
        // Copies the values so callers can iterate without holding the lock; SparseArray.valueAt
        // follows ascending key order.
        List<WeekModel> result = new ArrayList<WeekModel>();
        synchronized (lock) {
            for (int i = 0; i < weekModelByIdMap.size(); i++) {
                result.add(weekModelByIdMap.valueAt(i));
            }
        }
        return result;
    }

    @Override
    public WeekModel getDefaultWeekModel() {
        WeekModel result;
        synchronized (lock) {
            result = weekModelByIdMap.get(programCalendar.defaultWeek);
        }
        return result;
    }

    @Override
    public WeekModel getWeekModelById(Integer id) {
        WeekModel result;
        synchronized (lock) {
            result = weekModelByIdMap.get(id);
        }
        return result;
    }

    @Override
    public void setStepRules(Calendar date, List<Integer> ids, boolean derogate) throws NotConnectedException {
        // Works out the exception changes for the given steps on one day. Each id must be a cached
        // step. For each step, every step-action exception covering the day is deleted, because a
        // step-level rule replaces them. With derogate, a one-day STEP exception is added unless
        // one already covers the day; without it, every STEP exception covering the day is
        // deleted.
        List<ProgramException> toAdded;
        List<Integer> toBeDeleted;
        ServerConnector connector;
        synchronized (lock) {
            toBeDeleted = new ArrayList<Integer>();
            toAdded = new ArrayList<ProgramException>();
            // Read under the lock; NotConnectedException is thrown before anything is computed.
            connector = ServicesContext.getInstance().currentConnector;
            if (connector == null) {
                throw new NotConnectedException();
            }

            // The same midnight Calendar becomes both begin and end date of each new exception,
            // giving a one-day range.
            Calendar targetDate = (Calendar) date.clone();
            targetDate.set(Calendar.HOUR_OF_DAY, 00);
            targetDate.set(Calendar.MINUTE, 00);
            targetDate.set(Calendar.SECOND, 00);
            targetDate.set(Calendar.MILLISECOND, 00);

            for (int targetId : ids) {
                Step step = stepByIdMap.get(targetId);

                List<Integer> targetStepActionIdList = new ArrayList<Integer>();
                for (StepAction tmpStepAction : step.stepActionList) {
                    targetStepActionIdList.add(tmpStepAction.id);
                }

                List<ProgramException> programExceptionStepList = searchForProgramException(targetDate, programExceptionStepSet,
                        Collections.singletonList(step.id));
                List<ProgramException> programExceptionStepActionList = searchForProgramException(targetDate, programExceptionStepActionSet,
                        targetStepActionIdList);

                // We must delete previous stepaction ProgramException
                for (ProgramException exc : programExceptionStepActionList) {
                    toBeDeleted.add(exc.id);
                }

                if (derogate) {
                    if (programExceptionStepList.isEmpty()) {
                        ProgramException newException = new ProgramException();
                        newException.beginDate = targetDate;
                        newException.endDate = targetDate;
                        newException.target = String.valueOf(targetId);
                        newException.type = TargetTypeEnum.STEP;
                        toAdded.add(newException);
                    }
                } else {
                    for (ProgramException exc : programExceptionStepList) {
                        toBeDeleted.add(exc.id);
                    }
                }
            }
        }

        // Sent after leaving the synchronized block, so the lock is not held while the connector
        // works; either list may be empty.
        connector.sendProgramExceptionRequests(toAdded, toBeDeleted);
    }

    @Override
    public void setStepActionRules(Calendar date, Integer targetId, boolean derogate) throws NotConnectedException {
        // Derogates or restores one step action on one day while keeping exceptions minimal: a
        // STEP exception stands for all actions of the step, and STEP_ACTION exceptions cover
        // single actions.
        List<ProgramException> toAdded;
        List<Integer> toBeDeleted;
        ServerConnector connector;
        synchronized (lock) {
            toBeDeleted = new ArrayList<Integer>();
            toAdded = new ArrayList<ProgramException>();
            connector = ServicesContext.getInstance().currentConnector;
            if (connector == null) {
                throw new NotConnectedException();
            }
            Calendar targetDate = (Calendar) date.clone();
            targetDate.set(Calendar.HOUR_OF_DAY, 00);
            targetDate.set(Calendar.MINUTE, 00);
            targetDate.set(Calendar.SECOND, 00);
            targetDate.set(Calendar.MILLISECOND, 00);

            // targetId must be a cached step action; its parent step supplies the sibling actions
            // checked below.
            StepAction stepAction = stepActionByIdMap.get((int) targetId);
            Step step = stepByIdMap.get(stepAction.parentStepId);

            List<Integer> targetStepActionIdList = new ArrayList<Integer>();
            for (StepAction tmpStepAction : step.stepActionList) {
                targetStepActionIdList.add(tmpStepAction.id);
            }

            List<ProgramException> programExceptionStepList = searchForProgramException(targetDate, programExceptionStepSet,
                    Collections.singletonList(step.id));
            List<ProgramException> programExceptionStepActionList = searchForProgramException(targetDate, programExceptionStepActionSet,
                    targetStepActionIdList);

            if (derogate) {
                // Tests whether every sibling of the target already has a STEP_ACTION exception on
                // this day. Example: actions 7, 8 and 9, with 8 and 9 already derogated;
                // derogating 7 leaves the flag true. A step whose only action is the target also
                // leaves it true.
                boolean allStepActionDerogate = true;
                for (StepAction tmp : step.stepActionList) {
                    if (tmp.id != targetId) {
                        boolean found = false;
                        for (ProgramException exc : programExceptionStepActionList) {
                            if (Integer.valueOf(exc.target) == tmp.id) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            allStepActionDerogate = false;
                            break;
                        }
                    }
                }

                // Every action would then be derogated, so the sibling exceptions are deleted and
                // one STEP exception on the step id replaces them.
                if (allStepActionDerogate) {
                    // We must delete previous stepaction ProgramException
                    for (ProgramException exc : programExceptionStepActionList) {
                        toBeDeleted.add(exc.id);
                    }

                    ProgramException newException = new ProgramException();
                    newException.beginDate = targetDate;
                    newException.endDate = targetDate;
                    newException.target = String.valueOf(step.id);
                    newException.type = TargetTypeEnum.STEP;
                    toAdded.add(newException);
                } else {
                    // Some sibling is still active, so only the target gets its own one-day
                    // STEP_ACTION exception.
                    ProgramException newException = new ProgramException();
                    newException.beginDate = targetDate;
                    newException.endDate = targetDate;
                    newException.target = String.valueOf(targetId);
                    newException.type = TargetTypeEnum.STEP_ACTION;
                    toAdded.add(newException);
                }
            } else {
                // Restoring. If the whole step is derogated, its STEP exception is deleted and
                // every other action gets its own exception, so only the target comes back.
                // Example: actions 7, 8 and 9 derogated as a step; restoring 8 deletes the step
                // exception and adds exceptions for 7 and 9.
                boolean isStepDerogate = false;

                for (ProgramException exc : programExceptionStepList) {
                    if (Integer.parseInt(exc.target) == step.id) {
                        isStepDerogate = true;
                        toBeDeleted.add(exc.id);
                        break;
                    }
                }

                if (isStepDerogate) {
                    for (StepAction tmp : step.stepActionList) {
                        if (tmp.id != targetId) {
                            ProgramException newException = new ProgramException();
                            newException.beginDate = targetDate;
                            newException.endDate = targetDate;
                            newException.target = String.valueOf(tmp.id);
                            newException.type = TargetTypeEnum.STEP_ACTION;
                            toAdded.add(newException);
                        }
                    }
                } else {
                    // Step not derogated as a whole: only the target's own action exceptions that
                    // cover the day are deleted.
                    for (ProgramException exc : programExceptionStepActionList) {
                        if (Integer.parseInt(exc.target) == targetId) {
                            toBeDeleted.add(exc.id);
                        }
                    }
                }
            }
        }

        connector.sendProgramExceptionRequests(toAdded, toBeDeleted);
    }

    /**
     * Returns the exceptions in the set whose target id is in targetIdList and whose range covers
     * date. It walks the range a day at a time from beginDate to endDate and matches when date
     * falls on the walked day. Example: an exception from the 3rd to the 5th and date on the 4th:
     * the 3rd fails, the 4th matches. Targets must parse as integers.
     */
    private List<ProgramException> searchForProgramException(Calendar date, Set<ProgramException> list, List<Integer> targetIdList) {
        List<ProgramException> programExceptionStepActionList = new ArrayList<ProgramException>();
        for (ProgramException exc : list) {
            if (targetIdList.contains(Integer.parseInt(exc.target))) {
                boolean isMatching = false;

                // Cloned so walking the range never moves the exception's own beginDate.
                Calendar cal = (Calendar) exc.beginDate.clone();
                while (cal.before(exc.endDate) || CalendarUtils.sameDay(cal, exc.endDate)) {
                    if ((date.before(cal) || CalendarUtils.sameDay(date, cal)) && (date.after(cal) || CalendarUtils.sameDay(date, cal))) {
                        isMatching = true;
                        break;
                    }
                    cal = (Calendar) cal.clone();
                    cal.add(Calendar.DATE, 1);
                }

                if (isMatching) {
                    programExceptionStepActionList.add(exc);
                }
            }
        }
        return programExceptionStepActionList;
    }

    @Override
    public void setWeekModelRules(WeekModel targetWeekModel, Calendar targetBeginDate, Calendar targetEndDate) throws NotConnectedException {
        List<ProgramException> toAdded;
        List<Integer> toBeDeleted;
        ServerConnector connector;
        synchronized (lock) {
            toAdded = new ArrayList<ProgramException>();
            toBeDeleted = new ArrayList<Integer>();
            connector = ServicesContext.getInstance().currentConnector;
            if (connector == null) {
                throw new NotConnectedException();
            }

            // Dates vs Week Model Maps
            Map<Calendar, WeekModel> wmByDay = new HashMap<Calendar, WeekModel>();

            for (ProgramException exc : programExceptionWeekModelSet) {
                boolean isMatching = false;

                Calendar cal = (Calendar) exc.beginDate.clone();
                // An exception overlaps when any of its days lies between targetBeginDate and
                // targetEndDate inclusive.
                while (cal.before(exc.endDate) || CalendarUtils.sameDay(cal, exc.endDate)) {
                    if ((targetBeginDate.before(cal) || CalendarUtils.sameDay(targetBeginDate, cal))
                            && (targetEndDate.after(cal) || CalendarUtils.sameDay(targetEndDate, cal))) {
                        isMatching = true;
                        break;
                    }
                    cal = (Calendar) cal.clone();
                    cal.add(Calendar.DATE, 1);
                }

                if (isMatching) {
                    toBeDeleted.add(exc.id);

                    // Every day of a deleted exception is recorded, so its parts outside the new
                    // range are created again below.
                    Calendar c = (Calendar) exc.beginDate.clone();
                    while (c.before(exc.endDate) || CalendarUtils.sameDay(c, exc.endDate)) {
                        wmByDay.put(c, weekModelByIdMap.get(Integer.parseInt(exc.target)));
                        c = (Calendar) c.clone();
                        c.add(Calendar.DATE, 1);
                    }
                }
            }

            // Adding the new period populate the map with WM

            Calendar c = (Calendar) targetBeginDate.clone();
            // Written after the old days, so for an equal Calendar key the new week model replaces
            // the old one.
            while (c.before(targetEndDate) || CalendarUtils.sameDay(c, targetEndDate)) {
                wmByDay.put(c, targetWeekModel);
                c = (Calendar) c.clone();
                c.add(Calendar.DATE, 1);
            }

            // ProgramException generation
            List<Calendar> days = new ArrayList<Calendar>(wmByDay.keySet());
            Collections.sort(days);
            ProgramException exc = null;
            Calendar lastDay = null;
            // -1 means no previous day yet, so the first day always starts a run.
            int lastWeekModelId = -1;
            // Re-enters the lock and reads programCalendar, so the calendar must be loaded.
            WeekModel defaultWeekModel = getDefaultWeekModel();
            for (Calendar day : days) {
                WeekModel wm = wmByDay.get(day);

                if (lastWeekModelId == -1 || lastWeekModelId != wm.id) {
                    if (exc != null) {
                        // The open run ends on the previous day, the last one that still had its
                        // model.
                        exc.endDate = lastDay;
                        toAdded.add(exc);
                        exc = null;
                    }
                    if (wm.id != defaultWeekModel.id) {
                        exc = new ProgramException();
                        exc.beginDate = day;
                        exc.type = TargetTypeEnum.WEEK_MODEL;
                        exc.target = String.valueOf(wm.id);
                    }
                }

                lastWeekModelId = wm.id;
                lastDay = day;
            }
            if (exc != null) {
                exc.endDate = lastDay;
                toAdded.add(exc);
            }
        }

        connector.sendProgramExceptionRequests(toAdded, toBeDeleted);
    }

    @Override
    public StepDto getStepDtoByDateModeHour(Calendar date, StepModeEnum stepMode, String hourStr) {
        // Returns the single step view on the date with the given mode and hour text, null when
        // none matches, and IllegalStateException when more than one remains after merging equal
        // views.
        StepDto result = null;

        synchronized (lock) {

            List<StepDto> stepDtoList = getStepDtoListByDate(date, stepMode, hourStr);
            if (!stepDtoList.isEmpty()) {
                if (stepDtoList.size() == 1) {
                    result = stepDtoList.get(0);
                } else {
                    throw new IllegalStateException("Multiple StepDtos for Date: " + date.getTime() + "   StepMode: " + stepMode + "   hourStr"
                            + hourStr);
                }
            }

        }

        return result;
    }

    @Override
    public List<StepDto> getStepDtoListByDate(Calendar date) {
        synchronized (lock) {
            return getStepDtoListByDate(date, null, null);
        }
    }

    /**
     * Builds the step views for one day, sorted by time. Callers hold the lock. stepMode and
     * hourStr filter only when both are non-null. Returns an empty list when the day has no
     * programs or the programs have no steps.
     */
    private List<StepDto> getStepDtoListByDate(Calendar date, StepModeEnum stepMode, String hourStr) {
        // Read once, so every step's actionEnable compares against the same instant.
        Calendar now = Calendar.getInstance();

        Calendar target = (Calendar) date.clone();
        target.set(Calendar.HOUR_OF_DAY, 00);
        target.set(Calendar.MINUTE, 00);
        target.set(Calendar.SECOND, 00);
        target.set(Calendar.MILLISECOND, 00);

        List<StepDto> ret;

        WeekModel currentWeekModel = getWeekModelByDate(target);

        List<TimeProgram> programIdList = new ArrayList<TimeProgram>();
        for (ProgramIdsByDay programIdsByDay : currentWeekModel.programIdsByDayList) {
            // programIdsByDay.day counts from 0 for Sunday, because DAY_OF_WEEK runs from 1 for
            // Sunday to 7 for Saturday; only the first entry for that day is used.
            if (programIdsByDay.day != target.get(Calendar.DAY_OF_WEEK) - 1) {
                continue;
            }

            for (Integer programId : programIdsByDay.programIdList) {
                programIdList.add(timeProgramByIdMap.get(programId));
            }
            break;
        }
        if (programIdList.isEmpty()) {
            ret = Collections.emptyList();
        } else {
            List<Integer> currentStepIdsList = new ArrayList<Integer>();
            for (TimeProgram timeProgram : programIdList) {
                currentStepIdsList.addAll(timeProgram.stepIdList);
            }
            if (currentStepIdsList.isEmpty()) {
                ret = Collections.emptyList();
            } else {
                // Collects targets of STEP and STEP_ACTION exceptions whose range contains the
                // midnight target, using before, after and equals on the stored dates.
                List<Integer> stepException = new ArrayList<Integer>();
                for (ProgramException programException : programExceptionStepSet) {
                    if ((programException.beginDate.before(target) || programException.beginDate.equals(target))
                            && (programException.endDate.after(target) || programException.endDate.equals(target))) {
                        stepException.add(Integer.valueOf(programException.target));
                    }
                }

                List<Integer> stepActionException = new ArrayList<Integer>();
                for (ProgramException programException : programExceptionStepActionSet) {
                    if ((programException.beginDate.before(target) || programException.beginDate.equals(target))
                            && (programException.endDate.after(target) || programException.endDate.equals(target))) {
                        stepActionException.add(Integer.valueOf(programException.target));
                    }
                }

                List<StepDto> stepDtoList = new ArrayList<StepDto>();

                // The database is opened once for all steps and closed in finally even when a step
                // throws.
                try {
                    SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                    for (Integer stepId : currentStepIdsList) {
                        Step step = stepByIdMap.get(stepId);

                        // Filter: steps of another mode are skipped, as are steps whose hour text
                        // differs. Sunrise and sunset steps with a zero offset compare as the
                        // empty string, matching the hourStr built below.
                        if (stepMode != null && hourStr != null) {
                            if (step.mode != stepMode) {
                                continue;
                            }
                            String testStr = null;
                            switch (step.mode) {
                            case HOUR:
                                testStr = step.formatHour();
                                break;
                            case SUNRISE:
                            case SUNSET:
                                if (step.hour == 0 && step.minute == 0) {
                                    testStr = "";
                                } else {
                                    testStr = step.formatHour();
                                }
                                break;
                            }
                            if (!hourStr.equals(testStr)) {
                                continue;
                            }
                        }

                        StepDto stepDto = new StepDto();

                        stepDto.idList.add(step.id);
                        stepDto.mode = step.mode;
                        // A step is inactive on this day when a STEP exception covers it.
                        stepDto.active = !stepException.contains(step.id);

                        // The offset is signed: with isNegativeTime, 0 h 30 min becomes minus
                        // thirty minutes.
                        stepDto.timeSpan = stepDto.timeSpan.add(TimeSpan.fromHours(step.isNegativeTime ? (double) -step.hour : step.hour));
                        stepDto.timeSpan = stepDto.timeSpan.add(TimeSpan.fromMinutes(step.isNegativeTime ? (double) -step.minute : step.minute));

                        switch (step.mode) {
                        case SUNRISE:
                            // we don't display text for 0.00 sunrise
                            stepDto.hourStr = (step.hour == 0 && step.minute == 0) ? "" : step.formatHour();
                            // we override the step.timeSpan to set the time of next step.
                            stepDto.timeSpan = stepDto.timeSpan.add(getEphemerideInfo(target, StepModeEnum.SUNRISE));
                            // getNextPrograms reads this cached step.timeSpan for sunrise and
                            // sunset steps, so it holds the value for the last day computed.
                            step.timeSpan = stepDto.timeSpan;
                            break;
                        case SUNSET:
                            stepDto.hourStr = (step.hour == 0 && step.minute == 0) ? "" : step.formatHour();
                            // Example: a sunset step with isNegativeTime, 0 h 30 min, on a day
                            // whose sunset is 19:45 gets 19:15.
                            stepDto.timeSpan = stepDto.timeSpan.add(getEphemerideInfo(target, StepModeEnum.SUNSET));
                            step.timeSpan = stepDto.timeSpan;
                            break;
                        default:
                            stepDto.hourStr = step.formatHour();
                            break;
                        }

                        // Only results inside the day are kept: an offset of minus one hour from a
                        // sunrise at 00:20 has negative ticks and drops the step.
                        if (stepDto.timeSpan.getTicks() >= 0 && stepDto.timeSpan.getHours() < 24) {
                            Calendar stepDate = TimeSpanUtils.timeShift(target, stepDto.timeSpan);
                            // Actions can be changed only for step times after now.
                            stepDto.actionEnable = stepDate.after(now);

                            // Sorts the cached step's own list in place by the step order of each
                            // target type, so the step keeps this order afterwards.
                            Collections.sort(step.stepActionList, new Comparator<StepAction>() {

                                @Override
                                public int compare(StepAction lhs, StepAction rhs) {
                                    return lhs.targetObjectType.getStepOrder().compareTo(rhs.targetObjectType.getStepOrder());
                                }

                            });

                            for (StepAction stepAction : step.stepActionList) {
                                try {
                                    // Actions whose target object is not in the local database for
                                    // the current house are left out; a missing current house
                                    // skips only that action, with a warning logged.
                                    if (isValidDataObjectId(db, stepAction)) {
                                        StepActionDto stepActionDto = new StepActionDto();
                                        stepActionDto.id = stepAction.id;
                                        stepActionDto.dataObjectId = stepAction.targetObjectId;
                                        stepActionDto.method = stepAction.method;
                                        stepActionDto.param = stepAction.param;
                                        // Active only when neither the whole step nor this action
                                        // is derogated on this day.
                                        stepActionDto.active = !stepException.contains(step.id) && !stepActionException.contains(stepAction.id);
                                        stepActionDto.actionEnable = stepDto.actionEnable;
                                        // data object type codes
                                        switch (stepAction.targetObjectType) {
                                        case DEVICE:
                                            stepActionDto.dataObjectType = 4;
                                            break;
                                        case GROUP:
                                            stepActionDto.dataObjectType = 1;
                                            break;
                                        case SEQUENCE:
                                            stepActionDto.dataObjectType = 2;
                                            break;
                                        case CAMERA:
                                            stepActionDto.dataObjectType = 5;
                                            break;
                                        }

                                        stepDto.stepActionDtoList.add(stepActionDto);
                                    }
                                } catch (NotConnectedException e) {
                                    Log.w(TAG, "NotConnected exception ignored", e);
                                }

                            }

                            // Steps with no remaining action are left out of the result.
                            if (stepDto.stepActionDtoList.size() > 0) {
                                stepDtoList.add(stepDto);
                            }
                        }
                    }
                } finally {
                    DatabaseManager.getInstance().closeDatabase();
                }

                // Views that compare equal under StepDto.equals are merged into the first one
                // seen: ids and actions are appended, and it is active when any merged view is.
                // The linear search finds the stored instance, which a HashSet cannot return
                // directly.
                Set<StepDto> answer = new HashSet<StepDto>();
                for (StepDto stepDto : stepDtoList) {
                    if (!answer.contains(stepDto)) {
                        answer.add(stepDto);
                    } else {
                        StepDto foundStepDto = null;
                        Iterator<StepDto> iterator = answer.iterator();
                        while (iterator.hasNext() && foundStepDto == null) {
                            StepDto tmp = iterator.next();
                            if (tmp.equals(stepDto)) {
                                foundStepDto = tmp;
                            }
                        }
                        foundStepDto.idList.addAll(stepDto.idList);
                        foundStepDto.active = foundStepDto.active || stepDto.active;
                        foundStepDto.stepActionDtoList.addAll(stepDto.stepActionDtoList);
                    }
                }

                ret = new ArrayList<StepDto>(answer);
                // Sorted by time of day, earliest first.
                Collections.sort(ret, new Comparator<StepDto>() {

                    @Override
                    public int compare(StepDto lhs, StepDto rhs) {
                        return lhs.timeSpan.compareTo(rhs.timeSpan);
                    }
                });
            }
        }

        return ret;
    }

    /**
     * Returns sunrise or sunset for the date as a time of day. The calculator's text is read as
     * two hour digits, a separator and the minutes, so "07:42" gives 7 h 42 min.
     */
    private TimeSpan getEphemerideInfo(Calendar date, StepModeEnum mode) {
        Calendar d = (Calendar) date.clone();
        d.set(Calendar.HOUR_OF_DAY, 00);
        d.set(Calendar.MINUTE, 00);
        d.set(Calendar.SECOND, 00);
        d.set(Calendar.MILLISECOND, 00);

        Server server = ServicesContext.getInstance().currentHouse;
        if (server.timeZoneInformationEndSummerYear1 != null && server.timeZoneInformationEndSummerYear2 != null) {
            // Work in UTC; the UTC and summer time offsets are added below
            d.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        TimeSpan answer = TimeSpan.ZERO;
        switch (mode) {
        case SUNRISE:
            // The calculator receives the caller's date; d serves only the summer-time lookup
            // below.
            String h = ephemerideCalculator.getOfficialSunriseForDate(date);
            answer = answer.add(TimeSpan.fromHours(Integer.valueOf(h.substring(0, 2))));
            answer = answer.add(TimeSpan.fromMinutes(Integer.valueOf(h.substring(3))));
            break;
        case SUNSET:
            h = ephemerideCalculator.getOfficialSunsetForDate(date);
            answer = answer.add(TimeSpan.fromHours(Integer.valueOf(h.substring(0, 2))));
            answer = answer.add(TimeSpan.fromMinutes(Integer.valueOf(h.substring(3))));
            break;
        }

        if (server.timeZoneInformationEndSummerYear1 != null && server.timeZoneInformationEndSummerYear2 != null) {
            // Adds the server's UTC offset in minutes, then the summer-time offset that
            // TimeZoneInformation gives for d from the two yearly rule sets.
            answer = answer.add(TimeSpan.fromMinutes(server.utcOffset));
            TimeZoneInformation timeZone1 = new TimeZoneInformation();
            timeZone1.timeZoneInformationYear = server.timeZoneInformationYear1;
            timeZone1.timeZoneInformationStartSummer = server.timeZoneInformationStartSummerYear1;
            timeZone1.timeZoneInformationEndSummer = server.timeZoneInformationEndSummerYear1;
            timeZone1.timeZoneInformationDelta = server.timeZoneInformationDeltaYear1;
            TimeZoneInformation timeZone2 = new TimeZoneInformation();
            timeZone2.timeZoneInformationYear = server.timeZoneInformationYear2;
            timeZone2.timeZoneInformationStartSummer = server.timeZoneInformationStartSummerYear2;
            timeZone2.timeZoneInformationEndSummer = server.timeZoneInformationEndSummerYear2;
            timeZone2.timeZoneInformationDelta = server.timeZoneInformationDeltaYear2;

            // d moves forward by the whole hours of the UTC offset; with integer division, a
            // utcOffset of 90 moves it 1 hour.
            d.add(Calendar.HOUR_OF_DAY, Math.abs(server.utcOffset / 60));
            answer = answer.add(TimeSpan.fromMinutes(TimeZoneInformation.getSummertimeOffsetForDate(d.getTime(), timeZone1, timeZone2)));
        }

        return answer;
    }

    @Override
    public void clear() {
        synchronized (lock) {
            ephemerideCalculator = null;
            programCalendar = null;

            timeProgramByIdMap.clear();
            weekModelByIdMap.clear();
            stepByIdMap.clear();
            stepActionByIdMap.clear();
            programExceptionWeekModelSet.clear();
            programExceptionStepSet.clear();
            programExceptionStepActionSet.clear();
        }
    }

    @Override
    public void init() throws NotConnectedException {
        synchronized (lock) {
            ServerConnector connector = ServicesContext.getInstance().currentConnector;
            Server server = ServicesContext.getInstance().currentHouse;
            if (connector == null) {
                throw new NotConnectedException();
            }

            // The same test as in getEphemerideInfo: with both end-of-summer values the calculator
            // works in UTC, and the offsets are added later.
            if (server.timeZoneInformationEndSummerYear2 != null && server.timeZoneInformationEndSummerYear1 != null) {
                ephemerideCalculator = new SunriseSunsetCalculator(new Location(server.latitude, server.longitude), TimeZone.getTimeZone("UTC"));
            } else {
                ephemerideCalculator = new SunriseSunsetCalculator(new Location(server.latitude, server.longitude), TimeZone.getDefault());
            }

            // A null answer leaves the caches unchanged apart from the new calculator.
            List<TimeProgramItem> answer = connector.getTimeProgramItems();
            if (answer != null) {
                for (TimeProgramItem item : answer) {
                    Log.d(TAG, "Item loaded" + item);
                    switch (item.type) {
                    case TIME_PROGRAM:
                        timeProgramByIdMap.put(item.id, (TimeProgram) item);
                        break;
                    case WEEK_MODEL:
                        weekModelByIdMap.put(item.id, (WeekModel) item);
                        break;
                    case STEP:
                        stepByIdMap.put(item.id, (Step) item);
                        // Indexes each step's actions so they can be looked up by action id.
                        for (StepAction stepAction : ((Step) item).stepActionList) {
                            stepActionByIdMap.put(stepAction.id, stepAction);
                        }
                        break;
                    case PROGRAM_CALENDAR:
                        programCalendar = (ProgramCalendar) item;
                        break;
                    case PROGRAM_EXCEPTION:
                        ProgramException programException = (ProgramException) item;
                        switch (programException.type) {
                        // These exception types are not stored.
                        case NONE:
                        case TIME_PROGRAM:
                            break;
                        case STEP:
                            programExceptionStepSet.add(programException);
                            break;
                        case STEP_ACTION:
                            programExceptionStepActionSet.add(programException);
                            break;
                        case WEEK_MODEL:
                            programExceptionWeekModelSet.add(programException);
                            break;
                        default:
                            Log.w(TAG, "Illegal state received with program exception type");
                            break;
                        }
                        break;
                    case HOUSE_STATUS:
                        HouseStatusProgram houseStatusProgram = (HouseStatusProgram) item;
                        if (interactionsWithHouseStatus == null) {
                            interactionsWithHouseStatus = new TimeProgramInteractionsWithHouseStatus();
                        }
                        // Marks the listed programs as ones this house status could disable.
                        interactionsWithHouseStatus.disableTimeProgramsForHouseStatus(houseStatusProgram.programsIdList,
                                houseStatusProgram.houseStatusId);
                        break;
                    }
                }
            }

            // fill timeProgramId of each Step

            for (int i = 0; i < timeProgramByIdMap.size(); i++) {
                TimeProgram timeProgram = timeProgramByIdMap.valueAt(i);

                for (Integer stepId : timeProgram.stepIdList) {
                    Step step = stepByIdMap.get(stepId);
                    step.timeProgramId = timeProgram.id;
                }
            }
        }
    }

    @Override
    public boolean addUiTimeProgramListener(UiTimeProgramListener listener) {
        synchronized (lock) {
            return uiListeners.add(listener);
        }
    }

    @Override
    public boolean removeUiTimeProgramListener(UiTimeProgramListener listener) {
        synchronized (lock) {
            return uiListeners.remove(listener);
        }
    }

    @Override
    public void onProgramCalendarsUpdated(List<ProgramCalendar> timeProgramItems) {
        synchronized (lock) {
            for (ProgramCalendar item : timeProgramItems) {
                programCalendar = item;
            }
        }
    }

    @Override
    public void onProgramExceptionsAdded(List<ProgramException> programExceptionList) {
        synchronized (lock) {
            boolean isCalendarChanged = false;
            boolean isTimeProgramChanged = false;
            for (ProgramException programException : programExceptionList) {
                switch (programException.type) {
                case NONE:
                case TIME_PROGRAM:
                    break;
                case STEP:
                    programExceptionStepSet.add(programException);
                    isTimeProgramChanged = true;
                    break;
                case STEP_ACTION:
                    programExceptionStepActionSet.add(programException);
                    isTimeProgramChanged = true;
                    break;
                case WEEK_MODEL:
                    programExceptionWeekModelSet.add(programException);
                    isCalendarChanged = true;
                    break;
                default:
                    Log.w(TAG, "Illegal state received with program exception type");
                    break;
                }
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                if (isCalendarChanged) {
                    listener.onCalendarChanged();
                }
                if (isTimeProgramChanged) {
                    listener.onTimeProgramChanged();
                }
            }
        }
    }

    @Override
    public void onProgramExceptionsRemoved(List<ProgramException> programExceptionList) {

        synchronized (lock) {
            boolean isCalendarChanged = false;
            boolean isTimeProgramChanged = false;
            for (ProgramException programException : programExceptionList) {
                switch (programException.type) {
                case NONE:
                case TIME_PROGRAM:
                    break;
                case STEP:
                    programExceptionStepSet.remove(programException);
                    isTimeProgramChanged = true;
                    break;
                case STEP_ACTION:
                    programExceptionStepActionSet.remove(programException);
                    isTimeProgramChanged = true;
                    break;
                case WEEK_MODEL:
                    programExceptionWeekModelSet.remove(programException);
                    isCalendarChanged = true;
                    break;
                default:
                    Log.w(TAG, "Illegal state received with program exception type");
                    break;
                }
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                if (isCalendarChanged) {
                    listener.onCalendarChanged();
                }
                if (isTimeProgramChanged) {
                    listener.onTimeProgramChanged();
                }
            }
        }
    }

    @Override
    public void onStepsAdded(List<Step> stepList) {

        synchronized (lock) {
            for (final Step step : stepList) {
                stepByIdMap.put(step.id, step);
                fillTimeProgramId(step);
                for (StepAction stepAction : step.stepActionList) {
                    stepActionByIdMap.put(stepAction.id, stepAction);
                }
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                listener.onTimeProgramChanged();
            }
        }
    }

    @Override
    public void onStepsUpdated(List<Step> stepList) {

        synchronized (lock) {
            Step oldStep;
            for (final Step step : stepList) {
                oldStep = stepByIdMap.get(step.id);
                stepByIdMap.put(step.id, step);
                fillTimeProgramId(step);
                for (StepAction stepAction : oldStep.stepActionList) {
                    stepActionByIdMap.remove(stepAction.id);
                }
                for (StepAction stepAction : step.stepActionList) {
                    stepActionByIdMap.put(stepAction.id, stepAction);
                }
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                listener.onTimeProgramChanged();
            }
        }
    }

    @Override
    public void onStepsRemoved(List<Step> stepList) {

        synchronized (lock) {
            Step oldStep;
            for (final Step step : stepList) {
                oldStep = stepByIdMap.get(step.id);
                stepByIdMap.remove(step.id);
                for (StepAction stepAction : oldStep.stepActionList) {
                    stepActionByIdMap.remove(stepAction.id);
                }
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                listener.onTimeProgramChanged();
            }
        }
    }

    @Override
    public void onTimeProgramsAdded(List<TimeProgram> timeProgramItems) {

        synchronized (lock) {
            for (final TimeProgram timeProgram : timeProgramItems) {
                timeProgramByIdMap.put(timeProgram.id, timeProgram);
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                listener.onTimeProgramChanged();
            }
        }
    }

    @Override
    public void onTimeProgramsUpdated(List<TimeProgram> timeProgramItems) {

        synchronized (lock) {
            for (final TimeProgram timeProgram : timeProgramItems) {
                timeProgramByIdMap.put(timeProgram.id, timeProgram);
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                listener.onTimeProgramChanged();
            }
        }
    }

    @Override
    public void onTimeProgramsRemoved(List<TimeProgram> timeProgramItems) {

        synchronized (lock) {
            for (final TimeProgram timeProgram : timeProgramItems) {
                timeProgramByIdMap.remove(timeProgram.id);
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                listener.onTimeProgramChanged();
            }
        }
    }

    @Override
    public void onWeekModelsAdded(List<WeekModel> weekModelList) {
        synchronized (lock) {
            for (final WeekModel weekModel : weekModelList) {
                weekModelByIdMap.put(weekModel.id, weekModel);
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                listener.onWeekModelChanged();
            }
        }
    }

    @Override
    public void onWeekModelsUpdated(List<WeekModel> weekModelList) {

        synchronized (lock) {
            for (final WeekModel weekModel : weekModelList) {
                weekModelByIdMap.put(weekModel.id, weekModel);
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                // Calendar days resolve to these models, so a calendar change is signalled too.
                listener.onWeekModelChanged();
                listener.onCalendarChanged();
            }
        }
    }

    @Override
    public void onWeekModelsRemoved(List<WeekModel> weekModelList) {
        synchronized (lock) {
            for (final WeekModel weekModel : weekModelList) {
                weekModelByIdMap.remove(weekModel.id);
            }

            for (final UiTimeProgramListener listener : uiListeners) {
                listener.onWeekModelChanged();
            }
        }
    }

    @Override
    public void onHouseStatusProgramsAdded(List<HouseStatusProgram> houseStatusProgramList) {
        synchronized (lock) {
            for (HouseStatusProgram houseStatusProgram : houseStatusProgramList) {
                if (interactionsWithHouseStatus == null) {
                    interactionsWithHouseStatus = new TimeProgramInteractionsWithHouseStatus();
                }
                interactionsWithHouseStatus.disableTimeProgramsForHouseStatus(houseStatusProgram.programsIdList,
                        houseStatusProgram.houseStatusId);
            }
        }
    }

    @Override
    public void onHouseStatusProgramsUpdated(List<HouseStatusProgram> houseStatusProgramList) {

    }

    @Override
    public void onHouseStatusProgramsRemoved(List<HouseStatusProgram> houseStatusProgramList) {
        synchronized (lock) {
            for (HouseStatusProgram houseStatusProgram : houseStatusProgramList) {
                if (interactionsWithHouseStatus == null) {
                    interactionsWithHouseStatus = new TimeProgramInteractionsWithHouseStatus();
                }
                interactionsWithHouseStatus.enabledTimePromgralHouseStatus(houseStatusProgram.programsIdList,
                        houseStatusProgram.houseStatusId);
            }
        }
    }

    @Override
    public Map<NextTimeProgram, List<String>> getNextPrograms() {

        synchronized (lock) {
            // A new key counts two and an extra name on an existing key counts one, and collecting
            // stops at five or more: two separate times plus one shared name reach 5.
            int MAX_ELEMENT_COUNT = 5;
            int numberOfElementRetrieved = 0;

            Map<NextTimeProgram, List<String>> result = new HashMap<NextTimeProgram, List<String>>();
            Calendar d = Calendar.getInstance();
            Calendar oneYearLater = Calendar.getInstance();
            oneYearLater.add(Calendar.YEAR, 1);

            while (numberOfElementRetrieved < MAX_ELEMENT_COUNT && !(d.compareTo(oneYearLater) >= 0)) {
                List<StepDto> data = getStepDtoListByDate(d);

                int oldHours = -1;
                int oldMinutes = -1;

                Calendar lastDate = null;

                for (StepDto stepDto : data) {
                    if (numberOfElementRetrieved >= MAX_ELEMENT_COUNT) {
                        break;
                    }

                    for (Integer stepId : stepDto.idList) {
                        Step s = stepByIdMap.get(stepId);

                        // The date is recomputed only when the time changes; sunrise and sunset
                        // steps use the timeSpan cached by getStepDtoListByDate for this day.
                        if (s.hour != oldHours || s.minute != oldMinutes) {
                            int hours;
                            int min;
                            if (s.mode == StepModeEnum.SUNRISE || s.mode == StepModeEnum.SUNSET) {
                                hours = s.timeSpan.getHours();
                                min = s.timeSpan.getMinutes();
                            } else {
                                hours = s.hour;
                                min = s.minute;
                            }
                            Calendar newDate = (Calendar) d.clone();
                            newDate.set(Calendar.HOUR_OF_DAY, hours);
                            newDate.set(Calendar.MINUTE, min);
                            newDate.set(Calendar.SECOND, 0);
                            newDate.set(Calendar.MILLISECOND, 0);
                            oldHours = hours;
                            oldMinutes = min;

                            lastDate = newDate;
                        }

                        TimeProgram p = timeProgramByIdMap.get(s.timeProgramId);

                        boolean isHouseStatusImpacted = p != null && isSomeHouseStatusCouldDisabledTimeProgram(p.id);

                        NextTimeProgram nextIndex = new NextTimeProgram(lastDate, isHouseStatusImpacted);

                        // Only steps whose program is cached and whose start is still in the
                        // future are kept; names join an existing entry when result holds an equal
                        // key.
                        if (p != null && !(Calendar.getInstance().compareTo(nextIndex.date) >= 0)) {
                            List<String> names = result.get(nextIndex);
                            if (names != null) {
                                names.add(p.name);
                                numberOfElementRetrieved++;
                            } else {
                                List<String> timeProgramName = new ArrayList<String>();
                                timeProgramName.add(p.name);
                                result.put(nextIndex, timeProgramName);
                                numberOfElementRetrieved += 2;
                            }

                            if (numberOfElementRetrieved >= MAX_ELEMENT_COUNT) {
                                break;
                            }
                        }
                    }
                }

                d.add(Calendar.DAY_OF_YEAR, 1);
            }

            for (List<String> timeProgramNames : result.values()) {
                // Names in natural String order.
                Collections.sort(timeProgramNames, new Comparator<String>() {

                    @Override
                    public int compare(String lhs, String rhs) {
                        return lhs.compareTo(rhs);
                    }

                });
            }

            return result;
        }
    }

    @Override
    public boolean isSomeHouseStatusCouldDisabledTimeProgramWithStepAction(int stepActionId) {
        synchronized (lock) {

            StepAction stepAction = stepActionByIdMap.get(stepActionId);
            Step step = stepByIdMap.get(stepAction.parentStepId);
            return isSomeHouseStatusCouldDisabledTimeProgram(step.timeProgramId);
        }
    }

    @Override
    public boolean isSomeHouseStatusCouldDisabledTimeProgram(int timeProgramid) {
        synchronized (lock) {

            TimeProgram associatedTimeProgram = timeProgramByIdMap.get(timeProgramid);
            boolean houseStatusCouldDisableProgram;

            if (interactionsWithHouseStatus != null) {
                houseStatusCouldDisableProgram = interactionsWithHouseStatus
                        .isHouseStatusCouldDisableProgram(String.valueOf(associatedTimeProgram.id));
            } else {
                houseStatusCouldDisableProgram = false;
            }

            return houseStatusCouldDisableProgram;
        }
    }

    /**
     * True when the local data object table has a row for the action's target type and id in the
     * current house; NotConnectedException when no house is set.
     */
    private boolean isValidDataObjectId(SQLiteDatabase db, StepAction stepAction) throws NotConnectedException {
        Server currentHouse = ServicesContext.getInstance().currentHouse;
        if (currentHouse == null)
            throw new NotConnectedException();
        Integer type = TargetObjectTypeEnum.getCorrespondingDataObjectType(stepAction.targetObjectType);
        String dbId = DataObjectTable.getDataObjectId(db, type, stepAction.targetObjectId, currentHouse.id);
        return dbId != null;
    }

    /**
     * Sets timeProgramId of the step from the cached time program that lists it. Callers must
     * hold the lock.
     */
    private void fillTimeProgramId(Step step) {
        // When several programs list the step, the last one in key order wins; when none does,
        // timeProgramId stays as it was.
        for (int i = 0; i < timeProgramByIdMap.size(); i++) {
            TimeProgram timeProgram = timeProgramByIdMap.valueAt(i);
            if (timeProgram.stepIdList.contains(step.id)) {
                step.timeProgramId = timeProgram.id;
            }
        }
    }
}
