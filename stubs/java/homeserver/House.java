// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the house, as the data file describes it, and its state.
package homeserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AuthenticationCredentials;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ControllerStatusData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersions;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.JournalItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MediaCouplerStateChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoData;

/**
 * The house the stand-in serves, read from the data file (its layout is described at the top of
 * the file): the configuration the client downloads, the state of every device, automation,
 * profile, time program, history item and resource, and what the actions do to them. Every
 * method holds the lock of this object; each change is handed to the event sink as the server
 * event the client expects.
 */
final class House {

	/**
	 * Receives the events of the changes, to send them to the clients.
	 */
	interface EventSink {
		void publish(ServerEvent event);
	}

	/**
	 * Root sections of the configuration by the element type bit a client asks for them with.
	 */
	private static final String[][] CONFIGURATION_SECTIONS = { { "Devices", "1" }, { "Cameras", "2" }, { "Sequences", "4" },
			{ "HouseStatuses", "8" }, { "Groups", "16" }, { "ServerSettings", "32" }, { "Profiles", "64" }, { "Tariffs", "128" } };

	final File directory;
	final EventSink events;
	final Element root;
	final Element configuration;

	final Devices devices;
	final Automations automations;
	final History history;
	final Profiles profiles;
	final TimePrograms timePrograms;
	final Resources resources;

	private final HouseConfigurationVersions configurationVersions;
	private final ServerInfoData serverInfo;
	private final TimeZone zone;
	private final String communicationLayerVersion;
	private final Map<String, String> servantVersions = new LinkedHashMap<String, String>();
	private final int maxSessions;
	private final boolean requireLogin;
	private final Map<String, String> accounts = new HashMap<String, String>();
	private final ControllerStatusData controllerStatus;
	private int mediaCouplerState;
	private final List<JournalItem> journal = new ArrayList<JournalItem>();
	private final Element discovery;

	/**
	 * The text that stands for the server's address in the data file's attribute values.
	 */
	private static final String HOST_TOKEN = "${host}";

	/**
	 * Reads the house data file; "${host}" in its attribute values stands for the server's
	 * address.
	 */
	House(File file, String host, EventSink events) throws Exception {
		this.directory = file.getAbsoluteFile().getParentFile();
		this.events = events;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// The file's own address 127.0.0.1 becomes the host setting, so that stand-ins can run side
		// by side, each on a loopback address of its own
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8").replace("127.0.0.1", System.getProperty(HomeServer.HOST_PROPERTY, "127.0.0.1"));
		Document document = builder.parse(new InputSource(new StringReader(text)));
		root = document.getDocumentElement();
		replaceHost(root, host);
		configuration = SliceXml.child(root, "HouseConfiguration");

		Element server = SliceXml.child(root, "Server");
		serverInfo = (ServerInfoData) SliceXml.read(firstChild(SliceXml.child(server, "Info")));
		serverInfo.LastStartTime = Text.iso(new Date());
		zone = TimeZone.getTimeZone(server.getAttribute("TimeZone"));
		setField(serverInfo, "UtcOffset", zone.getRawOffset() / 60000);
		setField(serverInfo, "TimeZoneInformation", timeZoneInformation(zone.getID()));
		configurationVersions = (HouseConfigurationVersions) SliceXml.read(firstChild(SliceXml.child(root, "ConfigurationVersions")));
		Element servants = SliceXml.child(server, "Servants");
		communicationLayerVersion = servants.getAttribute("CommunicationLayerVersion");
		for (Element servant : SliceXml.children(servants, "Servant")) {
			servantVersions.put(servant.getAttribute("Name"), servant.getAttribute("Version"));
		}
		Element sessions = SliceXml.child(server, "Sessions");
		maxSessions = Integer.parseInt(sessions.getAttribute("MaxSessions"));
		requireLogin = "1".equals(sessions.getAttribute("RequireLogin"));
		for (Element account : SliceXml.children(sessions, "Account")) {
			accounts.put(account.getAttribute("Login"), account.getAttribute("Password"));
		}
		controllerStatus = (ControllerStatusData) SliceXml.read(firstChild(SliceXml.child(server, "Controller")));
		mediaCouplerState = Integer.parseInt(SliceXml.child(server, "MediaCoupler").getAttribute("State"));
		for (Object item : SliceXml.readAll(SliceXml.child(server, "Journal"))) {
			journal.add((JournalItem) item);
		}
		discovery = SliceXml.child(root, "Discovery");

		resources = new Resources(this, SliceXml.child(root, "Resources"));
		devices = new Devices(this, SliceXml.child(root, "Devices"), SliceXml.child(server, "Security"));
		automations = new Automations(this, SliceXml.child(root, "Automations"));
		history = new History(this, SliceXml.child(root, "History"));
		profiles = new Profiles(this, SliceXml.child(root, "Profiles"));
		timePrograms = new TimePrograms(this, SliceXml.child(root, "TimePrograms"));
	}

	private static void replaceHost(Element element, String host) {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			if (attribute.getNodeValue().contains(HOST_TOKEN)) {
				attribute.setNodeValue(attribute.getNodeValue().replace(HOST_TOKEN, host));
			}
		}
		for (Element child : SliceXml.children(element)) {
			replaceHost(child, host);
		}
	}

	static Element firstChild(Element parent) {
		return SliceXml.children(parent).get(0);
	}

	/**
	 * @return the bytes of a file named relative to the data file
	 */
	byte[] file(String name) throws IOException {
		return Files.readAllBytes(new File(directory, name).toPath());
	}

	/**
	 * Hands an event to the clients; its kind names the servant that handles it.
	 */
	void publish(String servant, ServerEvent event) {
		event.EventKind = servant;
		event.EventData = new HashMap<String, String>();
		if (events != null) {
			events.publish(event);
		}
	}

	// ----------------------------------------------------------------------
	// Sessions and servers
	// ----------------------------------------------------------------------

	/**
	 * Checks the credentials a client opens a session with.
	 */
	synchronized void authenticate(AuthenticationCredentials credentials, int openSessions) throws HouseException {
		if (openSessions >= maxSessions) {
			throw new HouseException(HouseException.MAX_NUMBER_OF_SESSIONS_REACHED, "At most " + maxSessions + " sessions");
		}
		boolean given = credentials != null && credentials.Authenticate;
		if (given) {
			String password = accounts.get(credentials.Login);
			if (password == null || !password.equals(credentials.Password)) {
				throw new HouseException(HouseException.AUTHENTICATION_FAILED, "Bad login or password");
			}
		} else if (requireLogin) {
			throw new HouseException(HouseException.AUTHENTICATION_FAILED, "A login is required");
		}
	}

	synchronized String communicationLayerVersion() {
		return communicationLayerVersion;
	}

	synchronized Map<String, String> servantVersions() {
		return new LinkedHashMap<String, String>(servantVersions);
	}

	synchronized ServerInfoData serverInfo() {
		return SliceXml.copy(serverInfo);
	}

	synchronized HouseConfigurationVersions configurationVersions() {
		return SliceXml.copy(configurationVersions);
	}

	/**
	 * @return the configuration document restricted to the sections of the element type bits
	 */
	synchronized byte[] configuration(int elementTypes) throws HouseException {
		Element copy = (Element) configuration.cloneNode(true);
		for (Element section : SliceXml.children(copy)) {
			for (String[] known : CONFIGURATION_SECTIONS) {
				if (known[0].equals(section.getTagName()) && (elementTypes & Integer.parseInt(known[1])) == 0) {
					copy.removeChild(section);
				}
			}
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			transformer.transform(new DOMSource(copy), new StreamResult(out));
			return out.toByteArray();
		} catch (TransformerException e) {
			throw new HouseException(HouseException.UNKNOWN_ERROR, e.getMessage());
		}
	}

	/**
	 * @return the sunrise, sunset, noon and midnight of the day, at the server's place
	 */
	synchronized EphemerideInfoData ephemeride(Date day) {
		double latitude = (Double) field(serverInfo, "Latitude");
		double longitude = (Double) field(serverInfo, "Longitude");
		SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(new Location(latitude, longitude), zone);
		Calendar date = Calendar.getInstance(zone);
		date.setTime(day);
		date.set(Calendar.HOUR_OF_DAY, 0);
		date.set(Calendar.MINUTE, 0);
		date.set(Calendar.SECOND, 0);
		date.set(Calendar.MILLISECOND, 0);
		Calendar sunrise = calculator.getOfficialSunriseCalendarForDate(date);
		Calendar sunset = calculator.getOfficialSunsetCalendarForDate(date);
		EphemerideInfoData data = new EphemerideInfoData();
		data.Date = Text.iso(date.getTime());
		if (sunrise != null && sunset != null) {
			long noon = (sunrise.getTimeInMillis() + sunset.getTimeInMillis()) / 2;
			data.SunriseTime = Text.iso(sunrise.getTime());
			data.SunsetTime = Text.iso(sunset.getTime());
			data.NoonTime = Text.iso(new Date(noon));
			data.MidnightTime = Text.iso(new Date(noon + 12L * 3600 * 1000));
		} else {
			// Polar day or night: no sunrise; noon and midnight at the sun's course
			long noon = date.getTimeInMillis() + 12L * 3600 * 1000;
			data.SunriseTime = data.Date;
			data.SunsetTime = data.Date;
			data.NoonTime = Text.iso(new Date(noon));
			data.MidnightTime = Text.iso(new Date(noon + 12L * 3600 * 1000));
		}
		return data;
	}

	/**
	 * @return the summer times of this year and the next in the zone, as
	 *         {@code <TimeZoneInformation><SummerTime year="" start="" end="" delta=""/>...}
	 *         (delta in minutes; a zone without summer time gets an empty period at the start of
	 *         the year)
	 */
	private static String timeZoneInformation(String zoneId) {
		ZoneId id = ZoneId.of(zoneId);
		ZoneRules rules = id.getRules();
		StringBuilder xml = new StringBuilder("<TimeZoneInformation>");
		int year = ZonedDateTime.now(id).getYear();
		for (int y = year; y <= year + 1; y++) {
			Instant yearStart = ZonedDateTime.of(y, 1, 1, 0, 0, 0, 0, id).toInstant();
			Instant start = yearStart;
			Instant end = yearStart;
			long delta = 0;
			ZoneOffsetTransition transition = rules.nextTransition(yearStart.minusSeconds(1));
			if (transition != null && transition.isGap() && transition.getInstant().atZone(id).getYear() == y) {
				start = transition.getInstant();
				delta = (transition.getOffsetAfter().getTotalSeconds() - transition.getOffsetBefore().getTotalSeconds()) / 60;
				ZoneOffsetTransition back = rules.nextTransition(start);
				end = back == null ? start : back.getInstant();
			}
			xml.append("<SummerTime year=\"").append(y).append("\" start=\"").append(Text.iso(Date.from(start)))
					.append("\" end=\"").append(Text.iso(Date.from(end))).append("\" delta=\"").append(delta).append("\"/>");
		}
		return xml.append("</TimeZoneInformation>").toString();
	}

	private static void setField(Object object, String name, Object value) {
		try {
			object.getClass().getField(name).set(object, value);
		} catch (Exception e) {
			throw new IllegalStateException("The server info has no " + name, e);
		}
	}

	private static Object field(Object object, String name) {
		try {
			return object.getClass().getField(name).get(object);
		} catch (Exception e) {
			throw new IllegalStateException("The server info has no " + name, e);
		}
	}

	/**
	 * @return the time zone of the house (the Server element's TimeZone)
	 */
	TimeZone zone() {
		return zone;
	}

	synchronized ControllerStatusData controllerStatus() {
		return SliceXml.copy(controllerStatus);
	}

	/**
	 * Connects or disconnects the field bus coupler; the state codes come from the data file.
	 */
	synchronized void connectMediaCoupler(boolean connect) {
		Element coupler = SliceXml.child(SliceXml.child(root, "Server"), "MediaCoupler");
		mediaCouplerState = Integer.parseInt(coupler.getAttribute(connect ? "ConnectedState" : "DisconnectedState"));
		MediaCouplerStateChangedServerEvent event = new MediaCouplerStateChangedServerEvent();
		event.State = mediaCouplerState;
		publish("ServerServant", event);
	}

	/**
	 * @return the journal items that match all the criteria (Category, Severity, Type, Source,
	 *         DateOlder, DateNewer)
	 */
	synchronized List<JournalItem> journal(Criteria[] criterias) throws HouseException {
		List<JournalItem> result = new ArrayList<JournalItem>();
		for (JournalItem item : journal) {
			if (matches(item, criterias)) {
				result.add(SliceXml.copy(item));
			}
		}
		return result;
	}

	/**
	 * Removes the journal items that match all the criteria.
	 */
	synchronized void clearJournal(Criteria[] criterias) throws HouseException {
		List<JournalItem> kept = new ArrayList<JournalItem>();
		for (JournalItem item : journal) {
			if (!matches(item, criterias)) {
				kept.add(item);
			}
		}
		journal.clear();
		journal.addAll(kept);
	}

	private static boolean matches(JournalItem item, Criteria[] criterias) throws HouseException {
		if (criterias == null) {
			return true;
		}
		for (Criteria criteria : criterias) {
			String name = criteria.Name;
			if (name.equals("Category")) {
				if (item.Category != Integer.parseInt(criteria.Value)) {
					return false;
				}
			} else if (name.equals("Severity")) {
				if (item.Severity != Integer.parseInt(criteria.Value)) {
					return false;
				}
			} else if (name.equals("Type")) {
				if (item.Type != Integer.parseInt(criteria.Value)) {
					return false;
				}
			} else if (name.equals("Source")) {
				if (!criteria.Value.equals(item.Source)) {
					return false;
				}
			} else if (name.equals("DateOlder") || name.equals("DateNewer")) {
				Date limit = Text.parseIso(criteria.Value);
				Date date = Text.parseIso(item.Date);
				if (limit == null || date == null) {
					throw new HouseException(HouseException.INVALID_CRITERION, "Bad date: " + criteria.Value);
				}
				if (name.equals("DateOlder") ? !date.before(limit) : !date.after(limit)) {
					return false;
				}
			} else {
				throw new HouseException(HouseException.INVALID_CRITERION, "Unknown criterion " + name);
			}
		}
		return true;
	}

	// ----------------------------------------------------------------------
	// Discovery
	// ----------------------------------------------------------------------

	/**
	 * @return an attribute of the Discovery element (DeviceType, FriendlyName, ModelNumber, UDN,
	 *         Manufacturer, Location)
	 */
	String discovery(String name) {
		return discovery.getAttribute(name);
	}

	// ----------------------------------------------------------------------
	// Configuration look-ups shared by the parts
	// ----------------------------------------------------------------------

	/**
	 * @return the configuration elements of the tag name anywhere below the configuration root
	 */
	List<Element> configurationElements(String tagName) {
		List<Element> result = new ArrayList<Element>();
		collect(configuration, tagName, result);
		return result;
	}

	private static void collect(Element parent, String tagName, List<Element> result) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				if (((Element) node).getTagName().equals(tagName)) {
					result.add((Element) node);
				}
				collect((Element) node, tagName, result);
			}
		}
	}
}
