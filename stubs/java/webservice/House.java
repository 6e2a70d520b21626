// Part of the remote web service stand-in (see WebServiceStandIn): one house as the web service
// relays it, read from a house data file of the home server stand-in, with its statuses and archives.
package webservice;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * One house of the web service.
 * <p>
 * Its items (devices, cameras, sequences, groups, house statuses), their first properties and the
 * configuration version come from the house data file that the house entry of the stand-in's data
 * file names ({@code "data"}, the format of the home server stand-in, see {@link HouseData}). The
 * web service speaks of them in its own terms, which the {@link Rules} of the data file give: the
 * names and values of the states per item type, what each command does, the names of the
 * metadata, and the states of the groups.
 * <p>
 * The statuses then live here: SendCommand changes them, GetStatuses reads them. Each change is
 * stamped with the service's clock, so that a GetStatuses with a {@code Date} (the {@code Date}
 * of an earlier reply) returns only the items changed since; {@code Date} 0 returns all.
 */
class House {

	/** .NET ticks (100 ns since 0001-01-01) at the Unix epoch. */
	private static final long TICKS_AT_EPOCH = 621355968000000000L;

	final String id;
	final String name;
	private final Map<String, Object> entry;
	private final File dir;
	private final Rules rules;
	private final HouseData data;

	/** The items by key (type + "/" + id), in the order of the house data. */
	private final Map<String, HouseData.Item> items = new LinkedHashMap<String, HouseData.Item>();
	/** The states by key; items of a shared type share one map, under the type's key. */
	private final Map<String, State> states = new HashMap<String, State>();
	private final List<Map<String, String>> archives = new ArrayList<Map<String, String>>();

	/** The code that alarm commands check, and the attempts left before they are blocked. */
	private final String alarmCode;
	private final int alarmAttempts;
	private int attemptsLeft;

	private long lastStamp;

	private static class State {
		final Map<String, String> values = new LinkedHashMap<String, String>();
		long stamp;
	}

	@SuppressWarnings("unchecked")
	House(Map<String, Object> entry, File dir, Rules rules) throws IOException {
		this.entry = entry;
		this.dir = dir;
		this.rules = rules;
		this.id = (String) entry.get("id");
		this.name = (String) entry.get("name");
		File dataFile = new File(dir, (String) entry.get("data"));
		this.data = new HouseData(dataFile);
		this.alarmCode = (String) entry.get("alarmCode");
		this.alarmAttempts = entry.get("alarmAttempts") == null ? 0
				: ((Number) entry.get("alarmAttempts")).intValue();
		this.attemptsLeft = alarmAttempts;
		long stamp = nextStamp();
		for (HouseData.Item item : data.items) {
			items.put(key(item.type, item.id), item);
			Rules.Type type = rules.type(item.type);
			String stateKey = stateKey(item);
			if (states.containsKey(stateKey)) {
				continue;
			}
			State state = new State();
			state.values.putAll(type.states(item.properties, item.attributes,
					dataFile.getAbsoluteFile().getParentFile()));
			state.stamp = stamp;
			states.put(stateKey, state);
		}
		for (Map<String, String> archive : data.archives) {
			archives.add(new LinkedHashMap<String, String>(archive));
		}
	}

	/**
	 * The entry of GetHousesInfo.
	 */
	synchronized Map<String, Object> info() {
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("HouseId", id);
		info.put("VersionConfiguration", data.configurationVersion);
		info.put("IsOnline", text(entry.get("online")));
		info.put("RemoteAccess", text(entry.get("remoteAccess")));
		info.put("CameraUrl", text(entry.get("cameraUrl")));
		info.put("CurrencySymbol", data.serverInfo("CurrencySymbol"));
		info.put("Longitude", data.serverInfo("Longitude"));
		info.put("Latitude", data.serverInfo("Latitude"));
		info.put("VersionWS", text(entry.get("versionWS")));
		info.put("Date", ticks(System.currentTimeMillis()));
		info.put("ServerUrn", data.serverInfo("ServerUrn"));
		return info;
	}

	/**
	 * The reply of GetHouseConfiguration.
	 */
	synchronized Map<String, Object> configuration() {
		Map<String, Object> reply = WebServiceStandIn.okReply();
		List<Object> devices = new ArrayList<Object>();
		List<Object> cameras = new ArrayList<Object>();
		List<Object> sequences = new ArrayList<Object>();
		List<Object> groups = new ArrayList<Object>();
		List<Object> houseStatuses = new ArrayList<Object>();
		Object rights = entry.get("rights");
		for (HouseData.Item item : items.values()) {
			Map<String, Object> json = new LinkedHashMap<String, Object>();
			if (item.kind == HouseData.Kind.DEVICE || item.kind == HouseData.Kind.CAMERA) {
				json.put("Type", item.type);
			}
			json.put("Id", item.id);
			json.put("Name", nonNull(item.name));
			json.put("Icon", nonNull(item.icon));
			json.put("Description", nonNull(item.description));
			json.put("EnumRights", rights);
			if (item.kind != HouseData.Kind.HOUSE_STATUS) {
				json.put("ParentsId", new ArrayList<Object>(item.parents));
			}
			if (item.kind == HouseData.Kind.DEVICE || item.kind == HouseData.Kind.CAMERA) {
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
	 * The item's metadata as the web service writes it: {@code <Data Name="value" .../>}, the
	 * names of the home server renamed by the rules, plus what the item type's metadata rules draw
	 * from the item's attributes and properties.
	 */
	private String metaData(HouseData.Item item) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> metadata : item.metadata.entrySet()) {
			values.put(rules.metadataName(metadata.getKey()), metadata.getValue());
		}
		Map<String, String> source = new HashMap<String, String>(item.attributes);
		source.putAll(item.properties);
		values.putAll(rules.type(item.type).metadata(source));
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
				if (item == null) {
					continue;
				}
				State state = item.kind == HouseData.Kind.GROUP ? groupState(item) : states.get(stateKey(item));
				if (since != 0 && state.stamp <= since) {
					continue;
				}
				List<Object> list = new ArrayList<Object>();
				for (Map.Entry<String, String> value : state.values.entrySet()) {
					Map<String, Object> json = new LinkedHashMap<String, Object>();
					json.put("StateName", value.getKey());
					json.put("StateValue", value.getValue());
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
	 * A group's states, drawn by the rules from the states of the devices in it and in its
	 * subgroups.
	 */
	private State groupState(HouseData.Item group) {
		List<HouseData.Item> members = members(group);
		State state = new State();
		for (Rules.GroupState rule : rules.groupStates) {
			List<String> values = new ArrayList<String>();
			for (HouseData.Item member : members) {
				if (rule.types.contains(member.type) && !member.excludedFromGroup) {
					values.add(states.get(stateKey(member)).values.get(rule.state));
				}
			}
			String value = rule.value(values);
			if (value != null) {
				state.values.put(rule.name, value);
			}
		}
		for (HouseData.Item member : members) {
			state.stamp = Math.max(state.stamp, states.get(stateKey(member)).stamp);
		}
		return state;
	}

	/**
	 * The devices of a group and of its subgroups.
	 */
	private List<HouseData.Item> members(HouseData.Item group) {
		List<HouseData.Item> result = new ArrayList<HouseData.Item>();
		List<String> groupIds = new ArrayList<String>();
		groupIds.add(group.id);
		for (int i = 0; i < groupIds.size(); i++) {
			for (HouseData.Item item : items.values()) {
				if (!item.parents.contains(groupIds.get(i))) {
					continue;
				}
				if (item.kind == HouseData.Kind.GROUP) {
					if (!groupIds.contains(item.id)) {
						groupIds.add(item.id);
					}
				}
				else if (item.kind == HouseData.Kind.DEVICE && !result.contains(item)) {
					result.add(item);
				}
			}
		}
		return result;
	}

	/**
	 * Carries out SendCommand: each command on each of its ids, by the command rules of the item's
	 * type; a group command goes to each device of the group whose type knows the command.
	 */
	synchronized Map<String, Object> sendCommand(Map<String, Object> command) {
		String typeName = WebServiceStandIn.string(command, "Type");
		int error = WebServiceStandIn.NO_ERROR;
		boolean codeChecked = false;
		for (Object o : (List<?>) WebServiceStandIn.required(command, "Commands")) {
			Map<String, Object> json = WebServiceStandIn.asMap(o);
			String commandName = WebServiceStandIn.string(json, "CommandName");
			String value = WebServiceStandIn.string(json, "ParameterValue");
			List<String> params = new ArrayList<String>();
			if (value != null && value.length() > 0) {
				Collections.addAll(params, value.split(";", -1));
			}
			for (String objectId : WebServiceStandIn.strings(WebServiceStandIn.required(json, "Ids"))) {
				HouseData.Item item = items.get(key(typeName, objectId));
				if (item == null) {
					error = WebServiceStandIn.ITEM_DOES_NOT_EXIST;
					continue;
				}
				List<HouseData.Item> targets;
				if (item.kind == HouseData.Kind.GROUP) {
					targets = new ArrayList<HouseData.Item>();
					for (HouseData.Item member : members(item)) {
						if (rules.type(member.type).command(commandName) != null) {
							targets.add(member);
						}
					}
				}
				else {
					targets = Collections.singletonList(item);
				}
				if (targets.isEmpty() || rules.type(targets.get(0).type).command(commandName) == null) {
					error = WebServiceStandIn.INVALID_PARAMETER;
					continue;
				}
				for (HouseData.Item target : targets) {
					Rules.Command rule = rules.type(target.type).command(commandName);
					if (rule.codeParam >= 0) {
						codeChecked = true;
						if (!checkCode(param(params, rule.codeParam))) {
							error = WebServiceStandIn.WRONG_CODE;
							continue;
						}
					}
					State state = states.get(stateKey(target));
					if (rule.apply(state.values, params)) {
						state.stamp = nextStamp();
					}
				}
			}
		}
		Map<String, Object> reply = WebServiceStandIn.errorReply(error);
		if (codeChecked) {
			List<Object> details = new ArrayList<Object>();
			Map<String, Object> blocked = new LinkedHashMap<String, Object>();
			blocked.put("Type", 0);
			blocked.put("Value", attemptsLeft <= 0 ? "True" : "False");
			details.add(blocked);
			Map<String, Object> attempts = new LinkedHashMap<String, Object>();
			attempts.put("Type", 1);
			attempts.put("Value", Integer.toString(attemptsLeft));
			details.add(attempts);
			reply.put("DetailInformations", details);
		}
		return reply;
	}

	/**
	 * Checks an alarm code: a wrong one uses up an attempt, a right one (while attempts are left)
	 * gives them all back.
	 */
	private boolean checkCode(String code) {
		if (attemptsLeft <= 0) {
			return false;
		}
		if (alarmCode != null && alarmCode.equals(code)) {
			attemptsLeft = alarmAttempts;
			return true;
		}
		attemptsLeft--;
		return false;
	}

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
			json.put("NotificationId", nonNull(archive.get("NotificationId")));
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

	private static long ticks(long millis) {
		return TICKS_AT_EPOCH + millis * 10000;
	}

	/**
	 * The service's clock: the current time in milliseconds, but always after the last value
	 * given, so that a change made after a reply is stamped later than the reply's Date.
	 */
	private long nextStamp() {
		lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
		return lastStamp;
	}

	private String stateKey(HouseData.Item item) {
		return rules.type(item.type).shared ? item.type : key(item.type, item.id);
	}

	private static String key(String type, String objectId) {
		return type + "/" + objectId;
	}

	private static String param(List<String> params, int index) {
		return index < params.size() ? params.get(index) : null;
	}

	private static String text(Object value) {
		return value == null ? "" : value.toString();
	}

	private static String nonNull(String value) {
		return value == null ? "" : value;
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

	/**
	 * How the web service names and changes the states of the house, from the stand-in's data
	 * file:
	 * <ul>
	 * <li>{@code "metadataNames"}: the web service's name of a metadata name of the home server
	 * (names not listed stay as they are);</li>
	 * <li>{@code "types"}: per item type (the type names of the web service, "GroupedCommands" for
	 * groups, "Sequence", "HomeStatus"), its {@code "states"}, {@code "metadata"} and
	 * {@code "commands"}, and {@code "shared": true} when all items of the type share one state
	 * (the house status);</li>
	 * <li>{@code "groupStates"}: the states of a group, drawn from its devices.</li>
	 * </ul>
	 * A state or metadata rule is {@code {"name": n, "from": property, "values": {from: to}}}
	 * (the property's value, looked up in {@code values} when given; the property itself is
	 * then dropped; attributes of the item may be read too), {@code {"name": n, "value": v}} (a
	 * fixed value) or {@code {"name": n, "fileFrom": property}} (the content, in Base64, of the file
	 * that the property or attribute names, relative to the house data file). Properties that no rule
	 * takes keep their names and values.
	 * A command is a list of effects: {@code {"state": n, "param": i, "values": {...}}} (the
	 * command's parameter i, looked up in values when given, {@code "else": w} for a value not
	 * there), {@code {"state": n, "value": v}},
	 * {@code {"state": n, "param": i, "add": true}} (adds the parameter to the number) or
	 * {@code {"state": n, "add": d}} (adds d), and {@code {"code": i}} (parameter i is the alarm
	 * code, checked first).
	 */
	static class Rules {

		private final Map<String, String> metadataNames = new HashMap<String, String>();
		private final Map<String, Type> types = new HashMap<String, Type>();
		final List<GroupState> groupStates = new ArrayList<GroupState>();
		private static final Type NO_RULES = new Type();

		@SuppressWarnings("unchecked")
		Rules(Map<String, Object> data) {
			if (data.get("metadataNames") != null) {
				for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("metadataNames")).entrySet()) {
					metadataNames.put(e.getKey(), (String) e.getValue());
				}
			}
			if (data.get("types") != null) {
				for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("types")).entrySet()) {
					types.put(e.getKey(), new Type((Map<String, Object>) e.getValue()));
				}
			}
			if (data.get("groupStates") != null) {
				for (Object o : (List<Object>) data.get("groupStates")) {
					groupStates.add(new GroupState((Map<String, Object>) o));
				}
			}
		}

		String metadataName(String name) {
			String renamed = metadataNames.get(name);
			return renamed == null ? name : renamed;
		}

		Type type(String name) {
			Type type = types.get(name);
			return type == null ? NO_RULES : type;
		}

		static class Type {
			boolean shared;
			final List<Map<String, Object>> states = new ArrayList<Map<String, Object>>();
			final List<Map<String, Object>> metadata = new ArrayList<Map<String, Object>>();
			final Map<String, Command> commands = new HashMap<String, Command>();

			Type() {
			}

			@SuppressWarnings("unchecked")
			Type(Map<String, Object> json) {
				shared = Boolean.TRUE.equals(json.get("shared"));
				if (json.get("states") != null) {
					for (Object o : (List<Object>) json.get("states")) {
						states.add((Map<String, Object>) o);
					}
				}
				if (json.get("metadata") != null) {
					for (Object o : (List<Object>) json.get("metadata")) {
						metadata.add((Map<String, Object>) o);
					}
				}
				if (json.get("commands") != null) {
					for (Map.Entry<String, Object> e : ((Map<String, Object>) json.get("commands")).entrySet()) {
						commands.put(e.getKey(), new Command((List<Object>) e.getValue()));
					}
				}
			}

			/**
			 * The web states of an item from its home server properties: all properties, with
			 * those that a rule takes renamed and their values translated, and what the other rules
			 * draw from the properties and attributes.
			 */
			Map<String, String> states(Map<String, String> properties, Map<String, String> attributes,
					File dir) {
				Map<String, String> result = new LinkedHashMap<String, String>(properties);
				Map<String, String> source = new HashMap<String, String>(attributes);
				source.putAll(properties);
				Map<String, String> taken = apply(states, source, dir);
				for (Map<String, Object> rule : states) {
					if (rule.get("from") != null) {
						result.remove(rule.get("from"));
					}
				}
				result.putAll(taken);
				return result;
			}

			/**
			 * The metadata that the rules draw from an item's attributes and properties.
			 */
			Map<String, String> metadata(Map<String, String> source) {
				return apply(metadata, source, null);
			}

			@SuppressWarnings("unchecked")
			private static Map<String, String> apply(List<Map<String, Object>> rules,
					Map<String, String> source, File dir) {
				Map<String, String> result = new LinkedHashMap<String, String>();
				for (Map<String, Object> rule : rules) {
					String name = (String) rule.get("name");
					if (rule.get("value") != null) {
						result.put(name, rule.get("value").toString());
					}
					else if (rule.get("fileFrom") != null && dir != null) {
						if (source.get(rule.get("fileFrom")) != null) {
							result.put(name, base64File(source.get(rule.get("fileFrom")), dir));
						}
					}
					else if (rule.get("from") != null && source.containsKey(rule.get("from"))) {
						result.put(name, translate(source.get(rule.get("from")),
								(Map<String, Object>) rule.get("values")));
					}
				}
				return result;
			}

			Command command(String name) {
				return commands.get(name);
			}
		}

		static class Command {
			int codeParam = -1;
			final List<Map<String, Object>> effects = new ArrayList<Map<String, Object>>();

			@SuppressWarnings("unchecked")
			Command(List<Object> json) {
				for (Object o : json) {
					Map<String, Object> effect = (Map<String, Object>) o;
					if (effect.get("code") != null) {
						codeParam = ((Number) effect.get("code")).intValue();
					}
					else {
						effects.add(effect);
					}
				}
			}

			/**
			 * Changes the states.
			 *
			 * @return whether a state changed
			 * @throws IllegalArgumentException when a parameter is missing or not a number where one
			 *             is needed
			 */
			@SuppressWarnings("unchecked")
			boolean apply(Map<String, String> states, List<String> params) {
				Map<String, String> changes = new LinkedHashMap<String, String>();
				for (Map<String, Object> effect : effects) {
					String state = (String) effect.get("state");
					String value;
					if (effect.get("param") != null) {
						int index = ((Number) effect.get("param")).intValue();
						if (index >= params.size()) {
							throw new IllegalArgumentException("parameter " + index + " missing");
						}
						value = params.get(index);
					}
					else {
						value = effect.get("value") == null ? null : effect.get("value").toString();
					}
					Object add = effect.get("add");
					if (add != null) {
						String amount = Boolean.TRUE.equals(add) ? value : add.toString();
						String current = changes.containsKey(state) ? changes.get(state) : states.get(state);
						value = new BigDecimal(current == null ? "0" : current).add(new BigDecimal(amount))
								.stripTrailingZeros().toPlainString();
					}
					else if (effect.get("else") != null && !((Map<String, Object>) effect.get("values")).containsKey(value)) {
						value = effect.get("else").toString();
					}
					else {
						value = translate(value, (Map<String, Object>) effect.get("values"));
					}
					changes.put(state, value);
				}
				boolean changed = false;
				for (Map.Entry<String, String> change : changes.entrySet()) {
					if (!change.getValue().equals(states.get(change.getKey()))) {
						states.put(change.getKey(), change.getValue());
						changed = true;
					}
				}
				return changed;
			}
		}

		/**
		 * A state of groups, {@code {"name": n, "types": [...], "state": s, "any": v, "else": w}}
		 * (v when any device of those types has v as its state s, else w) or {@code {"name": n,
		 * "types": [...], "state": s, "else": w}} (the devices' common value, else w). A group
		 * without such devices has no such state.
		 */
		static class GroupState {
			final String name;
			final List<String> types = new ArrayList<String>();
			final String state;
			final String any;
			final String otherwise;

			@SuppressWarnings("unchecked")
			GroupState(Map<String, Object> json) {
				name = (String) json.get("name");
				for (Object o : (List<Object>) json.get("types")) {
					types.add((String) o);
				}
				state = (String) json.get("state");
				any = (String) json.get("any");
				otherwise = (String) json.get("else");
			}

			String value(List<String> values) {
				if (values.isEmpty()) {
					return null;
				}
				if (any != null) {
					return values.contains(any) ? any : otherwise;
				}
				for (Iterator<String> i = values.iterator(); i.hasNext();) {
					String value = i.next();
					if (value == null || !value.equals(values.get(0))) {
						return otherwise;
					}
				}
				return values.get(0);
			}
		}

		private static String translate(String value, Map<String, Object> values) {
			if (values != null && value != null && values.containsKey(value)) {
				return values.get(value).toString();
			}
			return value;
		}
	}
}
