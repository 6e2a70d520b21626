// Part of the remote web service stand-in (see WebServiceStandIn): reads what the web service needs
// from a house data file of the home server stand-in (stubs/java/homeserver; layout at the top of
// that file).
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
 * The items of a house data file of the home server stand-in, read-only:
 * <ul>
 * <li>from the house configuration ({@code HouseConfiguration}): the devices, cameras, sequences,
 * groups and house statuses with their names, icons, descriptions, attributes, metadata
 * ({@code MetaDataProperty}) and parents (the groups that list them);</li>
 * <li>from {@code Devices/DeviceStates}: the properties of each device and camera (and the
 * picture of a camera);</li>
 * <li>from {@code Automations}: the properties of each sequence and of the house status
 * (automation Type 1);</li>
 * <li>from {@code Server/Info}: the server's information (currency, place, URN);</li>
 * <li>from {@code Resources/Items}: the camera archives.</li>
 * </ul>
 */
class HouseData {

	enum Kind {
		DEVICE, CAMERA, SEQUENCE, GROUP, HOUSE_STATUS
	}

	/** One item, under the web service's type name. */
	static class Item {
		Kind kind;
		String type;
		String id;
		String name;
		String icon;
		String description;
		List<String> parents = new ArrayList<String>();
		/** The attributes of the item's configuration element, and of its state. */
		final Map<String, String> attributes = new LinkedHashMap<String, String>();
		/** The metadata, by the home server's names. */
		final Map<String, String> metadata = new LinkedHashMap<String, String>();
		/** The properties, by the home server's names. */
		final Map<String, String> properties = new LinkedHashMap<String, String>();
		boolean excludedFromGroup;
	}

	final List<Item> items = new ArrayList<Item>();
	/**
	 * The camera archives ({@code Resources/Items/CameraArchiveInfo}): their attributes (Id,
	 * CameraURN, CreationDate, NotificationId, File...).
	 */
	final List<Map<String, String>> archives = new ArrayList<Map<String, String>>();
	/** The directory of the data file, which the file names of the data are relative to. */
	final File directory;
	final String configurationVersion;
	private final Map<String, String> serverInfo = new HashMap<String, String>();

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
		Element configuration = child(root, "HouseConfiguration");
		configurationVersion = configuration.getAttribute("ConfigurationVersion");
		Element info = child(child(root, "Server"), "Info");
		serverInfo.putAll(attributes(children(info).get(0)));

		// the parents that the groups give their members
		Map<String, List<String>> parents = new HashMap<String, List<String>>();
		List<Element> groups = new ArrayList<Element>();
		collect(configuration, "Group", groups);
		for (Element group : groups) {
			String groupId = group.getAttribute("Id");
			for (String[] list : new String[][] { { "Devices", "DeviceURN" }, { "Cameras", "CameraURN" },
					{ "Sequences", "SequenceID" } }) {
				Element container = child(group, list[0]);
				if (container == null) {
					continue;
				}
				for (Element member : children(container, list[1])) {
					String memberId = list[1] + "/" + member.getTextContent().trim();
					if (!parents.containsKey(memberId)) {
						parents.put(memberId, new ArrayList<String>());
					}
					parents.get(memberId).add(groupId);
				}
			}
		}

		Map<String, Element> states = new HashMap<String, Element>();
		for (Element state : children(child(child(root, "Devices"), "DeviceStates"), "State")) {
			states.put(state.getAttribute("Urn"), state);
		}
		Map<String, Element> sequenceAutomations = new HashMap<String, Element>();
		Element houseAutomation = null;
		for (Element automation : children(child(root, "Automations"), "Automation")) {
			if ("1".equals(automation.getAttribute("Type"))) {
				houseAutomation = automation;
			}
			else {
				sequenceAutomations.put(automation.getAttribute("Id"), automation);
			}
		}

		for (Element element : children(child(configuration, "Devices"), "Device")) {
			Item item = item(Kind.DEVICE, element, "Urn", element.getAttribute("BasicType"));
			item.parents = list(parents.get("DeviceURN/" + item.id));
			collectMetadata(element, item.metadata);
			item.excludedFromGroup = "True".equals(item.metadata.get("GroupAggregationExclusion"));
			state(item, states.get(item.id));
		}
		for (Element element : children(child(configuration, "Cameras"), "Camera")) {
			Item item = item(Kind.CAMERA, element, "Urn", element.getAttribute("BasicType"));
			item.parents = list(parents.get("CameraURN/" + item.id));
			state(item, states.get(item.id));
		}
		for (Element element : children(child(configuration, "Sequences"), "Sequence")) {
			Item item = item(Kind.SEQUENCE, element, "Id", "Sequence");
			item.parents = list(parents.get("SequenceID/" + item.id));
			properties(item, sequenceAutomations.get(item.id));
		}
		for (Element element : groups) {
			Item item = item(Kind.GROUP, element, "Id", "GroupedCommands");
			if (element.hasAttribute("ParentId")) {
				item.parents = Collections.singletonList(element.getAttribute("ParentId"));
			}
		}
		for (Element element : children(child(configuration, "HouseStatuses"), "HouseStatus")) {
			Item item = item(Kind.HOUSE_STATUS, element, "Id", "HomeStatus");
			properties(item, houseAutomation);
		}
		for (Element element : children(child(child(root, "Resources"), "Items"), "CameraArchiveInfo")) {
			archives.add(attributes(element));
		}
	}

	/**
	 * @return a value of the server's information, or "" when it has none
	 */
	String serverInfo(String name) {
		String value = serverInfo.get(name);
		return value == null ? "" : value;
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

	private static void state(Item item, Element state) {
		if (state != null) {
			item.attributes.putAll(attributes(state));
			properties(item, state);
		}
	}

	private static void properties(Item item, Element element) {
		if (element != null) {
			for (Element property : children(element, "Property")) {
				item.properties.put(property.getAttribute("Name"), property.getAttribute("Value"));
			}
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

	private static List<String> list(List<String> list) {
		return list == null ? new ArrayList<String>() : list;
	}

	private static Map<String, String> attributes(Element element) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			result.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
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

	private static List<Element> children(Element parent) {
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

	private static List<Element> children(Element parent, String tagName) {
		List<Element> result = new ArrayList<Element>();
		for (Element child : children(parent)) {
			if (child.getTagName().equals(tagName)) {
				result.add(child);
			}
		}
		return result;
	}

	private static Element child(Element parent, String tagName) {
		for (Element child : children(parent)) {
			if (child.getTagName().equals(tagName)) {
				return child;
			}
		}
		return null;
	}
}
