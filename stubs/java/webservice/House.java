// Part of the remote web service stand-in (see WebServiceStandIn): one house as the web service
// relays it, from a house data file of the home server stand-in, with its state and archives.
package webservice;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * One house of the web service, read from a house data file of the home server stand-in (see
 * {@link HouseData}): its items, their state, its alarm code and its camera archives, which live
 * here until the stand-in stops.
 * <p>
 * SendCommand relays a command to the house: the {@link Translation} makes it the house's action
 * (its name and parameters as the house takes them), and the action runs by the house's own
 * action rules ({@code DeviceActions}, {@code AutomationActions}; their language is described at
 * the top of the house data file). GetStatuses reads the state back in the web service's terms.
 * Each change is stamped with the service's clock, so that a GetStatuses with a {@code Date} (that
 * of an earlier reply) returns only the items changed since; {@code Date} 0 returns them all.
 */
class House {

	/** .NET ticks (100 ns since 0001-01-01) at the Unix epoch. */
	private static final long TICKS_AT_EPOCH = 621355968000000000L;

	private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]*)\\}");

	final String id;
	final String name;
	private final Map<String, Object> entry;
	private final Translation translation;
	private final HouseData data;

	/** The items by key (web type + "/" + id). */
	private final Map<String, HouseData.Item> items = new LinkedHashMap<String, HouseData.Item>();
	/** When each target last changed. */
	private final Map<HouseData.Target, Long> stamps = new HashMap<HouseData.Target, Long>();
	private final List<Map<String, String>> archives = new ArrayList<Map<String, String>>();

	private String code;
	private int attempts;
	private long blockedUntil;

	/** The service's clock, shared by the houses. */
	private static long lastStamp;

	/** What a code check of an action found. */
	private static class CodeResult {
		boolean checked;
		int error = WebServiceStandIn.NO_ERROR;
	}

	House(Map<String, Object> entry, File dir, Translation translation) throws IOException {
		this.entry = entry;
		this.translation = translation;
		this.id = (String) entry.get("id");
		this.name = (String) entry.get("name");
		this.data = new HouseData(new File(dir, (String) entry.get("data")));
		long stamp = nextStamp();
		for (HouseData.Item item : data.items) {
			items.put(key(item.type, item.id), item);
		}
		for (HouseData.Target target : data.devices.values()) {
			stamps.put(target, stamp);
		}
		for (HouseData.Target target : data.automations.values()) {
			stamps.put(target, stamp);
		}
		archives.addAll(data.archives);
		code = data.security.get("Code");
		attempts = Integer.parseInt(data.security.get("NumberOfAttempts"));
		if ("1".equals(data.security.get("IsBlocked"))) {
			block();
		}
	}

	/**
	 * The entry of GetHousesInfo; the online flag, remote access, camera URL and web service version
	 * come from the house's entry in the stand-in's data file, the rest from the house.
	 */
	synchronized Map<String, Object> info() {
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("HouseId", id);
		info.put("VersionConfiguration", data.configurationVersion);
		info.put("IsOnline", text(entry.get("online")));
		info.put("RemoteAccess", text(entry.get("remoteAccess")));
		info.put("CameraUrl", text(entry.get("cameraUrl")));
		info.put("CurrencySymbol", text(data.serverInfo.get("CurrencySymbol")));
		info.put("Longitude", text(data.serverInfo.get("Longitude")));
		info.put("Latitude", text(data.serverInfo.get("Latitude")));
		info.put("VersionWS", text(entry.get("versionWS")));
		info.put("Date", ticks(System.currentTimeMillis()));
		info.put("ServerUrn", text(data.serverInfo.get("ServerUrn")));
		return info;
	}

	/**
	 * The reply of GetHouseConfiguration. The rights of every item come from the house's entry.
	 */
	synchronized Map<String, Object> configuration() {
		Map<String, Object> reply = WebServiceStandIn.okReply();
		List<Object> devices = new ArrayList<Object>();
		List<Object> cameras = new ArrayList<Object>();
		List<Object> sequences = new ArrayList<Object>();
		List<Object> groups = new ArrayList<Object>();
		List<Object> houseStatuses = new ArrayList<Object>();
		for (HouseData.Item item : items.values()) {
			boolean device = item.kind == HouseData.Kind.DEVICE || item.kind == HouseData.Kind.CAMERA;
			Map<String, Object> json = new LinkedHashMap<String, Object>();
			if (device) {
				json.put("Type", item.type);
			}
			json.put("Id", item.id);
			json.put("Name", text(item.name));
			json.put("Icon", text(item.icon));
			json.put("Description", text(item.description));
			json.put("EnumRights", entry.get("rights"));
			if (item.kind != HouseData.Kind.HOUSE_STATUS) {
				json.put("ParentsId", new ArrayList<Object>(item.parents));
			}
			if (device) {
				json.put("MetaData", metaData(item));
			}
			switch (item.kind) {
			case DEVICE:
				devices.add(json);
				break;
			case CAMERA:
				cameras.add(json);
				break;
			case SEQUENCE:
				sequences.add(json);
				break;
			case GROUP:
				groups.add(json);
				break;
			default:
				houseStatuses.add(json);
				break;
			}
		}
		reply.put("Devices", devices);
		reply.put("Cameras", cameras);
		reply.put("Sequences", sequences);
		reply.put("Groups", groups);
		reply.put("HouseStatus", houseStatuses);
		return reply;
	}

	/**
	 * The item's metadata as the web service writes it, {@code <Data Name="value" .../>}: the
	 * house's metadata under the web service's names, and what the metadata rules of its type draw
	 * from its attributes and properties.
	 */
	private String metaData(HouseData.Item item) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> metadata : item.target.metadata.entrySet()) {
			values.put(translation.metadataName(metadata.getKey()), metadata.getValue());
		}
		Map<String, String> source = new HashMap<String, String>(item.attributes);
		source.putAll(item.target.properties);
		values.putAll(translation.metadata(item.type, source));
		StringBuilder sb = new StringBuilder("<Data");
		for (Map.Entry<String, String> value : values.entrySet()) {
			sb.append(' ').append(value.getKey()).append("=\"").append(xml(value.getValue())).append('"');
		}
		return sb.append("/>").toString();
	}

	/**
	 * The reply of GetStatuses: the states of the asked items that changed after {@code since}
	 * (all when 0); unknown ids are left out.
	 */
	synchronized Map<String, Object> getStatuses(Map<String, List<String>> idsByType, long since) {
		List<Object> statuses = new ArrayList<Object>();
		for (Map.Entry<String, List<String>> entry : idsByType.entrySet()) {
			List<Object> objects = new ArrayList<Object>();
			for (String objectId : entry.getValue()) {
				HouseData.Item item = items.get(key(entry.getKey(), objectId));
				if (item == null || item.target == null || (since != 0 && stamps.get(item.target) <= since)) {
					continue;
				}
				Map<String, String> source = new HashMap<String, String>(item.target.attributes);
				source.putAll(item.target.metadata);
				Map<String, String> states = translation.states(item.type, item.target.properties, source,
						data.directory);
				List<Object> list = new ArrayList<Object>();
				for (Map.Entry<String, String> state : states.entrySet()) {
					Map<String, Object> json = new LinkedHashMap<String, Object>();
					json.put("StateName", state.getKey());
					json.put("StateValue", state.getValue());
					list.add(json);
				}
				Map<String, Object> object = new LinkedHashMap<String, Object>();
				object.put("ObjID", objectId);
				object.put("States", list);
				objects.add(object);
			}
			Map<String, Object> status = new LinkedHashMap<String, Object>();
			status.put("Type", entry.getKey());
			status.put("States", objects);
			statuses.add(status);
		}
		Map<String, Object> reply = WebServiceStandIn.okReply();
		reply.put("Date", nextStamp());
		reply.put("Statuses", statuses);
		return reply;
	}

	/**
	 * Carries out SendCommand: each command on each of its ids, as the house's action. Code
	 * actions add the state of the code to the reply (DetailInformations: Type 0 blocked, Type 1
	 * attempts left).
	 */
	synchronized Map<String, Object> sendCommand(Map<String, Object> command) {
		String typeName = WebServiceStandIn.string(command, "Type");
		int error = WebServiceStandIn.NO_ERROR;
		CodeResult code = new CodeResult();
		for (Object o : (List<?>) WebServiceStandIn.required(command, "Commands")) {
			Map<String, Object> json = WebServiceStandIn.asMap(o);
			String commandName = WebServiceStandIn.string(json, "CommandName");
			String value = WebServiceStandIn.string(json, "ParameterValue");
			List<String> params = new ArrayList<String>();
			if (value != null && value.length() > 0) {
				params.addAll(Arrays.asList(value.split(";", -1)));
			}
			for (String objectId : WebServiceStandIn.strings(WebServiceStandIn.required(json, "Ids"))) {
				HouseData.Item item = items.get(key(typeName, objectId));
				Translation.Action action = item == null || commandName == null ? null
						: translation.command(item.type, commandName, params);
				if (item == null || item.target == null) {
					error = WebServiceStandIn.ITEM_DOES_NOT_EXIST;
				}
				else if (action == null || !run(item.target, action.name, action.values, code)) {
					error = WebServiceStandIn.INVALID_PARAMETER;
				}
			}
		}
		if (code.error != WebServiceStandIn.NO_ERROR) {
			error = code.error;
		}
		Map<String, Object> reply = WebServiceStandIn.errorReply(error);
		if (code.checked) {
			List<Object> details = new ArrayList<Object>();
			Map<String, Object> blocked = new LinkedHashMap<String, Object>();
			blocked.put("Type", 0);
			blocked.put("Value", isBlocked() ? "True" : "False");
			details.add(blocked);
			Map<String, Object> left = new LinkedHashMap<String, Object>();
			left.put("Type", 1);
			left.put("Value", Integer.toString(attempts));
			details.add(left);
			reply.put("DetailInformations", details);
		}
		return reply;
	}

	// ----------------------------------------------------------------------
	// The house's action rules
	// ----------------------------------------------------------------------

	/**
	 * Runs an action on a target by the house's rules: every rule for the target's type and the
	 * action's name whose condition holds, in order.
	 *
	 * @return false when no rule is for it
	 */
	private boolean run(final HouseData.Target target, String actionName, Map<String, String> values,
			CodeResult code) {
		Lookup lookup = new Lookup() {
			@Override
			public String get(String key) {
				return target.properties.containsKey(key) ? target.properties.get(key) : target.metadata.get(key);
			}
		};
		boolean found = false;
		for (Element rule : target.automation ? data.automationActions : data.deviceActions) {
			if (!matches(rule, target.type, actionName, values, lookup)) {
				continue;
			}
			found = true;
			if (rule.hasAttribute("Code") && !checkCode(rule, values, lookup, code)) {
				continue;
			}
			for (Element effect : HouseData.children(rule)) {
				apply(effect, target, actionName, values, lookup, code);
			}
		}
		return found;
	}

	private boolean hasRule(HouseData.Target target, String actionName) {
		for (Element rule : target.automation ? data.automationActions : data.deviceActions) {
			if (rule.getAttribute("Name").equals(actionName)
					&& (types(rule).contains(target.type) || types(rule).contains("*"))) {
				return true;
			}
		}
		return false;
	}

	private static List<String> types(Element element) {
		return Arrays.asList(element.getAttribute("Types").trim().split("\\s+"));
	}

	private static boolean matches(Element rule, String type, String actionName, Map<String, String> values,
			Lookup lookup) {
		List<String> types = types(rule);
		if (!rule.getAttribute("Name").equals(actionName) || !(types.contains(type) || types.contains("*"))) {
			return false;
		}
		if (!rule.hasAttribute("If")) {
			return true;
		}
		String condition = rule.getAttribute("If");
		int equals = condition.indexOf('=');
		String left = resolve(condition.substring(0, equals), values, lookup);
		String right = resolve(condition.substring(equals + 1), values, lookup);
		return left != null && left.equals(right);
	}

	/**
	 * Checks the code of a rule with Code (and changes it when the rule has NewCode).
	 *
	 * @return whether the rule's effects may run
	 */
	private boolean checkCode(Element rule, Map<String, String> values, Lookup lookup, CodeResult result) {
		result.checked = true;
		String given = resolve(rule.getAttribute("Code"), values, lookup);
		if (isBlocked() || given == null || !given.equals(code)) {
			if (!isBlocked() && --attempts <= 0) {
				block();
			}
			result.error = WebServiceStandIn.WRONG_CODE;
			return false;
		}
		attempts = Integer.parseInt(data.security.get("MaxAttempts"));
		if (rule.hasAttribute("NewCode")) {
			String newCode = resolve(rule.getAttribute("NewCode"), values, lookup);
			if (newCode == null || !newCode.matches(data.security.get("NewCodePattern"))) {
				result.error = WebServiceStandIn.INVALID_PARAMETER;
				return false;
			}
			code = newCode;
		}
		return true;
	}

	private boolean isBlocked() {
		if (blockedUntil != 0 && System.currentTimeMillis() >= blockedUntil) {
			blockedUntil = 0;
			attempts = Integer.parseInt(data.security.get("MaxAttempts"));
		}
		return blockedUntil != 0;
	}

	private void block() {
		attempts = 0;
		blockedUntil = System.currentTimeMillis() + Long.parseLong(data.security.get("BlockSeconds")) * 1000L;
	}

	private void apply(Element effect, HouseData.Target target, String actionName, Map<String, String> values,
			Lookup lookup, CodeResult code) {
		String kind = effect.getTagName();
		if (kind.equals("Set") || kind.equals("Add")) {
			if (change(effect, target.properties, values, lookup)) {
				stamps.put(target, nextStamp());
			}
		}
		else if (kind.equals("SetMetadata")) {
			String metadataName = resolve(effect.getAttribute("Name"), values, lookup);
			String value = resolve(effect.getAttribute("Value"), values, lookup);
			if (metadataName != null && value != null) {
				target.metadata.put(metadataName, value);
				stamps.put(target, nextStamp());
			}
		}
		else if (kind.equals("Forward")) {
			List<String> types = types(effect);
			for (HouseData.Target member : members(target.id)) {
				if (types.contains(member.type) && hasRule(member, actionName)) {
					run(member, actionName, values, code);
				}
			}
		}
		else if (kind.equals("Apply")) {
			HouseData.Target device = data.devices.get(effect.getAttribute("Device"));
			if (device != null) {
				run(device, effect.getAttribute("Name"), stepValues(effect, values, lookup), code);
			}
		}
		else if (kind.equals("Run")) {
			for (Element step : target.steps) {
				HouseData.Target device = data.devices.get(step.getAttribute("Device"));
				if (device != null) {
					run(device, step.getAttribute("Name"), stepValues(step, values, lookup), code);
				}
			}
		}
		else if (kind.equals("Snapshot")) {
			snapshot(target);
		}
		// SkipNext: the web service shows no schedule, so skipping a run changes nothing it shows
	}

	/**
	 * The values P0, P1... of a step or Apply effect.
	 */
	private static Map<String, String> stepValues(Element element, Map<String, String> values, Lookup lookup) {
		Map<String, String> result = new HashMap<String, String>();
		for (int i = 0; element.hasAttribute("P" + i); i++) {
			String value = resolve(element.getAttribute("P" + i), values, lookup);
			if (value != null) {
				result.put(Integer.toString(i), value);
			}
		}
		return result;
	}

	/**
	 * The devices, cameras and groups of a group and of the groups below it.
	 */
	private List<HouseData.Target> members(String groupId) {
		List<HouseData.Target> result = new ArrayList<HouseData.Target>();
		Set<String> groups = new LinkedHashSet<String>();
		groups.add(groupId);
		List<String> pending = new ArrayList<String>(groups);
		while (!pending.isEmpty()) {
			String group = pending.remove(0);
			if (data.groupDevices.containsKey(group)) {
				for (String urn : data.groupDevices.get(group)) {
					HouseData.Target member = data.devices.get(urn);
					if (member != null && !result.contains(member)) {
						result.add(member);
					}
				}
			}
			if (data.subgroups.containsKey(group)) {
				for (String subgroup : data.subgroups.get(group)) {
					if (groups.add(subgroup)) {
						pending.add(subgroup);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Stores the camera's picture as a new archive, dated now.
	 */
	private void snapshot(HouseData.Target camera) {
		String picture = camera.attributes.get("Picture");
		if (picture == null) {
			return;
		}
		int next = 1;
		for (Map<String, String> archive : archives) {
			try {
				next = Math.max(next, Integer.parseInt(archive.get("Id")) + 1);
			}
			catch (NumberFormatException e) {
				// an archive of the data file with a name for id
			}
		}
		Map<String, String> archive = new LinkedHashMap<String, String>();
		archive.put("Id", Integer.toString(next));
		archive.put("CameraURN", camera.id);
		archive.put("CreationDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date()));
		archive.put("NotificationId", "");
		archive.put("File", picture);
		archives.add(archive);
	}

	/** Gives the current value of a property or metadata of the action's target. */
	private interface Lookup {
		String get(String name);
	}

	/**
	 * Replaces the placeholders of a text, innermost first: {n} the action's value n, {@Name} the
	 * target's property or metadata.
	 *
	 * @return the text, or null when a placeholder has no value
	 */
	private static String resolve(String text, Map<String, String> values, Lookup lookup) {
		String result = text;
		Matcher matcher = PLACEHOLDER.matcher(result);
		while (matcher.find()) {
			String key = matcher.group(1);
			String value = key.startsWith("@") ? lookup.get(key.substring(1)) : values.get(key);
			if (value == null) {
				return null;
			}
			result = result.substring(0, matcher.start()) + value + result.substring(matcher.end());
			matcher = PLACEHOLDER.matcher(result);
		}
		return result;
	}

	/**
	 * Carries out a Set (with Part and Map) or Add (with Min and Max) effect.
	 *
	 * @return whether the property changed
	 */
	private static boolean change(Element effect, Map<String, String> properties, Map<String, String> values,
			Lookup lookup) {
		String property = resolve(effect.getAttribute("Property"), values, lookup);
		String value = resolve(effect.getAttribute("Value"), values, lookup);
		if (property == null || value == null) {
			return false;
		}
		if (effect.getTagName().equals("Add")) {
			String current = properties.get(property);
			BigDecimal sum = decimal(current == null || current.length() == 0 ? "0" : current).add(decimal(value));
			String min = effect.hasAttribute("Min") ? resolve(effect.getAttribute("Min"), values, lookup) : null;
			String max = effect.hasAttribute("Max") ? resolve(effect.getAttribute("Max"), values, lookup) : null;
			if (min != null && sum.compareTo(decimal(min)) < 0) {
				sum = decimal(min);
			}
			if (max != null && sum.compareTo(decimal(max)) > 0) {
				sum = decimal(max);
			}
			BigDecimal stripped = sum.stripTrailingZeros();
			value = (stripped.scale() < 0 ? stripped.setScale(0) : stripped).toPlainString();
		}
		else {
			if (effect.hasAttribute("Part")) {
				String[] parts = value.split(";");
				int part = Integer.parseInt(effect.getAttribute("Part"));
				if (part >= parts.length) {
					return false;
				}
				value = parts[part].trim();
			}
			if (effect.hasAttribute("Map")) {
				value = map(value, effect.getAttribute("Map"));
			}
		}
		return !value.equals(properties.put(property, value));
	}

	private static BigDecimal decimal(String text) {
		return new BigDecimal(text.trim().replace(',', '.'));
	}

	/**
	 * Looks a value up in "from=to from=to *=to"; without an entry and without "*", the value
	 * stays.
	 */
	private static String map(String value, String map) {
		String fallback = value;
		for (String pair : map.trim().split("\\s+")) {
			int equals = pair.indexOf('=');
			String from = pair.substring(0, equals);
			if (from.equals(value)) {
				return pair.substring(equals + 1);
			}
			else if (from.equals("*")) {
				fallback = pair.substring(equals + 1);
			}
		}
		return fallback;
	}

	// ----------------------------------------------------------------------
	// Archives
	// ----------------------------------------------------------------------

	/**
	 * The reply of GetArchives: at most {@code count} archives, newest first.
	 */
	synchronized Map<String, Object> getArchives(int count) {
		List<Map<String, String>> sorted = new ArrayList<Map<String, String>>(archives);
		final Map<Map<String, String>, Long> dates = new HashMap<Map<String, String>, Long>();
		for (Map<String, String> archive : sorted) {
			dates.put(archive, archiveTicks(archive));
		}
		Collections.sort(sorted, new Comparator<Map<String, String>>() {
			@Override
			public int compare(Map<String, String> a, Map<String, String> b) {
				return dates.get(b).compareTo(dates.get(a));
			}
		});
		List<Object> list = new ArrayList<Object>();
		for (Map<String, String> archive : sorted) {
			if (list.size() >= count) {
				break;
			}
			Map<String, Object> json = new LinkedHashMap<String, Object>();
			json.put("Id", archive.get("Id"));
			json.put("CameraId", archive.get("CameraURN"));
			json.put("Date", dates.get(archive));
			json.put("NotificationId", text(archive.get("NotificationId")));
			list.add(json);
		}
		Map<String, Object> reply = WebServiceStandIn.okReply();
		reply.put("Archives", list);
		return reply;
	}

	/**
	 * The reply of GetArchivesImages: per id, the picture in Base64, or "null" when the archive
	 * is unknown or has no picture.
	 */
	synchronized Map<String, Object> getArchivesImages(List<String> archiveIds) {
		List<Object> list = new ArrayList<Object>();
		for (String archiveId : archiveIds) {
			String image = "null";
			Map<String, String> archive = archive(archiveId);
			if (archive != null && archive.get("File") != null) {
				image = base64File(archive.get("File"), data.directory);
			}
			Map<String, Object> json = new LinkedHashMap<String, Object>();
			json.put("Id", archiveId);
			json.put("Image", image);
			list.add(json);
		}
		Map<String, Object> reply = WebServiceStandIn.okReply();
		reply.put("Images", list);
		return reply;
	}

	/**
	 * The reply of RemoveArchivesByID; unknown ids are passed over.
	 */
	synchronized Map<String, Object> removeArchives(List<String> archiveIds) {
		for (String archiveId : archiveIds) {
			Map<String, String> archive = archive(archiveId);
			if (archive != null) {
				archives.remove(archive);
			}
		}
		return WebServiceStandIn.okReply();
	}

	private Map<String, String> archive(String archiveId) {
		for (Map<String, String> archive : archives) {
			if (archiveId.equals(archive.get("Id"))) {
				return archive;
			}
		}
		return null;
	}

	/**
	 * An archive's date in ticks. Its CreationDate is ISO-8601, with or without a zone (without,
	 * this machine's); the service counts the house's wall-clock time as if it were UTC.
	 */
	private static long archiveTicks(Map<String, String> archive) {
		String text = archive.get("CreationDate");
		String[] patterns = { "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss" };
		for (String pattern : patterns) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			ParsePosition position = new ParsePosition(0);
			Date date = text == null ? null : format.parse(text, position);
			if (date != null && position.getIndex() == text.length()) {
				long millis = date.getTime();
				return ticks(millis + TimeZone.getDefault().getOffset(millis));
			}
		}
		throw new IllegalArgumentException("archive " + archive.get("Id") + ": bad date " + text);
	}

	// ----------------------------------------------------------------------

	private static long ticks(long millis) {
		return TICKS_AT_EPOCH + millis * 10000;
	}

	/**
	 * The service's clock: the current time in milliseconds, but always after the last value
	 * given, so that a change made after a reply is stamped later than the reply's Date.
	 */
	private static synchronized long nextStamp() {
		lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
		return lastStamp;
	}

	private static String key(String type, String objectId) {
		return type + "/" + objectId;
	}

	private static String text(Object value) {
		return value == null ? "" : value.toString();
	}

	private static String xml(String value) {
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String base64File(String path, File dir) {
		try {
			return Base64.getEncoder().encodeToString(Files.readAllBytes(new File(dir, path).toPath()));
		}
		catch (IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
	}
}
