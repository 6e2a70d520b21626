/*
 * Converts communication-layer contract objects (ContractsV2) into the app's time-program model,
 * and turns program exceptions back into contracts. Each item parser first copies the id through
 * the generic parseTimeProgramItem(input, output), then fills the fields of its subtype. Each list
 * parser walks its array in order and calls the single-item parser. Numeric states and modes are
 * mapped through each enum's getById. Dates are read with ISO8601Parser and written with
 * ISO8601Util.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseStatusPrograms;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramIdsByState;

import android.graphics.Color;

import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.open.client.utils.ISO8601Parser;
import com.welvera.open.client.utils.ISOParseException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ModelParser {

    /**
     * Fills currentWeek, defaultWeek, programList and state from the contract. The week and
     * exception lists are left unset.
     */
    public static CalendarDefinition parseCalendarDefinition(Welvera.Open.Common.CommunicationLayer.ContractsV2.CalendarDefinition calendarDefinition) throws ISOParseException {
        CalendarDefinition result = new CalendarDefinition();
        result.currentWeek = calendarDefinition.CurrentWeek;
        result.defaultWeek = calendarDefinition.DefaultWeek;
        result.programList = parseTimeProgramList(calendarDefinition.Programs);
        result.state = StateEnum.getById(calendarDefinition.State);
        return result;
    }

    /**
     * Shared first step of the item parsers: copies Id into the output it is given and returns
     * that same object. Typing it as O lets callers keep the subtype without a cast.
     */
    private static <I extends Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem, O extends TimeProgramItem> O parseTimeProgramItem(I input, O output)
            throws ISOParseException {

        output.id = input.Id;

        return output;
    }

    /**
     * Copies the description, icon, name and state, then copies each StepIds entry in order into a
     * new list. StepIds must not be null, since its length is read.
     */
    private static <I extends Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram, O extends TimeProgram> O parseTimeProgram(I input, O output)
            throws ISOParseException {

        O result = parseTimeProgramItem(input, output);
        result.description = input.Description;
        result.icon = input.Icon;
        result.name = input.Name;
        result.state = StateEnum.getById(input.State);
        result.stepIdList = new ArrayList<>();

        for (int i = 0; i < input.StepIds.length; i++) {
            result.stepIdList.add(input.StepIds[i]);
        }

        return result;
    }

    /**
     * Both dates are parsed as ISO 8601 date-times and truncated to midnight in the default time
     * zone of Calendar.getInstance, so each counts as a whole day. A parsed time of 15:30 becomes
     * 00:00 on that same local day.
     */
    private static <I extends Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException, O extends ProgramException> O parseProgramException(I input, O output)
            throws ISOParseException {

        O result = parseTimeProgramItem(input, output);
        result.beginDate = Calendar.getInstance();
        result.beginDate.setTime(ISO8601Parser.parseDateTime(input.BeginDate));
        result.beginDate.set(Calendar.HOUR_OF_DAY, 0);
        result.beginDate.set(Calendar.MINUTE, 0);
        result.beginDate.set(Calendar.SECOND, 0);
        result.beginDate.set(Calendar.MILLISECOND, 0);

        result.endDate = Calendar.getInstance();
        result.endDate.setTime(ISO8601Parser.parseDateTime(input.EndDate));
        result.endDate.set(Calendar.HOUR_OF_DAY, 0);
        result.endDate.set(Calendar.MINUTE, 0);
        result.endDate.set(Calendar.SECOND, 0);
        result.endDate.set(Calendar.MILLISECOND, 0);

        result.target = input.Target;
        result.type = TargetTypeEnum.getById(input.Type);

        return result;
    }

    /**
     * Public entry for one program: passes a fresh TimeProgram to the generic parser.
     */
    public static TimeProgram parseTimeProgram(Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram input) throws ISOParseException {
        return parseTimeProgram(input, new TimeProgram());
    }

    /**
     * Keeps the array order. An empty array gives an empty list, and the array itself must not be
     * null.
     */
    public static List<TimeProgram> parseTimeProgramList(Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram[] inputList) throws ISOParseException {
        List<TimeProgram> result = new ArrayList<>();
        TimeProgram output;
        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram input : inputList) {
            output = parseTimeProgram(input);
            result.add(output);
        }
        return result;
    }

    public static Step parseStep(Welvera.Open.Common.CommunicationLayer.ContractsV2.Step input) throws ISOParseException {
        Step output = new Step();
        Step result = parseTimeProgramItem(input, output);

        // Hour is a duration such as T02H15M, prefixed with '-' when negative
        result.isNegativeTime = input.Hour.startsWith("-");
        // Hours are the digits between 'T' and 'H'. For T02H15M that is substring(1, 3), "02", so
        // hour is 2. With no 'T' or no 'H', hour is 0. The sign is never part of these digits,
        // because isNegativeTime carries it.
        if(input.Hour.contains("T") && input.Hour.contains("H")) {
            result.hour = Integer.parseInt(input.Hour.substring(input.Hour.indexOf("T") + 1, input.Hour.indexOf("H")));
        }
        else {
            result.hour = 0;
        }
        if(input.Hour.contains("T") && input.Hour.contains("M")) {
            // Minutes start after 'H' or, when there is no 'H', after 'T'; because indexOf gives
            // -1 for a missing 'H', Math.max picks the later start. For T02H15M that is index 4 to
            // 6, "15". For T45M it is index 1 to 3, "45".
            result.minute = Integer.parseInt(input.Hour.substring(Math.max(input.Hour.indexOf("T") + 1, input.Hour.indexOf("H") + 1), input.Hour.indexOf("M")));
        }
        else {
            result.minute = 0;
        }

        result.isNegativeTime = input.Hour.startsWith("-");
        result.mode = StepModeEnum.getById(input.Mode);
        result.state = StateEnum.getById(input.State);
        // Passes this step's own Id so that every parsed action records it as parentStepId.
        result.stepActionList = parseStepActionList(input.Id, input.StepActions);
        // timeProgramId and timeSpan are not filled here, so they keep 0 and TimeSpan.ZERO.
        return result;
    }

    /**
     * Each step's actions are parsed inside parseStep, so the whole tree comes back from one call.
     */
    public static List<Step> parseStepList(Welvera.Open.Common.CommunicationLayer.ContractsV2.Step[] inputList) throws ISOParseException {
        List<Step> result = new ArrayList<>();
        Step output;
        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.Step input : inputList) {
            output = parseStep(input);
            result.add(output);
        }
        return result;
    }

    /**
     * Stores stepId as parentStepId, keeps Target as the target object id, and maps Type through
     * TargetObjectTypeEnum.getById.
     */
    private static StepAction parseStepAction(int stepId, Welvera.Open.Common.CommunicationLayer.ContractsV2.StepAction input) throws ISOParseException {
        StepAction output = new StepAction();
        StepAction result = parseTimeProgramItem(input, output);
        result.parentStepId = stepId;
        result.method = input.Method;
        result.param = input.Param;
        result.state = StateEnum.getById(input.State);
        result.targetObjectId = input.Target;
        result.targetObjectType = TargetObjectTypeEnum.getById(input.Type);
        return result;
    }

    private static List<StepAction> parseStepActionList(int stepId, Welvera.Open.Common.CommunicationLayer.ContractsV2.StepAction[] inputList) throws ISOParseException {
        List<StepAction> result = new ArrayList<>();
        StepAction output;
        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.StepAction input : inputList) {
            output = parseStepAction(stepId, input);
            result.add(output);
        }
        return result;
    }

    public static WeekModel parseWeekModel(Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel input) throws ISOParseException {
        WeekModel output = new WeekModel();
        WeekModel result = parseTimeProgramItem(input, output);
        result.description = input.Description;
        result.name = input.Name;
        // Each channel is brought into 0..255 by (x+256)%256: a negative value such as -1 becomes
        // 255, and 0..255 stays unchanged. Color.argb then packs the four channels into one int.
        result.weekColor = Color.argb((input.WeekColor.Alpha+256)%256, (input.WeekColor.Red+256)%256, (input.WeekColor.Green+256)%256, (input.WeekColor.Blue+256)%256);
        result.programIdsByDayList = parseProgramIdsByDayList(input.ProgramIdsByDay);
        return result;
    }

    public static List<WeekModel> parseWeekModelList(Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel[] inputList) throws ISOParseException {
        List<WeekModel> result = new ArrayList<>();
        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel item : inputList) {
            result.add(parseWeekModel(item));
        }
        return result;
    }

    /**
     * Copies Day and each ProgramIds entry in order. The result is not a TimeProgramItem, so it
     * has no id and skips the generic parser. ProgramIds must not be null.
     */
    public static ProgramIdsByDay parseProgramIdsByDay(Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramIdsByDay input) throws ISOParseException {
        ProgramIdsByDay output = new ProgramIdsByDay();
        output.day = input.Day;
        output.programIdList = new ArrayList<>();
        for (int i = 0; i < input.ProgramIds.length; i++) {
            output.programIdList.add(input.ProgramIds[i]);
        }
        return output;
    }

    public static List<ProgramIdsByDay> parseProgramIdsByDayList(Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramIdsByDay[] inputList) throws ISOParseException {
        List<ProgramIdsByDay> result = new ArrayList<>();
        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramIdsByDay item : inputList) {
            result.add(parseProgramIdsByDay(item));
        }
        return result;
    }

    /**
     * Public entry for one exception: fills a new ProgramException through the generic overload.
     */
    public static ProgramException parseProgramException(Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException input) throws ISOParseException {
        ProgramException output = new ProgramException();
        return parseProgramException(input, output);
    }

    public static List<ProgramException> parseProgramExceptionList(Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException[] inputList) throws ISOParseException {
        List<ProgramException> result = new ArrayList<>();
        ProgramException output;
        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException input : inputList) {
            output = parseProgramException(input);
            result.add(output);
        }
        return result;
    }

    /**
     * Copies the week numbers and state after the id. Unlike CalendarDefinition, it has no
     * program, week or exception lists.
     */
    public static ProgramCalendar parseProgramCalendar(Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar input) throws ISOParseException {
        ProgramCalendar output = new ProgramCalendar();
        ProgramCalendar result = parseTimeProgramItem(input, output);
        result.currentWeek = input.CurrentWeek;
        result.defaultWeek = input.DefaultWeek;
        result.state = StateEnum.getById(input.State);
        return result;
    }

    /**
     * Gathers, as strings, the program ids of every ProgramIdsByState entry whose State is 2, and
     * skips all other entries. A null ProgramIdsByState gives an empty list. Entries {State 1:
     * [4]} and {State 2: [7, 9]} give ["7", "9"].
     */
    public static HouseStatusProgram parseHouseStatusProgram(HouseStatusPrograms input) {

        List<String> programsId = new ArrayList<>();
        if(input.ProgramIdsByState != null) {
            for (ProgramIdsByState elt : input.ProgramIdsByState) {
                if(elt.State == 2) {
                    for (int id : elt.ProgramIds) {
                        programsId.add(String.valueOf(id));
                    }
                }
            }
        }

        // The numeric Id becomes the string houseStatusId, and the type is fixed to HOUSE_STATUS.
        return new HouseStatusProgram(TargetTypeEnum.HOUSE_STATUS,programsId, String.valueOf(input.Id));
    }

    /**
     * Unlike the other list parsers, this one declares no ISOParseException, since parsing a house
     * status reads no dates.
     */
    public static List<HouseStatusProgram> parseHouseStatusProgramList(HouseStatusPrograms[] inputList) {

        List<HouseStatusProgram> result = new ArrayList<>();
        for (HouseStatusPrograms input : inputList){
            result.add(parseHouseStatusProgram(input));
        }
        return result;
    }

    public static List<ProgramCalendar> parseProgramCalendarList(Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar[] inputList) throws ISOParseException {
        List<ProgramCalendar> result = new ArrayList<>();
        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar parse : inputList) {
            result.add(parseProgramCalendar(parse));
        }
        return result;
    }

    /**
     * Tests the runtime contract type against each known type in turn and calls the matching
     * parser. It returns null when none matches.
     */
    public static TimeProgramItem parseTimeProgramItem(Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem input) throws ISOParseException {
        if (input instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram) {
            return parseTimeProgram((Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram) input);
        } else if (input instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.Step) {
            return parseStep((Welvera.Open.Common.CommunicationLayer.ContractsV2.Step) input);
        } else if (input instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel) {
            return parseWeekModel((Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel) input);
        } else if (input instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException) {
            return parseProgramException((Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException) input);
        } else if (input instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar) {
            return parseProgramCalendar((Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar) input);
        } else if (input instanceof  HouseStatusPrograms) {
            return parseHouseStatusProgram((HouseStatusPrograms) input);
        }
        return null;
    }

    /**
     * Adds each result as it comes, so an item of an unknown type shows up in the list as a null
     * entry.
     */
    public static List<TimeProgramItem> parseTimeProgramItems(Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem[] inputList) throws ISOParseException {
        List<TimeProgramItem> result = new ArrayList<>();
        TimeProgramItem output;
        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem input : inputList) {
            output = parseTimeProgramItem(input);
            result.add(output);
        }
        return result;
    }

    /**
     * Copies the id, target and type id, and writes both dates as ISO 8601. type must not be null,
     * since its id is read. beginDate is written as stored.
     */
    public static Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException formatProgramException(ProgramException input) {
        Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException output = new Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException();
        output.Id = input.id;
        output.Target = input.target;
        output.Type = input.type.id;
        output.BeginDate = ISO8601Util.getDateISO8601(input.beginDate);
        // Clones the end date before truncating it to midnight, so the caller's Calendar is not
        // changed.
        Calendar temp = (Calendar) input.endDate.clone();
        temp.set(Calendar.HOUR_OF_DAY, 0);
        temp.set(Calendar.MINUTE, 0);
        temp.set(Calendar.SECOND, 0);
        temp.set(Calendar.MILLISECOND, 0);
        output.EndDate = ISO8601Util.getDateISO8601(temp);

        return  output;
    }

    public static Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException[] formatProgramExceptionList( List<ProgramException> input) {
        // A null list gives an empty array instead of failing, and items keep their list order.
        Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException[] output = new Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException[input == null ? 0 : input.size()];
        if (input != null) {
            int i = 0;
            for (ProgramException elt : input) {
                output[i++] = formatProgramException(elt);
            }
        }
        return output;
    }
}
