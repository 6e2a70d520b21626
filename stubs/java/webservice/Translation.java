// Part of the remote web service stand-in (see WebServiceStandIn): how the web service speaks of the
// house that the home server's data describes, read from the stand-in's data file.
package webservice;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web service's terms for the house, from the stand-in's data file:
 * <ul>
 * <li>{@code "maps"}: named value tables ({@code {"from": "to", ...}}) that the rules below name
 * instead of repeating them;</li>
 * <li>{@code "metadataNames"}: the web service's name of a metadata name of the house (names not
 * listed stay as they are);</li>
 * <li>{@code "types"}: per web item type (several types separated by spaces share an entry;
 * entries add up), its {@code "states"}, {@code "metadata"} and {@code "commands"}.</li>
 * </ul>
 * A state or metadata rule gives one value: {@code {"name": n, "from": p, "values": table}} (the
 * item's property, attribute or metadata p, looked up in the table when given; the property is then not
 * passed on under its own name), {@code {"name": n, "value": v}} (fixed), {@code {"name": n,
 * "template": "text {p} text"}} (the text with the properties or attributes put in; left out when
 * one is missing) or {@code {"name": n, "fileFrom": p}} (the content, in Base64, of the file that
 * p names, relative to the house data file). The states of an item are its properties, passed on
 * as they are, and the values of the state rules.
 * <p>
 * A command says which action of the house it is: {@code {"action": name, "params": [table or
 * null, ...], "names": [placeholder, ...]}}: the web parameter i (the command's ParameterValue
 * split at ";") is looked up in the table i and handed to the action as the placeholder
 * {@code names[i]} (default: i).
 */
class Translation {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]*)\\}");

	private final Map<String, Map<String, Object>> maps = new HashMap<String, Map<String, Object>>();
	private final Map<String, String> metadataNames = new HashMap<String, String>();
	private final Map<String, Type> types = new HashMap<String, Type>();
	private static final Type NONE = new Type();

	/** What a web command becomes: a house action with its placeholder values. */
	static class Action {
		String name;
		Map<String, String> values = new HashMap<String, String>();
	}

	private static class Type {
		final List<Map<String, Object>> states = new ArrayList<Map<String, Object>>();
		final List<Map<String, Object>> metadata = new ArrayList<Map<String, Object>>();
		final Map<String, Map<String, Object>> commands = new HashMap<String, Map<String, Object>>();
	}

	@SuppressWarnings("unchecked")
	Translation(Map<String, Object> data) {
		if (data.get("maps") != null) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("maps")).entrySet()) {
				maps.put(e.getKey(), (Map<String, Object>) e.getValue());
			}
		}
		if (data.get("metadataNames") != null) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("metadataNames")).entrySet()) {
				metadataNames.put(e.getKey(), (String) e.getValue());
			}
		}
		if (data.get("types") != null) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("types")).entrySet()) {
				Map<String, Object> json = (Map<String, Object>) e.getValue();
				for (String name : e.getKey().trim().split("\\s+")) {
					Type type = types.get(name);
					if (type == null) {
						type = new Type();
						types.put(name, type);
					}
					if (json.get("states") != null) {
						for (Object o : (List<Object>) json.get("states")) {
							type.states.add((Map<String, Object>) o);
						}
					}
					if (json.get("metadata") != null) {
						for (Object o : (List<Object>) json.get("metadata")) {
							type.metadata.add((Map<String, Object>) o);
						}
					}
					if (json.get("commands") != null) {
						for (Map.Entry<String, Object> c : ((Map<String, Object>) json.get("commands")).entrySet()) {
							type.commands.put(c.getKey(), (Map<String, Object>) c.getValue());
						}
					}
				}
			}
		}
	}

	private Type type(String name) {
		Type type = types.get(name);
		return type == null ? NONE : type;
	}

	String metadataName(String name) {
		String renamed = metadataNames.get(name);
		return renamed == null ? name : renamed;
	}

	/**
	 * The web states of an item of that type.
	 *
	 * @param other what else the rules may read (attributes, metadata), but is not passed on
	 */
	Map<String, String> states(String typeName, Map<String, String> properties, Map<String, String> other,
			File dir) {
		Type type = type(typeName);
		Map<String, String> result = new LinkedHashMap<String, String>(properties);
		for (Map<String, Object> rule : type.states) {
			if (rule.get("from") != null) {
				result.remove(rule.get("from"));
			}
		}
		Map<String, String> source = new HashMap<String, String>(other);
		source.putAll(properties);
		result.putAll(apply(type.states, source, dir));
		return result;
	}

	/**
	 * The metadata that the rules of the type draw from an item's attributes and properties.
	 */
	Map<String, String> metadata(String typeName, Map<String, String> source) {
		return apply(type(typeName).metadata, source, null);
	}

	private Map<String, String> apply(List<Map<String, Object>> rules, Map<String, String> source, File dir) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (Map<String, Object> rule : rules) {
			String name = (String) rule.get("name");
			if (rule.get("value") != null) {
				result.put(name, rule.get("value").toString());
			}
			else if (rule.get("from") != null) {
				String value = source.get(rule.get("from"));
				if (value != null) {
					result.put(name, lookUp(value, rule.get("values")));
				}
			}
			else if (rule.get("template") != null) {
				String value = fill((String) rule.get("template"), source);
				if (value != null) {
					result.put(name, value);
				}
			}
			else if (rule.get("fileFrom") != null && dir != null) {
				String file = source.get(rule.get("fileFrom"));
				if (file != null) {
					result.put(name, House.base64File(file, dir));
				}
			}
		}
		return result;
	}

	/**
	 * The house action of a web command on an item of that type, or null when the type has no
	 * such command.
	 */
	@SuppressWarnings("unchecked")
	Action command(String typeName, String commandName, List<String> params) {
		Map<String, Object> command = type(typeName).commands.get(commandName);
		if (command == null) {
			return null;
		}
		Action action = new Action();
		action.name = (String) command.get("action");
		List<Object> tables = (List<Object>) command.get("params");
		List<Object> names = (List<Object>) command.get("names");
		for (int i = 0; i < params.size(); i++) {
			Object table = tables != null && i < tables.size() ? tables.get(i) : null;
			String name = names != null && i < names.size() ? (String) names.get(i) : Integer.toString(i);
			action.values.put(name, lookUp(params.get(i), table));
		}
		return action;
	}

	/**
	 * Looks a value up in a table (given, or named in "maps"); a value not in it stays as it is.
	 */
	@SuppressWarnings("unchecked")
	private String lookUp(String value, Object table) {
		Map<String, Object> map = table instanceof String ? maps.get(table) : (Map<String, Object>) table;
		if (table instanceof String && map == null) {
			throw new IllegalStateException("No map " + table + " in the data file");
		}
		if (map != null && map.containsKey(value)) {
			return map.get(value).toString();
		}
		return value;
	}

	private static String fill(String template, Map<String, String> source) {
		Matcher matcher = PLACEHOLDER.matcher(template);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			String value = source.get(matcher.group(1));
			if (value == null) {
				return null;
			}
			matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
}
