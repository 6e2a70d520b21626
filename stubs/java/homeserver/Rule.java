// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): one action rule of the house data file.
package homeserver;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * What an action does, as the house data file says it: {@code <Action Types="..." Name="..."
 * [If="..."] [Code="..."] [NewCode="..."]>} holding the effects (see the data file's header).
 * <p>
 * Texts may hold placeholders: {n} is the action's parameter n, {Code} and {G1}..{G4} the code and
 * group states of an alarm group action, {@Name} the current value of the target's property (or
 * metadata) Name.
 */
final class Rule {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]*)\\}");

	/**
	 * Gives the current value of a property or metadata of the action's target.
	 */
	interface Lookup {
		String get(String name);
	}

	final Set<String> types;
	final String name;
	final String condition;
	final String code;
	final String newCode;
	final List<Element> effects;

	Rule(Element element) {
		types = new HashSet<String>(Arrays.asList(element.getAttribute("Types").trim().split("\\s+")));
		name = element.getAttribute("Name");
		condition = element.hasAttribute("If") ? element.getAttribute("If") : null;
		code = element.hasAttribute("Code") ? element.getAttribute("Code") : null;
		newCode = element.hasAttribute("NewCode") ? element.getAttribute("NewCode") : null;
		effects = SliceXml.children(element);
	}

	/**
	 * @return true when the rule is for this kind of target and this action, and its condition
	 *         holds
	 */
	boolean matches(String type, String actionName, Map<String, String> values, Lookup lookup) {
		if (!name.equals(actionName) || !(types.contains(type) || types.contains("*"))) {
			return false;
		}
		if (condition == null) {
			return true;
		}
		int equals = condition.indexOf('=');
		String left = resolve(condition.substring(0, equals), values, lookup);
		String right = resolve(condition.substring(equals + 1), values, lookup);
		return left != null && left.equals(right);
	}

	/**
	 * Replaces the placeholders of the text.
	 *
	 * @return the text, or null when a placeholder has no value (the action did not give it)
	 */
	static String resolve(String text, Map<String, String> values, Lookup lookup) {
		if (text == null) {
			return null;
		}
		// Innermost placeholders first, so that "{@RGBPreset{0}}" reads the metadata named after
		// parameter 0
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
	 * Carries out a {@code <Set Property="" Value="" [Part=""] [Map=""]/>} or {@code <Add Property=""
	 * Value="" [Min=""] [Max=""]/>} effect on a property map. An effect whose value has a
	 * placeholder without value (a parameter the action did not give) changes nothing. The
	 * property's name and the map may hold placeholders too.
	 *
	 * @return true when the property changed
	 */
	static boolean change(Element effect, Map<String, String> properties, Map<String, String> values, Lookup lookup) {
		String property = resolve(effect.getAttribute("Property"), values, lookup);
		String value = resolve(effect.getAttribute("Value"), values, lookup);
		if (property == null || value == null) {
			return false;
		}
		if (effect.getTagName().equals("Add")) {
			String current = properties.get(property);
			BigDecimal sum = decimal(current == null || current.length() == 0 ? "0" : current).add(decimal(value));
			if (effect.hasAttribute("Min")) {
				String min = resolve(effect.getAttribute("Min"), values, lookup);
				if (min != null && sum.compareTo(decimal(min)) < 0) {
					sum = decimal(min);
				}
			}
			if (effect.hasAttribute("Max")) {
				String max = resolve(effect.getAttribute("Max"), values, lookup);
				if (max != null && sum.compareTo(decimal(max)) > 0) {
					sum = decimal(max);
				}
			}
			value = Text.number(sum);
		} else {
			if (effect.hasAttribute("Part")) {
				String[] parts = value.split(";");
				int part = Integer.parseInt(effect.getAttribute("Part"));
				if (part >= parts.length) {
					return false;
				}
				value = parts[part].trim();
			}
			if (effect.hasAttribute("Map")) {
				String map = resolve(effect.getAttribute("Map"), values, lookup);
				if (map == null) {
					return false;
				}
				value = map(value, map);
			}
		}
		return !value.equals(properties.put(property, value));
	}

	private static BigDecimal decimal(String text) {
		return new BigDecimal(text.trim().replace(',', '.'));
	}

	/**
	 * Looks the value up in a map of the form "from=to from=to *=to" (separated by spaces).
	 *
	 * @return the mapped value, the value itself when the map has no entry for it and no "*"
	 */
	static String map(String value, String map) {
		String fallback = value;
		for (String pair : map.trim().split("\\s+")) {
			int equals = pair.indexOf('=');
			String from = pair.substring(0, equals);
			if (from.equals(value)) {
				return pair.substring(equals + 1);
			} else if (from.equals("*")) {
				fallback = pair.substring(equals + 1);
			}
		}
		return fallback;
	}
}
