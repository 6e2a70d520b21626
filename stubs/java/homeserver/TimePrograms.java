// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): time programs, their steps, week models, week history, house
// status programs, exceptions and the calendar.
package homeserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.CalendarDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseStatusPrograms;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramIdsByDay;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramsByDay;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Step;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.StepAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItemChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramWithData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekHistory;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModelWithData;

/**
 * The time program items of the data file, by item type: 1 program, 2 step, 3 step action (held
 * by the steps), 4 week model, 5 week history, 6 house status programs, 7 exception, 8 calendar.
 */
final class TimePrograms {

	private static final int PROGRAM = 1;
	private static final int STEP = 2;
	private static final int STEP_ACTION = 3;
	private static final int WEEK_MODEL = 4;
	private static final int WEEK_HISTORY = 5;
	private static final int HOUSE_STATUS = 6;
	private static final int EXCEPTION = 7;
	private static final int CALENDAR = 8;

	private static final int OPERATION_ADD = 0;
	private static final int OPERATION_REMOVE = 1;
	private static final int OPERATION_UPDATE = 2;

	private final House house;
	private final List<TimeProgramItem> items = new ArrayList<TimeProgramItem>();

	TimePrograms(House house, Element section) {
		this.house = house;
		for (Object item : SliceXml.readAll(section)) {
			items.add(stored((TimeProgramItem) item));
		}
	}

	/**
	 * @return the item as it is stored: a program or week model without its inner data
	 */
	private static TimeProgramItem stored(TimeProgramItem item) {
		if (item instanceof TimeProgramWithData) {
			return SliceXml.copyAs(item, TimeProgram.class);
		} else if (item instanceof WeekModelWithData) {
			return SliceXml.copyAs(item, WeekModel.class);
		}
		return SliceXml.copy(item);
	}

	private static int type(TimeProgramItem item) {
		if (item instanceof TimeProgram) {
			return PROGRAM;
		} else if (item instanceof Step) {
			return STEP;
		} else if (item instanceof StepAction) {
			return STEP_ACTION;
		} else if (item instanceof WeekModel) {
			return WEEK_MODEL;
		} else if (item instanceof WeekHistory) {
			return WEEK_HISTORY;
		} else if (item instanceof HouseStatusPrograms) {
			return HOUSE_STATUS;
		} else if (item instanceof ProgramException) {
			return EXCEPTION;
		} else if (item instanceof ProgramCalendar) {
			return CALENDAR;
		}
		return -1;
	}

	private List<TimeProgramItem> ofType(int type) {
		List<TimeProgramItem> result = new ArrayList<TimeProgramItem>();
		if (type == STEP_ACTION) {
			for (TimeProgramItem item : ofType(STEP)) {
				StepAction[] actions = ((Step) item).StepActions;
				for (StepAction action : actions == null ? new StepAction[0] : actions) {
					result.add(action);
				}
			}
		} else {
			for (TimeProgramItem item : items) {
				if (type(item) == type) {
					result.add(item);
				}
			}
		}
		return result;
	}

	private TimeProgramItem find(int type, int id) {
		for (TimeProgramItem item : ofType(type)) {
			if (item.Id == id) {
				return item;
			}
		}
		return null;
	}

	/**
	 * @return the items of the type that match the criteria: Id, IncludeData (programs with their
	 *         steps, week models with their programs), BeginDate and EndDate (week history
	 *         dates, exception periods), Type and Target (exceptions)
	 */
	List<TimeProgramItem> items(int type, Criteria[] criterias) throws HouseException {
		synchronized (house) {
			boolean includeData = false;
			for (Criteria criteria : criterias == null ? new Criteria[0] : criterias) {
				if (criteria.Name.equals("IncludeData")) {
					includeData = "1".equals(criteria.Value) || "true".equalsIgnoreCase(criteria.Value);
				}
			}
			List<TimeProgramItem> result = new ArrayList<TimeProgramItem>();
			for (TimeProgramItem item : ofType(type)) {
				if (matches(item, criterias)) {
					result.add(includeData ? withData(item) : SliceXml.copy(item));
				}
			}
			return result;
		}
	}

	private TimeProgramItem withData(TimeProgramItem item) {
		if (item instanceof TimeProgram) {
			TimeProgramWithData program = SliceXml.copyAs(item, TimeProgramWithData.class);
			List<Step> steps = new ArrayList<Step>();
			for (int id : program.StepIds == null ? new int[0] : program.StepIds) {
				TimeProgramItem step = find(STEP, id);
				if (step != null) {
					steps.add((Step) SliceXml.copy(step));
				}
			}
			program.Steps = steps.toArray(new Step[0]);
			return program;
		} else if (item instanceof WeekModel) {
			WeekModelWithData week = SliceXml.copyAs(item, WeekModelWithData.class);
			List<ProgramsByDay> days = new ArrayList<ProgramsByDay>();
			for (ProgramIdsByDay day : week.ProgramIdsByDay == null ? new ProgramIdsByDay[0] : week.ProgramIdsByDay) {
				List<TimeProgram> programs = new ArrayList<TimeProgram>();
				for (int id : day.ProgramIds == null ? new int[0] : day.ProgramIds) {
					TimeProgramItem program = find(PROGRAM, id);
					if (program != null) {
						programs.add((TimeProgram) SliceXml.copy(program));
					}
				}
				days.add(new ProgramsByDay(day.Day, programs.toArray(new TimeProgram[0])));
			}
			week.ProgramsByDay = days.toArray(new ProgramsByDay[0]);
			return week;
		}
		return SliceXml.copy(item);
	}

	private static boolean matches(TimeProgramItem item, Criteria[] criterias) throws HouseException {
		for (Criteria criteria : criterias == null ? new Criteria[0] : criterias) {
			String name = criteria.Name;
			String value = criteria.Value;
			if (name.equals("Id")) {
				if (item.Id != Integer.parseInt(value)) {
					return false;
				}
			} else if (name.equals("IncludeData")) {
				// read by the caller
			} else if (name.equals("Type") && item instanceof ProgramException) {
				if (((ProgramException) item).Type != Integer.parseInt(value)) {
					return false;
				}
			} else if (name.equals("Target") && item instanceof ProgramException) {
				if (!value.equals(((ProgramException) item).Target)) {
					return false;
				}
			} else if (name.equals("BeginDate") || name.equals("EndDate")) {
				Date limit = Text.parseIso(value);
				if (limit == null) {
					throw new HouseException(HouseException.INVALID_CRITERION, "Bad date: " + value);
				}
				Date start;
				Date end;
				if (item instanceof WeekHistory) {
					start = Text.parseIso(((WeekHistory) item).HistoryDate);
					end = start;
				} else if (item instanceof ProgramException) {
					start = Text.parseIso(((ProgramException) item).BeginDate);
					end = Text.parseIso(((ProgramException) item).EndDate);
				} else {
					throw new HouseException(HouseException.INVALID_CRITERION, name + " does not apply to " + item.getClass().getSimpleName());
				}
				// The item is kept when its period reaches into [BeginDate, EndDate]
				if (name.equals("BeginDate") ? end.before(limit) : start.after(limit)) {
					return false;
				}
			} else {
				throw new HouseException(HouseException.INVALID_CRITERION, "Unknown criterion " + name);
			}
		}
		return true;
	}

	/**
	 * Adds (with a new id when it has none), removes or replaces items, and tells the clients.
	 */
	List<TimeProgramOperation> update(TimeProgramOperation[] operations) throws HouseException {
		synchronized (house) {
			List<TimeProgramOperation> done = new ArrayList<TimeProgramOperation>();
			for (TimeProgramOperation operation : operations) {
				if (operation.Item == null || type(operation.Item) < 0 || type(operation.Item) == STEP_ACTION) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "Unknown time program item");
				}
				TimeProgramItem item = stored(operation.Item);
				int type = type(item);
				TimeProgramItem old = find(type, item.Id);
				if (operation.Operation == OPERATION_ADD) {
					if (item.Id <= 0 || old != null) {
						int nextId = 1;
						for (TimeProgramItem other : ofType(type)) {
							nextId = Math.max(nextId, other.Id + 1);
						}
						item.Id = nextId;
					}
					items.add(item);
				} else if (operation.Operation == OPERATION_REMOVE || operation.Operation == OPERATION_UPDATE) {
					if (old == null) {
						throw new HouseException(HouseException.INVALID_ARGUMENT, "No time program item " + item.Id);
					}
					if (operation.Operation == OPERATION_REMOVE) {
						items.remove(old);
						item = old;
					} else {
						items.set(items.indexOf(old), item);
					}
				} else {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "Unknown operation " + operation.Operation);
				}
				done.add(new TimeProgramOperation(operation.Operation, SliceXml.copy(item)));
			}
			TimeProgramItemChangedServerEvent event = new TimeProgramItemChangedServerEvent();
			event.TimeProgramOperations = done.toArray(new TimeProgramOperation[0]);
			house.publish("TimeProgramServant", event);
			return done;
		}
	}

	/**
	 * @return the calendar: the first calendar item's weeks and state, with all programs, week
	 *         models and exceptions
	 */
	CalendarDefinition calendar() throws HouseException {
		synchronized (house) {
			List<TimeProgramItem> calendars = ofType(CALENDAR);
			if (calendars.isEmpty()) {
				throw new HouseException(HouseException.RESOURCE_NOT_FOUND, "No calendar");
			}
			ProgramCalendar calendar = (ProgramCalendar) calendars.get(0);
			CalendarDefinition result = new CalendarDefinition();
			result.CurrentWeek = calendar.CurrentWeek;
			result.DefaultWeek = calendar.DefaultWeek;
			result.State = calendar.State;
			List<TimeProgram> programs = new ArrayList<TimeProgram>();
			for (TimeProgramItem item : ofType(PROGRAM)) {
				programs.add((TimeProgram) SliceXml.copy(item));
			}
			List<WeekModel> weeks = new ArrayList<WeekModel>();
			for (TimeProgramItem item : ofType(WEEK_MODEL)) {
				weeks.add((WeekModel) SliceXml.copy(item));
			}
			List<ProgramException> exceptions = new ArrayList<ProgramException>();
			for (TimeProgramItem item : ofType(EXCEPTION)) {
				exceptions.add((ProgramException) SliceXml.copy(item));
			}
			result.Programs = programs.toArray(new TimeProgram[0]);
			result.Weeks = weeks.toArray(new WeekModel[0]);
			result.Exceptions = exceptions.toArray(new ProgramException[0]);
			return result;
		}
	}
}
