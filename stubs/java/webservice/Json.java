// Part of the remote web service stand-in (see WebServiceStandIn): a small JSON reader and writer for
// the request and reply bodies and the stand-in's data file; not a copy of any JSON library.
package webservice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON text into plain Java values and writes them back: an object becomes a
 * {@code LinkedHashMap<String, Object>} (key order kept), an array an {@code ArrayList<Object>},
 * a string a {@code String}, a number a {@code Long} when it has no fraction or exponent and a
 * {@code Double} otherwise, {@code true}/{@code false} a {@code Boolean}, and {@code null} null.
 */
final class Json {

	private final String text;
	private int pos;

	private Json(String text) {
		this.text = text;
	}

	/**
	 * Parses one JSON value; only white space may follow it.
	 *
	 * @throws IllegalArgumentException when the text is not JSON
	 */
	static Object parse(String text) {
		Json reader = new Json(text);
		Object value = reader.readValue();
		reader.skipSpace();
		if (reader.pos != text.length()) {
			throw reader.error("text after the value");
		}
		return value;
	}

	/**
	 * Writes a value made of maps, lists, strings, numbers, booleans and nulls as JSON text.
	 */
	static String write(Object value) {
		StringBuilder sb = new StringBuilder();
		write(sb, value);
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	private static void write(StringBuilder sb, Object value) {
		if (value == null) {
			sb.append("null");
		}
		else if (value instanceof String) {
			writeString(sb, (String) value);
		}
		else if (value instanceof Number || value instanceof Boolean) {
			sb.append(value);
		}
		else if (value instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				writeString(sb, entry.getKey());
				sb.append(':');
				write(sb, entry.getValue());
			}
			sb.append('}');
		}
		else if (value instanceof List) {
			sb.append('[');
			boolean first = true;
			for (Object item : (List<Object>) value) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				write(sb, item);
			}
			sb.append(']');
		}
		else {
			writeString(sb, value.toString());
		}
	}

	private static void writeString(StringBuilder sb, String s) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				}
				else {
					sb.append(c);
				}
			}
		}
		sb.append('"');
	}

	private Object readValue() {
		skipSpace();
		if (pos >= text.length()) {
			throw error("value expected");
		}
		char c = text.charAt(pos);
		switch (c) {
		case '{':
			return readObject();
		case '[':
			return readArray();
		case '"':
			return readString();
		case 't':
			readWord("true");
			return Boolean.TRUE;
		case 'f':
			readWord("false");
			return Boolean.FALSE;
		case 'n':
			readWord("null");
			return null;
		default:
			return readNumber();
		}
	}

	private Map<String, Object> readObject() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		pos++;
		skipSpace();
		if (peek() == '}') {
			pos++;
			return map;
		}
		while (true) {
			skipSpace();
			if (peek() != '"') {
				throw error("name expected");
			}
			String key = readString();
			skipSpace();
			expect(':');
			map.put(key, readValue());
			skipSpace();
			char c = next();
			if (c == '}') {
				return map;
			}
			if (c != ',') {
				throw error("',' or '}' expected");
			}
		}
	}

	private List<Object> readArray() {
		List<Object> list = new ArrayList<Object>();
		pos++;
		skipSpace();
		if (peek() == ']') {
			pos++;
			return list;
		}
		while (true) {
			list.add(readValue());
			skipSpace();
			char c = next();
			if (c == ']') {
				return list;
			}
			if (c != ',') {
				throw error("',' or ']' expected");
			}
		}
	}

	private String readString() {
		pos++;
		StringBuilder sb = new StringBuilder();
		while (true) {
			char c = next();
			if (c == '"') {
				return sb.toString();
			}
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			c = next();
			switch (c) {
			case 'b':
				sb.append('\b');
				break;
			case 'f':
				sb.append('\f');
				break;
			case 'n':
				sb.append('\n');
				break;
			case 'r':
				sb.append('\r');
				break;
			case 't':
				sb.append('\t');
				break;
			case 'u':
				if (pos + 4 > text.length()) {
					throw error("bad \\u escape");
				}
				sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
				pos += 4;
				break;
			default:
				// \" \\ \/
				sb.append(c);
			}
		}
	}

	private Number readNumber() {
		int start = pos;
		boolean decimal = false;
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (c == '.' || c == 'e' || c == 'E') {
				decimal = true;
			}
			else if (!(c == '-' || c == '+' || (c >= '0' && c <= '9'))) {
				break;
			}
			pos++;
		}
		String number = text.substring(start, pos);
		try {
			if (decimal) {
				return Double.valueOf(number);
			}
			return Long.valueOf(number);
		}
		catch (NumberFormatException e) {
			throw error("bad value '" + number + "'");
		}
	}

	private void readWord(String word) {
		if (!text.startsWith(word, pos)) {
			throw error(word + " expected");
		}
		pos += word.length();
	}

	private void expect(char c) {
		if (next() != c) {
			throw error("'" + c + "' expected");
		}
	}

	private char peek() {
		if (pos >= text.length()) {
			throw error("unexpected end");
		}
		return text.charAt(pos);
	}

	private char next() {
		char c = peek();
		pos++;
		return c;
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private IllegalArgumentException error(String message) {
		return new IllegalArgumentException("JSON: " + message + " at " + pos);
	}
}
