// Part of the remote web service stand-in (see WebServiceStandIn): reads a house data file of the
// home server stand-in (stubs/house/house.xml; its layout is described at the top of that file).
package webservice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * What the web service takes from a house data file of the home server stand-in:
 * <ul>
 * <li>from {@code HouseConfiguration}: the items (devices, cameras, sequences, groups, house
 * statuses) with their names, icons, descriptions, attributes, metadata and parent groups, and
 * the configuration version;</li>
 * <li>from {@code Devices}: the state of each device, camera and group (properties, picture) and
 * the device action rules;</li>
 * <li>from {@code Automations}: the house status and sequences (properties, steps) and the
 * automation action rules;</li>
 * <li>from {@code Server}: the server's information (currency, place, URN) and the alarm code
 * ({@code Security});</li>
 * <li>from {@code Resources/Items}: the camera archives.</li>
 * </ul>
 * "${host}" in an attribute stands for the home server stand-in's address (its setting
 * {@value #HOST_PROPERTY}, default 127.0.0.1), as in the home server stand-in.
 */
class HouseData {

	static final String HOST_PROPERTY = "homeserver.host";

	enum Kind {
		DEVICE, CAMERA, SEQUENCE, GROUP, HOUSE_STATUS
	}

	/**
	 * What actions change: a device, camera or group (by URN or group id; its type is the
	 * BasicType, "Group" for a group), or an automation (by id; its type is the automation Type).
	 */
	static class Target {
		String id;
		String type;
		boolean automation;
		final Map<String, String> properties = new LinkedHashMap<String, String>();
		final Map<String, String> metadata = new LinkedHashMap<String, String>();
		/** The attributes of its state element (Picture...). */
		final Map<String, String> attributes = new LinkedHashMap<String, String>();
		/** The steps of a sequence. */
		final List<Element> steps = new ArrayList<Element>();
	}

	/** One item as the web service lists it, under the web service's type name. */
	static class Item {
		Kind kind;
		String type;
		String id;
		String name;
		String icon;
		String description;
		List<String> parents = new ArrayList<String>();
		/** The attributes of the item's configuration element. */
		final Map<String, String> attributes = new LinkedHashMap<String, String>();
		/** Where its state lives (the house status items share the house status automation). */
		Target target;
	}

	final File directory;
	final String configurationVersion;
	final Map<String, String> serverInfo;
	/** The alarm code settings: Code, NewCodePattern, MaxAttempts, NumberOfAttempts, IsBlocked, BlockSeconds. */
	final Map<String, String> security;
	final List<Item> items = new ArrayList<Item>();
	final Map<String, Target> devices = new LinkedHashMap<String, Target>();
	final Map<String, Target> automations = new LinkedHashMap<String, Target>();
	final List<Element> deviceActions;
	final List<Element> automationActions;
	/** Per group id, the URNs of its devices and cameras, and the ids of its subgroups. */
	final Map<String, List<String>> groupDevices = new HashMap<String, List<String>>();
	final Map<String, List<String>> subgroups = new HashMap<String, List<String>>();
	/** The attributes of the camera archives (Id, CameraURN, CreationDate, NotificationId, File...). */
	final List<Map<String, String>> archives = new ArrayList<Map<String, String>>();

	HouseData(File file) throws IOException {
		directory = file.getAbsoluteFile().getParentFile();
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			root = factory.newDocumentBuilder().parse(file).getDocumentElement();
		}
		catch (Exception e) {
			throw new IOException("Cannot read the house data file " + file, e);
		}
		String host = System.getProperty(HOST_PROPERTY, "127.0.0.1");
		substitute(root, "${host}", host);

		Element configuration = child(root, "HouseConfiguration");
		configurationVersion = configuration.getAttribute("ConfigurationVersion");
		Element server = child(root, "Server");
		serverInfo = attributes(children(child(server, "Info")).get(0));
		security = attributes(child(server, "Security"));

		Element deviceSection = child(root, "Devices");
		for (Element state : children(child(deviceSection, "DeviceStates"), "State")) {
			Target target = new Target();
			target.id = state.getAttribute("Urn");
			target.attributes.putAll(attributes(state));
			properties(target, state);
			devices.put(target.id, target);
		}
		deviceActions = children(child(deviceSection, "DeviceActions"), "Action");
		Element automationSection = child(root, "Automations");
		Target houseAutomation = null;
		for (Element element : children(automationSection, "Automation")) {
			Target target = new Target();
			target.id = element.getAttribute("Id");
			target.type = element.getAttribute("Type");
			target.automation = true;
			properties(target, element);
			target.steps.addAll(children(element, "Step"));
			automations.put(target.id, target);
			if ("1".equals(target.type)) {
				houseAutomation = target;
			}
		}
		automationActions = children(child(automationSection, "AutomationActions"), "Action");

		// the groups, and the parents they give their members
		Map<String, List<String>> parents = new HashMap<String, List<String>>();
		List<Element> groups = new ArrayList<Element>();
		collect(configuration, "Group", groups);
		for (Element group : groups) {
			String groupId = group.getAttribute("Id");
			List<String> members = new ArrayList<String>();
			for (String[] list : new String[][] { { "Devices", "DeviceURN" }, { "Cameras", "CameraURN" },
					{ "Sequences", "SequenceID" } }) {
				for (Element member : children(child(group, list[0]), list[1])) {
					String memberId = member.getTextContent().trim();
					if (!list[1].equals("SequenceID")) {
						members.add(memberId);
					}
					String key = list[1] + "/" + memberId;
					if (!parents.containsKey(key)) {
						parents.put(key, new ArrayList<String>());
					}
					parents.get(key).add(groupId);
				}
			}
			groupDevices.put(groupId, members);
			String parentId = group.getAttribute("ParentId");
			if (!subgroups.containsKey(parentId)) {
				subgroups.put(parentId, new ArrayList<String>());
			}
			subgroups.get(parentId).add(groupId);
		}

		for (Element element : children(child(configuration, "Devices"), "Device")) {
			Item item = item(Kind.DEVICE, element, "Urn", element.getAttribute("BasicType"));
			item.parents = list(parents.get("DeviceURN/" + item.id));
			item.target = device(item.id, item.type);
			collectMetadata(element, item.target.metadata);
		}
		for (Element element : children(child(configuration, "Cameras"), "Camera")) {
			Item item = item(Kind.CAMERA, element, "Urn", element.getAttribute("BasicType"));
			item.parents = list(parents.get("CameraURN/" + item.id));
			item.target = device(item.id, item.type);
			collectMetadata(element, item.target.metadata);
		}
		for (Element element : children(child(configuration, "Sequences"), "Sequence")) {
			Item item = item(Kind.SEQUENCE, element, "Id", "Sequence");
			item.parents = list(parents.get("SequenceID/" + item.id));
			item.target = automations.get(item.id);
		}
		for (Element element : groups) {
			Item item = item(Kind.GROUP, element, "Id", "GroupedCommands");
			if (element.hasAttribute("ParentId")) {
				item.parents = Collections.singletonList(element.getAttribute("ParentId"));
			}
			item.target = device(item.id, "Group");
		}
		for (Element element : children(child(configuration, "HouseStatuses"), "HouseStatus")) {
			Item item = item(Kind.HOUSE_STATUS, element, "Id", "HomeStatus");
			item.target = houseAutomation;
		}
		for (Element element : children(child(child(root, "Resources"), "Items"), "CameraArchiveInfo")) {
			archives.add(attributes(element));
		}
	}

	/**
	 * The state of a device of the configuration (an empty one when the data file gives none).
	 */
	private Target device(String id, String type) {
		Target target = devices.get(id);
		if (target == null) {
			target = new Target();
			target.id = id;
			devices.put(id, target);
		}
		target.type = type;
		return target;
	}

	private Item item(Kind kind, Element element, String idAttribute, String type) {
		Item item = new Item();
		item.kind = kind;
		item.type = type;
		item.id = element.getAttribute(idAttribute);
		item.name = element.getAttribute("Name");
		item.icon = element.getAttribute("IconId");
		item.description = element.getAttribute("Description");
		item.attributes.putAll(attributes(element));
		items.add(item);
		return item;
	}

	private static void properties(Target target, Element element) {
		for (Element property : children(element, "Property")) {
			target.properties.put(property.getAttribute("Name"), property.getAttribute("Value"));
		}
	}

	private static void collectMetadata(Element element, Map<String, String> metadata) {
		for (Element child : children(element)) {
			if (child.getTagName().equals("MetaDataProperty")) {
				metadata.put(child.getAttribute("Name"), child.getAttribute("MetaDataProperty"));
			}
			else if (child.getTagName().equals("MetadataProperties")) {
				collectMetadata(child, metadata);
			}
		}
	}

	private static void substitute(Element element, String from, String to) {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			if (attribute.getNodeValue().contains(from)) {
				attribute.setNodeValue(attribute.getNodeValue().replace(from, to));
			}
		}
		for (Element child : children(element)) {
			substitute(child, from, to);
		}
	}

	private static List<String> list(List<String> list) {
		return list == null ? new ArrayList<String>() : list;
	}

	static Map<String, String> attributes(Element element) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (element != null) {
			NamedNodeMap attributes = element.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				result.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
			}
		}
		return result;
	}

	private static void collect(Element parent, String tagName, List<Element> result) {
		for (Element child : children(parent)) {
			if (child.getTagName().equals(tagName)) {
				result.add(child);
			}
			collect(child, tagName, result);
		}
	}

	static List<Element> children(Element parent) {
		List<Element> result = new ArrayList<Element>();
		if (parent != null) {
			for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node instanceof Element) {
					result.add((Element) node);
				}
			}
		}
		return result;
	}

	static List<Element> children(Element parent, String tagName) {
		List<Element> result = new ArrayList<Element>();
		for (Element child : children(parent)) {
			if (child.getTagName().equals(tagName)) {
				result.add(child);
			}
		}
		return result;
	}

	static Element child(Element parent, String tagName) {
		for (Element child : children(parent)) {
			if (child.getTagName().equals(tagName)) {
				return child;
			}
		}
		return null;
	}
}
