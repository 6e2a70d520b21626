// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the devices, their properties, the actions on them and the
// security code.
package homeserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ChangeCodeMethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CheckCodeMethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertiesChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ElectricalDeviceTariff;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ElectricalEnergyProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EnergyHistoryData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetAlarmGroupTargetDeviceAction;

/**
 * The state of every device (devices, cameras and groups by their URN or id) and the actions on
 * them. An action runs the rules of the data file's DeviceActions section that are for the kind of
 * device (its BasicType in the configuration, "Group" for a group) and the action's name; the
 * devices it changes go to the clients in one DevicePropertiesChangedServerEvent.
 */
final class Devices {

	/**
	 * One device: its properties as the client reads them, and its metadata (the configuration's
	 * MetaDataProperty values).
	 */
	static final class Device {
		String urn;
		int type;
		String basicType;
		final Map<String, String> properties = new LinkedHashMap<String, String>();
		final Map<String, String> metadata = new LinkedHashMap<String, String>();
		/**
		 * Configuration element of the device, where a metadata change is also written.
		 */
		Element configurationElement;
		ElectricalDeviceTariff[] tariffs;
		EnergyHistoryData[] histories;
		/**
		 * Picture file of a camera (still image, stream and snapshots).
		 */
		String picture;
		/**
		 * Whether the metadata changed since the last event: only then does the event carry it.
		 */
		boolean metadataChanged;
	}

	private final House house;
	private final Map<String, Device> devices = new LinkedHashMap<String, Device>();
	private final List<Rule> rules = new ArrayList<Rule>();

	private final Element security;
	private String code;
	private int attempts;
	private boolean blocked;
	private long blockedUntil;

	Devices(House house, Element section, Element security) {
		this.house = house;
		this.security = security;
		code = security.getAttribute("Code");
		attempts = Integer.parseInt(security.getAttribute("NumberOfAttempts"));
		blocked = "1".equals(security.getAttribute("IsBlocked"));
		blockedUntil = blocked ? System.currentTimeMillis() + blockMillis() : 0;

		Map<String, Element> configurationById = new HashMap<String, Element>();
		Map<String, String> basicTypes = new HashMap<String, String>();
		for (Element device : house.configurationElements("Device")) {
			configurationById.put(device.getAttribute("Urn"), device);
			basicTypes.put(device.getAttribute("Urn"), device.getAttribute("BasicType"));
		}
		for (Element camera : house.configurationElements("Camera")) {
			configurationById.put(camera.getAttribute("Urn"), camera);
			basicTypes.put(camera.getAttribute("Urn"), camera.getAttribute("BasicType"));
		}
		for (Element group : house.configurationElements("Group")) {
			configurationById.put(group.getAttribute("Id"), group);
			basicTypes.put(group.getAttribute("Id"), "Group");
		}

		for (Element state : SliceXml.children(SliceXml.child(section, "DeviceStates"), "State")) {
			Device device = new Device();
			device.urn = state.getAttribute("Urn");
			device.type = Integer.parseInt(state.getAttribute("Type"));
			device.basicType = basicTypes.get(device.urn);
			if (device.basicType == null) {
				throw new IllegalArgumentException("State of " + device.urn + ", which the configuration does not hold");
			}
			device.picture = state.hasAttribute("Picture") ? state.getAttribute("Picture") : null;
			for (Element property : SliceXml.children(state, "Property")) {
				device.properties.put(property.getAttribute("Name"), property.getAttribute("Value"));
			}
			List<ElectricalDeviceTariff> tariffs = new ArrayList<ElectricalDeviceTariff>();
			for (Element tariff : SliceXml.children(state, "ElectricalDeviceTariff")) {
				tariffs.add((ElectricalDeviceTariff) SliceXml.read(tariff));
			}
			List<EnergyHistoryData> histories = new ArrayList<EnergyHistoryData>();
			for (Element history : SliceXml.children(state, "EnergyHistoryData")) {
				histories.add((EnergyHistoryData) SliceXml.read(history));
			}
			if (!tariffs.isEmpty() || !histories.isEmpty()) {
				device.tariffs = tariffs.toArray(new ElectricalDeviceTariff[0]);
				device.histories = histories.toArray(new EnergyHistoryData[0]);
			}
			device.configurationElement = configurationById.get(device.urn);
			for (Element metadata : SliceXml.children(device.configurationElement)) {
				collectMetadata(metadata, device.metadata);
			}
			devices.put(device.urn, device);
		}
		for (Element rule : SliceXml.children(SliceXml.child(section, "DeviceActions"), "Action")) {
			rules.add(new Rule(rule));
		}
	}

	private static void collectMetadata(Element element, Map<String, String> metadata) {
		if (element.getTagName().equals("MetaDataProperty")) {
			metadata.put(element.getAttribute("Name"), element.getAttribute("MetaDataProperty"));
		} else if (element.getTagName().equals("MetadataProperties")) {
			for (Element child : SliceXml.children(element)) {
				collectMetadata(child, metadata);
			}
		}
	}

	private long blockMillis() {
		return Long.parseLong(security.getAttribute("BlockSeconds")) * 1000L;
	}

	// ----------------------------------------------------------------------
	// Reading
	// ----------------------------------------------------------------------

	/**
	 * @return the properties of the device, or null when there is no such device
	 */
	DeviceProperties properties(String urn, boolean includeMetadata) {
		synchronized (house) {
			Device device = devices.get(urn);
			return device == null ? null : toContract(device, includeMetadata);
		}
	}

	List<DeviceProperties> properties(String[] urns, boolean includeMetadata) {
		synchronized (house) {
			List<DeviceProperties> result = new ArrayList<DeviceProperties>();
			for (String urn : urns == null ? new String[0] : urns) {
				Device device = devices.get(urn);
				if (device != null) {
					result.add(toContract(device, includeMetadata));
				}
			}
			return result;
		}
	}

	List<DeviceProperties> allProperties(boolean includeMetadata) {
		synchronized (house) {
			List<DeviceProperties> result = new ArrayList<DeviceProperties>();
			for (Device device : devices.values()) {
				result.add(toContract(device, includeMetadata));
			}
			return result;
		}
	}

	Iterable<Device> all() {
		return devices.values();
	}

	private static DeviceProperties toContract(Device device, boolean includeMetadata) {
		DeviceProperties result;
		if (device.tariffs != null) {
			ElectricalEnergyProperties energy = new ElectricalEnergyProperties();
			energy.TariffEnergyList = SliceXml.copy(device.tariffs);
			energy.EnergyHistories = SliceXml.copy(device.histories);
			result = energy;
		} else {
			result = new DeviceProperties();
		}
		result.DeviceId = device.urn;
		result.DeviceType = device.type;
		result.Properties = new HashMap<String, String>(device.properties);
		result.Metadata = includeMetadata ? new HashMap<String, String>(device.metadata) : new HashMap<String, String>();
		return result;
	}

	SecurityStatusData securityStatus() {
		synchronized (house) {
			unblockWhenDue();
			return new SecurityStatusData(blocked, attempts);
		}
	}

	// ----------------------------------------------------------------------
	// Actions
	// ----------------------------------------------------------------------

	/**
	 * Runs an action on a device or group and sends the changes to the clients.
	 *
	 * @return what the action answers: a CheckCodeMethodResult or ChangeCodeMethodResult for the
	 *         actions that check a code, a plain MethodResult otherwise
	 */
	MethodResult sendAction(DeviceAction action) throws HouseException {
		synchronized (house) {
			Device device = devices.get(action.Id);
			if (device == null) {
				throw new HouseException(HouseException.DEVICE_NOT_FOUND, "No device " + action.Id);
			}
			Map<String, String> values = new HashMap<String, String>();
			if (action.Parameters != null) {
				for (Map.Entry<Integer, String> parameter : action.Parameters.entrySet()) {
					if (parameter.getValue() != null) {
						values.put(Integer.toString(parameter.getKey()), parameter.getValue());
					}
				}
			}
			if (action instanceof SetAlarmGroupTargetDeviceAction) {
				SetAlarmGroupTargetDeviceAction groupAction = (SetAlarmGroupTargetDeviceAction) action;
				if (groupAction.Code != null) {
					values.put("Code", groupAction.Code);
				}
				if (groupAction.GroupStates != null) {
					for (Map.Entry<Integer, Boolean> state : groupAction.GroupStates.entrySet()) {
						values.put("G" + state.getKey(), state.getValue() ? "1" : "0");
					}
				}
			}
			Set<Device> changed = new LinkedHashSet<Device>();
			MethodResult result = run(device, action.MethodName, values, changed);
			publishChanges(changed);
			return result;
		}
	}

	/**
	 * Runs an action on a device for an automation step, the changes being sent with the others of
	 * the caller.
	 */
	void runStep(String urn, String name, Map<String, String> values, Set<Device> changed) throws HouseException {
		Device device = devices.get(urn);
		if (device == null) {
			throw new HouseException(HouseException.DEVICE_NOT_FOUND, "No device " + urn);
		}
		run(device, name, values, changed);
	}

	void publishChanges(Set<Device> changed) {
		if (!changed.isEmpty()) {
			List<DeviceProperties> properties = new ArrayList<DeviceProperties>();
			for (Device device : changed) {
				properties.add(toContract(device, device.metadataChanged));
				device.metadataChanged = false;
			}
			DevicePropertiesChangedServerEvent event = new DevicePropertiesChangedServerEvent();
			event.DeviceProperties = properties.toArray(new DeviceProperties[0]);
			house.publish("DeviceServant", event);
		}
	}

	private boolean hasRule(Device device, String name) {
		for (Rule rule : rules) {
			if (rule.name.equals(name) && (rule.types.contains(device.basicType) || rule.types.contains("*"))) {
				return true;
			}
		}
		return false;
	}

	private MethodResult run(final Device device, String name, Map<String, String> values, Set<Device> changed) throws HouseException {
		Rule.Lookup lookup = new Rule.Lookup() {
			@Override
			public String get(String key) {
				return device.properties.containsKey(key) ? device.properties.get(key) : device.metadata.get(key);
			}
		};
		boolean found = false;
		MethodResult result = new MethodResult();
		for (Rule rule : rules) {
			if (!rule.matches(device.basicType, name, values, lookup)) {
				continue;
			}
			found = true;
			if (rule.code != null) {
				String given = Rule.resolve(rule.code, values, lookup);
				if (given == null) {
					throw new HouseException(HouseException.INVALID_ACTION_PARAMETERS, name + " needs a code");
				}
				boolean valid = checkCode(given);
				if (rule.newCode != null) {
					if (!valid) {
						result = new ChangeCodeMethodResult(1);
						continue;
					}
					String newCode = Rule.resolve(rule.newCode, values, lookup);
					if (newCode == null || !Pattern.matches(security.getAttribute("NewCodePattern"), newCode)) {
						result = new ChangeCodeMethodResult(2);
						continue;
					}
					code = newCode;
					result = new ChangeCodeMethodResult(0);
				} else {
					result = new CheckCodeMethodResult(valid);
					if (!valid) {
						continue;
					}
				}
			}
			for (Element effect : rule.effects) {
				apply(effect, device, name, values, lookup, changed);
			}
		}
		if (!found) {
			throw new HouseException(HouseException.UNKNOWN_ACTION, "No action " + name + " on " + device.basicType);
		}
		return result;
	}

	private void apply(Element effect, Device device, String name, Map<String, String> values, Rule.Lookup lookup, Set<Device> changed)
			throws HouseException {
		String kind = effect.getTagName();
		if (kind.equals("Set") || kind.equals("Add")) {
			if (Rule.change(effect, device.properties, values, lookup)) {
				changed.add(device);
			}
		} else if (kind.equals("SetMetadata")) {
			String metadataName = Rule.resolve(effect.getAttribute("Name"), values, lookup);
			String value = Rule.resolve(effect.getAttribute("Value"), values, lookup);
			if (metadataName == null || value == null) {
				throw new HouseException(HouseException.INVALID_ACTION_PARAMETERS, name + " needs a name and a value");
			}
			if (effect.getAttribute("Format").equals("Clock")) {
				value = Text.clock(value);
			}
			device.metadata.put(metadataName, value);
			device.metadataChanged = true;
			writeMetadata(device, metadataName, value);
			changed.add(device);
		} else if (kind.equals("Forward")) {
			List<String> types = Arrays.asList(effect.getAttribute("Types").trim().split("\\s+"));
			for (String urn : members(device.urn)) {
				Device member = devices.get(urn);
				if (member != null && types.contains(member.basicType) && hasRule(member, name)) {
					run(member, name, values, changed);
				}
			}
		} else if (kind.equals("Apply")) {
			Map<String, String> applied = new HashMap<String, String>();
			for (int i = 0; effect.hasAttribute("P" + i); i++) {
				String value = Rule.resolve(effect.getAttribute("P" + i), values, lookup);
				if (value != null) {
					applied.put(Integer.toString(i), value);
				}
			}
			runStep(effect.getAttribute("Device"), effect.getAttribute("Name"), applied, changed);
		} else if (kind.equals("Snapshot")) {
			house.resources.snapshot(device);
		} else {
			throw new HouseException(HouseException.ACTION_EXECUTION_ERROR, "Unknown effect <" + kind + ">");
		}
	}

	/**
	 * Writes a metadata value into the configuration, so that the next download holds it.
	 */
	private void writeMetadata(Device device, String metadataName, String value) {
		if (device.configurationElement == null) {
			return;
		}
		Element container = SliceXml.child(device.configurationElement, "MetadataProperties");
		if (container == null) {
			container = device.configurationElement.getOwnerDocument().createElement("MetadataProperties");
			device.configurationElement.appendChild(container);
		}
		for (Element metadata : SliceXml.children(container, "MetaDataProperty")) {
			if (metadata.getAttribute("Name").equals(metadataName)) {
				metadata.setAttribute("MetaDataProperty", value);
				return;
			}
		}
		Element metadata = container.getOwnerDocument().createElement("MetaDataProperty");
		metadata.setAttribute("Name", metadataName);
		metadata.setAttribute("MetaDataProperty", value);
		container.appendChild(metadata);
	}

	/**
	 * @return the URNs of the devices and cameras of a group and of the groups below it
	 */
	List<String> members(String groupId) {
		List<String> result = new ArrayList<String>();
		for (Element group : house.configurationElements("Group")) {
			if (group.getAttribute("Id").equals(groupId)) {
				for (Element urn : SliceXml.children(SliceXml.child(group, "Devices"), "DeviceURN")) {
					result.add(urn.getTextContent().trim());
				}
				for (Element urn : SliceXml.children(SliceXml.child(group, "Cameras"), "CameraURN")) {
					result.add(urn.getTextContent().trim());
				}
			} else if (group.getAttribute("ParentId").equals(groupId)) {
				result.addAll(members(group.getAttribute("Id")));
			}
		}
		return result;
	}

	// ----------------------------------------------------------------------
	// Code
	// ----------------------------------------------------------------------

	private void unblockWhenDue() {
		if (blocked && System.currentTimeMillis() >= blockedUntil) {
			blocked = false;
			attempts = Integer.parseInt(security.getAttribute("MaxAttempts"));
			publishSecurity();
		}
	}

	/**
	 * Checks a code against the stored one. Each wrong code uses up an attempt; when none is
	 * left, codes are refused until the block ends.
	 */
	private boolean checkCode(String given) {
		unblockWhenDue();
		if (blocked) {
			return false;
		}
		int max = Integer.parseInt(security.getAttribute("MaxAttempts"));
		if (given.equals(code)) {
			if (attempts != max) {
				attempts = max;
				publishSecurity();
			}
			return true;
		}
		attempts--;
		if (attempts <= 0) {
			attempts = 0;
			blocked = true;
			blockedUntil = System.currentTimeMillis() + blockMillis();
		}
		publishSecurity();
		return false;
	}

	private void publishSecurity() {
		SecurityStatusChangedServerEvent event = new SecurityStatusChangedServerEvent();
		event.SecurityStatusInfo = new SecurityStatusData(blocked, attempts);
		house.publish("DeviceServant", event);
	}
}
