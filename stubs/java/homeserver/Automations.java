// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the house status, the sequences, their schedules and the
// notifications.
package homeserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationPropertiesChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationDoneServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledInstanceChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledObject;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerNotificationRaisedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TriggerException;

/**
 * The automations (the house status, Type 1, and the sequences, Type 2) with their properties,
 * steps and schedules, and the notifications waiting for an answer. Automation actions run the
 * rules of the AutomationActions section that are for the automation's Type and the action's
 * name.
 * <p>
 * A schedule's trigger says when the sequence runs: its properties "Time" (HH:mm) and "Days"
 * (days of the week, 1 = Monday .. 7 = Sunday, separated by ","). The instances are its next
 * runs, within HorizonDays days; a trigger exception records an instance moved (ScheduledDate)
 * or skipped (State).
 */
final class Automations {

	private static final int OPERATION_ADD = 0;
	private static final int OPERATION_REMOVE = 1;
	private static final int OPERATION_UPDATE = 2;

	/**
	 * One automation of the data file.
	 */
	static final class Automation {
		int id;
		int type;
		final Map<String, String> properties = new LinkedHashMap<String, String>();
		final List<Element> steps = new ArrayList<Element>();
		SchedulationDefinition definition;
	}

	private final House house;
	private final Map<Integer, Automation> automations = new LinkedHashMap<Integer, Automation>();
	private final List<Rule> rules = new ArrayList<Rule>();
	private final int horizonDays;
	private final List<ExtendedNotificationData> notifications = new ArrayList<ExtendedNotificationData>();

	Automations(House house, Element section) {
		this.house = house;
		horizonDays = Integer.parseInt(section.getAttribute("HorizonDays"));
		for (Element element : SliceXml.children(section, "Automation")) {
			Automation automation = new Automation();
			automation.id = Integer.parseInt(element.getAttribute("Id"));
			automation.type = Integer.parseInt(element.getAttribute("Type"));
			for (Element property : SliceXml.children(element, "Property")) {
				automation.properties.put(property.getAttribute("Name"), property.getAttribute("Value"));
			}
			for (Element step : SliceXml.children(element)) {
				if (step.getTagName().equals("Step") || step.getTagName().equals("Notify")) {
					automation.steps.add(step);
				}
			}
			Element definition = SliceXml.child(element, "SchedulationDefinition");
			if (definition != null) {
				automation.definition = (SchedulationDefinition) SliceXml.read(definition);
			}
			automations.put(automation.id, automation);
		}
		for (Element rule : SliceXml.children(SliceXml.child(section, "AutomationActions"), "Action")) {
			rules.add(new Rule(rule));
		}
		for (Object notification : SliceXml.readAll(SliceXml.child(section, "Notifications"))) {
			notifications.add((ExtendedNotificationData) notification);
		}
	}

	// ----------------------------------------------------------------------
	// Properties
	// ----------------------------------------------------------------------

	private static AutomationProperties toContract(Automation automation) {
		return new AutomationProperties(automation.id, automation.type, new HashMap<String, String>(automation.properties));
	}

	List<AutomationProperties> all() {
		synchronized (house) {
			List<AutomationProperties> result = new ArrayList<AutomationProperties>();
			for (Automation automation : automations.values()) {
				result.add(toContract(automation));
			}
			return result;
		}
	}

	AutomationProperties properties(int id) throws HouseException {
		synchronized (house) {
			Automation automation = automations.get(id);
			if (automation == null) {
				throw new HouseException(HouseException.INVALID_ARGUMENT, "No automation " + id);
			}
			return toContract(automation);
		}
	}

	/**
	 * @return the sequences of the ids (when sequence properties are asked for), then the house
	 *         status automations (when server properties are asked for)
	 */
	List<AutomationProperties> properties(int[] ids, boolean withServerProperties, boolean withSequenceProperties) {
		synchronized (house) {
			List<AutomationProperties> result = new ArrayList<AutomationProperties>();
			if (withSequenceProperties && ids != null) {
				for (int id : ids) {
					Automation automation = automations.get(id);
					if (automation != null && automation.type != 1) {
						result.add(toContract(automation));
					}
				}
			}
			if (withServerProperties) {
				for (Automation automation : automations.values()) {
					if (automation.type == 1) {
						result.add(toContract(automation));
					}
				}
			}
			return result;
		}
	}

	// ----------------------------------------------------------------------
	// Actions
	// ----------------------------------------------------------------------

	MethodResult sendAction(AutomationAction action) throws HouseException {
		synchronized (house) {
			final Automation automation = automations.get(action.Id);
			if (automation == null) {
				throw new HouseException(HouseException.INVALID_ARGUMENT, "No automation " + action.Id);
			}
			Map<String, String> values = new HashMap<String, String>();
			if (action.Parameters != null) {
				for (Map.Entry<Integer, String> parameter : action.Parameters.entrySet()) {
					if (parameter.getValue() != null) {
						values.put(Integer.toString(parameter.getKey()), parameter.getValue());
					}
				}
			}
			Rule.Lookup lookup = new Rule.Lookup() {
				@Override
				public String get(String name) {
					return automation.properties.get(name);
				}
			};
			boolean found = false;
			boolean changed = false;
			Set<Devices.Device> devices = new LinkedHashSet<Devices.Device>();
			for (Rule rule : rules) {
				if (!rule.matches(Integer.toString(automation.type), action.MethodName, values, lookup)) {
					continue;
				}
				found = true;
				for (Element effect : rule.effects) {
					String kind = effect.getTagName();
					if (kind.equals("Set") || kind.equals("Add")) {
						changed |= Rule.change(effect, automation.properties, values, lookup);
					} else if (kind.equals("Run")) {
						for (Element step : automation.steps) {
							if (step.getTagName().equals("Notify")) {
								raise(step);
								continue;
							}
							Map<String, String> stepValues = new HashMap<String, String>();
							for (int i = 0; step.hasAttribute("P" + i); i++) {
								stepValues.put(Integer.toString(i), step.getAttribute("P" + i));
							}
							house.devices.runStep(step.getAttribute("Device"), step.getAttribute("Name"), stepValues, devices);
						}
					} else if (kind.equals("SkipNext")) {
						skipNext(automation);
					} else {
						throw new HouseException(HouseException.ACTION_EXECUTION_ERROR, "Unknown effect <" + kind + ">");
					}
				}
			}
			if (!found) {
				throw new HouseException(HouseException.UNKNOWN_ACTION, "No action " + action.MethodName + " on automation type " + automation.type);
			}
			house.devices.publishChanges(devices);
			if (changed) {
				AutomationPropertiesChangedServerEvent event = new AutomationPropertiesChangedServerEvent();
				event.AutomationProperties = new AutomationProperties[] { toContract(automation) };
				house.publish("AutomationServant", event);
			}
			return new MethodResult();
		}
	}

	// ----------------------------------------------------------------------
	// Schedules
	// ----------------------------------------------------------------------

	List<SchedulationDefinition> definitions(int objectType, Criteria[] criterias) throws HouseException {
		synchronized (house) {
			Integer id = idCriteria(criterias);
			List<SchedulationDefinition> result = new ArrayList<SchedulationDefinition>();
			for (Automation automation : automations.values()) {
				if (automation.type == objectType && automation.definition != null && (id == null || id == automation.id)) {
					result.add(SliceXml.copy(automation.definition));
				}
			}
			return result;
		}
	}

	/**
	 * Adds, removes or replaces schedules, and tells the clients.
	 */
	List<SchedulationDefinitionOperation> updateDefinitions(SchedulationDefinitionOperation[] operations) throws HouseException {
		synchronized (house) {
			List<SchedulationDefinitionOperation> done = new ArrayList<SchedulationDefinitionOperation>();
			for (SchedulationDefinitionOperation operation : operations) {
				Automation automation = operation.Definition == null ? null : automations.get(operation.Definition.Id);
				if (automation == null) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "No automation for the schedule");
				}
				if (operation.Operation == OPERATION_ADD || operation.Operation == OPERATION_UPDATE) {
					automation.definition = SliceXml.copy(operation.Definition);
				} else if (operation.Operation == OPERATION_REMOVE) {
					automation.definition = null;
				} else {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "Unknown operation " + operation.Operation);
				}
				done.add(SliceXml.copy(operation));
			}
			SchedulationDefinitionChangedServerEvent event = new SchedulationDefinitionChangedServerEvent();
			event.Operations = done.toArray(new SchedulationDefinitionOperation[0]);
			house.publish("AutomationServant", event);
			return done;
		}
	}

	/**
	 * @return the next instances of the automations of the type (or of the one of the Id
	 *         criterion), soonest first: at most NumberOfInstances for one automation, or the
	 *         NumberOfInstances soonest of all of them
	 */
	List<ScheduledObject> scheduledObjects(int objectType, Criteria[] criterias) throws HouseException {
		synchronized (house) {
			Integer id = idCriteria(criterias);
			int count = Integer.MAX_VALUE;
			for (Criteria criteria : criterias == null ? new Criteria[0] : criterias) {
				if (criteria.Name.equals("NumberOfInstances")) {
					count = Integer.parseInt(criteria.Value);
				}
			}
			final Map<Instance, Automation> owners = new HashMap<Instance, Automation>();
			List<Instance> instances = new ArrayList<Instance>();
			for (Automation automation : automations.values()) {
				if (automation.type == objectType && (id == null || id == automation.id)) {
					for (Instance instance : instances(automation, count)) {
						owners.put(instance, automation);
						instances.add(instance);
					}
				}
			}
			Collections.sort(instances, new Comparator<Instance>() {
				@Override
				public int compare(Instance left, Instance right) {
					return Text.parseIso(left.ScheduledDate).compareTo(Text.parseIso(right.ScheduledDate));
				}
			});
			// one scheduled object a run of consecutive instances of one automation, so that a
			// client reading the instances in turn reads them soonest first
			List<ScheduledObject> result = new ArrayList<ScheduledObject>();
			List<Instance> run = new ArrayList<Instance>();
			instances = instances.subList(0, Math.min(count, instances.size()));
			for (int i = 0; i < instances.size(); i++) {
				run.add(instances.get(i));
				if (i + 1 == instances.size() || owners.get(instances.get(i + 1)) != owners.get(instances.get(i))) {
					result.add(new ScheduledObject(owners.get(instances.get(i)).id, objectType, run.toArray(new Instance[0])));
					run.clear();
				}
			}
			return result;
		}
	}

	private static Integer idCriteria(Criteria[] criterias) throws HouseException {
		Integer id = null;
		for (Criteria criteria : criterias == null ? new Criteria[0] : criterias) {
			if (criteria.Name.equals("Id")) {
				id = Integer.valueOf(criteria.Value);
			} else if (!criteria.Name.equals("NumberOfInstances")) {
				throw new HouseException(HouseException.INVALID_CRITERION, "Unknown criterion " + criteria.Name);
			}
		}
		return id;
	}

	/**
	 * @return the next runs of the automation's schedule, moved or skipped as its trigger
	 *         exceptions say
	 */
	private List<Instance> instances(Automation automation, int count) {
		List<Instance> result = new ArrayList<Instance>();
		if (automation.definition == null || automation.definition.Trigger == null || automation.definition.Trigger.Properties == null) {
			return result;
		}
		Map<String, String> trigger = automation.definition.Trigger.Properties;
		String time = trigger.get("Time");
		String days = trigger.get("Days");
		if (time == null || days == null) {
			return result;
		}
		List<String> weekDays = Arrays.asList(days.replace(" ", "").split(","));
		String[] hourMinute = time.split(":");
		Calendar day = Calendar.getInstance(house.zone());
		Date now = day.getTime();
		for (int i = 0; i <= horizonDays && result.size() < count; i++) {
			Calendar run = (Calendar) day.clone();
			run.add(Calendar.DAY_OF_MONTH, i);
			run.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
			run.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
			run.set(Calendar.SECOND, 0);
			run.set(Calendar.MILLISECOND, 0);
			// Calendar counts Sunday as 1; the schedule counts Monday as 1
			int isoDay = (run.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
			if (!run.getTime().after(now) || !weekDays.contains(Integer.toString(isoDay))) {
				continue;
			}
			Instance instance = new Instance(automation.definition.Trigger.Id, Text.iso(run.getTime()), Text.iso(run.getTime()), 0);
			TriggerException exception = exception(automation, run.getTime());
			if (exception != null) {
				instance.ScheduledDate = exception.ScheduledDate;
				instance.State = exception.State;
			}
			result.add(instance);
		}
		return result;
	}

	private static TriggerException exception(Automation automation, Date originalDate) {
		TriggerException[] exceptions = automation.definition.Trigger.TriggerExceptions;
		for (TriggerException exception : exceptions == null ? new TriggerException[0] : exceptions) {
			Date date = Text.parseIso(exception.OriginalDate);
			if (date != null && date.getTime() == originalDate.getTime()) {
				return exception;
			}
		}
		return null;
	}

	/**
	 * Moves or skips one instance (or restores it: its own date and state 0), and tells the
	 * clients.
	 */
	void setInstanceState(Instance instance) throws HouseException {
		synchronized (house) {
			Automation owner = null;
			for (Automation automation : automations.values()) {
				if (automation.definition != null && automation.definition.Trigger != null && automation.definition.Trigger.Id.equals(instance.PatternId)) {
					owner = automation;
				}
			}
			Date original = Text.parseIso(instance.OriginalDate);
			Date scheduled = Text.parseIso(instance.ScheduledDate);
			if (owner == null || original == null || scheduled == null) {
				throw new HouseException(HouseException.INVALID_ARGUMENT, "No instance " + instance.PatternId + " at " + instance.OriginalDate);
			}
			List<TriggerException> exceptions = new ArrayList<TriggerException>();
			if (owner.definition.Trigger.TriggerExceptions != null) {
				exceptions.addAll(Arrays.asList(owner.definition.Trigger.TriggerExceptions));
			}
			TriggerException exception = exception(owner, original);
			if (exception != null) {
				exceptions.remove(exception);
			}
			if (instance.State != 0 || scheduled.getTime() != original.getTime()) {
				int nextId = 1;
				for (TriggerException other : exceptions) {
					nextId = Math.max(nextId, other.Id + 1);
				}
				exceptions.add(new TriggerException(instance.PatternId, Text.iso(original), Text.iso(scheduled), instance.State,
						exception == null ? nextId : exception.Id));
			}
			owner.definition.Trigger.TriggerExceptions = exceptions.toArray(new TriggerException[0]);
			ScheduledInstanceChangedServerEvent event = new ScheduledInstanceChangedServerEvent();
			event.Instances = new Instance[] { new Instance(instance.PatternId, Text.iso(original), Text.iso(scheduled), instance.State) };
			house.publish("AutomationServant", event);
		}
	}

	private void skipNext(Automation automation) throws HouseException {
		List<Instance> next = instances(automation, Integer.MAX_VALUE);
		for (Instance instance : next) {
			// The state's lowest bit marks a skipped instance (1 skipped, 3 skipped and moved)
			if ((instance.State & 1) == 0) {
				instance.State |= 1;
				setInstanceState(instance);
				return;
			}
		}
	}

	// ----------------------------------------------------------------------
	// Notifications
	// ----------------------------------------------------------------------

	/**
	 * Raises the notifications of a sequence's Notify step (its ExtendedNotificationData elements,
	 * dated now; one that waits already under the same id is replaced), and tells the clients.
	 */
	private void raise(Element notify) {
		List<ExtendedNotificationData> raised = new ArrayList<ExtendedNotificationData>();
		for (Object item : SliceXml.readAll(notify)) {
			ExtendedNotificationData notification = (ExtendedNotificationData) item;
			notification.Date = Text.iso(new Date());
			for (ExtendedNotificationData waiting : new ArrayList<ExtendedNotificationData>(notifications)) {
				if (waiting.NotificationId.equals(notification.NotificationId)) {
					notifications.remove(waiting);
				}
			}
			notifications.add(notification);
			raised.add(SliceXml.copy(notification));
		}
		ServerNotificationRaisedServerEvent event = new ServerNotificationRaisedServerEvent();
		event.NotificationsData = raised.toArray(new ExtendedNotificationData[0]);
		house.publish("AutomationServant", event);
	}

	List<ExtendedNotificationData> notifications() {
		synchronized (house) {
			List<ExtendedNotificationData> result = new ArrayList<ExtendedNotificationData>();
			for (ExtendedNotificationData notification : notifications) {
				result.add(SliceXml.copy(notification));
			}
			return result;
		}
	}

	/**
	 * Takes the answers to notifications: each answered notification is done, and the clients
	 * are told.
	 */
	void answer(ExtendedNotificationResponse[] responses) throws HouseException {
		synchronized (house) {
			List<String> done = new ArrayList<String>();
			for (ExtendedNotificationResponse response : responses) {
				ExtendedNotificationData found = null;
				for (ExtendedNotificationData notification : notifications) {
					if (notification.NotificationId.equals(response.NotificationId)) {
						found = notification;
					}
				}
				if (found == null) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "No notification " + response.NotificationId);
				}
				// OK (0) acknowledges any notification: the client validates with it
				boolean offered = response.ResponseButton == 0;
				for (int button : found.NotificationButtons == null ? new int[0] : found.NotificationButtons) {
					offered |= button == response.ResponseButton;
				}
				if (!offered) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "Notification " + found.NotificationId + " has no button " + response.ResponseButton);
				}
				notifications.remove(found);
				done.add(found.NotificationId);
			}
			ExtendedNotificationDoneServerEvent event = new ExtendedNotificationDoneServerEvent();
			event.NotificationIds = done.toArray(new String[0]);
			house.publish("AutomationServant", event);
		}
	}
}
